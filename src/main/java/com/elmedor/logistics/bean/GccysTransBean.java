/*
 * Holds one in-transport record. It shares ten fields with GccysNewGoodsBean, adds transOrderCode,
 * linkmanMobile and corpType, and has robBtnTime in place of robTime and the two rob flags. All
 * fields are Strings with null defaults and plain accessors, with no parsing or validation. The
 * two classes have no common type, so any conversion between them must copy and rename fields
 * explicitly.
 */
package com.elmedor.logistics.bean;

/**运输中的*/
public class GccysTransBean {


  private String goodsOrderCode;
  private String userName;
  private String targetPlace;
  private String constructionContent;
  private String constructionTime;
  private String constructionPrice;
  private String linkmanTp;
  private String grabNum;
  private String createTime;
  /**
   * The name differs from robTime in GccysNewGoodsBean, so code that copies between the two
   * classes must map this field by hand.
   */
  private String robBtnTime;
  /**
   * Only this class of the pair carries a transport order code; it stays null unless set
   * explicitly.
   */
  private String transOrderCode;
  //联系人手机号
  private String linkmanMobile;
  //公司类型
  private String corpType;
    //施工耗时
    private String constructionUsedTime;

    public String getConstructionUsedTime() {
        return constructionUsedTime;
    }

    public void setConstructionUsedTime(String constructionUsedTime) {
        this.constructionUsedTime = constructionUsedTime;
    }

    /**
     * The company type comes back as raw text; no fixed set of types is enforced.
     */
    public String getCorpType() {
        return corpType;
    }

    public void setCorpType(String corpType) {
        this.corpType = corpType;
    }

    public String getLinkmanMobile() {
        return linkmanMobile;
    }

    public void setLinkmanMobile(String linkmanMobile) {
        this.linkmanMobile = linkmanMobile;
    }

    public String getTransOrderCode() {
        return transOrderCode;
    }

    public void setTransOrderCode(String transOrderCode) {
        this.transOrderCode = transOrderCode;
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

    public String getRobBtnTime() {
        return robBtnTime;
    }

    public void setRobBtnTime(String robBtnTime) {
        this.robBtnTime = robBtnTime;
    }
}
