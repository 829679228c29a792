/*
 * Holds one list record as ten String fields that Gson fills from the JSON keys named in
 * @SerializedName. Each getter returns its field and each setter overwrites it, with no parsing,
 * defaulting or cross-field checks. Gson writes the fields directly instead of calling the
 * setters, so any logic later added to a setter will not run during deserialization.
 */
package com.elmedor.logistics.bean;

import com.google.gson.annotations.SerializedName;

public class SentTransferItemBean {

    @SerializedName("createTime")
    private String createTime;
    @SerializedName("corpName")
    private String corpName;
    @SerializedName("acceptClient")
    private String acceptClient;
    @SerializedName("corpCode")
    private String corpCode;
    @SerializedName("senderCorp")
    private String senderCorp;
    @SerializedName("totalWeight")
    private String totalWeight;
    @SerializedName("linkmanMobile")
    private String linkmanMobile;
    @SerializedName("transOrderCode")
    private String transOrderCode;
    @SerializedName("linkman")
    private String linkman;
    /**
     * The JSON key ROW_ID differs from the field name, so the annotation, not the field name,
     * decides the match. A key that is missing from the JSON leaves this field null.
     */
    @SerializedName("ROW_ID")
    private String rowId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getAcceptClient() {
        return acceptClient;
    }

    public void setAcceptClient(String acceptClient) {
        this.acceptClient = acceptClient;
    }

    public String getCorpCode() {
        return corpCode;
    }

    public void setCorpCode(String corpCode) {
        this.corpCode = corpCode;
    }

    public String getSenderCorp() {
        return senderCorp;
    }

    public void setSenderCorp(String senderCorp) {
        this.senderCorp = senderCorp;
    }

    /**
     * The weight comes back as the raw string from the JSON, so callers must parse it and handle
     * null or non-numeric text themselves.
     */
    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getLinkmanMobile() {
        return linkmanMobile;
    }

    public void setLinkmanMobile(String linkmanMobile) {
        this.linkmanMobile = linkmanMobile;
    }

    public String getRowId() {
        return rowId;
    }

    public void setRowId(String rowId) {
        this.rowId = rowId;
    }

    public String getTransOrderCode() {
        return transOrderCode;
    }

    public void setTransOrderCode(String transOrderCode) {
        this.transOrderCode = transOrderCode;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }
}
