/*
 * Fetches ship names and ports from the server after a network check and passes the reply's result
 * to the GetMyData listener. The listener must be set through setMyData before the reply arrives,
 * because it is called without a null check. A reply code other than "0" or a failed request is
 * shown as a toast instead.
 */
package com.elmedor.logistics.transport.dictapi;

import android.content.Context;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.LocationListBean;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.CommonUtils;

import io.reactivex.functions.Consumer;

/**
 * Loads the ship names and ports of the dispatch screens. The listener is set after the request
 * starts and is called when the reply arrives.
 */
public class GetNetDatasManagerNormal {

    /**
     * Receiver for the loaded ship and port data.
     */
    public interface GetMyData {
        void getData(LocationListBean bean);
    }

    private final Context context;
    /**
     * Stays null until setMyData is called; it can also be set after getNameOfVesselAndPort, as
     * long as that happens before the reply arrives.
     */
    private GetMyData getMyData;

    public GetNetDatasManagerNormal(Context context) {
        this.context = context;
    }

    public void setMyData(GetMyData getMyData) {
        this.getMyData = getMyData;
    }

    public void getNameOfVesselAndPort() {
        // With no network the request is not sent and the listener is never called.
        if (!CommonUtils.getNetworkRequest(context)) {
            return;
        }
        HttpUtils.getNameOfVesselAndPort(new Consumer<BaseBean<LocationListBean>>() {
            @Override
            public void accept(BaseBean<LocationListBean> bean) throws Exception {
                if ("0".equals(bean.getCode())) {
                    // Here the payload is read with getResult, unlike DictApi, which reads
                    // getData.
                    getMyData.getData(bean.getResult());
                } else {
                    MyToastView.showToast(bean.getMsg(), context);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request shows the generic network-error text and leaves the listener
                // uncalled.
                MyToastView.showToast(context.getString(R.string.net_exception), context);
            }
        });
    }
}
