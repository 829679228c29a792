/*
 * Holds the top-level code and msg beside a single nested ResultBean. ResultBean has both getters
 * and setters, so a result can also be built in code.
 */
package com.elmedor.logistics.bean;

/**
 * 排队信息，接口直接返回 code、msg、result，不经 BaseBean
 */
public class LineUpInfoBean {

    private String code;
    private String msg;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Seven string fields describing one queue entry: vehicle, apply time, a name, order number,
     * outer bill code, status and warehouse.
     */
    public static class ResultBean {

        private String carNo;
        private String applyTime;
        private String inName;
        private String orderNo;
        private String outerBillCode;
        private String status;
        private String warehouse;

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        /**
         * inName can be set but has no getter in this class.
         */
        public void setInName(String inName) {
            this.inName = inName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOuterBillCode() {
            return outerBillCode;
        }

        public void setOuterBillCode(String outerBillCode) {
            this.outerBillCode = outerBillCode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getWarehouse() {
            return warehouse;
        }

        public void setWarehouse(String warehouse) {
            this.warehouse = warehouse;
        }
    }
}
