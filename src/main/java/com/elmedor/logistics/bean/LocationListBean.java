/*
 * Gathers several lists into one object. Setters keep the list reference they are given and
 * getters return that same list, so adding to a returned list changes this object's contents. An
 * unset list is null, not empty.
 */
package com.elmedor.logistics.bean;

import java.util.List;

public class LocationListBean {
  /**
   * orderDetail and orderActual share an element type but are separate lists; nothing here keeps
   * them the same length or order.
   */
  private List<DispatchDetailBean> orderDetail;
  private List<DispatchDetailBean> orderActual;

  /**
   * The three DictListBean lists are independent; any of them may be null while the others are
   * set.
   */
  private List<DictListBean> stage;
  private List<DictListBean> ship;
  private List<DictListBean> port;

  /**
   * Kept apart from inLocationList with no check between them, so the same entry may appear in
   * both.
   */
  private List<LocationBean> waitLocationList;

  private List<LocationBean> inLocationList;

  public List<DispatchDetailBean> getOrderActual() {
    return orderActual;
  }

  public void setOrderActual(List<DispatchDetailBean> orderActual) {
    this.orderActual = orderActual;
  }

  public List<DictListBean> getStage() {
    return stage;
  }

  public void setStage(List<DictListBean> stage) {
    this.stage = stage;
  }

  public List<DispatchDetailBean> getOrderDetail() {
    return orderDetail;
  }

  public void setOrderDetail(List<DispatchDetailBean> orderDetail) {
    this.orderDetail = orderDetail;
  }

  public List<DictListBean> getShip() {
    return ship;
  }

  public void setShip(List<DictListBean> ship) {
    this.ship = ship;
  }

  public List<DictListBean> getPort() {
    return port;
  }

  public void setPort(List<DictListBean> port) {
    this.port = port;
  }

  public List<LocationBean> getWaitLocationList() {
    return waitLocationList;
  }

  public void setWaitLocationList(List<LocationBean> waitLocationList) {
    this.waitLocationList = waitLocationList;
  }

  public List<LocationBean> getInLocationList() {
    return inLocationList;
  }

  public void setInLocationList(List<LocationBean> inLocationList) {
    this.inLocationList = inLocationList;
  }

}
