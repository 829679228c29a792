/*
 * Shows and edits the logged-in account's profile in one of two forms, chosen by the stored
 * driverType: a company form when it is "0" and a driver form for any other value. onCreate binds
 * the views, sets up the form, requests the profile from the server and starts a background thread
 * that parses a bundled province file into parallel lists for a three-level location picker. Every
 * tap goes through onViewClicked, which opens the picker, a dictionary dialog for sex, a photo
 * source sheet or a full-size viewer. Picked photos come back through onActivityResult, are
 * downscaled into app storage by setPicToFile, and are sent by saveData together with the edited
 * fields as JSON.
 */
package com.elmedor.logistics.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.bean.AreaBean;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.CityBean;
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.bean.InfoCorpBean;
import com.elmedor.logistics.bean.InfoDriverBean;
import com.elmedor.logistics.bean.InfoUserBean;
import com.elmedor.logistics.bean.InformationBean;
import com.elmedor.logistics.bean.JsonBean;
import com.elmedor.logistics.bean.NormalResultBean;
import com.elmedor.logistics.bean.PhotoBean;
import com.elmedor.logistics.defaultView.ActionSheetDialog;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.adapter.DictAdapter;
import com.elmedor.logistics.transport.dictapi.DictApi;
import com.elmedor.logistics.transport.interfaceview.WordBookView;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.FileUtil;
import com.elmedor.logistics.util.GetJsonDataUtil;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.PreforenceUtils;
import com.elmedor.logistics.util.ScreenSizeUtil;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息维护
 */

public class InformationActivity extends BaseActivity implements WordBookView {
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.tvCompanyname)
    TextView tvCompanyname;
    @InjectView(R.id.tvRegistertype)
    TextView tvRegistertype;
    @InjectView(R.id.tvStatusName)
    TextView tvStatusName;
    @InjectView(R.id.linearStatusName)
    LinearLayout linearStatusName;
    @InjectView(R.id.etAbbreviation)
    EditText etAbbreviation;
    @InjectView(R.id.etAlias)
    EditText etAlias;
    @InjectView(R.id.etEnglish)
    EditText etEnglish;
    @InjectView(R.id.etContacts)
    EditText etContacts;
    @InjectView(R.id.etFixedLine)
    EditText etFixedLine;
    @InjectView(R.id.llBusinessPhoto)
    LinearLayout llBusinessPhoto;
    @InjectView(R.id.llTaxationPhoto)
    LinearLayout llTaxationPhoto;
    @InjectView(R.id.llCreditPhoto)
    LinearLayout llCreditPhoto;
    @InjectView(R.id.llOrgPhoto)
    LinearLayout llOrgPhoto;
    @InjectView(R.id.ivBusinessPhoto)
    ImageView ivBusinessPhoto;
    @InjectView(R.id.ivTaxationPhoto)
    ImageView ivTaxationPhoto;
    @InjectView(R.id.ivCreditPhoto)
    ImageView ivCreditPhoto;
    @InjectView(R.id.ivOrgPhoto)
    ImageView ivOrgPhoto;
    @InjectView(R.id.etPhone)
    EditText etPhone;
    @InjectView(R.id.tvDestination)
    TextView tvDestination;
    @InjectView(R.id.etDetail)
    EditText etDetail;
    @InjectView(R.id.tvLoginNumber)
    TextView tvLoginNumber;
    @InjectView(R.id.tvRegisterType)
    TextView tvRegisterType;
    @InjectView(R.id.etName)
    EditText etName;
    @InjectView(R.id.tvSex)
    TextView tvSex;
    @InjectView(R.id.etCertificateNum)
    EditText etCertificateNum;
    @InjectView(R.id.etIdcardNo)
    EditText etIdcardNo;
    @InjectView(R.id.ivDriverLicensePhoto)
    ImageView ivDriverLicensePhoto;
    @InjectView(R.id.llCompanyLayout)
    LinearLayout llCompanyLayout;
    @InjectView(R.id.etlinkPhone)
    EditText etlinkPhone;
    @InjectView(R.id.tvAddress)
    TextView tvAddress;
    @InjectView(R.id.etDetails)
    EditText etDetails;
    @InjectView(R.id.llDriverLayout)
    LinearLayout llDriverLayout;
    @InjectView(R.id.returnimg)
    ImageView returnimg;
    @InjectView(R.id.ivFind)
    ImageView ivFind;
    @InjectView(R.id.llIdCard)
    LinearLayout llIdCard;
    @InjectView(R.id.ivIdCard)
    ImageView ivIdCard;
    @InjectView(R.id.llDriverLicensePhoto)
    LinearLayout llDriverLicensePhoto;
    @InjectView(R.id.subBtn)
    Button subBtn;
    @InjectView(R.id.llcardphoto)
    LinearLayout llcardphoto;
    @InjectView(R.id.llAddress)
    LinearLayout llAddress;
    @InjectView(R.id.llcompanyInfo)
    LinearLayout llcompanyInfo;
    @InjectView(R.id.tvCompanyText)
    TextView tvCompanyText;
    @InjectView(R.id.tvPhoneText)
    TextView tvPhoneText;
    // 车主信息
    private InfoDriverBean infoDriverBean;
    // 用户信息
    private InfoUserBean infoUserBean;
    // 公司信息
    private InfoCorpBean infoCorpBean;
    /**
     * Not read or written by any method in this class.
     */
    private HashMap<String, String> map = new HashMap<>();
    //货主为0
    private String driverType;
    //公司类型
    private String corpType;
    //审核状态
    private String checkStatus;
    //所有拍照图片的名称
    private String sname;
    //图片路径(获取身份证)
    private String idCardPhotoPath;
    //图片路径(获取行驶证)
    private String driverLicensePhotoPath;
    //图片路径（公司使用）
    private String businessPhotoPath;//营业执照
    /**
     * Each photo path holds one of two kinds of value. After loading, it is a server URL that
     * setInfoDate builds from a stored file name. After the user picks a new photo, it is an
     * absolute path in app storage set by setPicToFile. saveData tells the two apart by whether
     * the string contains "http" and uploads only local files.
     */
    private String taxationPhotoPath;//税务登记证
    private String creditPhotoPath;//信用证
    private String orgPhotoPath;//组织结构
    //选性别的dialog
    private Dialog dialog;
    /**
     * Requests the sex dictionary. The result comes back through the WordBookView callback
     * getData, which opens showBottomDialog.
     */
    private DictApi dictApi;

    //性别的标识
    private String sexStatus = "";
    //目的地的选取
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * These lists are filled by initJsonData as parallel structures that share the picker's
     * indexes. options2Items and options3Items hold the city and area names, while citylist and
     * arealist hold the matching beans whose codes the picker saves.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<List<CityBean>> citylist = new ArrayList<>();
    private ArrayList<List<List<AreaBean>>> arealist = new ArrayList<>();
    /**
     * First picker column: one province name per entry, in the same order as options1Items.
     */
    private ArrayList<String> Items1 = new ArrayList<>();//省
    /**
     * Created on the main thread in onCreate, so its handleMessage runs on the main thread even
     * when the parse thread sends messages to it.
     */
    private Handler mHandler;
    /**
     * Message codes for the handler. initJsonData sends MSG_LOAD_SUCCESS, and parseData sends
     * MSG_LOAD_FAILED when parsing throws, but the handler's switch has a case only for
     * MSG_LOAD_DATA.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    // 从相册还是照相里面拿图片
    private String photoFlag = "";
    /**
     * The province parse thread. showProvince refuses to open the picker while this thread is
     * still alive, because the picker lists would still be filling.
     */
    private Thread thread;
    //加载框
    private LoadingDialog mLoadingDialog;
    /**
     * Photo slot chosen by the last tapped row: 1 business licence, 2 taxation, 3 credit, 4
     * organisation, 5 driving licence, 6 ID card. setPicToFile reads it to decide which path field
     * and ImageView receive the new photo.
     */
    private int flag;
    /**
     * Records which text field opened the picker: "1" for tvDestination and "2" for tvAddress. The
     * picker's callback tests only for "1" and sends every other value to tvAddress.
     */
    private String isperson;
    /**
     * The three region codes are first taken from the loaded profile, and each later picker
     * selection overwrites them. saveData sends whatever they hold at submit time, for both the
     * company form and the driver form.
     */
    private String provCode;
    private String citycode;
    private String countycode;
    private String fileName;

    /**
     * ButterKnife.inject must run before initview and getDate, because both read the injected view
     * fields. The handler is created after getDate, which does not use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.infolayout);
        ButterKnife.inject(this);
        initview();
        getDate();
        // 加载省市区的json数据
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_LOAD_DATA:
                        // The null check means at most one parse thread is ever created for this
                        // activity instance.
                        if (thread == null) {
                            thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    initJsonData();
                                }
                            });
                            thread.start();
                        }
                        break;
                }
            }
        };
        // Posts the load message instead of starting the thread directly, so the thread starts
        // once the main looper gets to the message, after onCreate has returned.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }


    /*
         * 初始化数据
         * */
    private void initview() {
        // The role and status flags come from stored login data, not from the server response.
        // This means the layout is chosen before the profile request completes.
        driverType = PreforenceUtils.getStringData("loginInfo", "driverType");
        corpType = PreforenceUtils.getStringData("loginInfo", "corpType");
        checkStatus = PreforenceUtils.getStringData("loginInfo", "checkStatus");
        dictApi = new DictApi();
        actionbarText.setText("信息维护");
        onclickLayoutRight.setVisibility(View.GONE);
        // Both phone fields are display-only. Their text is still read by the submit checks and
        // sent by saveData.
        etPhone.setEnabled(false);
        etlinkPhone.setEnabled(false);
        // driverType "0" selects the company form; any other value, including null, selects the
        // driver form.
        if ("0".equals(driverType)) {
            llDriverLayout.setVisibility(View.GONE);
            llCompanyLayout.setVisibility(View.VISIBLE);
            // For corpType "E", the photo, company info and address sections are hidden and the
            // contact name cannot be edited. The submit checks below are also skipped for this
            // type.
            if ("E".equals(corpType)) {
                tvCompanyText.setText("单位全称");
                tvPhoneText.setText("联系电话");
                etContacts.setEnabled(false);
                llcardphoto.setVisibility(View.GONE);
                llcompanyInfo.setVisibility(View.GONE);
                llAddress.setVisibility(View.GONE);

            } else {
                tvCompanyText.setText("单位名称");
                tvPhoneText.setText("手机号");
                etContacts.setEnabled(true);
                llcardphoto.setVisibility(View.VISIBLE);
                llcompanyInfo.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.VISIBLE);


            }


        } else {
            // The driver form makes name, certificate number and ID number editable here.
            // setInfoDate later removes focusability from them when checkStatus is "2".
            llDriverLayout.setVisibility(View.VISIBLE);
            llCompanyLayout.setVisibility(View.GONE);
            etIdcardNo.setEnabled(true);
            etIdcardNo.setFocusable(true);
            etCertificateNum.setEnabled(true);
            etCertificateNum.setFocusable(true);
            etName.setEnabled(true);
            etName.setFocusable(true);
        }


    }

    /**
     * 获取数据
     */
    private void getDate() {
        // When CommonUtils reports that no network is available, nothing is requested and no
        // dialog is shown, so the form stays empty.
        if (CommonUtils.getNetworkRequest(InformationActivity.this)) {
            // 显示加载框
            if (mLoadingDialog == null) {
                // The wait dialog is created only once and is then reused by saveData.
                mLoadingDialog = LoginUtils.setDialog_wait(InformationActivity.this, "10");
            }
            HttpUtils.getMessageInfo(new Consumer<BaseBean<InformationBean>>() {
                @Override
                public void accept(BaseBean<InformationBean> informationBeanBaseBean) throws Exception {
                    // The dialog is dismissed before the response code is checked, so every
                    // outcome closes it.
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    // Code "0" means success and code "2" sends the user to LoginActivity. Any
                    // other code leaves the form unchanged without a message.
                    if ("0".equals(informationBeanBaseBean.getCode())) {
                        InformationBean result = informationBeanBaseBean.getResult();
                        // Keeps only the beans the active form uses: the company form keeps user
                        // and corp, and the driver form keeps user and driver. A part missing from
                        // the response leaves the previous value of that field in place.
                        if ("0".equals(driverType)) {
                            if (result.getUser() != null) {
                                infoUserBean = result.getUser();
                            }
                            if (result.getCorp() != null) {
                                infoCorpBean = result.getCorp();

                            }

                        } else {
                            if (result.getUser() != null) {
                                infoUserBean = result.getUser();
                            }

                            if (result.getDriver() != null) {
                                infoDriverBean = result.getDriver();
                            }
                        }
                        // setInfoDate reads infoCorpBean, or infoUserBean and infoDriverBean,
                        // directly. It therefore relies on those beans having been set by this
                        // response.
                        setInfoDate();

                    } else if ("2".equals(informationBeanBaseBean.getCode())) {
                        Intent intent = new Intent(InformationActivity.this, LoginActivity.class);
                        startActivity(intent);
                        MyToastView.showToast(informationBeanBaseBean.getMsg(), InformationActivity.this);

                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(getResources().getString(R.string.net_exception), InformationActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }

    }

    /* 设置默认数据
     * */
    private void setInfoDate() {
        // Fills the form that initview selected with the same driverType test, so the fields
        // written here are the ones that are visible.
        if ("0".equals(driverType)) {
            //货主
            tvCompanyname.setText(infoCorpBean.getCorpName());
            tvRegistertype.setText(infoCorpBean.getCorpTypeName());
            etAbbreviation.setText(infoCorpBean.getCorpNameAbbr());
            etAlias.setText(infoCorpBean.getCorpNameAlias());
            etEnglish.setText(infoCorpBean.getCorpNameEng());
            etContacts.setText(infoCorpBean.getLinkman());
            etPhone.setText(infoCorpBean.getLinkmanMobile());
            etFixedLine.setText(infoCorpBean.getTelNo());
            // The location text is the province, city and area names joined with no separator,
            // which matches how the picker builds its text.
            tvDestination.setText(infoCorpBean.getProvName() + infoCorpBean.getCityName() + infoCorpBean.getAreaName());
            etDetail.setText(infoCorpBean.getAddress());
            // 照片请求
            setImage(ivBusinessPhoto, infoCorpBean.getPicLicense());
            setImage(ivOrgPhoto, infoCorpBean.getPicOrg());
            setImage(ivTaxationPhoto, infoCorpBean.getPicTax());
            setImage(ivCreditPhoto, infoCorpBean.getPicUnion());
            //省市区编码
            provCode = infoCorpBean.getProvCode();
            citycode = infoCorpBean.getCityCode();
            countycode = infoCorpBean.getAreaCode();
            // A photo path is set only when the server has a file name for it. Otherwise it stays
            // null, and saveData adds no upload for that slot.
            if (!TextUtils.isEmpty(infoCorpBean.getPicLicense())) {
                businessPhotoPath = "http://files.example:8190/file/" + infoCorpBean.getPicLicense();

            }
            if (!TextUtils.isEmpty(infoCorpBean.getPicTax())) {
                taxationPhotoPath = "http://files.example:8190/file/" + infoCorpBean.getPicTax();

            }
            if (!TextUtils.isEmpty(infoCorpBean.getPicUnion())) {
                creditPhotoPath = "http://files.example:8190/file/" + infoCorpBean.getPicUnion();

            }
            if (!TextUtils.isEmpty(infoCorpBean.getPicOrg())) {
                orgPhotoPath = "http://files.example:8190/file/" + infoCorpBean.getPicOrg();

            }


        } else {
            //车主
            if ("2".equals(checkStatus)) {
                //只有在 已审核的时候 姓名  证件  不可編輯
                etName.setFocusable(false);
                etCertificateNum.setFocusable(false);
                etIdcardNo.setFocusable(false);

            }
            // The review status row is shown only on the driver form. Status "2" shows approved,
            // "0" not reviewed and "1" rejected; any other value leaves the label text as it is.
            linearStatusName.setVisibility(View.VISIBLE);

            if ("2".equals(checkStatus)) {
                tvStatusName.setText("已审核");

            } else if ("0".equals(checkStatus)) {
                tvStatusName.setText("未审核");
            } else if ("1".equals(checkStatus)) {
                tvStatusName.setText("审核未通过");
            }
            tvLoginNumber.setText(infoUserBean.getLoginName());
            tvRegisterType.setText(infoDriverBean.getDriverTypeName());
            etName.setText(infoUserBean.getUserName());
            tvSex.setText(infoUserBean.getSexName());
            etlinkPhone.setText(infoUserBean.getPhone());
            //上传性别
            sexStatus = infoUserBean.getSex();
            etCertificateNum.setText(infoDriverBean.getQualificationNo());
            etIdcardNo.setText(infoDriverBean.getIdCard());
            // The three region names are joined with no separator, the same format the picker
            // writes.
            tvAddress.setText(infoDriverBean.getProvName() + infoDriverBean.getCityName() + infoDriverBean.getAreaName());
            etDetails.setText(infoDriverBean.getAddress());
            // 照片请求
            setImage(ivIdCard, infoDriverBean.getIdCardPhoto());

            setImage(ivDriverLicensePhoto, infoDriverBean.getDrivingLicense());

            // 省市区编码
            provCode = infoDriverBean.getProvCode();

            citycode = infoDriverBean.getCityCode();
            countycode = infoDriverBean.getAreaCode();
            // The ID card and driving licence rows are made visible here, after the profile has
            // loaded.
            llIdCard.setVisibility(View.VISIBLE);
            llDriverLicensePhoto.setVisibility(View.VISIBLE);
            // Stores full server URLs, which the iv* taps pass to PhotoActivity and which saveData
            // skips because they contain "http".
            if (!TextUtils.isEmpty(infoDriverBean.getDrivingLicense())) {
                driverLicensePhotoPath = "http://files.example:8190/file/" + infoDriverBean.getDrivingLicense();

            }
            if (!TextUtils.isEmpty(infoDriverBean.getIdCardPhoto())) {
                idCardPhotoPath = "http://files.example:8190/file/" + infoDriverBean.getIdCardPhoto();

            }

        }

    }

    /**
     * 请求图片路径
     */
    private void setImage(ImageView imageView, String io) {
        // 照片路径
        String uril = "http://files.example:8190//file/" + io;
        // skipMemoryCache makes Glide fetch the image again rather than reuse a bitmap held in
        // memory for the same URL.
        Glide.with(this).load(uril)
                .error(R.drawable.load_error)
                .skipMemoryCache(true)
                .into(imageView);
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.llBusinessPhoto, R.id.ivBusinessPhoto, R.id.llTaxationPhoto, R.id.ivTaxationPhoto, R.id.llCreditPhoto, R.id.ivCreditPhoto, R.id.llOrgPhoto, R.id.ivOrgPhoto,
            R.id.ivIdCard, R.id.llIdCard, R.id.llDriverLicensePhoto, R.id.ivDriverLicensePhoto, R.id.tvSex, R.id.subBtn,
            R.id.tvAddress, R.id.tvDestination, R.id.onclickLayoutLeft})
    public void onViewClicked(View view) {
        // Handles every view listed in @OnClick, and the view injector forwards each of those
        // clicks here. Photo rows set flag and sname before showTakePhoto, so the result can later
        // be stored in the right slot.
        switch (view.getId()) {
            // Both location fields use the same picker. isperson tells the picker callback which
            // field to write.
            case R.id.tvAddress://目的地
                isperson = "2";
                showProvince();
                break;
            case R.id.tvDestination://所在地
                isperson = "1";
                showProvince();
                break;
            // Validation stops at the first empty field with a toast, and saveData runs only if
            // every check passes. Values are trimmed, so text made only of spaces counts as empty.
            case R.id.subBtn://提交按钮
                // 提交表单
                if ("0".equals(driverType)) {
                    String contacts = etContacts.getText().toString().trim();
                    String phone = etPhone.getText().toString().trim();
                    String address = tvDestination.getText().toString().trim();
                    String  addressDetail = etDetail.getText().toString().trim();
                    // Only a company whose corpType is not "E" has these fields checked. For "E",
                    // saveData runs with no checks at all.
                    if (!"E".equals(corpType)) {
                        if (TextUtils.isEmpty(contacts)) {
                            MyToastView.showToast(("联系人不能为空"), InformationActivity.this);
                            return;
                        }

                        if (TextUtils.isEmpty(phone)) {
                            MyToastView.showToast(("手机号不能为空"), InformationActivity.this);
                            return;
                        }

                        if (TextUtils.isEmpty(address)) {
                            MyToastView.showToast(("目的地不能为空"), InformationActivity.this);
                            return;
                        }

                        if (TextUtils.isEmpty(addressDetail)) {
                            MyToastView.showToast(("详细地址不能为空"), InformationActivity.this);
                            return;
                        }

                    }

                } else {
                    // The driver checks read the displayed texts. For example, tvSex must show a
                    // name even though saveData sends sexStatus rather than that text.
                    String name = etName.getText().toString().trim();
                    String sex = tvSex.getText().toString().trim();
                    String phone = etlinkPhone.getText().toString().trim();
                    String address = tvAddress.getText().toString().trim();
                    String addressDetail = etDetails.getText().toString().trim();

                    if (TextUtils.isEmpty(name)) {
                        MyToastView.showToast(("姓名不能为空"), InformationActivity.this);
                        return;
                    }

                    if (TextUtils.isEmpty(sex)) {
                        MyToastView.showToast(("性别不能为空"), InformationActivity.this);
                        return;
                    }

                    if (TextUtils.isEmpty(phone)) {
                        MyToastView.showToast(("手机号不能为空"), InformationActivity.this);
                        return;
                    }

                    if (TextUtils.isEmpty(address)) {
                        MyToastView.showToast(("目的地不能为空"), InformationActivity.this);
                        return;
                    }

                    if (TextUtils.isEmpty(addressDetail)) {
                        MyToastView.showToast(("详细地址不能为空"), InformationActivity.this);
                        return;
                    }

                }


                // A JSONException from building the request is only printed, so the user sees no
                // message and nothing is sent.
                try {
                    // 保存数据
                    saveData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tvSex:
                //性别
                dictApi.sendResqus(this, InformationActivity.this, "sex", tvSex);
                break;
            // sname becomes the file name in app storage, for example lange_idCard.jpg. Picking
            // again for the same slot overwrites that file.
            case R.id.llIdCard:
                flag = 6;
                sname = "lange_idCard";
                showTakePhoto();
                break;
            // Passes the current path, which is a server URL, a local file or null if neither
            // exists.
            case R.id.ivIdCard:
                // 身份证照片
                showBigPhoto(idCardPhotoPath);
                break;

            case R.id.llDriverLicensePhoto:
                flag = 5;
                sname = "lange_driverLicense";
                showTakePhoto();
                break;
            case R.id.ivDriverLicensePhoto:
                // 行驶证照
                showBigPhoto(driverLicensePhotoPath);
                break;


            case R.id.ivBusinessPhoto:
                //营业执照
                showBigPhoto(businessPhotoPath);
                break;

            case R.id.llBusinessPhoto:
                flag = 1;
                sname = "lange_business";
                showTakePhoto();
                break;

            case R.id.llTaxationPhoto:
                flag = 2;
                sname = "lange_taxation";
                showTakePhoto();
                break;
            case R.id.ivTaxationPhoto:
                //税务登记证
                showBigPhoto(taxationPhotoPath);
                break;
            case R.id.llCreditPhoto:
                flag = 3;
                sname = "lange_credit";
                showTakePhoto();
                break;
            case R.id.ivCreditPhoto:
                //信用编码
                showBigPhoto(creditPhotoPath);
                break;
            case R.id.llOrgPhoto:
                flag = 4;
                sname = "lange_org";
                showTakePhoto();
                break;
            case R.id.ivOrgPhoto:
                //组织结构代码证
                showBigPhoto(orgPhotoPath);
                break;

            // Closes the activity without saving.
            case R.id.onclickLayoutLeft:
                finish();
                break;

        }
    }

    /**
     * 保存表单数据
     */
    private void saveData() throws JSONException {
        // Collects only the photos that are to be uploaded. It starts empty, so a save with no
        // newly picked photos sends an empty list.
        List<PhotoBean> photolist = new ArrayList<>();
        // 保存表单数据
        JSONObject jsonCorp = new JSONObject();
        JSONObject jsonUser = new JSONObject();
        JSONObject jsonDriver = new JSONObject();
        // All three JSON objects are always sent. The branch that does not apply to the current
        // form leaves them as "{}".
        if ("0".equals(driverType)) {
            //所在地的拼接
            String address = tvDestination.getText().toString().trim() + etDetail.getText().toString().trim();
            jsonCorp.put("address", etDetail.getText().toString().trim());
            jsonCorp.put("id", infoCorpBean.getId());
            jsonCorp.put("areaCode", countycode);
            jsonCorp.put("cityCode", citycode);
            jsonCorp.put("provCode", provCode);
            jsonCorp.put("addressDetail", address);
            jsonCorp.put("corpNameAbbr", etAbbreviation.getText().toString().trim());
            jsonCorp.put("corpNameAlias", etAlias.getText().toString().trim());
            jsonCorp.put("corpNameEng", etEnglish.getText().toString().trim());
            jsonCorp.put("telNo", etFixedLine.getText().toString().trim());
            jsonCorp.put("linkman", etContacts.getText().toString().trim());
            jsonCorp.put("linkmanMobile", etPhone.getText().toString().trim());
            // 照片设置
            photolist.clear();
            // A photo is uploaded only when its path is set and does not contain "http". A path
            // loaded from the server is skipped, and a path written by setPicToFile is sent under
            // the part name the server expects.
            if (!TextUtils.isEmpty(businessPhotoPath) && !businessPhotoPath.contains("http")) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPhotoName("picLicense");
                File file = new File(businessPhotoPath);
                photoBean.setFile(file);

                photolist.add(photoBean);
            }
            if (!TextUtils.isEmpty(taxationPhotoPath) && !taxationPhotoPath.contains("http")) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPhotoName("picTax");
                File file = new File(taxationPhotoPath);
                photoBean.setFile(file);

                photolist.add(photoBean);
            }
            if (!TextUtils.isEmpty(creditPhotoPath) && !creditPhotoPath.contains("http")) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPhotoName("picUnion");
                File file = new File(creditPhotoPath);
                photoBean.setFile(file);

                photolist.add(photoBean);
            }
            if (!TextUtils.isEmpty(orgPhotoPath) && !orgPhotoPath.contains("http")) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPhotoName("picOrg");
                File file = new File(orgPhotoPath);
                photoBean.setFile(file);

                photolist.add(photoBean);
            }
        } else {
            // Driver saves carry both a user object and a driver object, and each carries the id
            // from the loaded profile.
            jsonUser.put("id", infoUserBean.getId());
            jsonUser.put("phone", etlinkPhone.getText().toString().trim());
            jsonUser.put("sex", sexStatus);
            jsonUser.put("userName", etName.getText().toString().trim());

            jsonDriver.put("id", infoDriverBean.getId());
            jsonDriver.put("address", etDetails.getText().toString().trim());
            jsonDriver.put("areaCode", countycode);
            jsonDriver.put("cityCode", citycode);
            jsonDriver.put("idCard", etIdcardNo.getText().toString().trim());
            jsonDriver.put("provCode", provCode);
            jsonDriver.put("qualificationNo", etCertificateNum.getText().toString().trim());
            // Sends back the version received with the driver profile.
            jsonDriver.put("version", infoDriverBean.getVersion());
            // 照片设置
            photolist.clear();
            if (!TextUtils.isEmpty(idCardPhotoPath) && !idCardPhotoPath.contains("http")) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPhotoName("idCardPhoto");
                File file = new File(idCardPhotoPath);
                photoBean.setFile(file);

                photolist.add(photoBean);
            }

            if (!TextUtils.isEmpty(driverLicensePhotoPath) && !driverLicensePhotoPath.contains("http")) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPhotoName("drivingLicense");
                File file = new File(driverLicensePhotoPath);
                photoBean.setFile(file);

                photolist.add(photoBean);
            }
        }

        // Created here only if getDate never created one, which happens when that request was
        // skipped because no network was available.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoginUtils.setDialog_wait(MyApplication.context, "10");
        }
        // The three JSON strings and the photo list are passed in one call. The success consumer
        // handles the server code, and the failure consumer handles transport errors.
        HttpUtils.saveMessageCompany(jsonCorp.toString(), jsonUser.toString(), jsonDriver.toString(), photolist, new Consumer<NormalResultBean>() {
            @Override
            public void accept(NormalResultBean normalResultBean) throws Exception {
                if (mLoadingDialog.isShow) {
                    mLoadingDialog.dismiss();
                }
                // Codes "0" and other non-"2" values both show the server message, while "2" opens
                // the login screen without a toast.
                if ("0".equals(normalResultBean.getCode())) {
                    MyToastView.showToast((normalResultBean.getMsg()), InformationActivity.this);

                } else if ("2".equals(normalResultBean.getCode())) {
                    Intent intent = new Intent(InformationActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    MyToastView.showToast((normalResultBean.getMsg()), InformationActivity.this);
                }
            }
        }, new Consumer<Throwable>() {
            // A failed request closes the dialog and shows the network error message.
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (mLoadingDialog.isShow) {
                    mLoadingDialog.dismiss();
                }
                MyToastView.showToast(getResources().getString(R.string.net_exception), InformationActivity.this);
            }
        });

    }


    /**
     * 查看大图片
     */
    private void showBigPhoto(String path) {
        // PhotoActivity receives the path under the "path" extra. For a slot with no photo yet,
        // that value is null.
        Intent intent = new Intent();
        intent.setClass(InformationActivity.this, PhotoActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);
    }


    //弹出省市区
    private void showProvince() {
        // While the parse thread is still running, the tap is ignored, so the picker never opens
        // on half-filled lists.
        if (thread != null && thread.isAlive()) {
            return;
        }
        // The soft keyboard is hidden first so it does not sit on top of the picker. It is hidden
        // only when a focused view with a window token exists.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //判断软键盘是否弹出，若是弹出状态隐藏软键盘
        if (imm.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        ShowPickerView();
    }

    /**
     * Runs on the background thread. It fills the shared picker lists, adding one entry to each
     * list per province and keeping their indexes aligned with Items1.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(InformationActivity.this, "province.json");//获取json数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
            /**
             * 添加省份数据
             * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
             * PickerView会通过getPickerViewText方法获取字符串显示出来。
             */
        options1Items = jsonBean;

        // For each province, its city list and a per-city list of areas are built together. As a
        // result, options2Items.get(p).get(c) and citylist.get(p).get(c) describe the same city.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            Items1.add(jsonBean.get(i).getName());
            List<CityBean> cityBeans = jsonBean.get(i).getCityList();
            citylist.add(cityBeans);
            ArrayList<String> city_AreaList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            ArrayList<List<AreaBean>> districtBeanList1 = new ArrayList<>();
            // Inside a province, each city gets one list of area names and a matching list of
            // AreaBeans, so the third column and arealist share indexes.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                city_AreaList.add(cityName);//添加城市
                ArrayList<String> city_AreaList2 = new ArrayList<>();//该城市的所有地区列表
                List<AreaBean> districtBeanList2 = new ArrayList<>();

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city with no areas gets one placeholder entry, so the third column always
                    // has an index 0 and the picker callback can read a code at that position.
                    AreaBean ar = new AreaBean("", "");
                    city_AreaList2.add("");
                    districtBeanList2.add(ar);
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        AreaBean areaBean = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        districtBeanList2.add(areaBean);
                        String AreaName = areaBean.getName();
                        city_AreaList2.add(AreaName);//添加该城市所有地区数据
                    }
                }
                districtBeanList1.add(districtBeanList2);
                Province_AreaList.add(city_AreaList2);//添加该省所有地区数据
            }
            arealist.add(districtBeanList1);
                /**
                 * 添加城市数据
                 */
            options2Items.add(city_AreaList);
                /**
                 * 添加地区数据
                 */
            options3Items.add(Province_AreaList);
        }
        // The message reaches the handler, but only the MSG_LOAD_DATA case does anything there.
        // The picker instead knows loading has finished because thread.isAlive() returns false.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Turns each element of the JSON array into a JsonBean with Gson. If parsing fails partway, it
     * returns the beans parsed so far, or an empty list if it failed before any.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is sent to mHandler, which takes no action for this code. With an empty
            // result the picker opens with no provinces.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Builds a new picker on each call and fills it with the lists prepared by initJsonData.
     * Selecting an entry updates the shared region codes as well as one of the two text fields.
     */
    private void ShowPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String provincePickerViewText = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";
                // The code is looked up by the same index as the name, so name and code always
                // come from the same province.
                provCode = options1Items.size() > 0 ?
                        options1Items.get(options1).getCode() : "";
                String cityPickerViewText = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";
                // For example, with options1 2 and options2 0, citycode becomes the code of the
                // first city in the third province. An empty list at either level gives an empty
                // string.
                citycode = citylist.size() > 0
                        && citylist.get(options1).size() > 0
                        ? citylist.get(options1).get(options2).getCode() : "";

                String districtPickerViewText = options3Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";
                // Every nested level is size-checked before it is read, so an empty list at any
                // level gives an empty code instead of an index error.
                countycode = arealist.size() > 0
                        && arealist.get(options1).size() > 0
                        && arealist.get(options1).get(options2).size() > 0
                        ? arealist.get(options1).get(options2).get(options3).getCode() : "";
                // The names are joined without separators. This matches the text setInfoDate
                // builds from the profile, so both sources look the same in the field.
                String tx = provincePickerViewText + cityPickerViewText + districtPickerViewText;
                if ("1".equals(isperson)) {
                    tvDestination.setText(tx);
                } else {
                    tvAddress.setText(tx);
                }

            }
        })
                .setEmptyText("")
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Uses the plain name lists for display. The bean lists are read only in the selection
        // callback.
        pvOptions.setPicker(Items1, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    /**
     * 拍照  资质上传  或者相册选  直接修改尺寸
     */

    private void showTakePhoto() {
        // 显示底部的选择文件按钮
        ActionSheetDialog dialog = new ActionSheetDialog(InformationActivity.this).builder();
        // The sheet can only be closed by choosing one of its items, not by tapping outside or
        // pressing back.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("请选择照片来源", 16);
        dialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {

                // 激活系统的照相程序
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), "com.elmedor.logistics.provider", new File(Environment.getExternalStorageDirectory(),
                            "image_lange.jpg")));
                } else {
                    // 存放到临时sd卡
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                            "image_lange.jpg")));
                }

                // Request code 1 marks a camera capture and code 2 a gallery pick.
                // onActivityResult switches on these two values.
                startActivityForResult(intent, 1);
            }

        });

        dialog.addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Asks for any image from external media. The chosen item's Uri comes back in the
                // result Intent's data.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 2);
            }
        });
        dialog.show();
    }

    /***
     * 处理拍照或相册返回的图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checks only the request code: a gallery pick is skipped when data is null, and a capture
        // when resultCode is 0, which is RESULT_CANCELED.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 如果是直接从相册获取
            case 2:
                // photoFlag remembers the source, so setPicToFile deletes the camera's temporary
                // file but never a gallery original.
                photoFlag = "1";
                if (data != null) {
                    setPicToFile(data.getData());
                }
                break;
            // 如果是调用相机拍照时
            case 1:
                // Reads the file at the same external storage location that showTakePhoto asked
                // the camera to write.
                photoFlag = "2";
                File temp = new File(Environment.getExternalStorageDirectory() + "/image_lange.jpg");
                if (resultCode != 0) {
                    setPicToFile(Uri.fromFile(temp));
                }
                break;

            default:
                break;
        }
    }

    /**
     * 按屏幕尺寸压缩图片并保存到文件
     */
    private void setPicToFile(final Uri uri) {

        // A null Uri leaves the slot unchanged.
        if (uri == null) {
            return;
        }
        // 得到图片的真实路径
        String fileRealPath = FileUtil.getRealFilePath(InformationActivity.this, uri);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode only reads the image size without loading pixels, so the scale can be
        // worked out before memory is used.
        opts.inJustDecodeBounds = true;// 获取原始图片大小
        BitmapFactory.decodeFile(fileRealPath, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        // wm,显示窗口大小的对象
        Display display = getWindowManager().getDefaultDisplay();

        // 得到显示窗口的宽高
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        // The scale is set from the image's longer side. For example, a 4000x3000 photo on a
        // 1080-wide screen gives 4000 / 1080 = 3, and BitmapFactory rounds this down to the power
        // of two 2, halving each side. An image that fits the screen keeps scale 1.
        opts.inSampleSize = 1;// 设置缩放比例
        // 根据屏的大小和图片大小计算出缩放比例
        if (width > height) {
            if (width > screenWidth) {
                // 和屏宽计算缩放比例
                opts.inSampleSize = width / screenWidth;
            }
        } else {
            if (height > screenHeight) {
                //这里的意思是图片会缩放opts.inSampleSize倍
                opts.inSampleSize = height / screenHeight;
            }
        }


        // Turns pixel decoding back on for the real decode at the computed scale.
        opts.inJustDecodeBounds = false;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // 按缩放比例解码图片
        Bitmap myBitmap = BitmapFactory.decodeFile(fileRealPath, opts);
        // A file that cannot be decoded leaves the slot, the view and any camera temporary file as
        // they were.
        if (myBitmap == null) {
            return;
        }


        // 压缩到内存流
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
        // The output goes to the app's private files directory under the name set by the tapped
        // row, so each slot keeps a single file that is replaced on every new pick.
        File file = new File(getFilesDir(), sname + ".jpg");
        String photoPath = file.getAbsolutePath();
        try {
            file.createNewFile();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        FileOutputStream mFileOutputStream = null;
        try {
            mFileOutputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Writes the JPEG at quality 75 to the file. The earlier compress into baos produces bytes
        // that are not used afterwards.
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 75, mFileOutputStream);
        try {
            mFileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            mFileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // flag selects the path field and the ImageView that receive the new file. A flag outside
        // 1 to 6 saves the file but changes no slot.
        switch (flag) {
            case 1:
                businessPhotoPath = photoPath;
                setPicToView(ivBusinessPhoto, businessPhotoPath);
                break;
            case 2:
                taxationPhotoPath = photoPath;
                setPicToView(ivTaxationPhoto, taxationPhotoPath);
                break;
            case 3:
                creditPhotoPath = photoPath;
                setPicToView(ivCreditPhoto, creditPhotoPath);
                break;
            case 4:
                orgPhotoPath = photoPath;
                setPicToView(ivOrgPhoto, orgPhotoPath);
                break;
            case 5:
                driverLicensePhotoPath = photoPath;
                setPicToView(ivDriverLicensePhoto, driverLicensePhotoPath);
                break;
            case 6:
                idCardPhotoPath = photoPath;
                setPicToView(ivIdCard, idCardPhotoPath);
                break;

        }

        //删除图片
        if ("2".equals(photoFlag)) {
            // Only a camera capture is deleted, and only after its scaled copy has been written to
            // app storage.
            FileUtil.deleteFile(fileRealPath);
        }

    }

    private void setPicToView(ImageView imageView, String path) {
        // Caching is turned off in memory and on disk because the slot's file name stays the same
        // across picks, and a cached copy would show the older photo.
        Glide.with(MyApplication.context).load(path)
                .error(R.drawable.load_error).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView); // 显示图片
        // Makes sure the image is shown and tappable again, so a tap opens the new file in
        // showBigPhoto.
        imageView.setVisibility(View.VISIBLE);
        imageView.setClickable(true);

    }


    /**
     * 底部弹框选择字典信息
     */
    private void showBottomDialog(List<DictListBean> dataList, TextView textView) {
        int withPixel;
        // A new Dialog is created on each call and stored in the field, so the cancel and item
        // listeners dismiss the dialog that is currently showing.
        dialog = new Dialog(this, R.style.dialog_bottom_style);
        View view = View.inflate(this, R.layout.bottom_dialog, null);
        // The layout is shared with other bottom dialogs. Here the type section is hidden and only
        // the list is shown.
        LinearLayout llType = view.findViewById(R.id.ll_type);
        llType.setVisibility(View.GONE);
        ListView listView = view.findViewById(R.id.lv_list);
        listView.setVisibility(View.VISIBLE);
        TextView cancelText = view.findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        listView.setAdapter(new DictAdapter(this, dataList));

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp;
        lp = window.getAttributes();
        withPixel = ScreenSizeUtil.getScreenWidth(this);
        // The dialog takes 93% of the screen width; for example, a 1080-pixel screen gives (int)
        // 1004.4 = 1004 pixels.
        lp.width = (int) (withPixel * 0.93);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_select_pic);
        dialog.show();

        // A pick shows the entry's codeKey in the target TextView and stores its codeValue in
        // sexStatus. This happens whichever dictionary produced the list, and here the only one
        // requested is "sex".
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(dataList.get(position).getCodeKey());
                //保存选中项的值
                sexStatus = dataList.get(position).getCodeValue();
                dialog.dismiss();
            }
        });

    }


    /**
     * The WordBookView callback that DictApi calls with the dictionary entries and the TextView
     * passed to sendResqus. It just opens the bottom dialog for them.
     */
    @Override
    public void getData(List<DictListBean> dataList, TextView textView) {
        showBottomDialog(dataList, textView);
    }
}
