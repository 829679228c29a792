/*
 * Pairs a local image resource id, which the carousel reads through getId, with a text set through
 * setContent.
 */
package com.elmedor.logistics.imagecycleview;

/**
 * 轮播图条目：id 为本地图片资源id，content 为说明
 */
public class ADInfo {

    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
