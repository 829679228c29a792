// Stand-in for the Baidu location SDK's LocationClientOption. What the stand-in client acts on: the scan span
// (ms between fixes; under 1000 means one fix), whether GPS is used beside the network provider, and whether an
// address and a location description are looked up. The other setters are accepted and change nothing here:
// coordinates are handed on as the platform gives them, and there is no cache, simulation check or process to keep.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    int scanSpan;
    boolean openGps;
    boolean needAddress;
    boolean needLocationDescribe;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }

    // Hight_Accuracy, the only mode, uses GPS (when open) and the network provider together.
    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setWifiCacheTimeOut(int timeOut) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }

    public void setIsNeedAltitude(boolean needAltitude) {
    }

    public void disableCache(boolean disable) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }
}
