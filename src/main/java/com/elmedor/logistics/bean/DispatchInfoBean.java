/*
 * Full detail of a dispatch order on top of the DispatchBean summary. It adds order and source
 * codes, company and contact details, pickup and target places, distance, carrier, ship and port.
 * It also holds total, left, actual and accepted quantities and weights, supply weights, factory
 * exit time, modification fields and a button flag. It inherits Serializable from DispatchBean,
 * and every added field is a string read through a getter.
 */
package com.elmedor.logistics.bean;

public class DispatchInfoBean extends DispatchBean {
    /**
     * Accepted quantity and weight are separate from actualQuantity and actualWeight, and nothing
     * here relates the two pairs.
     */
    private String actualAcceptQuantity;
    private String actualAcceptWeight;

    private String transOrderCode;
    private String sourceCode;
    private String corpName;
    private String corpMobile;
    private String customerName;
    private String linkman;
    private String linkmanMobile;
    private String putGoodsPlace;
    private String targetPlaceData;
    private String distance;
    private String carrierName;
    private String shipsName;
    private String portName;
    private String totalQuantity;
    private String totalWeight;
    /**
     * leftQuantity and leftWeight are stored values, not computed from total minus actual in this
     * class.
     */
    private String leftQuantity;
    private String leftWeight;
    private String actualQuantity;
    private String actualWeight;
    private String packWeight;
    /**
     * supplyWeight and supplyTareWeight are kept side by side and are never combined here.
     */
    private String supplyWeight;
    private String supplyTareWeight;
    private String outFactoryTime;
    /**
     * The modify fields are plain strings, so callers must compare them with the server's values
     * themselves.
     */
    private String modifyCarNo;
    private String modifyCarStatus;
    private String modifyUserStatus;
    /**
     * showButtonFlag is a string, not a boolean, so callers compare it with an expected value.
     */
    private String showButtonFlag;

    public String getTransOrderCode() {
        return transOrderCode;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getCorpName() {
        return corpName;
    }

    public String getCorpMobile() {
        return corpMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLinkmanMobile() {
        return linkmanMobile;
    }

    public String getPutGoodsPlace() {
        return putGoodsPlace;
    }

    public String getTargetPlaceData() {
        return targetPlaceData;
    }

    public String getDistance() {
        return distance;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public String getShipsName() {
        return shipsName;
    }

    public String getPortName() {
        return portName;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public String getLeftQuantity() {
        return leftQuantity;
    }

    public String getLeftWeight() {
        return leftWeight;
    }

    public String getActualQuantity() {
        return actualQuantity;
    }

    public String getActualWeight() {
        return actualWeight;
    }

    public String getPackWeight() {
        return packWeight;
    }

    public String getSupplyWeight() {
        return supplyWeight;
    }

    public String getSupplyTareWeight() {
        return supplyTareWeight;
    }

    public String getOutFactoryTime() {
        return outFactoryTime;
    }

    public String getModifyCarNo() {
        return modifyCarNo;
    }

    public String getModifyCarStatus() {
        return modifyCarStatus;
    }

    public String getModifyUserStatus() {
        return modifyUserStatus;
    }

    public String getShowButtonFlag() {
        return showButtonFlag;
    }

    public String getActualAcceptQuantity() {
        return actualAcceptQuantity;
    }

    public String getActualAcceptWeight() {
        return actualAcceptWeight;
    }
}
