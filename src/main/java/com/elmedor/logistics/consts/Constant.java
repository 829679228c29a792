/*
 * Holds app-wide constants: role and type codes matched against values from the server or session,
 * HTTP result and login-state codes, photo category numbers, request codes for photo capture and
 * permissions, and the home grid's menu titles paired by index with drawable icons. Most are
 * final, but PHOTOFLAG and the two grid arrays are plain statics, so any code that writes them
 * changes them for every reader.
 */
package com.elmedor.logistics.consts;

import com.elmedor.logistics.R;

public class Constant {
    public static final String Customer="M";
    public static final String Platform="O";
    public static final String Carrier="C";
    public static final String Vehicle="P";
    public static final String GCCYS="E";
    public static final String Supplier="S";     //供应商
    public static final String SOCIOLOGYDRIVER="1";     //社会司机
    public static final String PERSONDRIVER="2";       //自营司机
    public static final String SENDERDRIVER="";       //发货方司机
    public static final String BillType="2";       //单据类型
    public static final String PERSONDRIVER_Y="6";       //调度监控 司机跟踪的司机
    /**
     * SENDER shares "S" with Supplier, and TRANS and TRANSP repeat Carrier's "C" and Vehicle's
     * "P", so a bare code cannot tell those pairs apart; the calling context has to.
     */
    public static final String SENDER="S";
    public static final String RECEIVER="R";
    public static final String TRANS="C";
    public static final String TRANSP="P";       //调度监控 车辆跟踪的车辆
    public static final String TRANSPTRANS="CP";       //运单录入 运输工具类型
    public static final String CHANGED_OERSON="Y";        //调度监控 车牌列表 司机已换的车辆
    /**
     * Result and login codes are strings, so callers must compare them with equals rather than ==.
     */
    public static final String HTTPFAIL="1";//http访问失败
    public final static String HTTPSUCCESS="0"; //http访问成功
    public final static String LOGINTHREE="3"; //在另一台手机上已经登录
    public final static String LOGINTIMEOUT="2"; //登录已失效
    public final static int PHOTOTIMEOUT=600; //录制视频的时长,默认600秒
    /**
     * The photo kinds run from 1 to 8 without gaps, one number per certificate or vehicle picture
     * category.
     */
    public final static int BUSINESSPHOTO=1;//营业执照照片
    public final static int TAXATIONPHOTO=2;//对应的是税务登记证照片
    public final static int CREDITPHOTO=3;//对应的是组织机构代码证
    public final static int ORGPHOTO=4;//对应的是组织结构图
    public final static int DRIVERLICENSEPHOTO=5;//对应的司机驾驶证
    public final static int IDCARDPHOTO=6;//对应的身份证正.反面照片
    public final static int CARPOHOTO=7;//对应的是车辆正、侧、后面照片
    public final static int ENVIRONMENTPOHOTO=8;//对应的是环保信息照片
    public static final String APPNAME="示例货运";
    public static final String APPISRUNNING="示例货运正在运行";
    public static int PHOTOFLAG=0;
    public static final String PHOTOTYPELOADED="1";//对应的是已录入照片
    public static final String PHOTOTYPENEW="2";//对应的是新录入照片
    public static final String TRANBUSSNESS="0";//运输队管理--业务约束   需要额外加的参数
    /**
     * Titles and images are parallel arrays: index i of each describes the same menu cell, so both
     * must keep six entries in the same order.
     */
    public static String[] HOME_GRIDVIEW_TITLES={"货源单","运输单","车辆管理","司机管理","收纳管理","信息维护"};
    public static int[] HOME_GRIDVIEW_IMAGES={R.drawable.myresoure,R.drawable.mycontract,R.drawable.mybill,R.drawable.myprice,R.drawable.mynews,R.drawable.myshopcar};
    public static final int REQUEST_WRITE_READ_PERMISSION = 10112;

    public static final String IMAGE_FILE_NAME="image_lange.jpg";

    /** 通过拍照选择图片 */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    // 从相册选择照片
    public static final int SELECT_PIC_BY_PICK_PHOTO  = 2;
    /* 请求identifier */
    public static final int REQUESTCODE_CUTTING = 3;

}
