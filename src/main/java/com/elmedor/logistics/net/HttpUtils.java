/*
 * Wraps remote HTTP calls in static methods that each take request data plus a success consumer
 * and an error consumer. Every request wrapper asks the QClitent singleton for a QNewsService
 * object bound to one shared base address and calls the matching service method. It then
 * subscribes on the RxJava io scheduler and delivers the result or Throwable on the Android main
 * thread. Wrappers that send form fields or images first turn strings into text/plain bodies with
 * convertToRequestBody, and files into multipart parts with one of the two file helpers. That
 * conversion runs on the caller's thread when the wrapper is called, before any subscription. The
 * class keeps no fields, so calls do not affect each other.
 */
package com.elmedor.logistics.net;

import com.elmedor.logistics.bean.AddCarBean;
import com.elmedor.logistics.bean.AddressDetailBean;
import com.elmedor.logistics.bean.AdmissionDriverBean;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.BillBean;
import com.elmedor.logistics.bean.BillDetailBean;
import com.elmedor.logistics.bean.BillDetailThisBean;
import com.elmedor.logistics.bean.BringDataDispatchDetailBean;
import com.elmedor.logistics.bean.CarAdmissionListBean;
import com.elmedor.logistics.bean.CarManageListBean;
import com.elmedor.logistics.bean.CarTypeBean;
import com.elmedor.logistics.bean.CargoDetailsBean;
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.bean.DispatchBean;
import com.elmedor.logistics.bean.DispatchDetailBean;
import com.elmedor.logistics.bean.DispatchInfoBean;
import com.elmedor.logistics.bean.DriverAdmissionListBean;
import com.elmedor.logistics.bean.DriverBean;
import com.elmedor.logistics.bean.DriverManageListBean;
import com.elmedor.logistics.bean.GccysNewGoodsBean;
import com.elmedor.logistics.bean.GccysTransBean;
import com.elmedor.logistics.bean.HistorySupplyBean;
import com.elmedor.logistics.bean.InformationBean;
import com.elmedor.logistics.bean.LineUpInfoBean;
import com.elmedor.logistics.bean.LocationListBean;
import com.elmedor.logistics.bean.LoginEntity;
import com.elmedor.logistics.bean.NewSupplyBean;
import com.elmedor.logistics.bean.NewSupplyDetailBean;
import com.elmedor.logistics.bean.NormalResultBean;
import com.elmedor.logistics.bean.OrderCountBean;
import com.elmedor.logistics.bean.PerfectInformationBean;
import com.elmedor.logistics.bean.PhotoBean;
import com.elmedor.logistics.bean.PurchaseBean;
import com.elmedor.logistics.bean.PurchaseCargoDetailsBean;
import com.elmedor.logistics.bean.PurchaseDispatchBean;
import com.elmedor.logistics.bean.SalesBean;
import com.elmedor.logistics.bean.SalesSaveObtainBean;
import com.elmedor.logistics.bean.SeeCarBean;
import com.elmedor.logistics.bean.SentBean;
import com.elmedor.logistics.bean.SentBillDetailBean;
import com.elmedor.logistics.bean.SentTransferItemBean;
import com.elmedor.logistics.bean.TranSportBean;
import com.elmedor.logistics.bean.TransferItemBean;
import com.elmedor.logistics.bean.TransportDetailBean;
import com.elmedor.logistics.bean.UnsendBean;
import com.elmedor.logistics.bean.UnsendBillDetailBean;
import com.elmedor.logistics.bean.ViolationCarRecordBean;
import com.elmedor.logistics.bean.WareHouseBean;
import com.elmedor.logistics.bean.addOrderGoodsDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * All members are static and there is no instance state. None of the request wrappers returns
 * anything, and the Disposable from subscribe is dropped, so the two Consumer arguments are a
 * caller's only link to a request once it starts.
 */
public class HttpUtils {
    //登陆
    public static void login(HashMap<String, String> requestBody, Consumer<BaseBean<LoginEntity>> consumer, Consumer<Throwable> throwableConsumer) {
        // This line sets the pattern every wrapper below repeats. create yields the QNewsService
        // object, and login builds the request from the map. subscribeOn(Schedulers.io()) moves
        // the subscription off the calling thread. observeOn(AndroidSchedulers.mainThread()) hands
        // the BaseBean<LoginEntity> or the Throwable to the consumers on the UI thread, so they
        // may update views directly.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").login(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //验证码登录
    public static void gainmessage(HashMap<String, String> hashMapOf, Consumer<BaseBean<LoginEntity>> consumer, Consumer<Throwable> throwableConsumer) {
        // Answers with the same BaseBean<LoginEntity> type as login, so one consumer type serves
        // both sign-in routes. The map goes to the service unchanged, so its keys must be the ones
        // that service call expects.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").gainmessage(hashMapOf).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //订单统计
    public static void initConfig(HashMap<String, String> hashMapOf, Consumer<BaseBean<OrderCountBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Shares the OrderCountBean result type with getOrderCount further down, but it calls the
        // service's initConfig instead. The two are separate requests even though a single
        // consumer type fits both.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").initConfig(hashMapOf).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //同意协议
    public static void registerbusiness(HashMap<String, String> hashMapOf, Consumer<BaseBean<LoginEntity>> consumer, Consumer<Throwable> throwableConsumer) {
        // Answers with the LoginEntity shape that login uses. A failure such as a lost connection
        // reaches throwableConsumer, never consumer.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").registerbusiness(hashMapOf).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //新供应列表
    public static void newsupplylist(HashMap<String, String> map,
                                     Consumer<BaseBean<NewSupplyBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // The method has no argument besides the map, so any paging or filter value must be an
        // entry in it; the entries are forwarded without checks or defaults.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").newsupplylist(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //新供应详情
    public static void newsupplydetail(HashMap<String, String> map,
                                       Consumer<BaseBean<NewSupplyDetailBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Calls the service method spelled newsupplyDetail with a capital D, while this wrapper
        // uses a lower-case d, so a search on one name does not find the other.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").newsupplyDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //抢单
    public static void raceOrder(String buyId, String needCarNum, String origin, String planId, String supplyId,
                                 Consumer<BaseBean<NewSupplyDetailBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Unlike most wrappers, the five identifiers go to the service as separate plain Strings,
        // not as a map or RequestBody parts, in the order buyId, needCarNum, origin, planId,
        // supplyId. Swapping two arguments here would send each value under the other's parameter
        // with no error raised.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").raceOrder(buyId, needCarNum, origin, planId, supplyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //竞价
    public static void bidPrice(HashMap<String, String> map,
                                Consumer<BaseBean<NewSupplyDetailBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Reports its outcome with the same NewSupplyDetailBean type as raceOrder and
        // newsupplydetail, so handlers written for the detail response also fit a bid response.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").bidPrice(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //历史列表
    public static void historybidList(HashMap<String, String> map,
                                      Consumer<BaseBean<HistorySupplyBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // The history response comes back as HistorySupplyBean, a type distinct from the
        // NewSupplyBean that newsupplylist returns, so the two lists need separate consumers.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").historybidList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //派车运单列表
    public static void transportList(HashMap<String, String> map,
                                     Consumer<BaseBean<TranSportBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // The result type TranSportBean has an upper-case S in the middle; the map reaches the
        // service's transportList untouched.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").transportList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //派车详情
    public static void listDataDispatch(HashMap<String, String> map,
                                        Consumer<BaseBean<TransportDetailBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Yields TransportDetailBean, the same type getFilterDatas produces, so one consumer type
        // handles both responses.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").listDataDispatch(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //获取过滤数据
    public static void getFilterDatas(HashMap<String, String> map,
                                      Consumer<BaseBean<TransportDetailBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // The wrapper name and the service call differ: this invokes ncCarrierData. It still
        // answers with TransportDetailBean like listDataDispatch, so callers cannot tell the two
        // responses apart by type.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").ncCarrierData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //司机调度单列表
    public static void dispatchinfo(HashMap<String, String> map,
                                    Consumer<BaseBean<DispatchInfoBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Produces DispatchInfoBean; revokediaodu below answers with the same type, so one
        // consumer type serves both the list and the revoke response.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").dispatchinfo(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //调度单解除
    public static void revokediaodu(HashMap<String, String> map,
                                    Consumer<BaseBean<DispatchInfoBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // The revoke request reuses DispatchInfoBean as its response type, and whatever identifies
        // the dispatch to revoke travels only in the map.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").revokediaodu(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //司机调度单详情
    public static void dispatchDetailList(HashMap<String, String> map,
                                          Consumer<BaseBean<DispatchDetailBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Answers with DispatchDetailBean, a different type from the DispatchInfoBean list above
        // and the DispatchBean used by listDataDispatchDetail.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").dispatchDetailList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //调度路线
    public static void dispatchDetailSecondList(HashMap<String, String> map,
                                                Consumer<BaseBean<LocationListBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Returns LocationListBean, the type also used by sselectLocationList and
        // getNameOfVesselAndPort. Route points and place lists therefore arrive in one bean type.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").dispatchDetailSecondList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //司机列表
    public static void driverlist(HashMap<String, String> map,
                                  Consumer<BaseBean<DriverBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // DriverBean is the response type here and in several other wrappers, including carlist,
        // changeCar, dispatch and the two password changes. A consumer of DriverBean must not
        // assume which request produced it.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").driverlist(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //车辆列表
    public static void carlist(HashMap<String, String> map,
                               Consumer<BaseBean<DriverBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Although it lists cars, the response is typed as BaseBean<DriverBean>, the same as
        // driverlist, so car data is read through that type.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").carlist(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //换绑车辆
    public static void changeCar(HashMap<String, String> map,
                                 Consumer<BaseBean<DriverBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Rebinding a car answers with DriverBean as well, so the caller gets the same shape back
        // as from driverlist.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").changeCar(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //生成指派单
    public static void dispatch(HashMap<String, String> map,
                                Consumer<BaseBean<DriverBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Only the carInfo and orderInfo entries are read, as the first and second service
        // arguments; any other key in the map is ignored. A missing key gives null from
        // HashMap.get, which is passed on unchanged. For example, a map with carInfo, orderInfo
        // and a page entry sends just the first two values.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").dispatch(map.get("carInfo"), map.get("orderInfo")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //提交轨迹
    public static void submitTrace(HashMap<String, String> map,
                                   Consumer<NormalResultBean> consumer, Consumer<Throwable> throwableConsumer) {
        // Reads only the points entry and wraps it as one text/plain part; the response is a bare
        // NormalResultBean, not a BaseBean. If points is absent, the null reaches
        // convertToRequestBody on the caller's thread. That throws from this call itself, not
        // through throwableConsumer.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").submitTrace(convertToRequestBody(map.get("points"))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //查看已上传图片
    public static void selectUploadedPhoto(HashMap<String, String> map,
                                           Consumer<BaseBean<PhotoBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Uses the PhotoBean result type that uploadPhoto also returns, so listing existing photos
        // and uploading new ones share a consumer type.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").selectUploadedPhoto(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //上传照片
    public static void uploadPhoto(String dispatchNo, String dispatchCarId, List<File> files,
                                   Consumer<BaseBean<PhotoBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // dispatchNo and dispatchCarId become text/plain parts, and the files become parts named
        // image0, image1 and so on. All three arguments are built on the calling thread when this
        // line runs. The file contents are read only later, when OkHttp writes the request body,
        // so the files must still exist then.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").uploadPhoto(convertToRequestBody(dispatchNo), convertToRequestBody(dispatchCarId), filesToMultipartBodyParts(files)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //修改密码
    public static void getchagepass(HashMap<String, String> map,
                                    Consumer<BaseBean<DriverBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // A separate request from getDriverChangepass further down even though both answer with
        // DriverBean; which one to call depends on the service method the caller needs.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").getchagepass(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //消息提醒
    public static void getMessageInfo(Consumer<BaseBean<InformationBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Takes no request data at all: the service's getMessageInfo has no parameters, so nothing
        // chosen by the caller goes into this request.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").getMessageInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //合作司机提交注册
    public static void setAccpetDriver(HashMap<String, String> map,
                                       Consumer<BaseBean<DriverBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // The method and the service call keep the spelling setAccpetDriver; the map is forwarded
        // as given, and the response is DriverBean.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").setAccpetDriver(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //查询合作司机入驻信息
    public static void queryDriverInfo(HashMap<String, String> map,
                                       Consumer<BaseBean<AdmissionDriverBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // AdmissionDriverBean is shared with accpetCar, unbindDriver and noticeOfArrivalSchedule,
        // so those responses all arrive in the same type.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").queryDriverInfo(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //合作车辆入驻
    public static void accpetCar(HashMap<String, String> map,
                                 Consumer<BaseBean<AdmissionDriverBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Returns AdmissionDriverBean, not the AddCarBean that queryCarInfo returns, even though
        // both concern car admission.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").accpetCar(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //查询合作车辆入驻详情
    public static void queryCarInfo(HashMap<String, String> map,
                                    Consumer<BaseBean<AddCarBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // The detail for a car arrives as AddCarBean; the map alone selects which car.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").queryCarInfo(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //查询合作车辆列表
    public static void listCarData(HashMap<String, String> map,
                                   Consumer<BaseBean<CarAdmissionListBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Answers with CarAdmissionListBean, a list type distinct from the SeeCarBean of
        // seeCarListAll and the CarManageListBean types below.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").listCarData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //解绑
    public static void unbindDriver(HashMap<String, String> map,
                                    Consumer<BaseBean<AdmissionDriverBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Typed as AdmissionDriverBean, while the neighbouring thawDriver and removeDriver answer
        // with DriverAdmissionListBean. A shared consumer across these three will not type-check.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").unbindDriver(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //解冻
    public static void thawDriver(HashMap<String, String> map,
                                  Consumer<BaseBean<DriverAdmissionListBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Shares the DriverAdmissionListBean type with removeDriver and driverList.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").thawDriver(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //删除
    public static void removeDriver(HashMap<String, String> map,
                                    Consumer<BaseBean<DriverAdmissionListBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Removal reuses the list bean type as its response, and the map carries the removal
        // target.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").removeDriver(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //查看车辆列表
    public static void seeCarListAll(HashMap<String, String> map,
                                     Consumer<BaseBean<SeeCarBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Returns SeeCarBean; like the other map-based wrappers it adds nothing to the map before
        // sending.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").seeCarListAll(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //运价管理-司机列表
    public static void driverList(HashMap<String, String> map,
                                  Consumer<BaseBean<DriverAdmissionListBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Differs from driverlist above only by the capital L. The two call different service
        // methods and return different types: DriverAdmissionListBean here, DriverBean there.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").driverList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //运价管理-车辆列表
    public static void carManageList(HashMap<String, String> map,
                                     Consumer<BaseBean<CarManageListBean.CarBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // The consumer is typed on the nested CarManageListBean.CarBean. relieveBinding and
        // getCarData use the outer CarManageListBean, so their consumers are not interchangeable
        // with this one.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").carManageList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //运价管理-车辆列表解绑
    public static void relieveBinding(HashMap<String, String> map,
                                      Consumer<BaseBean<CarManageListBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Answers with the outer CarManageListBean, unlike carManageList, which answers with its
        // nested CarBean.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").relieveBinding(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //车长
    public static void listCarLength(Consumer<BaseBean<CarTypeBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Takes no request data. It shares the CarTypeBean result with listCarKind, so one
        // consumer type handles both option lists.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").listCarLength().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //车型
    public static void listCarKind(Consumer<BaseBean<CarTypeBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Like listCarLength this request carries no arguments, and it yields the same CarTypeBean
        // type.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").listCarKind().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //自有司机列表查询
    public static void driverManageList(HashMap<String, String> map, Consumer<BaseBean<DriverManageListBean.SelfDriverBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // The consumer is typed on the nested DriverManageListBean.SelfDriverBean. driverfrozen,
        // relieveRelevance and getDriverData answer with the outer DriverManageListBean.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").driverManageList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //冻结自有司机
    public static void driverfrozen(HashMap<String, String> map, Consumer<BaseBean<DriverManageListBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // The freeze request answers with the outer DriverManageListBean, as relieveRelevance
        // does.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").driverfrozen(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //解绑
    public static void relieveRelevance(HashMap<String, String> map, Consumer<BaseBean<DriverManageListBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Same response type as driverfrozen; the map alone decides which relation is removed.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").relieveRelevance(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //司机修改密码
    public static void getDriverChangepass(HashMap<String, String> map, Consumer<BaseBean<DriverBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Separate service call from getchagepass, though both take a map and return DriverBean.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").getDriverChangepass(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //司机设置默认车
    public static void defaultCar(HashMap<String, String> map, Consumer<BaseBean<DriverBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Setting the default car answers with DriverBean, the same type driverlist returns.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").defaultCar(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //车辆、司机修改
    public static void motifyCarAndDriver(HashMap<String, String> map, Consumer<BaseBean> consumer, Consumer<Throwable> throwableConsumer) {
        // The consumer is typed on raw BaseBean, so the compiler checks no payload type for this
        // response.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").motifyCarAndDriver(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //提交入驻公司信息
    public static void saveMessageCompany(String phone,
                                          String sign,
                                          String userInfo,
                                          List<PhotoBean> files,
                                          Consumer<NormalResultBean> consumer, Consumer<Throwable> throwableConsumer) {
        // phone, sign and userInfo are sent as three text parts in that order, and each photo
        // becomes a part named by its PhotoBean's photo name. An empty list sends no photo parts,
        // and a null list throws NullPointerException on the calling thread before any request
        // starts.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").saveMessageCompany(
                convertToRequestBody(phone),
                convertToRequestBody(sign),
                convertToRequestBody(userInfo),
                filesToMultipartBodyPartsWithName(files)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //提交司机信息
    public static void saveDriverData(String userInfo,
                                      List<PhotoBean> files,
                                      Consumer<NormalResultBean> consumer, Consumer<Throwable> throwableConsumer) {
        // userInfo goes as a single text part beside the named photo parts; the conversion happens
        // here on the caller's thread.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").saveDriverData(
                convertToRequestBody(userInfo),
                filesToMultipartBodyPartsWithName(files)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //查询自有司机列表
    public static void getDriverData(HashMap<String, String> map, Consumer<BaseBean<DriverManageListBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Answers with the outer DriverManageListBean, unlike driverManageList, whose consumer
        // takes the nested SelfDriverBean.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").getDriverData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //查询自有车辆列表
    public static void getCarData(HashMap<String, String> map, Consumer<BaseBean<CarManageListBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Returns the outer CarManageListBean, the type relieveBinding also uses.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").getCarData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //提交车辆信息
    public static void saveCarData(String userInfo,
                                   List<PhotoBean> files,
                                   Consumer<NormalResultBean> consumer, Consumer<Throwable> throwableConsumer) {
        // Same request shape as saveDriverData, a text part plus photos named by getPhotoName, but
        // it goes to the service's saveCarData.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").saveCarData(
                convertToRequestBody(userInfo),
                filesToMultipartBodyPartsWithName(files)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //获取订单数
    public static void getOrderCount(HashMap<String, String> map, Consumer<BaseBean<OrderCountBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Shares OrderCountBean with initConfig but calls a different service method, so the two
        // counts may come from different requests.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").getOrderCount(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //到货确认
    public static void saveArrivalConfirmation(String dispathId,
                                               String longitude,
                                               String latitude,
                                               List<File> files,
                                               Consumer<NormalResultBean> consumer, Consumer<Throwable> throwableConsumer) {
        // Longitude and latitude travel as text exactly as given; nothing here checks or formats
        // them, so a value such as 116.4 arrives as the string "116.4". The photos use the
        // index-named parts image0, image1 and so on, not the named parts of the save methods.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").saveArrivalConfirmation(
                convertToRequestBody(dispathId),
                convertToRequestBody(longitude),
                convertToRequestBody(latitude),
                filesToMultipartBodyParts(files)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //字典数据
    public static void dictDate(HashMap<String, String> map, Consumer<BaseBean<DictListBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // DictListBean is also the response type of getViaPoint.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").dictDate(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //查询网点名称
    public static void listFactoryName(Consumer<BaseBean<WareHouseBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Takes no request data and answers with WareHouseBean.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").listFactoryName().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }


    /**
     * Wraps one string as a text/plain body so it can be sent as a single form part. The parsed
     * media type names no charset, so OkHttp encodes the text as UTF-8 and adds that charset to
     * the content type. The string is read right away, so a null param fails here on the caller's
     * thread, before any request starts.
     */
    public static RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    /**
     * Builds one form-data part per file and names each part by its position, with the file's own
     * name as the filename. Only uploadPhoto and saveArrivalConfirmation use it.
     */
    private static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        // The list is sized to the file count up front. A null list throws here, and an empty list
        // gives an empty result, so the request goes out with no image parts.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            // Every file is labelled image/png whatever its real format. The body keeps the File
            // reference, and OkHttp reads the contents only when the request is written, so a file
            // deleted before then makes that write fail.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // The field name comes from the loop index, not the file. Two files both named a.png
            // still get distinct fields image0 and image1, and reordering the list reorders which
            // file sits under which name.
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData("image" + i, file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    /**
     * Works like filesToMultipartBodyParts, except each part's field name is the PhotoBean's photo
     * name instead of an index. It is public, and here it serves saveMessageCompany,
     * saveDriverData, saveCarData, saveSocialdriverRegister and errorCarAdd.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyPartsWithName(List<PhotoBean> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (int i = 0; i < files.size(); i++) {
            // The filename in the part comes from this File, while the field name comes from
            // getPhotoName, so the two can differ for the same photo.
            File file = files.get(i).getFile();
            // As in the index-based helper, the content type is fixed to image/png, and the file
            // is read only when the body is written.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // No check for repeated names: two beans with the same photo name produce two parts
            // under one field name, both sent in list order.
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData(files.get(i).getPhotoName(), file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    //提交司机位置
    public static void submitLocation(HashMap<String, String> map,
                                      Consumer<BaseBean<LoginEntity>> consumer, Consumer<Throwable> throwableConsumer) {
        // Location updates answer with BaseBean<LoginEntity>, the type login uses, and the map is
        // forwarded as given.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").submitLocation(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * The wrapper name starts with a doubled s while the service call is selectLocationList. It
     * takes no request data and returns LocationListBean, like dispatchDetailSecondList.
     */
    public static void sselectLocationList(Consumer<BaseBean<LocationListBean>> consumer, Consumer<Throwable> throwableConsumer) {
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").selectLocationList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //排队信息
    public static void getOrderNo(HashMap<String, String> map,
                                  Consumer<LineUpInfoBean> consumer, Consumer<Throwable> throwableConsumer) {
        // The consumer receives LineUpInfoBean directly, not wrapped in BaseBean, so it reads the
        // response without unwrapping it.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").getOrderNo(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //货船名称
    public static void getNameOfVesselAndPort(Consumer<BaseBean<LocationListBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // No request data is sent; the response shares the LocationListBean type with the route
        // and location lists above.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").getNameOfVesselAndPort().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //到港排期通知
    public static void noticeOfArrivalSchedule(HashMap<String, String> map,
                                               Consumer<BaseBean<AdmissionDriverBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // The schedule notice answers with AdmissionDriverBean, the type of the driver admission
        // queries.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").noticeOfArrivalSchedule(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //忘记密码
    public static void forgetPassword(HashMap<String, String> map,
                                      Consumer<BaseBean<LoginEntity>> consumer, Consumer<Throwable> throwableConsumer) {
        // Calls the service method spelled frogetPassword, so the wrapper and service names differ
        // by two swapped letters.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").frogetPassword(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //查询修改记录
    public static void modifyRecordList(HashMap<String, String> map,
                                        Consumer<BaseBean<DriverBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // The record list comes back as DriverBean, the same type as driverlist and the password
        // changes.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").modifyRecordList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 提交注册的社会司机
     *
     * @param userInfo
     * @param files
     * @param consumer
     * @param throwableConsumer
     */
    public static void saveSocialdriverRegister(String userInfo,
                                                List<PhotoBean> files,
                                                Consumer<NormalResultBean> consumer, Consumer<Throwable> throwableConsumer) {
        // Sends userInfo as one text part and the photos as parts named by getPhotoName, the same
        // shape as saveDriverData, but to a different service method.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").saveSocialdriverRegister(
                convertToRequestBody(userInfo),
                filesToMultipartBodyPartsWithName(files)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //未派发装货单
    public static void unsendList(HashMap<String, String> map,
                                  Consumer<BaseBean<UnsendBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Answers with UnsendBean; unsendBillDetail below gives the detail for the same area in
        // UnsendBillDetailBean.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").unsendList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //完成运输
    public static void completeLogistics(String pageNumber,
                                         String pageSize,
                                         String userInfo,
                                         Consumer<BaseBean> consumer, Consumer<Throwable> throwableConsumer) {
        // pageNumber, pageSize and userInfo all go as text parts, not as a map. Numbers must
        // already be strings, so page 2 is passed as "2". A null among them throws on the caller's
        // thread.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").completeLogistics(
                convertToRequestBody(pageNumber),
                convertToRequestBody(pageSize),
                convertToRequestBody(userInfo)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //采购订单列表
    public static void purchaseList(HashMap<String, String> map,
                                    Consumer<BaseBean<PurchaseBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Purchase orders arrive as PurchaseBean, a different type from the SalesBean of
        // salesList.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").purchaseList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //采购订单详情
    public static void purchaseGoodOrderDetailList(HashMap<String, String> map,
                                                   Consumer<BaseBean<PurchaseCargoDetailsBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // The detail type is PurchaseCargoDetailsBean, while the sales counterpart
        // salesGoodOrderDetailList uses CargoDetailsBean.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").purchaseGoodOrderDetailList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //销售订单列表
    public static void salesList(HashMap<String, String> map,
                                 Consumer<BaseBean<SalesBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // The sales list mirrors purchaseList in shape but answers with SalesBean.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").salesList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //销售订单详情
    public static void salesGoodOrderDetailList(HashMap<String, String> map,
                                                Consumer<BaseBean<CargoDetailsBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Sales order detail comes back as CargoDetailsBean, without the Purchase prefix.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").salesGoodOrderDetailList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //销售运单派发详情
    public static void listDataDispatchDetail(HashMap<String, String> map,
                                              Consumer<BaseBean<DispatchBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // The sales dispatch detail is DispatchBean; listDataPurchaseDispatchDetail is the
        // purchase twin, typed PurchaseDispatchBean.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").listDataDispatchDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //采购运单派发详情
    public static void listDataPurchaseDispatchDetail(HashMap<String, String> map,
                                                      Consumer<BaseBean<PurchaseDispatchBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Same request shape as listDataDispatchDetail but a different service method and response
        // type.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").listDataPurchaseDispatchDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //销售调度获取订单详情
    public static void salesSaveObtain(HashMap<String, String> map,
                                       Consumer<BaseBean<SalesSaveObtainBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Answers with SalesSaveObtainBean; the map is the only input.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").salesSaveObtain(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //提单查询
    public static void billList(HashMap<String, String> map,
                                Consumer<BaseBean<BillBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Bill queries return BillBean; the detail calls below use BillDetailThisBean and
        // BillDetailBean.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").billList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //完善资料
    public static void listDataPerfectInformation(HashMap<String, String> map,
                                                  Consumer<BaseBean<PerfectInformationBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // The response type is PerfectInformationBean, and nothing is added to the caller's map.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").listDataPerfectInformation(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //补全的提单运单货物的详情
    public static void billdetailed(HashMap<String, String> map,
                                    Consumer<BaseBean<BillDetailThisBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Returns BillDetailThisBean, a different type from the BillDetailBean of billLadingData.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").billdetailed(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //撤销提单
    public static void cancelWaitGoodsBill(String recordId,
                                           Consumer<NormalResultBean> consumer, Consumer<Throwable> throwableConsumer) {
        // recordId goes as a single text part; cancelLadingBill sends the same shape to a
        // different service method.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").cancelWaitGoodsBill(convertToRequestBody(recordId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //补全数据信息
    public static void modifyDataStatus(String userInfo,
                                        Consumer<NormalResultBean> consumer, Consumer<Throwable> throwableConsumer) {
        // The whole request is one text part holding userInfo, and the reply is a bare
        // NormalResultBean.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").modifyDataStatus(convertToRequestBody(userInfo)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //补全数据信息
    public static void saveAddressDatas(String userInfo,
                                        Consumer<NormalResultBean> consumer, Consumer<Throwable> throwableConsumer) {
        // Same single-part shape as modifyDataStatus, but it calls saveAddressDatas.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").saveAddressDatas(convertToRequestBody(userInfo)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //地址补全查询详情
    public static void addressData(HashMap<String, String> map,
                                   Consumer<BaseBean<AddressDetailBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Address detail arrives as AddressDetailBean.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").addressData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //提单补全详情
    public static void billLadingData(HashMap<String, String> map,
                                      Consumer<BaseBean<BillDetailBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Answers with BillDetailBean, not the BillDetailThisBean of billdetailed.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").billLadingData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //收货地址列表
    public static void addOrdergoodsData(HashMap<String, String> map,
                                         Consumer<BaseBean<addOrderGoodsDataBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // The response type keeps its lower-case spelling addOrderGoodsDataBean.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").addOrdergoodsData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //未派单详情列表
    public static void unsendBillDetail(HashMap<String, String> map,
                                        Consumer<BaseBean<UnsendBillDetailBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // The detail for unsent bills comes back as UnsendBillDetailBean.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").unsendBillDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //竞价转让列表
    public static void corpListData(HashMap<String, String> map,
                                    Consumer<BaseBean<TransferItemBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Transfer items arrive as TransferItemBean; the caller's own published items use
        // SentTransferItemBean instead.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").corpListData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //我发布的竞价转让列表
    public static void listDataBidTranser(HashMap<String, String> map,
                                          Consumer<BaseBean<SentTransferItemBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // The service method keeps the spelling listDataBidTranser; the response is
        // SentTransferItemBean.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").listDataBidTranser(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //提单派发列表
    public static void sentList(HashMap<String, String> map,
                                Consumer<BaseBean<SentBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Answers with SentBean; sentBillDetail gives the matching detail type.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").sentList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //撤销提单列表
    public static void cancelLadingBill(String recordId,
                                        Consumer<NormalResultBean> consumer, Consumer<Throwable> throwableConsumer) {
        // Sends recordId as the only text part, the same shape as cancelWaitGoodsBill.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").cancelLadingBill(convertToRequestBody(recordId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //提单货物详情
    public static void sentBillDetail(HashMap<String, String> map,
                                      Consumer<BaseBean<SentBillDetailBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Goods detail for a sent bill comes back as SentBillDetailBean.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").sentBillDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //提货生成派单信息============抢单操作
    public static void addOrderData(String recordId,
                                    String dispatchTransId,
                                    Consumer<NormalResultBean> consumer, Consumer<Throwable> throwableConsumer) {
        // recordId and dispatchTransId become two text parts in that fixed order; swapping the
        // arguments swaps which value the service receives under each name.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").addOrderData(convertToRequestBody(recordId), convertToRequestBody(dispatchTransId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //提货单修改待审核
    public static void modifyDataCheck(HashMap<String, String> map,
                                       Consumer<BaseBean> consumer, Consumer<Throwable> throwableConsumer) {
        // Raw BaseBean consumer, so no payload type is checked for this reply.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").modifyDataCheck(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //已销毁列表
    public static void modifyDataFinish(HashMap<String, String> map,
                                        Consumer<BaseBean> consumer, Consumer<Throwable> throwableConsumer) {
        // Raw BaseBean as well; the map alone selects the records.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").modifyDataFinish(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //提货派单详情
    public static void bringDataDispatchDetail(HashMap<String, String> map,
                                               Consumer<BaseBean<BringDataDispatchDetailBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // The detail response is BringDataDispatchDetailBean.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").bringDataDispatchDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 保存确认已到货
     * 改变实际到达时间
     *
     * @param dispathId
     * @param userInfo
     * @param consumer
     * @param throwableConsumer
     */
    public static void saveDataActual(String dispathId,
                                      String userInfo,
                                      Consumer<NormalResultBean> consumer, Consumer<Throwable> throwableConsumer) {
        // dispathId and userInfo are sent as two text parts. Unlike saveArrivalConfirmation, no
        // coordinates or photos are sent.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").saveDataActual(convertToRequestBody(dispathId), convertToRequestBody(userInfo)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //取消调度
    public static void cancelDispatch(HashMap<String, String> map,
                                      Consumer<BaseBean> consumer, Consumer<Throwable> throwableConsumer) {
        // Cancelling a dispatch answers with raw BaseBean, like the other modify and cancel calls
        // that take a map.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").cancelDispatch(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 提货单销毁，请求结果
     *
     * @param map
     * @param consumer
     * @param throwableConsumer
     */
    public static void modifyDataDestroy(HashMap<String, String> map,
                                         Consumer<BaseBean> consumer, Consumer<Throwable> throwableConsumer) {
        // Raw BaseBean again; a destroy is requested through the map entries only.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").modifyDataDestroy(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //抢订单操作
    public static void setGrabOrder(String userInfo,
                                    Consumer<BaseBean<NewSupplyDetailBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // userInfo is passed as a plain String, not converted with convertToRequestBody. How it is
        // encoded therefore depends on the service method's own declaration, unlike
        // modifyDataStatus.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").setGrabOrder(userInfo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 添加异常车辆
     *
     * @param recordInfo
     * @param files
     * @param consumer
     * @param throwableConsumer
     */
    public static void errorCarAdd(String recordInfo,
                                   List<PhotoBean> files,
                                   Consumer<NormalResultBean> consumer, Consumer<Throwable> throwableConsumer) {
        // recordInfo becomes one text part, and each photo a part named by its PhotoBean, via
        // filesToMultipartBodyPartsWithName.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").errorCarAdd(
                convertToRequestBody(recordInfo),
                filesToMultipartBodyPartsWithName(files)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 异常车辆校验
     *
     * @param map
     * @param consumer
     * @param throwableConsumer
     */
    public static void errorCarCheck(HashMap<String, String> map,
                                     Consumer<NormalResultBean> consumer, Consumer<Throwable> throwableConsumer) {
        // The check answers with a bare NormalResultBean; the map holds what is checked.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").errorCarCheck(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 异常车辆列表
     *
     * @param map
     * @param consumer
     * @param throwableConsumer
     */
    public static void errorCarListData(HashMap<String, String> map,
                                        Consumer<BaseBean<ViolationCarRecordBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Abnormal car records arrive as ViolationCarRecordBean.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").errorCarListData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //司机，个人中心异常车辆记录添加
    public static void navigationErrorCarAdd(String recordInfo,
                                             Consumer<NormalResultBean> consumer, Consumer<Throwable> throwableConsumer) {
        // Sends only recordInfo as a text part, with no photos, unlike errorCarAdd.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").navigationErrorCarAdd(convertToRequestBody(recordInfo)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 获取经过点
     * @param consumer
     * @param throwableConsumer
     */
    public static void getViaPoint( Consumer<BaseBean<DictListBean>> consumer, Consumer<Throwable> throwableConsumer){
        // No request data; the reply uses DictListBean, the type of dictDate.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").getViaPoint().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 保存抢单
     * @param userInfo
     * @param consumer
     * @param throwableConsumer
     */
    public static void saveGrabOrder(String userInfo,Consumer<BaseBean> consumer, Consumer<Throwable> throwableConsumer){
        // Like setGrabOrder, userInfo is passed as a raw String. The consumer is typed on raw
        // BaseBean rather than NewSupplyDetailBean.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").saveGrabOrder(userInfo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    //国储承运商新货源列表
    public static void getGccysNewGoodsList(HashMap<String, String> map,
                                            Consumer<BaseBean<GccysNewGoodsBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // New goods arrive as GccysNewGoodsBean; the map is forwarded unchanged.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").getGccysNewGoodsList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }
    //国储承运商运单列表
    public static void getGccysTransList(HashMap<String, String> map,
                                            Consumer<BaseBean<GccysTransBean>> consumer, Consumer<Throwable> throwableConsumer) {
        // Answers with GccysTransBean, the transport list paired with getGccysNewGoodsList.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").getGccysTransList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 运单修改-查询已派发的车辆可修改的额度
     * @param map
     * @param consumer
     * @param throwableConsumer
     */
    public static void selectDailyLimitData(HashMap<String, String> map,
                                            Consumer<BaseBean> consumer, Consumer<Throwable> throwableConsumer) {
        // The reply is typed as raw BaseBean, so any amount value it carries is read without
        // compile-time typing.
        QClitent.getInstance().create(QNewsService.class, "http://logistics.example:8190/").selectDailyLimitData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

}
