/*
 * Shows a grid of photos for a violation record, built from a comma-separated list of file paths
 * passed in the "photoList" intent extra, and opens a tapped photo in PhotoActivity. initView
 * reads the extra, returnPhotolist splits it into PhotoBean entries, and setAdapter binds those
 * entries to the grid. The tap handler puts a fixed server prefix in front of the tapped entry's
 * path and passes the result as "path".
 */
package com.elmedor.logistics.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.PhotoBean;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.mine.activity.PhotoActivity;
import com.elmedor.logistics.transport.adapter.ArrivlePhotoAdapter;
import com.elmedor.logistics.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 违规车辆记录查看照片
 */
public class ViolationSeePhotoActivity extends BaseActivity {

    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.gvPhotos)
    GridView gvPhotos;
    private ArrivlePhotoAdapter arrivlePhotoAdapter;
    private List<PhotoBean> photoBeanList;
    private String photoList="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_seephoto);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        actionbarText.setText("查看照片");
        onclickLayoutRight.setVisibility(View.GONE);
        photoList = getIntent().getStringExtra("photoList");
        photoBeanList = new ArrayList<>();
        // With a missing or empty extra the screen only shows a toast, and the grid gets neither
        // an adapter nor a click listener.
        if(TextUtils.isEmpty(photoList)){
            MyToastView.showToast("暂无照片",ViolationSeePhotoActivity.this);
            return;
        }
        returnPhotolist();
        gvPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ViolationSeePhotoActivity.this,
                        PhotoActivity.class);
                // position indexes photoBeanList, which lines up because the adapter was built
                // from that same list.
                intent.putExtra("path", "http://files.example:8190//file/"+photoBeanList.get(position).getFilePath());
                startActivity(intent);
            }
        });
    }

    private void returnPhotolist() {
        // Splits on commas and skips pieces for which AppUtils.isNull is true, so grid positions
        // count only the pieces that were kept.
        String[] strings = photoList.split(",");
        for(int i=0;i<strings.length;i++){
            if(!AppUtils.isNull(strings[i])){
                PhotoBean photoBean = new PhotoBean();
                photoBean.setFilePath(strings[i]);
                photoBean.setType("1");
                photoBeanList.add(photoBean);
            }
        }
        setAdapter();
    }

    private void setAdapter(){
        // Built once, after photoBeanList is complete, so the grid shows every kept path.
        arrivlePhotoAdapter = new ArrivlePhotoAdapter(this,photoBeanList);
        gvPhotos.setAdapter(arrivlePhotoAdapter);
    }

    @OnClick({R.id.onclickLayoutLeft})
    public void onViewClicked(View view) {
        // Only the back area is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.onclickLayoutLeft:  //返回
                finish();
                break;
        }
    }
}
