/*
 * Wraps a single AdmissionCarBean under the car property, null until setCar runs.
 */
package com.elmedor.logistics.bean;

/**
 * 添加车辆信息
 */
public class AddCarBean {

    /**
     * 车辆信息
     * */
    private AdmissionCarBean car;

    public AdmissionCarBean getCar() {
        return car;
    }

    public void setCar(AdmissionCarBean car) {
        this.car = car;
    }
}
