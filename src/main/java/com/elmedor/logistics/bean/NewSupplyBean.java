/*
 * Carries one goods order listing as thirty-one String fields with plain accessors. Prices,
 * totals, distance, weight, quantity and times are all text, so any arithmetic, comparison or date
 * handling happens outside this class after parsing. A null value means the field was never set.
 */
package com.elmedor.logistics.bean;

import java.io.Serializable;

/**
 * Java object serialization can write instances because every field is a String. Adding a field of
 * a non-serializable type would make writing fail with NotSerializableException. With no
 * serialVersionUID declared, Java derives one from the class structure, so changing members
 * changes that id and previously serialized bytes no longer read back.
 */
public class NewSupplyBean implements Serializable {
  /**
   * auctionStopTime, createTime and robTime are plain text with no format imposed. Comparing them
   * as strings only orders them correctly if every value uses the same fixed-width layout.
   */
  private String auctionStopTime;
  private String billType;
  private String corpName;
  private String createTime;
  private String customerName;
  private String distance;
  private String goodsBillCode;
  private String goodsOrderCode;
  /**
   * goodsOrderType and goodsOrderTypeName are set separately, and nothing keeps the name in step
   * with the type.
   */
  private String goodsOrderType;
  private String goodsOrderTypeName;
  /**
   * grabTotalPrice is not computed from grabPrice or any quantity here. For example, setting
   * grabPrice to "5" leaves grabTotalPrice unchanged.
   */
  private String grabPrice;
  private String grabTotalPrice;
  private String id;
  /**
   * itemPrice and itemTotalPrice are likewise independent, as are itemPriceType and
   * itemPriceTypeName; each needs its own setter call.
   */
  private String itemPrice;
  private String itemPriceType;
  private String itemPriceTypeName;
  private String itemSplit;
  private String itemTotalPrice;
  /**
   * The linkman fields with different suffixes are separate values; setting one never fills or
   * clears another.
   */
  private String linkmanGB;
  private String linkmanMobile;
  private String linkmanMobileGB;
  private String linkmanMobileTp;
  private String linkmanTp;
  private String putGoodsPlace;
  /**
   * robBtnFlag and socialDriverRobFlag hold text, not booleans. Callers decide which text counts
   * as set and must handle null.
   */
  private String robBtnFlag;
  private String robTime;
  private String socialDriverRobFlag;
  private String targetPlace;
  private String totalQuantity;
  private String totalWeight;
  /**
   * Held as text like the rest; this class neither increments nor compares it.
   */
  private String version;

  /**
   * Accessors appear in a different order from the fields, but each getter and setter pair reads
   * and writes exactly one field of the same name.
   */
  public String getSocialDriverRobFlag() {
    return socialDriverRobFlag;
  }

  public void setSocialDriverRobFlag(String socialDriverRobFlag) {
    this.socialDriverRobFlag = socialDriverRobFlag;
  }

  public String getRobTime() {
    return robTime;
  }

  public void setRobTime(String robTime) {
    this.robTime = robTime;
  }

  public String getRobBtnFlag() {
    return robBtnFlag;
  }

  public void setRobBtnFlag(String robBtnFlag) {
    this.robBtnFlag = robBtnFlag;
  }

  public String getBillType() {
    return billType;
  }

  public void setBillType(String billType) {
    this.billType = billType;
  }

  public String getDistance() {
    return distance;
  }

  public void setDistance(String distance) {
    this.distance = distance;
  }

  public String getGrabPrice() {
    return grabPrice;
  }

  public void setGrabPrice(String grabPrice) {
    this.grabPrice = grabPrice;
  }

  public String getGrabTotalPrice() {
    return grabTotalPrice;
  }

  public void setGrabTotalPrice(String grabTotalPrice) {
    this.grabTotalPrice = grabTotalPrice;
  }

  public String getItemSplit() {
    return itemSplit;
  }

  public void setItemSplit(String itemSplit) {
    this.itemSplit = itemSplit;
  }

  public String getAuctionStopTime() {
    return auctionStopTime;
  }

  public void setAuctionStopTime(String auctionStopTime) {
    this.auctionStopTime = auctionStopTime;
  }

  public String getCorpName() {
    return corpName;
  }

  public void setCorpName(String corpName) {
    this.corpName = corpName;
  }

  public String getCreateTime() {
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public String getCustomerName() {
    return customerName;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public String getGoodsBillCode() {
    return goodsBillCode;
  }

  public void setGoodsBillCode(String goodsBillCode) {
    this.goodsBillCode = goodsBillCode;
  }

  public String getGoodsOrderCode() {
    return goodsOrderCode;
  }

  public void setGoodsOrderCode(String goodsOrderCode) {
    this.goodsOrderCode = goodsOrderCode;
  }

  public String getGoodsOrderType() {
    return goodsOrderType;
  }

  public void setGoodsOrderType(String goodsOrderType) {
    this.goodsOrderType = goodsOrderType;
  }

  public String getGoodsOrderTypeName() {
    return goodsOrderTypeName;
  }

  public void setGoodsOrderTypeName(String goodsOrderTypeName) {
    this.goodsOrderTypeName = goodsOrderTypeName;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getItemPrice() {
    return itemPrice;
  }

  public void setItemPrice(String itemPrice) {
    this.itemPrice = itemPrice;
  }

  public String getItemPriceType() {
    return itemPriceType;
  }

  public void setItemPriceType(String itemPriceType) {
    this.itemPriceType = itemPriceType;
  }

  public String getItemPriceTypeName() {
    return itemPriceTypeName;
  }

  public void setItemPriceTypeName(String itemPriceTypeName) {
    this.itemPriceTypeName = itemPriceTypeName;
  }

  public String getItemTotalPrice() {
    return itemTotalPrice;
  }

  public void setItemTotalPrice(String itemTotalPrice) {
    this.itemTotalPrice = itemTotalPrice;
  }

  public String getLinkmanGB() {
    return linkmanGB;
  }

  public void setLinkmanGB(String linkmanGB) {
    this.linkmanGB = linkmanGB;
  }

  public String getLinkmanMobile() {
    return linkmanMobile;
  }

  public void setLinkmanMobile(String linkmanMobile) {
    this.linkmanMobile = linkmanMobile;
  }

  public String getLinkmanMobileGB() {
    return linkmanMobileGB;
  }

  public void setLinkmanMobileGB(String linkmanMobileGB) {
    this.linkmanMobileGB = linkmanMobileGB;
  }

  public String getLinkmanMobileTp() {
    return linkmanMobileTp;
  }

  public void setLinkmanMobileTp(String linkmanMobileTp) {
    this.linkmanMobileTp = linkmanMobileTp;
  }

  public String getLinkmanTp() {
    return linkmanTp;
  }

  public void setLinkmanTp(String linkmanTp) {
    this.linkmanTp = linkmanTp;
  }

  public String getPutGoodsPlace() {
    return putGoodsPlace;
  }

  public void setPutGoodsPlace(String putGoodsPlace) {
    this.putGoodsPlace = putGoodsPlace;
  }

  public String getTargetPlace() {
    return targetPlace;
  }

  public void setTargetPlace(String targetPlace) {
    this.targetPlace = targetPlace;
  }

  public String getTotalQuantity() {
    return totalQuantity;
  }

  public void setTotalQuantity(String totalQuantity) {
    this.totalQuantity = totalQuantity;
  }

  public String getTotalWeight() {
    return totalWeight;
  }

  public void setTotalWeight(String totalWeight) {
    this.totalWeight = totalWeight;
  }

  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

}
