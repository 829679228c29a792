/*
 * Shows a cargo-information screen: onCreate sets the layout, binds the views through ButterKnife,
 * then hides both action-bar buttons and fills a list with five blank beans.
 */
package com.elmedor.logistics.sender.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.AddOrderCargoDetailBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.sender.adapter.AddOrderCargoDetailAdapter;
import com.elmedor.logistics.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddOrderCargoDetailActivity extends BaseActivity {
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.xl_list)
    XListView xl_list;
    private List<AddOrderCargoDetailBean> list = new ArrayList<AddOrderCargoDetailBean>();
    private LoadingDialog mLoadingDialog;
    private AddOrderCargoDetailAdapter adapter;
    /**
     * Static, so a single map is shared by every instance of this activity.
     */
    private static HashMap<String ,String > map = new HashMap<String ,String >();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcargo_detail_order);
        // Must run after setContentView and before intView, because intView uses the injected
        // fields, which stay null until the layout exists and is bound.
        ButterKnife.inject(this);
        intView();
        getDate();

    }

    private void intView() {
        actionbarText.setText("货物信息");
        onclickLayoutRight.setVisibility(View.GONE);
        onclickLayoutLeft.setVisibility(View.GONE);

    }

    private void getDate() {
        // Appends five default-constructed beans on each call; nothing clears the list first, so a
        // second call would leave ten entries.
        for (int i =0 ; i<5;i++){
            AddOrderCargoDetailBean bean = new AddOrderCargoDetailBean();
            list.add(bean);
        }


    }

}
