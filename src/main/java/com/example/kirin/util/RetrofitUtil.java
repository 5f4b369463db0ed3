/*
 * Wraps the REST API declared in Apis. Each public method gets a Call from the Retrofit proxy and
 * passes it to request, which enqueues it asynchronously and may pair it with a loading dialog.
 * finish then dismisses that dialog, hands the response body or null to the caller's onListener
 * and broadcasts a can_click MessageEvent on EventBus. All constructors lead to one private
 * constructor, which fixes the client, timeouts and base URL for the instance. Image uploads go
 * through parts, which builds the multipart form.
 */
package com.example.kirin.util;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.example.kirin.R;
import com.example.kirin.apis.Apis;
import com.example.kirin.base.MyAppLocation;
import com.example.kirin.bean.ApplyAfterSaleRequestBean;
import com.example.kirin.bean.BaseRequestBean;
import com.example.kirin.bean.DictRequestBean;
import com.example.kirin.bean.HistoryQueryRequestBean;
import com.example.kirin.bean.OutBoundRequestBean;
import com.example.kirin.bean.QLBRequestBean;
import com.example.kirin.bean.SearchSpuGoodsRequestBean;
import com.example.kirin.bean.StoreAuditRequestBean;
import com.example.kirin.bean.SubmitFimentApplyRequestBean;
import com.example.kirin.bean.SubmitShopFundRequestBean;
import com.example.kirin.bean.UpImageRequestBean;
import com.example.kirin.dialog.LoadingDialog;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.url.Url;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：每个方法对应 Apis 的一个接口，结果在主线程交给 onListener（失败时为 null）。
 * 回调固定交给主线程 Looper（不依赖 Retrofit 对运行平台的判断）。
 */
public class RetrofitUtil {

    /**
     * 默认超时（秒）
     */
    private static final int TIME_OUT = 30;

    /**
     * Created once in the constructor and reused by every wrapper method; each instance builds its
     * own.
     */
    private Apis apis;
    /**
     * Null unless a constructor received one; it only decides whether request creates a
     * LoadingDialog.
     */
    private FragmentManager fm;

    /**
     * The callback receives the raw body object, so callers cast it to the type the matching Apis
     * method declares; null means the request failed or the server returned no usable body.
     */
    public interface onListener {
        void OnListener(Object o);
    }

    public RetrofitUtil() {
        // Defaults: no loading dialog, Url.BaseUrl and 30-second timeouts.
        this(null, Url.BaseUrl, TIME_OUT);
    }

    public RetrofitUtil(FragmentManager fm) {
        this(fm, Url.BaseUrl, TIME_OUT);
    }

    public RetrofitUtil(String baseUrl) {
        this(null, baseUrl, TIME_OUT);
    }

    public RetrofitUtil(FragmentManager fm, String baseUrl) {
        this(fm, baseUrl, TIME_OUT);
    }

    public RetrofitUtil(FragmentManager fm, int timeOut) {
        this(fm, Url.BaseUrl, timeOut);
    }

    /**
     * Retrofit rejects a baseUrl whose path does not end in '/', so a custom baseUrl without it
     * makes construction throw IllegalArgumentException.
     */
    private RetrofitUtil(FragmentManager fm, String baseUrl, int timeOut) {
        this.fm = fm;
        // timeOut applies separately to connect, read and write, so 30 allows up to 30 s for each
        // phase. Every request from this client passes through LoggerInterceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeOut, TimeUnit.SECONDS)
                .readTimeout(timeOut, TimeUnit.SECONDS)
                .writeTimeout(timeOut, TimeUnit.SECONDS)
                .addInterceptor(new LoggerInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    // Because of this Handler, finish and every listener run on the UI thread.
                    // Listeners may touch views directly, but slow work inside one blocks the UI.
                    private Handler handler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
        // Calling a proxy method only builds a Call; nothing is sent until request enqueues it.
        apis = retrofit.create(Apis.class);
    }

    /**
     * 发起请求：有 FragmentManager 时显示加载框，结束后（主线程）回调结果并发送 can_click。
     */
    private <T> void request(Call<T> call, final onListener listener) {
        // A new dialog is made per request, so overlapping requests each get and dismiss their
        // own.
        final LoadingDialog loadingDialog = fm != null ? new LoadingDialog(fm, false) : null;
        // enqueue returns at once, and exactly one of onResponse or onFailure runs later.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // response.body() is null for non-2xx responses, so an HTTP error reaches the
                // listener as null, just like a network failure.
                finish(loadingDialog, listener, response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                L.e("onFailure: " + t);
                // Timeouts, lost connections and body conversion errors all end here and are
                // reported as null.
                finish(loadingDialog, listener, null);
            }
        });
    }

    /**
     * Order matters: the dialog is dismissed before the listener runs, and can_click is posted
     * last. If the listener throws, the event is not posted.
     */
    private void finish(LoadingDialog loadingDialog, onListener listener, Object o) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // A null listener is allowed; the request still runs and the event is still posted.
        if (listener != null) {
            listener.OnListener(o);
        }
        MessageEvent event = new MessageEvent();
        // The event text is the can_click string resource, so subscribers must compare against
        // that same resource string.
        event.setString(MyAppLocation.getInstance().getString(R.string.can_click));
        EventBus.getDefault().post(event);
    }

    /**
     * 图片上传：file 与 scene 两个表单段
     */
    private List<MultipartBody.Part> parts(UpImageRequestBean bean) {
        // Each part is skipped when its source is null, so a bean with neither gives an empty
        // list.
        List<MultipartBody.Part> parts = new ArrayList<>();
        File file = bean.getFile();
        if (file != null) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            // The part's filename is the file's own name: /sdcard/a.jpg is sent as a.jpg in field
            // file.
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        if (bean.getScene() != null) {
            // scene is sent as a plain text form field.
            parts.add(MultipartBody.Part.createFormData("scene", bean.getScene()));
        }
        return parts;
    }

    /*登录*/
    public void jglogin(Map<String, String> map, onListener l) {
        // Like every wrapper below, this builds the Call and enqueues it immediately, returning
        // before any result; the map is passed to Apis unchanged.
        request(apis.jglogin(map), l);
    }

    public void login_iso(String mobile, String password, String uuid, onListener l) {
        request(apis.login_iso(mobile, password, uuid), l);
    }

    public void login_iso02(String mobile, String sms, String uuid, onListener l) {
        // Same shape as login_iso, with the SMS code in the middle slot. Both are plain Strings,
        // so swapping password and code compiles without warning.
        request(apis.login_iso02(mobile, sms, uuid), l);
    }

    public void sendSmscode(String mobile, String uuid, onListener l) {
        // Unlike smscode, this variant also sends the uuid.
        request(apis.sendSmscode(mobile, uuid), l);
    }

    public void loginBindMobile(String mobile, String openid, String wechat, onListener l) {
        // Three String parameters in a fixed order; swapping openid and wechat compiles without
        // warning.
        request(apis.loginBindMobile(mobile, openid, wechat), l);
    }

    public void loginWx(String code, onListener l) {
        request(apis.loginWx(code), l);
    }

    public void sms(Map<String, String> map, onListener l) {
        request(apis.sms(map), l);
    }

    public void smscode(String mobile, onListener l) {
        request(apis.smscode(mobile), l);
    }

    public void subuser(String mobile, String name, String sms, onListener l) {
        request(apis.subuser(mobile, name, sms), l);
    }

    /*首页、工作台*/
    public void listFocusPicture(String client_type, onListener l) {
        request(apis.listFocusPicture(client_type), l);
    }

    public void listActivityFocusPicture(onListener l) {
        // Calls without parameters still go through request, so each shows its own dialog when fm
        // is set and posts can_click when it ends.
        request(apis.listActivityFocusPicture(), l);
    }

    public void activePage(onListener l) {
        request(apis.activePage(), l);
    }

    public void activePageList(onListener l) {
        request(apis.activePageList(), l);
    }

    public void homeActiveList(onListener l) {
        request(apis.homeActiveList(), l);
    }

    public void article(onListener l) {
        request(apis.article(), l);
    }

    public void checkVersion(String device_type, onListener l) {
        request(apis.checkVersion(device_type), l);
    }

    public void workBenchInfo(onListener l) {
        request(apis.workBenchInfo(), l);
    }

    public void uncertifiedOffer(onListener l) {
        request(apis.uncertifiedOffer(), l);
    }

    public void getShowStatus(int shop_id, onListener l) {
        // shop_id is an int here but a String in shopInfo, so a caller holding one form must
        // convert it for the other.
        request(apis.getShowStatus(shop_id), l);
    }

    public void getPageData(String client_type, String page_type, String brand, String shop_type, onListener l) {
        request(apis.getPageData(client_type, page_type, brand, shop_type), l);
    }

    public void searchHistory(onListener l) {
        request(apis.searchHistory(), l);
    }

    public void checkShopStatus(Map<String, String> map, onListener l) {
        request(apis.checkShopStatus(map), l);
    }

    public void initPage(onListener l) {
        request(apis.initPage(), l);
    }

    /*商品*/
    public void searchSkuSaleAttr(List<Integer> activity_id_list, String brand, String shop_type, String sort, onListener l) {
        request(apis.searchSkuSaleAttr(activity_id_list, brand, shop_type, sort), l);
    }

    public void searchSpuGoods(SearchSpuGoodsRequestBean requestBean, onListener l) {
        // Overloaded with searchSpuGoods(SearchGoodsRequestBean, ...). The argument's static type
        // picks the method, so a bare null argument does not compile because both would match.
        request(apis.searchSpuGoods(requestBean), l);
    }

    public void getGoodsSpuDetail(String goods_id, onListener l) {
        request(apis.getGoodsSpuDetail(goods_id), l);
    }

    public void getGoodsSkuDetail(String goods_id, String shop_type, onListener l) {
        request(apis.getGoodsSkuDetail(goods_id, shop_type), l);
    }

    /**
     * 销售记录，每页 10 条
     */
    public void saleGoodsList(String goods_id, String page_no, onListener l) {
        // page_no is a String here, unlike the int page numbers of listOrder and listShopFund.
        request(apis.saleGoodsList(goods_id, page_no, "10"), l);
    }

    public void addCartSku(Map<String, Object> map, onListener l) {
        request(apis.addCartSku(map), l);
    }

    public void buyNow(Map<String, Object> map, onListener l) {
        request(apis.buyNow(map), l);
    }

    /*订单*/
    public void cartSkuChecked(String way, onListener l) {
        request(apis.cartSkuChecked(way), l);
    }

    public void listAddresses(onListener l) {
        request(apis.listAddresses(), l);
    }

    public void editDefaultAddress(String id, onListener l) {
        request(apis.editDefaultAddress(id), l);
    }

    public void deleteAddress(String id, onListener l) {
        request(apis.deleteAddress(id), l);
    }

    public void setAddressId(int address_id, onListener l) {
        request(apis.setAddressId(address_id), l);
    }

    public void submitOrder(Map<String, Object> map, onListener l) {
        request(apis.submitOrder(map), l);
    }

    public void submitDisplaceOrder(String client, String user_displace_coupon_ids, String way, onListener l) {
        request(apis.submitDisplaceOrder(client, user_displace_coupon_ids, way), l);
    }

    public void listOrder(String key_words, String order_status, String order_type, int page_no, int page_size, onListener l) {
        request(apis.listOrder(key_words, order_status, order_type, page_no, page_size), l);
    }

    public void ordersDetail(String order_sn, onListener l) {
        request(apis.ordersDetail(order_sn), l);
    }

    public void ordersDetailPoint(String order_sn, onListener l) {
        request(apis.ordersDetailPoint(order_sn), l);
    }

    public void cancelOrder(Map<String, Object> map, onListener l) {
        request(apis.cancelOrder(map), l);
    }

    public void confirmReceipt(Map<String, Object> map, onListener l) {
        request(apis.confirmReceipt(map), l);
    }

    public void applyAfterSale(ApplyAfterSaleRequestBean bean, onListener l) {
        request(apis.applyAfterSale(bean), l);
    }

    /*支付*/
    public void appPay(String trade_type, String sn, String dealer_code, String client_type, String pay_mode, onListener l) {
        // appPay and orderPayWx order their shared fields differently. Here sn is followed by
        // dealer_code, client_type and pay_mode; orderPayWx puts fee, client_type, dealer_code and
        // pay_mode after sn.
        request(apis.appPay(trade_type, sn, dealer_code, client_type, pay_mode), l);
    }

    public void orderPayWx(String trade_type, String sn, String fee, String client_type, String dealer_code, String pay_mode, onListener l) {
        request(apis.orderPayWx(trade_type, sn, fee, client_type, dealer_code, pay_mode), l);
    }

    public void orderPayQuery(String trade_type, String sn, String client_type, String dealer_code, String pay_mode, onListener l) {
        // Matches orderPayWx's order without fee, i.e. client_type before dealer_code, the reverse
        // of appPay.
        request(apis.orderPayQuery(trade_type, sn, client_type, dealer_code, pay_mode), l);
    }

    public void orderIou(String memberid, String sn, onListener l) {
        request(apis.orderIou(memberid, sn), l);
    }

    public void getIouAccountLimitInfo(onListener l) {
        request(apis.getIouAccountLimitInfo(), l);
    }

    public void setUserIouAgreement(onListener l) {
        request(apis.setUserIouAgreement(), l);
    }

    public void listConfirmRepaymentOrderInfo(BaseRequestBean requestBean, onListener l) {
        request(apis.listConfirmRepaymentOrderInfo(requestBean), l);
    }

    public void createIouOrder(String order_ids, onListener l) {
        // order_ids is one String, so several ids must already be joined in the format the
        // endpoint accepts.
        request(apis.createIouOrder(order_ids), l);
    }

    /*积分商城*/
    public void getIndexPage(onListener l) {
        request(apis.getIndexPage(), l);
    }

    public void getMemberIntegral(int member_id, onListener l) {
        request(apis.getMemberIntegral(member_id), l);
    }

    /*门店认证、变更*/
    public void getShopDetailNewShop(Map<String, String> map, onListener l) {
        request(apis.getShopDetailNewShop(map), l);
    }

    public void getShopDetail(Map<String, String> map, onListener l) {
        request(apis.getShopDetail(map), l);
    }

    public void getShopDetailRecMsg(Map<String, String> map, onListener l) {
        request(apis.getShopDetailRecMsg(map), l);
    }

    public void shopAuth2(StoreAuditRequestBean requestBean, onListener l) {
        request(apis.shopAuth2(requestBean), l);
    }

    public void depth(onListener l) {
        request(apis.depth(), l);
    }

    public void listDealerCmInfo(Map<String, String> map, onListener l) {
        request(apis.listDealerCmInfo(map), l);
    }

    public void detailShopChange(onListener l) {
        request(apis.detailShopChange(), l);
    }

    public void shopChangeApproval(StoreAuditRequestBean requestBean, onListener l) {
        request(apis.shopChangeApproval(requestBean), l);
    }

    public void getShopTypeChangeInfo2(onListener l) {
        request(apis.getShopTypeChangeInfo2(), l);
    }

    public void submitShopTypeChange2(int shop_type, onListener l) {
        request(apis.submitShopTypeChange2(shop_type), l);
    }

    /*图片上传*/
    public void uploaders(UpImageRequestBean bean, onListener l) {
        // The multipart parts are built on the calling thread before enqueueing. The four upload
        // methods share parts and differ only in the endpoint.
        request(apis.uploaders(parts(bean)), l);
    }

    public void iDCardDistinguish(UpImageRequestBean bean, onListener l) {
        request(apis.iDCardDistinguish(parts(bean)), l);
    }

    public void carNumCardDistinguish(UpImageRequestBean bean, onListener l) {
        request(apis.carNumCardDistinguish(parts(bean)), l);
    }

    public void buslicenseUpload(UpImageRequestBean bean, onListener l) {
        request(apis.buslicenseUpload(parts(bean)), l);
    }

    /**
     * 字典：回调的是响应体字符串
     */
    public void getDictApp(DictRequestBean requestBean, final onListener l) {
        // The caller's listener is wrapped so that it receives a String instead of the
        // ResponseBody; the wrapper itself runs inside finish, on the main thread.
        request(apis.getDictApp(requestBean), new onListener() {
            @Override
            public void OnListener(Object o) {
                String body = null;
                if (o != null) {
                    try {
                        // string() reads the whole body into memory and closes it, so it can be
                        // consumed only once; this read happens on the main thread.
                        body = ((ResponseBody) o).string();
                    } catch (IOException e) {
                        L.e("getDictApp: " + e);
                    }
                }
                // A failed request and a body that could not be read both reach the caller as
                // null.
                l.OnListener(body);
            }
        });
    }

    /*装修*/
    public void submitFimentApply(SubmitFimentApplyRequestBean requestBean, onListener l) {
        request(apis.submitFimentApply(requestBean), l);
    }

    public void getFitmentBudget(int id, onListener l) {
        request(apis.getFitmentBudget(id), l);
    }

    public void confirmEffect(String remark, int shop_audit_status, onListener l) {
        request(apis.confirmEffect(remark, shop_audit_status), l);
    }

    /*门店基金*/
    public void getShopFund(int id, onListener l) {
        request(apis.getShopFund(id), l);
    }

    public void submitShopFund(SubmitShopFundRequestBean requestBean, onListener l) {
        request(apis.submitShopFund(requestBean), l);
    }

    public void listShopFund(int page_no, int page_size, onListener l) {
        request(apis.listShopFund(page_no, page_size), l);
    }

    public void listMonthShopFund(BaseRequestBean requestBean, onListener l) {
        request(apis.listMonthShopFund(requestBean), l);
    }

    /*优惠券、返利、积分*/
    public void getCouponCount(int coupon_type, onListener l) {
        request(apis.getCouponCount(coupon_type), l);
    }

    public void listCouponInfoPage2(Map<String, String> map, onListener l) {
        request(apis.listCouponInfoPage2(map), l);
    }

    public void getDiscountInfo2(int integral_type, onListener l) {
        request(apis.getDiscountInfo2(integral_type), l);
    }

    public void listSelectTags(int type, onListener l) {
        request(apis.listSelectTags(type), l);
    }

    public void listIntegralBillInfo(Map<String, String> map, onListener l) {
        request(apis.listIntegralBillInfo(map), l);
    }

    public void targetPage(int shop_id, onListener l) {
        request(apis.targetPage(shop_id), l);
    }

    public void getDoubleElevenGoods(int shop_id, onListener l) {
        request(apis.getDoubleElevenGoods(shop_id), l);
    }

    public void getDoubleElevenOrderList(int page_no, int page_size, int shop_id, String spu_sn, onListener l) {
        // Three int parameters in a row (page_no, page_size, shop_id), so a swapped order still
        // compiles: (1, 20, 5) and (5, 20, 1) are both accepted.
        request(apis.getDoubleElevenOrderList(page_no, page_size, shop_id, spu_sn), l);
    }

    public void listNotice(int page_no, int page_size, onListener l) {
        request(apis.listNotice(page_no, page_size), l);
    }

    /*员工*/
    public void changeMembers(String disable, String mobile, String name, onListener l) {
        // disable is a String, not a boolean, and is sent as given.
        request(apis.changeMembers(disable, mobile, name), l);
    }

    public void deleteMembers(String mobile, onListener l) {
        request(apis.deleteMembers(mobile), l);
    }

    /*扫码出入库*/
    public void getScannerInfo(OutBoundRequestBean requestBean, onListener l) {
        request(apis.getScannerInfo(requestBean), l);
    }

    public void scannerSubmit(OutBoundRequestBean requestBean, onListener l) {
        // Lookup and submit take the same OutBoundRequestBean type, so a bean built for
        // getScannerInfo can be passed on to scannerSubmit.
        request(apis.scannerSubmit(requestBean), l);
    }

    public void historyQuery(HistoryQueryRequestBean requestBean, onListener l) {
        request(apis.historyQuery(requestBean), l);
    }

    public void queryDetail(HistoryQueryRequestBean requestBean, onListener l) {
        // historyQuery, queryDetail and customer all take HistoryQueryRequestBean.
        request(apis.queryDetail(requestBean), l);
    }

    /*千里保*/
    public void listInstanceDoc(QLBRequestBean requestBean, onListener l) {
        request(apis.listInstanceDoc(requestBean), l);
    }

    public void listVerifySales(QLBRequestBean requestBean, onListener l) {
        request(apis.listVerifySales(requestBean), l);
    }

    public void listVerifySalesCount(onListener l) {
        request(apis.listVerifySalesCount(), l);
    }

    public void listInstanceDocCount(QLBRequestBean requestBean, onListener l) {
        request(apis.listInstanceDocCount(requestBean), l);
    }

    public void getclaim(String bar_code, onListener l) {
        request(apis.getclaim(bar_code), l);
    }

    public void getInstanceDoc(String bar_code, onListener l) {
        request(apis.getInstanceDoc(bar_code), l);
    }

    public void customer(HistoryQueryRequestBean requestBean, onListener l) {
        request(apis.customer(requestBean), l);
    }

    public void displaceCouponByVerifyCode(int seller_id, String verify_code, onListener l) {
        request(apis.displaceCouponByVerifyCode(seller_id, verify_code), l);
    }

    /*购物车、运营数据、切换品牌*/
    public void cartAllSku(String way, onListener l) {
        request(apis.cartAllSku(way), l);
    }

    public void updateCartSku(String sku_id, Map<String, Object> map, onListener l) {
        // sku_id and the map are forwarded as two separate arguments, as Apis.updateCartSku
        // declares them.
        request(apis.updateCartSku(sku_id, map), l);
    }

    public void updateAllSkuCheckedStatu(Map<String, Object> map, onListener l) {
        request(apis.updateAllSkuCheckedStatu(map), l);
    }

    public void deleteCartSku(String sku_ids, onListener l) {
        // Like checkout, this takes several ids as one String, so callers join them before
        // calling.
        request(apis.deleteCartSku(sku_ids), l);
    }

    public void checkout(String sku_ids, onListener l) {
        request(apis.checkout(sku_ids), l);
    }

    public void getOperateData(Map<String, String> map, onListener l) {
        request(apis.getOperateData(map), l);
    }

    public void getBrandList(onListener l) {
        request(apis.getBrandList(), l);
    }

    public void cutBrand(String brand_code, String brand_name, onListener l) {
        request(apis.cutBrand(brand_code, brand_name), l);
    }

    /*地址 / 欠条额度 / 积分商城 / 售后*/
    public void area(onListener l) {
        request(apis.area(), l);
    }

    public void addAddress(Map<String, Object> map, onListener l) {
        request(apis.addAddress(map), l);
    }

    public void editAddress(String id, Map<String, Object> map, onListener l) {
        request(apis.editAddress(id, map), l);
    }

    public void listIouAccountFlowInfo(BaseRequestBean requestBean, onListener l) {
        request(apis.listIouAccountFlowInfo(requestBean), l);
    }

    public void getGoodsSkuDetailPoint(String goods_id, String shop_type, onListener l) {
        request(apis.getGoodsSkuDetailPoint(goods_id, shop_type), l);
    }

    public void pointBuyNow(int activity_id, String num, String sku_id, onListener l) {
        // activity_id is an int but num is a String, so a quantity must be turned into text first.
        request(apis.pointBuyNow(activity_id, num, sku_id), l);
    }

    public void searchSpuGoods(com.example.kirin.bean.SearchGoodsRequestBean requestBean, onListener l) {
        // Second searchSpuGoods overload; the two are told apart by the request bean's static
        // type.
        request(apis.searchSpuGoods(requestBean), l);
    }

    public void shopInfo(String shop_id, onListener l) {
        request(apis.shopInfo(shop_id), l);
    }

    public void shopList(String name, String order, String time_order, int page_no, int page_size, onListener l) {
        request(apis.shopList(name, order, time_order, page_no, page_size), l);
    }

    public void express(int id, String num, onListener l) {
        request(apis.express(id, num), l);
    }

    public void applyAfterSaleDetail(String sn, onListener l) {
        request(apis.applyAfterSaleDetail(sn), l);
    }

    public void applyFeedBack(ApplyAfterSaleRequestBean requestBean, onListener l) {
        request(apis.applyFeedBack(requestBean), l);
    }

    /*员工、账单、兑换*/
    public void membersList(onListener l) {
        request(apis.membersList(), l);
    }

    public void listIntegralBillInfo2(com.example.kirin.bean.IntegralBillInfoRequestBean requestBody, onListener l) {
        request(apis.listIntegralBillInfo2(requestBody), l);
    }

    public void listMonthBillInfo(com.example.kirin.bean.IntegralBillInfoRequestBean requestBody, onListener l) {
        request(apis.listMonthBillInfo(requestBody), l);
    }

    public void promotionsCatsList(onListener l) {
        request(apis.promotionsCatsList(), l);
    }

    public void promotionsGoodsList(int cat_id, String goods_name, int page_no, int page_size, onListener l) {
        // cat_id, page_no and page_size are ints around the goods_name String, forwarded in
        // exactly that order.
        request(apis.promotionsGoodsList(cat_id, goods_name, page_no, page_size), l);
    }
}
