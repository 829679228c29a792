/*
 * Builds the home screen: inflates its layout, binds the views, fills an ad carousel from three
 * local drawables and picks the grid tiles from saved login info. onCreateView runs the steps in a
 * fixed order: inflate, bind, build the ad list, set up the header and carousel, then the grid.
 * mActivity is set in onAttach and is used both to inflate the layout and to build the adapter.
 * onDestroyView drops the bound views.
 */
package com.elmedor.logistics.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.consts.NetURL;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.home.adapter.MyHomeRecycleAdapter;
import com.elmedor.logistics.imagecycleview.ADInfo;
import com.elmedor.logistics.imagecycleview.ImageCycleView;
import com.elmedor.logistics.myview.SpacesItemDecoration;
import com.elmedor.logistics.util.PreforenceUtils;

import java.util.ArrayList;

public class HomeFragment extends Fragment {

    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.adViewHome)
    ImageCycleView adViewHome;
    @InjectView(R.id.myhome_recycle)
    RecyclerView myhome_recycle;
    private View view;
    private MainActivity mActivity;
    int[] imageUrls_local = {R.drawable.play, R.drawable.play, R.drawable.play};
    private ArrayList<ADInfo> infos = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // mActivity is already set here, because onAttach runs before onCreateView. A null root
        // keeps the layout detached from the container.
        view = View.inflate(mActivity, R.layout.homelayout, null);
        // Binding must come before the calls below, which all use the injected fields.
        ButterKnife.inject(this, view);
        // Must run before initview, which passes infos to the carousel.
        intDatas();
        initview();
        setAdapter();
        return view;
    }
    /**
     * 为首页中九宫格添加数据
     */
    private void setAdapter() {
        MyHomeRecycleAdapter adapter = null;
        // driverType picks the tile set, and corpType matters only when driverType is "0". There,
        // "S" picks the SENDER arrays, "E" the GCCYS arrays and any other value the C arrays.
        String driverType = PreforenceUtils.getStringData("loginInfo", "driverType");
        String corpType = PreforenceUtils.getStringData("loginInfo", "corpType");
        if ("0".equals(driverType)) {
            if ("S".equals(corpType)) {
                adapter = new MyHomeRecycleAdapter(NetURL.HOME_GRIDVIEW_TITLES_SENDER, NetURL.HOME_GRIDVIEW_IMAGES_SENDER, mActivity);
                myhome_recycle.setAdapter(adapter);
            } else if ("E".equals(corpType)) {
                adapter = new MyHomeRecycleAdapter(NetURL.HOME_GRIDVIEW_TITLES_GCCYS, NetURL.HOME_GRIDVIEW_IMAGES_GCCYS, mActivity);
                myhome_recycle.setAdapter(adapter);
            } else {
                adapter = new MyHomeRecycleAdapter(NetURL.HOME_GRIDVIEW_TITLES_C, NetURL.HOME_GRIDVIEW_IMAGES_C, mActivity);
                myhome_recycle.setAdapter(adapter);
            }
        } else if ("2".equals(driverType)) {
            adapter = new MyHomeRecycleAdapter(NetURL.HOME_GRIDVIEW_TITLES_S, NetURL.HOME_GRIDVIEW_IMAGES_S, mActivity);
            myhome_recycle.setAdapter(adapter);
        } else if ("1".equals(driverType)) {
            adapter = new MyHomeRecycleAdapter(NetURL.HOME_GRIDVIEW_TITLES_S, NetURL.HOME_GRIDVIEW_IMAGES_S, mActivity);
            myhome_recycle.setAdapter(adapter);
        } else if ("".equals(driverType)) { // no adapter when driverType is empty
        } else if ("6".equals(driverType)) {
            // Pairs the Y titles with the S images.
            adapter = new MyHomeRecycleAdapter(NetURL.HOME_GRIDVIEW_TITLES_Y, NetURL.HOME_GRIDVIEW_IMAGES_S, mActivity);
            myhome_recycle.setAdapter(adapter);
        }

        // This runs even when no adapter was set, that is for an empty driverType or any value not
        // matched above. The grid then has three columns and no items.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        myhome_recycle.setLayoutManager(layoutManager);
        // Converts the padding_size_10 dimension to pixels for the device's density.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.padding_size_10);
        myhome_recycle.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
    }

    private void initview() {
        actionbarText.setText("首页");
        onclickLayoutLeft.setVisibility(View.GONE);
        onclickLayoutRight.setVisibility(View.GONE);
        //显示广告
        adViewHome.setImageResources(infos, mAdCycleViewListener);
    }

    /**
     * Only displayImage_local does work. URL images get no display, and clicks get no action.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
        }

        @Override
        public void displayImage_local(int imageUrl, ImageView imageView) {
            // imageUrl is used as a drawable resource id.
            imageView.setImageDrawable(getResources().getDrawable(imageUrl));
        }

        @Override
        public void onImageClick(ADInfo info, int postion, View imageView) {
        }
    };

    private void intDatas() {
        // Clearing first stops a second onCreateView on the same fragment from doubling the list.
        infos.clear();
        // The bound of 3 matches the length of imageUrls_local. A larger bound would index past
        // the array and throw.
        for (int i = 0; i < 3; i++) {
            //  动态加载本地
            ADInfo info = new ADInfo();
            info.setId(imageUrls_local[i]);
            // For example, i = 0 gives the content "top-->0".
            info.setContent("top-->" + i);
            infos.add(info);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a MainActivity.
        mActivity = (MainActivity) activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bound views are released here.
        ButterKnife.reset(this);
    }
}
