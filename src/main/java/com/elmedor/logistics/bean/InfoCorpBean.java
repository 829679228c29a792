/*
 * Holds one company record as plain text fields, with a getter and setter pair for each field and
 * no other logic. Every field is a String, including the score, count and sort values, so nothing
 * here parses, checks or converts them. A field stays null until its setter runs, and setters
 * accept null or any text unchanged.
 */
package com.elmedor.logistics.bean;

/**
 * There is no constructor of its own, so the default one leaves every field null. There is also no
 * equals or hashCode, so two instances holding the same values still compare unequal and hash
 * separately.
 */
public class InfoCorpBean {
  private String address;

  private String addressDetail;

  private String areaCode;

  private String areaName;

  /**
   * Kept as text, like totalScore and scoreTimes. A caller doing arithmetic must parse all three
   * and handle null or non-numeric text itself, since no relation among them is enforced here.
   */
  private String avgScore;

  private String checkStatus;

  private String cityCode;

  private String cityName;

  private String corpName;

  private String corpNameAbbr;

  private String corpNameAlias;

  private String corpNameEng;

  private String corpTypeName;

  private String id;

  /**
   * linkman and linkmanMobile are set independently; setting one neither checks nor clears the
   * other.
   */
  private String linkman;

  private String linkmanMobile;

  /**
   * The four pic-prefixed fields are independent strings; none is required or checked by this
   * class.
   */
  private String picLicense;

  private String picOrg;

  private String picTax;

  private String picUnion;

  private String provCode;

  private String provName;

  private String scoreTimes;

  /**
   * Stored as text rather than a number, so ordering on it directly is by character: "10" sorts
   * before "9" because '1' precedes '9'.
   */
  private String sortOrder;

  private String telNo;

  private String totalScore;

  /**
   * Accessors follow the get/set naming pattern, so a tool that maps properties by method name
   * sees one property per field. Renaming a method changes the property name such a tool reads or
   * writes.
   */
  public String getCheckStatus() {
    return checkStatus;
  }

  public void setCheckStatus(String checkStatus) {
    this.checkStatus = checkStatus;
  }

  public String getCorpTypeName() {
    return corpTypeName;
  }

  public void setCorpTypeName(String corpTypeName) {
    this.corpTypeName = corpTypeName;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getAddressDetail() {
    return addressDetail;
  }

  public void setAddressDetail(String addressDetail) {
    this.addressDetail = addressDetail;
  }

  public String getAreaCode() {
    return areaCode;
  }

  public void setAreaCode(String areaCode) {
    this.areaCode = areaCode;
  }

  public String getAreaName() {
    return areaName;
  }

  public void setAreaName(String areaName) {
    this.areaName = areaName;
  }

  public String getAvgScore() {
    return avgScore;
  }

  public void setAvgScore(String avgScore) {
    this.avgScore = avgScore;
  }

  public String getCityCode() {
    return cityCode;
  }

  public void setCityCode(String cityCode) {
    this.cityCode = cityCode;
  }

  public String getCityName() {
    return cityName;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  public String getCorpName() {
    return corpName;
  }

  public void setCorpName(String corpName) {
    this.corpName = corpName;
  }

  public String getCorpNameAbbr() {
    return corpNameAbbr;
  }

  public void setCorpNameAbbr(String corpNameAbbr) {
    this.corpNameAbbr = corpNameAbbr;
  }

  public String getCorpNameAlias() {
    return corpNameAlias;
  }

  public void setCorpNameAlias(String corpNameAlias) {
    this.corpNameAlias = corpNameAlias;
  }

  public String getCorpNameEng() {
    return corpNameEng;
  }

  public void setCorpNameEng(String corpNameEng) {
    this.corpNameEng = corpNameEng;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getPicLicense() {
    return picLicense;
  }

  public void setPicLicense(String picLicense) {
    this.picLicense = picLicense;
  }

  public String getPicOrg() {
    return picOrg;
  }

  public void setPicOrg(String picOrg) {
    this.picOrg = picOrg;
  }

  public String getPicTax() {
    return picTax;
  }

  public void setPicTax(String picTax) {
    this.picTax = picTax;
  }

  public String getPicUnion() {
    return picUnion;
  }

  public void setPicUnion(String picUnion) {
    this.picUnion = picUnion;
  }

  public String getProvCode() {
    return provCode;
  }

  public void setProvCode(String provCode) {
    this.provCode = provCode;
  }

  public String getProvName() {
    return provName;
  }

  public void setProvName(String provName) {
    this.provName = provName;
  }

  public String getScoreTimes() {
    return scoreTimes;
  }

  public void setScoreTimes(String scoreTimes) {
    this.scoreTimes = scoreTimes;
  }

  public String getSortOrder() {
    return sortOrder;
  }

  public void setSortOrder(String sortOrder) {
    this.sortOrder = sortOrder;
  }

  public String getTelNo() {
    return telNo;
  }

  public void setTelNo(String telNo) {
    this.telNo = telNo;
  }

  public String getTotalScore() {
    return totalScore;
  }

  public void setTotalScore(String totalScore) {
    this.totalScore = totalScore;
  }

  public String getLinkman() {
    return linkman;
  }

  public void setLinkman(String linkman) {
    this.linkman = linkman;
  }

  public String getLinkmanMobile() {
    return linkmanMobile;
  }

  public void setLinkmanMobile(String linkmanMobile) {
    this.linkmanMobile = linkmanMobile;
  }

}
