/*
 * Asks the server for one dictionary by code type after a network check, then passes the entries,
 * along with the TextView that asked for them, to the WordBookView. A reply code other than "0" or
 * a failed request is shown as a toast, and the view is not called.
 */
package com.elmedor.logistics.transport.dictapi;

import android.content.Context;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.interfaceview.WordBookView;
import com.elmedor.logistics.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * Fetches one dictionary (code type, e.g. "trans_way") and hands its entries, with the TextView
 * that asked for them, to the WordBookView.
 */
public class DictApi {

    /**
     * The textView is only passed through, so the view knows which field the entries are meant
     * for.
     */
    public static void sendResqus(final Context context, final WordBookView view, String dictType, final TextView textView) {
        if (!CommonUtils.getNetworkRequest(context)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The dictionary type goes to the server as the "codeType" parameter.
        map.put("codeType", dictType);
        HttpUtils.dictDate(map, new Consumer<BaseBean<DictListBean>>() {
            @Override
            public void accept(BaseBean<DictListBean> bean) throws Exception {
                if ("0".equals(bean.getCode())) {
                    // Only reply code "0" reaches the view, with the entries from getData.
                    view.getData(bean.getData(), textView);
                } else {
                    MyToastView.showToast(bean.getMsg(), context);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request shows the generic network-error text.
                MyToastView.showToast(context.getString(R.string.net_exception), context);
            }
        });
    }
}
