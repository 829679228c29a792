/*
 * Wraps one driver, held in the selfDriver field, inside a list entry. Only the nested
 * SelfDriverBean is Serializable, so it can be passed on or stored without the wrapper.
 */
package com.elmedor.logistics.bean;

import java.io.Serializable;

public class DriverManageListBean {
    private SelfDriverBean selfDriver;

    public SelfDriverBean getSelfDriver() {
        return selfDriver;
    }


    /**
     * Fifteen string fields describing a driver, read through getters only. They cover user id,
     * code and names, sex and its name, phone, ID card and qualification numbers, an address,
     * status fields, and photo and licence fields.
     */
    public static class SelfDriverBean implements Serializable {
        private String userId;
        private String userCode;
        private String userName;
        private String loginName;
        /**
         * sex and sexName are held separately, and so are status and statusName; nothing here
         * keeps either pair in step.
         */
        private String sexName;
        private String phone;
        private String idCard;
        private String qualificationNo;
        /**
         * The field and getter keep the spelling addressDeatil, so any data mapped by name must
         * use that spelling.
         */
        private String addressDeatil;
        private String driverStatusName;
        private String status;
        private String statusName;
        private String sex;
        /**
         * idCardPhoto and drivingLicense are plain strings; this class does not load or check what
         * they refer to.
         */
        private String idCardPhoto;
        private String drivingLicense;

        public String getUserId() {
            return userId;
        }

        public String getUserCode() {
            return userCode;
        }

        public String getUserName() {
            return userName;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getSexName() {
            return sexName;
        }

        public String getPhone() {
            return phone;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getQualificationNo() {
            return qualificationNo;
        }

        public String getAddressDeatil() {
            return addressDeatil;
        }

        public String getDriverStatusName() {
            return driverStatusName;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getSex() {
            return sex;
        }

        public String getIdCardPhoto() {
            return idCardPhoto;
        }

        public String getDrivingLicense() {
            return drivingLicense;
        }
    }
}
