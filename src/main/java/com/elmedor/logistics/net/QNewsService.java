/*
 * Declares the Retrofit contract for the server calls the app makes, with Chinese comments noting
 * that it is the server-side interface. Each method maps to one HTTP endpoint whose relative path
 * is resolved against the base URL that Retrofit is built with. Each returns an RxJava Observable
 * that sends the request when subscribed and emits the parsed body. Most methods send a HashMap as
 * URL query parameters even on POST. Uploads use multipart, with named RequestBody parts the
 * caller builds plus file parts, and a few calls use form-encoded fields. Payloads usually come
 * wrapped in BaseBean; multipart saves mostly return NormalResultBean.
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
import com.elmedor.logistics.bean.SWMapResultBean;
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

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 服务器端接口
 */

public interface QNewsService {

    @POST("app/transport/listAllCarData")
    Observable<BaseBean<SeeCarBean>> seeCarListAll(@QueryMap HashMap<String, String> params);

    /**
     * The element type is the nested car bean rather than the outer CarManageListBean that
     * getCarData and unbindCar use, so the payload is parsed straight into the nested shape.
     */
    @POST("app/transport/carList")
    Observable<BaseBean<CarManageListBean.CarBean>> carManageList(@QueryMap HashMap<String, String> params);

    /**
     * Mirrors carManageList for drivers: the payload is parsed into the nested driver bean, not
     * the outer DriverManageListBean.
     */
    @POST("app/transport/driverList")
    Observable<BaseBean<DriverManageListBean.SelfDriverBean>> driverManageList(@QueryMap HashMap<String, String> params);

    /**
     * Unbinding reuses the outer CarManageListBean as payload type. relieveRelevance below does
     * the same for drivers with DriverManageListBean.
     */
    @POST("app/transport/unbindCar")
    Observable<BaseBean<CarManageListBean>> relieveBinding(@QueryMap HashMap<String, String> params);

    @POST("app/transport/unbindDriver")
    Observable<BaseBean<DriverManageListBean>> relieveRelevance(@QueryMap HashMap<String, String> params);


    @POST("app/newgoods/corpListData")
    Observable<BaseBean<TransferItemBean>> corpListData(@QueryMap HashMap<String, String> params);


    @POST("app/transorder/listDataDispatchDetail")
    Observable<BaseBean<DispatchBean>> listDataDispatchDetail(@QueryMap HashMap<String, String> params);

    @POST("app/goodsorder/listDataBidTranser")
    Observable<BaseBean<SentTransferItemBean>> listDataBidTranser(@QueryMap HashMap<String, String> params);

    /**
     * The password-reset endpoint shares the LoginEntity payload type with login, registerbusiness
     * and gainmessage, so one bean must fit all four responses.
     */
    @POST("app/user/saveForgetPassword")
    Observable<BaseBean<LoginEntity>> frogetPassword(@QueryMap HashMap<String, String> params);

    @POST("app/transorder/listDataDispatch")
    Observable<BaseBean<TransportDetailBean>> listDataDispatch(@QueryMap HashMap<String, String> params);

    @POST("app/transorder/listPurchaseData")
    Observable<BaseBean<PurchaseBean>> purchaseList(@QueryMap HashMap<String, String> params);

    /**
     * Posts to the system code endpoint and parses the result as DictListBean.
     */
    @POST("app/system/code")
    Observable<BaseBean<DictListBean>> dictDate(@QueryMap HashMap<String, String> params);

    @POST("app/transorder/listDataPurchaseDispatchDetail")
    Observable<BaseBean<PurchaseDispatchBean>> listDataPurchaseDispatchDetail(@QueryMap HashMap<String, String> params);

    @POST("app/transorder/listDataGoodsDetail")
    Observable<BaseBean<PurchaseCargoDetailsBean>> purchaseGoodOrderDetailList(@QueryMap HashMap<String, String> params);

    @POST("app/transorder/listCarrierData")
    Observable<BaseBean<SalesBean>> salesList(@QueryMap HashMap<String, String> params);

    /**
     * Takes no arguments, so the request carries no query string and no body, and the server alone
     * decides what locations come back.
     */
    @POST("app/list/listLotlatDataApp")
    Observable<BaseBean<LocationListBean>> selectLocationList();

    @POST("app/goodsorder/listDataGoodOrderDetail")
    Observable<BaseBean<SentBillDetailBean>> sentBillDetail(@QueryMap HashMap<String, String> params);

    @POST("app/goodsorder/listData")
    Observable<BaseBean<SentBean>> sentList(@QueryMap HashMap<String, String> params);

    @POST("app/newgoods/listEngineerData")
    Observable<BaseBean<GccysNewGoodsBean>> getGccysNewGoodsList(@QueryMap HashMap<String, String> params);

    @POST("app/newgoods/listData")
    Observable<BaseBean<NewSupplyBean>> newsupplylist(@QueryMap HashMap<String, String> params);

    /**
     * Calls the same endpoint as salesGoodOrderDetailList below. The two methods differ only in
     * the bean the response is parsed into, so a caller picks the method by the shape it wants.
     */
    @POST("app/newgoods/listDataGoodOrderDetail")
    Observable<BaseBean<NewSupplyDetailBean>> newsupplyDetail(@QueryMap HashMap<String, String> params);

    /**
     * Same path as newsupplyDetail above. The converter maps that one response onto
     * CargoDetailsBean instead.
     */
    @POST("app/newgoods/listDataGoodOrderDetail")
    Observable<BaseBean<CargoDetailsBean>> salesGoodOrderDetailList(@QueryMap HashMap<String, String> params);

    /**
     * Both this and listCarLength parse into CarTypeBean, so one bean type carries either car
     * kinds or car lengths depending on which method was called.
     */
    @POST("app/transport/listCarKind")
    Observable<BaseBean<CarTypeBean>> listCarKind();

    @POST("app/transport/listCarLength")
    Observable<BaseBean<CarTypeBean>> listCarLength();

    @POST("app/transport/listFactoryName")
    Observable<BaseBean<WareHouseBean>> listFactoryName();

    /**
     * Queries a single car's details by the keys in the map, and the result reuses AddCarBean.
     */
    @POST("app/transport/queryCarInfo")
    Observable<BaseBean<AddCarBean>> queryCarInfo(@QueryMap HashMap<String, String> params);

    @POST("app/transport/queryDriverInfo")
    Observable<BaseBean<AdmissionDriverBean>> queryDriverInfo(@QueryMap HashMap<String, String> params);

    @POST("app/transport/getDriverData")
    Observable<BaseBean<DriverManageListBean>> getDriverData(@QueryMap HashMap<String, String> params);

    @POST("app/transport/getCarData")
    Observable<BaseBean<CarManageListBean>> getCarData(@QueryMap HashMap<String, String> params);

    @POST("app/transport/listCarData")
    Observable<BaseBean<CarAdmissionListBean>> listCarData(@QueryMap HashMap<String, String> params);

    @POST("app/transport/listDriverData")
    Observable<BaseBean<DriverAdmissionListBean>> driverList(@QueryMap HashMap<String, String> params);

    @POST("app/transport/removeCarData")
    Observable<BaseBean<AdmissionDriverBean>> unbindDriver(@QueryMap HashMap<String, String> params);

    /**
     * accpetCar parses into AdmissionDriverBean, the same type as queryDriverInfo and
     * unbindDriver.
     */
    @POST("app/transport/accpetCar")
    Observable<BaseBean<AdmissionDriverBean>> accpetCar(@QueryMap HashMap<String, String> params);

    @POST("app/transport/accpetDriver")
    Observable<BaseBean<DriverBean>> setAccpetDriver(@QueryMap HashMap<String, String> params);

    /**
     * The "selfDriver" part carries the driver record as a RequestBody built by the caller. Each
     * MultipartBody.Part in imgs is added as given, so each must already carry its own form name
     * and file name. An empty list sends only the record part.
     */
    @Multipart
    @POST("app/transport/saveDriverData")
    Observable<NormalResultBean> saveDriverData(@Part("selfDriver") RequestBody selfDriver, @Part List<MultipartBody.Part> imgs);

    /**
     * Posts to modifyData and parses the reply as DriverBean, like several other driver and car
     * edits below.
     */
    @POST("app/transport/modifyData")
    Observable<BaseBean<DriverBean>> defaultCar(@QueryMap HashMap<String, String> params);

    @POST("app/transport/modifyDriverData")
    Observable<BaseBean<DriverAdmissionListBean>> thawDriver(@QueryMap HashMap<String, String> params);

    @POST("app/transport/removeData")
    Observable<BaseBean<DriverAdmissionListBean>> removeDriver(@QueryMap HashMap<String, String> params);

    @POST("app/transport/modifyStatusData")
    Observable<BaseBean<DriverManageListBean>> driverfrozen(@QueryMap HashMap<String, String> params);

    @POST("app/transport/modifyPassword")
    Observable<BaseBean<DriverBean>> getDriverChangepass(@QueryMap HashMap<String, String> params);

    /**
     * modifyRecordList also answers with DriverBean, so callers read records from that same type.
     */
    @POST("app/transport/modifyRecordList")
    Observable<BaseBean<DriverBean>> modifyRecordList(@QueryMap HashMap<String, String> params);

    @POST("app/transorder/listDriverData")
    Observable<BaseBean<DriverBean>> driverlist(@QueryMap HashMap<String, String> params);

    /**
     * Same multipart shape as saveDriverData, with a "car" part instead of "selfDriver".
     * saveChangeCarData below sends the identical shape to a member path.
     */
    @Multipart
    @POST("app/transport/saveCarData")
    Observable<NormalResultBean> saveCarData(@Part("car") RequestBody car, @Part List<MultipartBody.Part> imgs);

    /**
     * Same parts as saveCarData but sent to the member path, so the server handles it separately.
     */
    @Multipart
    @POST("app/member/saveChangeCarData")
    Observable<NormalResultBean> saveChangeCarData(@Part("car") RequestBody car, @Part List<MultipartBody.Part> imgs);

    /**
     * Shares DriverBean with driverlist above even though it lists cars.
     */
    @POST("app/transorder/listCarData")
    Observable<BaseBean<DriverBean>> carlist(@QueryMap HashMap<String, String> params);

    @POST("app/user/loginAction")
    Observable<BaseBean<LoginEntity>> login(@QueryMap HashMap<String, String> params);

    @GET("app/transorder/dispatch")
    Observable<BaseBean<DriverBean>> dispatch(@Query("carInfo") String carInfo, @Query("orderInfo") String orderInfo);

    @POST("app/user/register")
    Observable<BaseBean<LoginEntity>> registerbusiness(@QueryMap HashMap<String, String> params);

    /**
     * Requests a validation code and parses the reply into LoginEntity.
     */
    @POST("app/system/validCode")
    Observable<BaseBean<LoginEntity>> gainmessage(@QueryMap HashMap<String, String> params);


    /**
     * changeCar answers with DriverBean like dispatch and getchagepass.
     */
    @POST("app/transorder/changeCar")
    Observable<BaseBean<DriverBean>> changeCar(@QueryMap HashMap<String, String> params);

    @POST("app/user/modifyPassword")
    Observable<BaseBean<DriverBean>> getchagepass(@QueryMap HashMap<String, String> params);


    /**
     * class annotated with @Multipart can not have @Field parameters
     *
     * 无论是@POST 还是其它注解如果加了@Multipart 不能使用@Field ，
     * 而@Field等等都是使用@FormUrlEncoded标签的，所以注意正确组合使用注解
     */

    @Multipart
    @POST("app/user/saveMessageInfo")
    Observable<NormalResultBean> saveMessageCompany(@Part("corp") RequestBody corp, @Part("user") RequestBody user,
                                                    @Part("driver") RequestBody driver, @Part List<MultipartBody.Part> imgs);

    /**
     * Same pattern as saveMessageCompany but with only the "driver" part and the image parts, no
     * corp or user parts.
     */
    @Multipart
    @POST("app/user/driverRegister")
    Observable<NormalResultBean> saveSocialdriverRegister(@Part("driver") RequestBody driver, @Part List<MultipartBody.Part> imgs);

    //地图获取
    @GET("search/poi")
    Observable<SWMapResultBean> getSWAddressList(@QueryMap HashMap<String, String> params);

    /**
     * Takes no arguments and parses the reply into InformationBean.
     */
    @POST("app/user/getMessageInfo")
    Observable<BaseBean<InformationBean>> getMessageInfo();

    @POST("app/newgoods/listWaitData")
    Observable<BaseBean<UnsendBean>> unsendList(@QueryMap HashMap<String, String> params);

    /**
     * Fetches one waiting bill's detail, selected by the keys in the map.
     */
    @POST("app/newgoods/billDetail")
    Observable<BaseBean<UnsendBillDetailBean>> unsendBillDetail(@QueryMap HashMap<String, String> params);

    @POST("app/newgoods/getArrivePlanDataList")
    Observable<BaseBean<AdmissionDriverBean>> noticeOfArrivalSchedule(@QueryMap HashMap<String, String> params);

    /**
     * Multipart with one named part and no files. The bill list travels in the request body
     * instead of the query string.
     */
    @Multipart
    @POST("app/newgoods/modifyDataStatus")
    Observable<NormalResultBean> modifyDataStatus(@Part("goodsBillList") RequestBody goodsBillList);

    /**
     * The payload type is left raw, so callers get BaseBean without a typed body. The three named
     * parts are sent in parameter order.
     */
    @Multipart
    @POST("app/newgoods/completeLogistics")
    Observable<BaseBean> completeLogistics(@Part("goodsBillList") RequestBody goodsBillList, @Part("goodsOrder") RequestBody goodsOrder,
                                           @Part("goodsOrderClientList") RequestBody goodsOrderClientList);

    @POST("app/newgoods/getOrderCount")
    Observable<BaseBean<OrderCountBean>> getOrderCount(@QueryMap HashMap<String, String> params);

    /**
     * initConfig parses into OrderCountBean, the same type getOrderCount uses, so both responses
     * must fit that bean.
     */
    @POST("app/system/initConfig")
    Observable<BaseBean<OrderCountBean>> initConfig(@QueryMap HashMap<String, String> params);

    @POST("app/orderBill/listData")
    Observable<BaseBean<BillBean>> billList(@QueryMap HashMap<String, String> params);

    /**
     * The bill detail uses BillDetailThisBean, while billLadingData below uses BillDetailBean.
     */
    @POST("app/orderBill/orderDetail")
    Observable<BaseBean<BillDetailThisBean>> billdetailed(@QueryMap HashMap<String, String> params);

    @POST("app/newgoods/billLadingData")
    Observable<BaseBean<BillDetailBean>> billLadingData(@QueryMap HashMap<String, String> params);

    /**
     * The order list goes as a single named body part, and the reply is the plain
     * NormalResultBean.
     */
    @Multipart
    @POST("app/goodsorder/cancelLadingBill")
    Observable<NormalResultBean> cancelLadingBill(@Part("goodsOrderList") RequestBody goodsOrderList);

    /**
     * Same endpoint as cancelDispatch below. This method parses the payload into DispatchInfoBean,
     * while cancelDispatch keeps a raw BaseBean for callers that read no typed payload.
     */
    @POST("app/transorder/cancelDispatch")
    Observable<BaseBean<DispatchInfoBean>> revokediaodu(@QueryMap HashMap<String, String> params);

    @POST("app/transorder/cancelDispatch")
    Observable<BaseBean> cancelDispatch(@QueryMap HashMap<String, String> params);

    /**
     * Price history reuses HistorySupplyBean for its payload.
     */
    @POST("app/newgoods/priceHistory")
    Observable<BaseBean<HistorySupplyBean>> historybidList(@QueryMap HashMap<String, String> params);

    @Multipart
    @POST("app/newgoods/cancelWaitGoodsBill")
    Observable<NormalResultBean> cancelWaitGoodsBill(@Part("goodsBillList") RequestBody goodsBillList);

    /**
     * bidPrice and raceOrder both answer with NewSupplyDetailBean.
     */
    @POST("app/newgoods/bidPrice")
    Observable<BaseBean<NewSupplyDetailBean>> bidPrice(@QueryMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("app/newgoods/raceOrder")
    Observable<BaseBean<NewSupplyDetailBean>> raceOrder(@Field("goodsOrderCode") String goodsOrderCode, @Field("version") String version
                                                        , @Field("details") String details, @Field("totalWeight") String totalWeight
                                                        , @Field("totalQuantity") String totalQuantity);

    @POST("app/newgoods/addressData")
    Observable<BaseBean<AddressDetailBean>> addressData(@QueryMap HashMap<String, String> params);

    /**
     * The linkmanDetail part is the only body part, and the reply is NormalResultBean.
     */
    @Multipart
    @POST("app/newgoods/saveAddressInfo")
    Observable<NormalResultBean> saveAddressDatas(@Part("linkmanDetail") RequestBody linkmanDetail);

    /**
     * Sends the bill header and its detail list as two separate named parts in one multipart
     * request.
     */
    @Multipart
    @POST("app/newgoods/addData")
    Observable<NormalResultBean> addOrderData(@Part("goodsBill") RequestBody goodsBill, @Part("goodsBillDetailList") RequestBody goodsBillDetailList);

    /**
     * addOrdergoodsData parses into addOrderGoodsDataBean.
     */
    @POST("app/newgoods/goodsData")
    Observable<BaseBean<addOrderGoodsDataBean>> addOrdergoodsData(@QueryMap HashMap<String, String> params);

    /**
     * Returns LineUpInfoBean directly rather than inside BaseBean, so the whole response body is
     * parsed into that bean.
     */
    @POST("app/list/getOrderNo")
    Observable<LineUpInfoBean> getOrderNo(@QueryMap HashMap<String, String> params);

    @POST("app/newgoods/listDataPerfectInformation")
    Observable<BaseBean<PerfectInformationBean>> listDataPerfectInformation(@QueryMap HashMap<String, String> params);

    @POST("app/transorder/listTransorderData")
    Observable<BaseBean<TranSportBean>> transportList(@QueryMap HashMap<String, String> params);

    /**
     * Posts to the dispatchorder path family, like saveDataActual and the modify calls below,
     * rather than transorder.
     */
    @POST("app/dispatchorder/bringDataDispatchDetail")
    Observable<BaseBean<BringDataDispatchDetailBean>> bringDataDispatchDetail(@QueryMap HashMap<String, String> params);

    /**
     * Lists images already stored for the order given in the map, parsed as PhotoBean.
     */
    @POST("app/transorder/listImage")
    Observable<BaseBean<PhotoBean>> selectUploadedPhoto(@QueryMap HashMap<String, String> params);

    @POST("app/transorder/saveObtain")
    Observable<BaseBean<SalesSaveObtainBean>> salesSaveObtain(@QueryMap HashMap<String, String> params);

    @POST("app/transorder/listDispatchDetailData")
    Observable<BaseBean<DispatchDetailBean>> dispatchDetailList(@QueryMap HashMap<String, String> params);

    /**
     * The actual dispatch details parse into LocationListBean, the same type as selectLocationList
     * and getNameOfVesselAndPort.
     */
    @POST("app/transorder/listDispatchDetailActual")
    Observable<BaseBean<LocationListBean>> dispatchDetailSecondList(@QueryMap HashMap<String, String> params);


    /**
     * Detail rows and the dispatch order header travel as two named multipart parts.
     */
    @Multipart
    @POST("app/dispatchorder/saveDataActual")
    Observable<NormalResultBean> saveDataActual(@Part("tDispatchOrderDetails") RequestBody tDispatchOrderDetails, @Part("tDispatchOrder") RequestBody tDispatchOrder);


    /**
     * Posts to finishConfirm. The submitData and points parts come first, then every file part in
     * order, and the reply parses as PhotoBean.
     */
    @Multipart
    @POST("app/transorder/finishConfirm")
    Observable<BaseBean<PhotoBean>> uploadPhoto(@Part("submitData") RequestBody submitData, @Part("points") RequestBody points, @Part List<MultipartBody.Part> files);

    /**
     * dispatchinfo shares DispatchInfoBean with revokediaodu.
     */
    @POST("app/transorder/listDispatchData")
    Observable<BaseBean<DispatchInfoBean>> dispatchinfo(@QueryMap HashMap<String, String> params);

    @POST("app/transorder/ncCarrierData")
    Observable<BaseBean<TransportDetailBean>> ncCarrierData(@QueryMap HashMap<String, String> params);

    /**
     * This and the next three calls return raw BaseBean, so callers get no typed payload.
     */
    @POST("app/dispatchorder/modifyDataFinish")
    Observable<BaseBean> modifyDataFinish(@QueryMap HashMap<String, String> params);

    @POST("app/dispatchorder/modifyDataCheck")
    Observable<BaseBean> modifyDataCheck(@QueryMap HashMap<String,String> params);

    @POST("app/transorder/modifyDataDestroy")
    Observable<BaseBean> modifyDataDestroy(@QueryMap HashMap<String,String> params);

    @POST("app/dispatchorder/modifyDriverAndCarNo")
    Observable<BaseBean> motifyCarAndDriver(@QueryMap HashMap<String,String> params);

    /**
     * Form-encoded with one field. The reply is raw BaseBean, whereas setGrabOrder below sends the
     * same field to robDataVerify and gets NewSupplyDetailBean.
     */
    @FormUrlEncoded
    @POST("app/newgoods/robEngineerData")
    Observable<BaseBean> saveGrabOrder(@Field("goodsOrderCode") String goodsOrderCode);

    /**
     * Single goodsOrderCode form field, and the typed reply is NewSupplyDetailBean.
     */
    @FormUrlEncoded
    @POST("app/newgoods/robDataVerify")
    Observable<BaseBean<NewSupplyDetailBean>> setGrabOrder(@Field("goodsOrderCode") String goodsOrderCode);

    /**
     * Lists transport data from the engineer endpoint as GccysTransBean.
     */
    @POST("app/transorder/listEngineerData")
    Observable<BaseBean<GccysTransBean>> getGccysTransList(@QueryMap HashMap<String, String> params);

    /**
     * This path lacks the app/ prefix, so it resolves to a different branch under the base URL. It
     * sends no parameters.
     */
    @POST("siwei/getViaPoint")
    Observable<BaseBean<DictListBean>> getViaPoint();

    /**
     * Posts the location values in the map to executeCarList, and the reply is parsed as
     * LoginEntity.
     */
    @POST("app/list/executeCarList")
    Observable<BaseBean<LoginEntity>> submitLocation(@QueryMap HashMap<String, String> params);

    /**
     * No parameters; the drop-box data parses into LocationListBean.
     */
    @POST("app/transorder/getDataDropBox")
    Observable<BaseBean<LocationListBean>> getNameOfVesselAndPort();

    /**
     * Same shape as the other image uploads: one named submitData part followed by each image
     * part.
     */
    @Multipart
    @POST("app/drivercar/errorCarAdd")
    Observable<NormalResultBean> errorCarAdd(@Part("submitData") RequestBody submitData,  @Part List<MultipartBody.Part> imgs);

    /**
     * The reply is raw BaseBean, so callers see no typed payload.
     */
    @POST("app/transorder/selectDailyLimitData")
    Observable<BaseBean> selectDailyLimitData(@QueryMap HashMap<String,String> params);

    /**
     * Lists violation records as ViolationCarRecordBean.
     */
    @POST("app/drivercar/errorCarListData")
    Observable<BaseBean<ViolationCarRecordBean>> errorCarListData(@QueryMap HashMap<String,String> params);

    @POST("app/drivercar/errorCarCheck")
    Observable<NormalResultBean> errorCarCheck(@QueryMap HashMap<String,String> params);

    /**
     * Sends only submitData, without image parts, to a sibling path of errorCarAdd.
     */
    @Multipart
    @POST("app/drivercar/navigationErrorCarAdd")
    Observable<NormalResultBean> navigationErrorCarAdd(@Part("submitData") RequestBody submitData);

    /**
     * The leading slash resolves this path against the host root. Any path segments in the base
     * URL are dropped, unlike every other endpoint here.
     */
    @Multipart
    @POST("/orderTrace/saveData")
    Observable<NormalResultBean> submitTrace(@Part("points") RequestBody points);

    /**
     * The server sees the part names actualAcceptQuantity and actualAcceptWeight, not the Java
     * parameter names. The image parts follow the three named parts.
     */
    @Multipart
    @POST("app/transorder/saveArrivalConfirmation")
    Observable<NormalResultBean> saveArrivalConfirmation(@Part("dispatchOrderCode") RequestBody dispatchOrderCode,@Part("actualAcceptQuantity") RequestBody acceptCount, @Part("actualAcceptWeight") RequestBody acceptWeight, @Part List<MultipartBody.Part> imgs);
}
