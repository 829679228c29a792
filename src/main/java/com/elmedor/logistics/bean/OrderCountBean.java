/*
 * One class carries two kinds of reply: a new-order count, and a startup config with download URL,
 * version, forceUpate and interval. Every field is a String with only a getter, so callers must
 * parse any numbers themselves.
 */
package com.elmedor.logistics.bean;

/**
 * 新订单数量（getOrderCount）和启动配置（initConfig）
 */
public class OrderCountBean {

    private String num;
    private String unReadCount;
    private String lastTime;
    private String downloadUrl;
    private String version;
    private String forceUpate;
    private String interval;

    public String getNum() {
        return num;
    }

    public String getUnReadCount() {
        return unReadCount;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersion() {
        return version;
    }

    public String getForceUpate() {
        return forceUpate;
    }

    public String getInterval() {
        return interval;
    }
}
