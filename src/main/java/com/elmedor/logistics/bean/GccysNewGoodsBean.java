/*
 * Holds one new-goods listing with order code, user name, target place, construction fields, the
 * linkmanTp and linkmanMobileTp contacts, a grab count, creation and rob times, and two rob flags.
 * All fields are Strings with null defaults and plain accessors, so flags and counts are compared
 * as text by whatever reads them. It shares ten fields with GccysTransBean, but the two classes
 * are unrelated types, so moving data between them means copying field by field.
 */
package com.elmedor.logistics.bean;

/**
 * 最新货源
 * */
public class GccysNewGoodsBean {

  private String goodsOrderCode;

  private String userName;
  private String targetPlace;

  private String constructionContent;
  private String constructionTime;
  /**
   * The price is text, with no currency or precision rule enforced.
   */
  private String constructionPrice;
  private String linkmanTp;
  private String linkmanMobileTp;
  /**
   * The grab count is kept as text; parse it before comparing, and allow for null.
   */
  private String grabNum;
  /**
   * createTime and robTime are separate strings, and no ordering between them is checked.
   */
  private String createTime;
  private String robTime;
  /**
   * The flag is a String, and no set of values is defined here, so checks against it must match
   * the exact text that was stored.
   */
  private String robBtnFlag;
  //社会司机是否抢单
  private String socialDriverRobFlag;
    //施工耗时
    private String constructionUsedTime;

    /**
     * Like robBtnFlag, this returns raw text; an unset flag comes back as null, not false.
     */
    public String getSocialDriverRobFlag() {
        return socialDriverRobFlag;
    }

    public void setSocialDriverRobFlag(String socialDriverRobFlag) {
        this.socialDriverRobFlag = socialDriverRobFlag;
    }

    public String getConstructionUsedTime() {
        return constructionUsedTime;
    }

    public void setConstructionUsedTime(String constructionUsedTime) {
        this.constructionUsedTime = constructionUsedTime;
    }

    public String getGoodsOrderCode() {
        return goodsOrderCode;
    }

    public void setGoodsOrderCode(String goodsOrderCode) {
        this.goodsOrderCode = goodsOrderCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTargetPlace() {
        return targetPlace;
    }

    public void setTargetPlace(String targetPlace) {
        this.targetPlace = targetPlace;
    }

    public String getConstructionContent() {
        return constructionContent;
    }

    public void setConstructionContent(String constructionContent) {
        this.constructionContent = constructionContent;
    }

    public String getConstructionTime() {
        return constructionTime;
    }

    public void setConstructionTime(String constructionTime) {
        this.constructionTime = constructionTime;
    }

    public String getConstructionPrice() {
        return constructionPrice;
    }

    public void setConstructionPrice(String constructionPrice) {
        this.constructionPrice = constructionPrice;
    }

    public String getLinkmanTp() {
        return linkmanTp;
    }

    public void setLinkmanTp(String linkmanTp) {
        this.linkmanTp = linkmanTp;
    }

    public String getLinkmanMobileTp() {
        return linkmanMobileTp;
    }

    public void setLinkmanMobileTp(String linkmanMobileTp) {
        this.linkmanMobileTp = linkmanMobileTp;
    }

    public String getGrabNum() {
        return grabNum;
    }

    public void setGrabNum(String grabNum) {
        this.grabNum = grabNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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
}
