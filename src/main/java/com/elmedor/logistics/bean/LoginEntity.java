/*
 * Holds login data as three text fields plus detail objects. corp and user are single
 * LoginDetailBean values, while authList is a list of the same type. All start null and are stored
 * by reference without copying.
 */
package com.elmedor.logistics.bean;

import java.util.List;

public class LoginEntity {

  private String corpCode;
  private String corpName;
  private String driverType;

  /**
   * A null list and an empty list are distinct states here, so callers iterating it must check for
   * null first.
   */
  private List<LoginDetailBean> authList;
  private LoginDetailBean corp;
  private LoginDetailBean user;

  public String getCorpCode() {
    return corpCode;
  }

  public void setCorpCode(String corpCode) {
    this.corpCode = corpCode;
  }

  public String getCorpName() {
    return corpName;
  }

  public void setCorpName(String corpName) {
    this.corpName = corpName;
  }

  public String getDriverType() {
    return driverType;
  }

  public void setDriverType(String driverType) {
    this.driverType = driverType;
  }

  public List<LoginDetailBean> getAuthList() {
    return authList;
  }

  public void setAuthList(List<LoginDetailBean> authList) {
    this.authList = authList;
  }

  public LoginDetailBean getCorp() {
    return corp;
  }

  public void setCorp(LoginDetailBean corp) {
    this.corp = corp;
  }

  public LoginDetailBean getUser() {
    return user;
  }

  public void setUser(LoginDetailBean user) {
    this.user = user;
  }
}
