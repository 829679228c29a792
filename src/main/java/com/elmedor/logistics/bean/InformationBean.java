/*
 * Bundles a user, driver and corp object into one container. Each is set and read independently,
 * may be null, and is held by reference rather than copied.
 */
package com.elmedor.logistics.bean;

public class InformationBean {
  private InfoUserBean user;
  private InfoDriverBean driver;
  private InfoCorpBean corp;

  public InfoUserBean getUser() {
    return user;
  }

  public void setUser(InfoUserBean user) {
    this.user = user;
  }

  public InfoDriverBean getDriver() {
    return driver;
  }

  public void setDriver(InfoDriverBean driver) {
    this.driver = driver;
  }

  public InfoCorpBean getCorp() {
    return corp;
  }

  public void setCorp(InfoCorpBean corp) {
    this.corp = corp;
  }
}
