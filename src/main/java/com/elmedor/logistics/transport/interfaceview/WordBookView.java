/*
 * Receives a fetched dictionary list together with the TextView that requested it.
 */
package com.elmedor.logistics.transport.interfaceview;

import android.widget.TextView;

import com.elmedor.logistics.bean.DictListBean;

import java.util.List;

public interface WordBookView {
    void getData(List<DictListBean> list, TextView textView);
}
