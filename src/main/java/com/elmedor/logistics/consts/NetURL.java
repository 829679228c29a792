/*
 * Collects the server base addresses that the app's request and image URLs are built from, along
 * with per-role menus for the home grid. Each role has a title array, and every role except the
 * acceptance unit also has an icon array that pairs with its titles by index.
 */
package com.elmedor.logistics.consts;

import com.elmedor.logistics.R;

public class NetURL {

    public static final String BASEURL = "http://logistics.example:8190/";
    public static final String URL_IMAGE = "http://logistics.example:8190//file/";

    public  static  final String URL_TRACK_IMAGE = "http://logistics.example:8190/arrivalPhoto/";

    public static final String URL_IMAGE_LS = "http://logistics.example:8190//file/ls/";
    public static final String URL_IMAGE_TRACK_LS = "http://logistics.example:8190//file/ls/arrivalPhoto/";


    /**
     * The SW entries use a separate host from BASEURL, and the map and road entries share one
     * value.
     */
    public static final String SWBASEURL = "http://203.0.113.10:8214/";
    public static final String SWBASEURLMAP = "http://203.0.113.10:6060/";
    public static final String SWBASEURLROAD = "http://203.0.113.10:6060/";
    public static final String SWBASEURLROUTING = "http://203.0.113.10:8200/";

    //系统--货主界面菜单
    public static int[] HOME_GRIDVIEW_IMAGES_C={R.drawable.myresoure,R.drawable.home_pic1,R.drawable.mycontract,R.drawable.home_pic2,
            R.drawable.mynews,R.drawable.mycontract,R.drawable.home_pic2,R.drawable.home_pic2,R.drawable.home_pic2};
    /**
     * These nine titles match the nine icons above, so a new menu item must be added to both
     * arrays at the same position.
     */
    public static String[] HOME_GRIDVIEW_TITLES_C={"货源单","运输单","信息维护","自营车辆管理",
            "自营司机管理","收纳管理","到货计划通知","调度明细","车辆修改记录"};
    //系统--供应商界面菜单
    public static int[] HOME_GRIDVIEW_IMAGES_S={R.drawable.myresoure,R.drawable.home_pic1,R.drawable.mycontract,R.drawable.mycontract};
    /**
     * Four titles, aligned one to one with HOME_GRIDVIEW_IMAGES_S.
     */
    public static String[] HOME_GRIDVIEW_TITLES_S={"货源单","排队信息","信息维护","车辆导航"};
    //系统--验收单位界面菜单
    public static  String[] HOME_GRIDVIEW_TITLES_Y={"运输单"};
    //系统--发货方界面菜单
    public static int[] HOME_GRIDVIEW_IMAGES_SENDER={R.drawable.myresoure,R.drawable.home_pic1,R.drawable.mycontract,R.drawable.home_pic2,
            R.drawable.mynews,R.drawable.mycontract};
    /**
     * Six titles, aligned with HOME_GRIDVIEW_IMAGES_SENDER.
     */
    public static String[] HOME_GRIDVIEW_TITLES_SENDER={"待发货源单","已发货源单","信息维护","销售运输单","采购运输单","提单管理"};
    //系统--钢厂承运商界面菜单
    public   static  int[] HOME_GRIDVIEW_IMAGES_GCCYS={R.drawable.myresoure,R.drawable.home_pic1,R.drawable.mycontract};
    /**
     * Three titles, aligned with HOME_GRIDVIEW_IMAGES_GCCYS.
     */
    public static String[] HOME_GRIDVIEW_TITLES_GCCYS={"货源单","运输单","信息维护"};
}
