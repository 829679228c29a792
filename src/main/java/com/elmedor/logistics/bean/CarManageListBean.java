/*
 * Wraps one vehicle, held in the car field, inside a list entry. Only the nested CarBean
 * implements Serializable, so it can be passed on or stored alone while the wrapper cannot.
 */
package com.elmedor.logistics.bean;

import java.io.Serializable;

public class CarManageListBean {
    /**
     * Null if the entry has no car; getCar returns it unchecked.
     */
    private CarBean car;

    public CarBean getCar() {
        return car;
    }


    /**
     * Sixteen string fields describing one vehicle, exposed through getters only. They cover
     * identity, owner contact, kind, length, axle and weight, carrier, check status, status,
     * default flag, and the two licence fields.
     */
    public static class CarBean implements Serializable {
        private String carCode;
        private String carNo;
        private String carTransportNo;
        private String carOwnerName;
        private String carOwnerMobile;
        private String carKindName;
        private String carLengthName;
        /**
         * Axle count and weight are strings, so they must be parsed before comparison or
         * arithmetic.
         */
        private String carAxle;
        private String carWeight;
        private String carrierName;
        /**
         * carCheckStatus and carCheckStatusName are separate fields, so nothing here keeps them
         * consistent.
         */
        private String carCheckStatus;
        private String carCheckStatusName;
        private String status;
        /**
         * isDefault is a string, not a boolean, so callers compare it with whatever value marks
         * the default.
         */
        private String isDefault;
        private String drivingLicense;
        private String transportLicense;

        public String getCarCode() {
            return carCode;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getCarTransportNo() {
            return carTransportNo;
        }

        public String getCarOwnerName() {
            return carOwnerName;
        }

        public String getCarOwnerMobile() {
            return carOwnerMobile;
        }

        public String getCarKindName() {
            return carKindName;
        }

        public String getCarLengthName() {
            return carLengthName;
        }

        public String getCarAxle() {
            return carAxle;
        }

        public String getCarWeight() {
            return carWeight;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public String getCarCheckStatus() {
            return carCheckStatus;
        }

        public String getCarCheckStatusName() {
            return carCheckStatusName;
        }

        public String getStatus() {
            return status;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getDrivingLicense() {
            return drivingLicense;
        }

        public String getTransportLicense() {
            return transportLicense;
        }
    }
}
