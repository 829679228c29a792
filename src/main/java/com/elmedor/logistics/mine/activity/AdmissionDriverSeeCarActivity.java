/*
 * Lists the vehicles of one driver, identified by the userCode extra in the launching intent, and
 * lets the user filter them by car number. onCreate loads the full list right away by calling
 * getDate with an empty car number, and tapping tvSearch repeats the request with the trimmed text
 * from mjhyEdit. Each response goes through HttpUtils.seeCarListAll into a fresh SeeCarAdapter on
 * lvList. The request shares the static map and the mLoadingDialog field.
 */
package com.elmedor.logistics.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.SeeCarBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.adapter.SeeCarAdapter;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdmissionDriverSeeCarActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.mjhyEdit)
    EditText mjhyEdit;
    @InjectView(R.id.tvSearch)
    TextView tvSearch;
    @InjectView(R.id.lvList)
    ListView lvList;

    /**
     * Static, so it is shared with every instance of this activity; getDate clears it before
     * adding its two keys.
     */
    private static HashMap<String, String> map = new HashMap<String, String>();
    private List<SeeCarBean> list = new ArrayList<SeeCarBean>();
    SeeCarAdapter adapter;
    private LoadingDialog mLoadingDialog;
    /**
     * Read once in initview and sent with every request.
     */
    String userCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admission_driver_seecar);
        ButterKnife.inject(this);
        // initview has to run before getDate because it sets userCode, which the request sends.
        initview();
        getDate("");
    }

    private void initview() {
        userCode = getIntent().getStringExtra("userCode");
        actionbarText.setText("查看车辆");
        onclickLayoutLeft.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        // The right action-bar button is hidden, so this screen has no confirm step.
        onclickLayoutRight.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.tvSearch:
                String carNo;
                // Empty or whitespace-only input yields an empty car number, the same request made
                // on first load.
                if(!TextUtils.isEmpty(mjhyEdit.getText().toString().trim())){
                    carNo=mjhyEdit.getText().toString().trim();
                }else {
                    carNo="";
                }
                getDate(carNo);
                break;
        }
    }

    private void getDate(String carNo) {
        if (CommonUtils.getNetworkRequest(this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            map.clear();
            map.put("userCode",userCode);
            map.put("carNo",carNo);
            HttpUtils.seeCarListAll(map, new Consumer<BaseBean<SeeCarBean>>() {
                @Override
                public void accept(BaseBean<SeeCarBean> bean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    // Code "0" is success, and "2" opens LoginActivity while this screen stays
                    // open; any other code shows the server's message.
                    if ("0".equals(bean.getCode())) {
                        list = bean.getData();
                        if (list != null && list.size() > 0) {
                            setAdapter(list);
                        } else {
                            // The adapter is rebuilt even for an empty result, so rows from an
                            // earlier search are replaced before the no-data toast appears.
                            setAdapter(list);
                            MyToastView.showToast(getResources().getString(R.string.nodatestring), AdmissionDriverSeeCarActivity.this);
                        }
                    } else if ("2".equals(bean.getCode())) {
                        Intent intent = new Intent(AdmissionDriverSeeCarActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        MyToastView.showToast(bean.getMsg(), AdmissionDriverSeeCarActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // On failure the list view keeps its previous adapter; only the message and
                    // the dialog change.
                    MyToastView.showToast(getResources().getString(R.string.net_exception), AdmissionDriverSeeCarActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }

    private void setAdapter(List<SeeCarBean> list) {
        // A new adapter is built for each response rather than updating the old one.
        adapter = new SeeCarAdapter(this, list);
        lvList.setAdapter(adapter);
    }
}
