/*
 * Read-only vehicle record of nine string fields: codes, transport number, owner contact, kind and
 * length codes, VIN, exhaust stage and check status name. It offers getters only and is not
 * Serializable.
 */
package com.elmedor.logistics.bean;

public class AdmissionCarBean {
    private String carCode;
    private String carTransportNo;
    private String carOwnerName;
    private String carOwnerMobile;
    private String carKindCode;
    private String carLengthCode;
    private String vinCode;
    private String exhaustStageName;
    private String carCheckStatusName;

    public String getCarCode() {
        return carCode;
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

    public String getCarKindCode() {
        return carKindCode;
    }

    public String getCarLengthCode() {
        return carLengthCode;
    }

    public String getVinCode() {
        return vinCode;
    }

    public String getExhaustStageName() {
        return exhaustStageName;
    }

    public String getCarCheckStatusName() {
        return carCheckStatusName;
    }
}
