/*
 * Declares the Retrofit service interface through which the app talks to its backend. Each
 * abstract method binds one HTTP endpoint, given as a path relative to the base URL that Retrofit
 * is built with, to a typed Call whose JSON response is decoded into a result bean. Callers get an
 * implementation from Retrofit.create and then run each Call with execute or enqueue; a Call can
 * run only once, so a retry needs clone. Annotations place the arguments: @Path fills URL
 * segments, @Query builds the query string, @Field and @FieldMap fill a form body, @Body goes
 * through the converter, and @Part builds multipart uploads.
 */
package com.example.kirin.apis;

import com.example.kirin.bean.ActivePageListResultBean;
import com.example.kirin.bean.ActivePageResultBean;
import com.example.kirin.bean.AddCartSkuResultBean;
import com.example.kirin.bean.AddressResultBean;
import com.example.kirin.bean.AddressesResultBean;
import com.example.kirin.bean.AfterSaleResultBean;
import com.example.kirin.bean.AppPayBuyWXResultBean;
import com.example.kirin.bean.AppPayBuyZhiResultBean;
import com.example.kirin.bean.AppPayResultResultBean;
import com.example.kirin.bean.ApplyAfterSaleRequestBean;
import com.example.kirin.bean.ApplyAfterSaleResultBean;
import com.example.kirin.bean.ArticleResultBean;
import com.example.kirin.bean.BandPhoneResultBean;
import com.example.kirin.bean.BaseRequestBean;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.BrandResultBean;
import com.example.kirin.bean.BuslicenseUploadResultBean;
import com.example.kirin.bean.CartAllSkuResultBean;
import com.example.kirin.bean.CheckShopStatusResultBean;
import com.example.kirin.bean.ChectVersionResultBean;
import com.example.kirin.bean.ChildrenResultBean;
import com.example.kirin.bean.ClaimResultBean;
import com.example.kirin.bean.CompleteResultBean;
import com.example.kirin.bean.CouponCountResultBean;
import com.example.kirin.bean.CouponInfoResultBean;
import com.example.kirin.bean.CreateIouOrderResultBean;
import com.example.kirin.bean.CustomerResultBean;
import com.example.kirin.bean.DealerCmInfoResultBean;
import com.example.kirin.bean.DictRequestBean;
import com.example.kirin.bean.DiscountInfoResultBean;
import com.example.kirin.bean.ElevenGoodsResultBean;
import com.example.kirin.bean.ExpressResultBean;
import com.example.kirin.bean.FitmentBudgetResultBean;
import com.example.kirin.bean.GoodsSalesResultBean;
import com.example.kirin.bean.GoodsSearchResultBean;
import com.example.kirin.bean.GoodsSkuDetailPointResultBean;
import com.example.kirin.bean.GoodsSkuDetailResultBean;
import com.example.kirin.bean.GoodsSpuDetailResultBean;
import com.example.kirin.bean.HistoryQueryRequestBean;
import com.example.kirin.bean.HistoryQueryResultBean;
import com.example.kirin.bean.HomeActiveListResultBean;
import com.example.kirin.bean.IDCardDistinguishResultBean;
import com.example.kirin.bean.InitPageResultBean;
import com.example.kirin.bean.InstanceDocResultBean;
import com.example.kirin.bean.InstanceResultBean;
import com.example.kirin.bean.IntegralBillInfoRequestBean;
import com.example.kirin.bean.IntegralBillInfoResultBean;
import com.example.kirin.bean.IouAccountLimitInfoResultBean;
import com.example.kirin.bean.ListFocusPictureResultBean;
import com.example.kirin.bean.ListIouAccountResultBean;
import com.example.kirin.bean.ListNoticeResultBean;
import com.example.kirin.bean.ListSelectTagsResultBean;
import com.example.kirin.bean.ListShopFundResultBean;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.bean.LogisticsResultBean;
import com.example.kirin.bean.MembersListResultBean;
import com.example.kirin.bean.OperateDataResultBean;
import com.example.kirin.bean.OrderResultBean;
import com.example.kirin.bean.OrdersDetailResultBean;
import com.example.kirin.bean.OutBoundRequestBean;
import com.example.kirin.bean.PageDataResultBean;
import com.example.kirin.bean.PictureCodeResultBean;
import com.example.kirin.bean.PointNumResultBean;
import com.example.kirin.bean.PointShoppingResultBean;
import com.example.kirin.bean.PromotionsCatsListResultBean;
import com.example.kirin.bean.PromotionsGoodsInfoResultBean;
import com.example.kirin.bean.PromotionsGoodsListResultBean;
import com.example.kirin.bean.QLBRequestBean;
import com.example.kirin.bean.RankingResultBean;
import com.example.kirin.bean.RepaymentOrderDetailInfoResultBean;
import com.example.kirin.bean.SaleDetailResultBean;
import com.example.kirin.bean.ScanOutboundResultBean;
import com.example.kirin.bean.ScannerSubmitResultBean;
import com.example.kirin.bean.SearchGoodsRequestBean;
import com.example.kirin.bean.SearchGoodsResultBean;
import com.example.kirin.bean.SearchSkuSaleAttrResultBean;
import com.example.kirin.bean.SearchSpuGoodsRequestBean;
import com.example.kirin.bean.SearchSpuGoodsResultBean;
import com.example.kirin.bean.ShopDetailResultBean;
import com.example.kirin.bean.ShopFundInfoResultBean;
import com.example.kirin.bean.ShopInfoResultBean;
import com.example.kirin.bean.ShopListResultBean;
import com.example.kirin.bean.ShopTypeChangeInfoResultBean;
import com.example.kirin.bean.ShowStatusResultBean;
import com.example.kirin.bean.SkuIssueInfoFromDBResultBean;
import com.example.kirin.bean.StoreAuditRequestBean;
import com.example.kirin.bean.SubmitFimentApplyRequestBean;
import com.example.kirin.bean.SubmitOrderResultBean;
import com.example.kirin.bean.SubmitShopFundRequestBean;
import com.example.kirin.bean.TaskCompleteInfoResultBean;
import com.example.kirin.bean.UncertifiedOfferResultBean;
import com.example.kirin.bean.UpImageResultBean;
import com.example.kirin.bean.VerifySalesCountResultBean;
import com.example.kirin.bean.WorkBenchInfoResultBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Apis {
    @FormUrlEncoded//注解的方式提交表单
    @POST("passport/login01")
    Call<LoginResultBean> jglogin(@FieldMap Map<String, String> map);


    //    app登录：密码放在表单里，不进URL
    @FormUrlEncoded
    @POST("passport/login_iso")
    Call<LoginResultBean> login_iso(@Query("mobile") String mobile,
                                    @Field("password") String password,
                                    @Query("uuid") String uuid);

    ////    app短信登录
    @GET("passport/login_iso02")
    Call<LoginResultBean> login_iso02(@Query("mobile") String mobile,
                                      @Query("sms") String sms,
                                      @Query("uuid") String uuid);


    //    区域查询
    @GET("query/area")
    Call<AddressResultBean> area();

    ////    查询用户的地址列表
    @GET("members/listAddresses")
    Call<AddressesResultBean> listAddresses();

    //    添加用户的地址
    @FormUrlEncoded
    @POST("members/addAddress")
    Call<BaseResultBean> addAddress(@FieldMap Map<String, Object> map);

    //    根据分层查地区
    @GET("regions/depth")
    Call<AddressResultBean> depth();

    ////    切换默认地址
    @GET("members/editDefaultAddress/{id}")
    Call<BaseResultBean> editDefaultAddress(@Path("id") String id);

    //// 删除用户地址
    @GET("members/deleteAddress/{id}")
    Call<BaseResultBean> deleteAddress(@Path("id") String id);

    //    修改收货地址
    @FormUrlEncoded
    @POST("members/editAddress/{id}")
    Call<BaseResultBean> editAddress(@Path("id") String id, @FieldMap Map<String, Object> map);

    //        购物车加入商品
    @FormUrlEncoded
    @POST("trade/carts/addCartSku")
    Call<AddCartSkuResultBean> addCartSku(@FieldMap Map<String, Object> map);


    //    获取商品详情
    @GET("goods/getGoodsSkuDetail/{goods_id}")
    Call<GoodsSkuDetailResultBean> getGoodsSkuDetail(@Path("goods_id") String id, @Query("shop_type") String shopType);

    //    sku详情（积分）
    @GET("goods/getGoodsSkuDetail/{goods_id}")
    Call<GoodsSkuDetailPointResultBean> getGoodsSkuDetailPoint(@Path("goods_id") String id, @Query("shop_type") String shopType);

    //    spu详情
    @GET("goods/getGoodsSpuDetail/{goods_id}")
    Call<GoodsSpuDetailResultBean> getGoodsSpuDetail(@Path("goods_id") String id);

    ////    购物车获取选中商品
    /**单选全选商品走这个方法*/
    @GET("trade/carts/cartSkuChecked")
    Call<CartAllSkuResultBean> cartSkuChecked(@Query("way") String way);

    //    /**购物车获取全部商品*/
    @GET("trade/carts/cartAllSku")
    Call<CartAllSkuResultBean> cartAllSku(@Query("way") String way);

    /**加入购物车数量加减发请求*/
    @FormUrlEncoded
    @POST("trade/carts/updateCartSku/{sku_id}")
    Call<BaseResultBean> updateCartSku(@Path("sku_id") String id, @FieldMap Map<String, Object> map);

    //    /**全部选中状态改变*/
    @FormUrlEncoded
    @POST("trade/carts/updateAllSkuCheckedStatu")
    Call<BaseResultBean> updateAllSkuCheckedStatu(@FieldMap Map<String, Object> map);

    //    /**卖家全部选中状态改变*/
    @FormUrlEncoded
    @POST("trade/carts/updateSellerAllCheckedStatu/{seller_id}")
    Call<BaseResultBean> updateSellerAllCheckedStatu(@Path("seller_id") String id, @FieldMap Map<String, Object> map);

    //    /**删除购物车中的选择商品*/
    @POST("trade/carts/cleanCartSkus")
    Call<BaseResultBean> cleanCartSkus();

    /**
     * 确认收货
     */
    @FormUrlEncoded
    @POST("trade/orders/confirmReceipt")
    Call<BaseResultBean> confirmReceipt(@FieldMap Map<String, Object> map);

    //    获取验证码图片
    @GET("captchas/{uuid}/{scene}")
    Call<PictureCodeResultBean> captchas(@Path("uuid") String uuid, @Path("scene") String scene);

    ////    购物车删除商品
    @POST("trade/carts/deleteCartSku/{sku_ids}")
    Call<BaseResultBean> deleteCartSku(@Path("sku_ids") String id);

    ////    提交订单后选择用户地址
    @POST("trade/checkout-params/setOrderAddressId/{address_id}")
    Call<BaseResultBean> setAddressId(@Path("address_id") int id);

    ////    发送到提交订单进行购买
    @POST("trade/carts/checkout/{sku_ids}")
    Call<BaseResultBean> checkout(@Path("sku_ids") String id);

    //    取消提交订单
    @FormUrlEncoded
    @POST("trade/orders/cancelAppOrder")
    Call<BaseResultBean> cancelOrder(@FieldMap Map<String, Object> map);

    //    发送短信登录验证码
    @POST("passport/login_ios/smscode/{mobile}")
    Call<BaseResultBean> sendSmscode(@Path("mobile") String mobile, @Query("uuid") String uuid);

    //    获取首页列表
    @GET("focus-pictures/listFocusPicture")
    Call<ListFocusPictureResultBean> listFocusPicture(@Query("client_type") String client_type);

    //    获取活动焦点图
    @GET("focus-pictures/listActivityFocusPicture")
    Call<ListFocusPictureResultBean> listActivityFocusPicture();

    ////    app版本更新
    @GET("common/common/checkVersion")
    Call<ChectVersionResultBean> checkVersion(@Query("device_type") String device_type);

    ////    验证码登录
    @GET("passport/login/{mobile}")
    Call<BandPhoneResultBean> passportLogin(@Path("mobile") String mobile, @Query("sms_code") String sms_code, @Query("uuid") String uuid);

    ////    未绑定用户通过验证码登录绑定手机
    @GET("passport/login/bind/{mobile}")
    Call<LoginResultBean> loginBindMobile(@Path("mobile") String mobile, @Query("openid") String openid, @Query("wechat") String wechat);

    ////    微信绑定
    @GET("passport/login/bind/wx")
    Call<LoginResultBean> loginWx(@Query("code") String code);

    //    获取用户目前的积分
    @POST("members/integral/index/getMemberIntegral")
    Call<PointNumResultBean> getMemberIntegral(@Query("member_id") int member_id);

    //    判断首页显示状态
    @POST("members/integral/index/getShowStatus")
    Call<ShowStatusResultBean> getShowStatus(@Query("shop_id") int shop_id);

    //    获取首页积分商品
    @POST("members/integral/index/getIndexPage")
    Call<PointShoppingResultBean> getIndexPage();

    //    获取首页二级分类
    @GET("integral/goods/categories/{shop_id}/children")
    Call<ChildrenResultBean> children(@Path("shop_id") Integer shop_id);

    //    SPU搜索商品
    @POST("integral/goods/search/searchSpuGoods")
    Call<SearchGoodsResultBean> searchSpuGoods(@Body SearchGoodsRequestBean requestBean);

    //    积分换购
    @POST("trade/carts/pointBuyNow")
    Call<BaseResultBean> pointBuyNow(@Query("activity_id") int activity_id, @Query("num") String num, @Query("sku_id") String sku_id);

    //    退货类型
    @GET("promotions/exchange/cats/list")
    Call<PromotionsCatsListResultBean> promotionsCatsList();

    //    退货商品
    @GET("promotions/exchange/goods/list")
    Call<PromotionsGoodsListResultBean> promotionsGoodsList(@Query("cat_id") int cat_id, @Query("goods_name") String goods_name, @Query("page_no") int page_no, @Query("page_size") int page_size);

    //      获取商品详细信息
    @GET("promotions/goods/{goods_id}")
    Call<PromotionsGoodsInfoResultBean> promotionsGoodsInfo(@Path("goods_id") int goodsId);

    //    查看物流
    @GET("express")
    Call<ExpressResultBean> express(@Query("id") int id, @Query("num") String num);

    //   取到所有的地区
    @GET("commonController/queryAreas")
    Call<AddressResultBean> queryAreas(@Query("") String str);

    //获取公告列表
    @GET("members/member-nocice-logs/listNotice")
    Call<ListNoticeResultBean> listNotice(@Query("page_no") int page_no, @Query("page_size") int page_size);

    ///领券中心是否有优惠券
    @FormUrlEncoded
    @POST("shops/getDiscountInfo")
    Call<DiscountInfoResultBean> getDiscountInfo(@FieldMap Map<String, String> map);

    ////领券中心是否有优惠券 new
    @POST("shops/getDiscountInfo2")
    Call<DiscountInfoResultBean> getDiscountInfo2(@Query("integral_type") int integral_type);

    //领券中心显示各类优惠信息
    @FormUrlEncoded
    @POST("shops/listCouponInfo")
    Call<CouponInfoResultBean> listCouponInfo(@FieldMap Map<String, String> map);

    //领券中心显示各类优惠信息（分页）
    @FormUrlEncoded
    @POST("shops/listCouponInfoPage")
    Call<CouponInfoResultBean> listCouponInfoPage(@FieldMap Map<String, String> map);

    //领券中心显示各类优惠信息（分页）new
    @FormUrlEncoded
    @POST("shops/listCouponInfoPage2")
    Call<CouponInfoResultBean> listCouponInfoPage2(@FieldMap Map<String, String> map);

    //高级店新增、更改资料
    @POST("shops/apply/shopAuth")
    Call<BaseResultBean> shopAuth(@Body StoreAuditRequestBean requestBody);

    //高级店新增、更改资料2
    @POST("shops/apply/shopAuth2")
    Call<BaseResultBean> shopAuth2(@Body StoreAuditRequestBean requestBody);


    //获取标签
    @POST("shops/listSelectTags")
    Call<ListSelectTagsResultBean> listSelectTags(@Query("type") int type);

    //根据门店id查询经销商道具信息
    @FormUrlEncoded
    @POST("shops/listDealerCmInfo")
    Call<DealerCmInfoResultBean> listDealerCmInfo(@FieldMap Map<String, String> map);

    //查询门店状态
    @FormUrlEncoded
    @POST("shops/checkShopStatus")
    Call<CheckShopStatusResultBean> checkShopStatus(@FieldMap Map<String, String> map);

    //    立即购买
    @FormUrlEncoded
    @POST("trade/carts/buyNow")
    Call<BaseResultBean> buyNow(@FieldMap Map<String, Object> map);

    //一币券立即购买
    @POST("trade/carts/displaceBuyNow")
    Call<BaseResultBean> displaceBuyNow(@Query("activity_id") int activity_id, @Query("num") int num, @Query("sku_id") int sku_id);

    //    券码计算一币券
    @POST("trade/submitDisplaceOrder")
    Call<SubmitOrderResultBean> submitDisplaceOrder(@Query("client") String client,
                                                    @Query("user_displace_coupon_ids") String user_displace_coupon_ids,
                                                    @Query("way") String way);

    //拿到券码后判断是什么店信息
    @GET("members/issue/displaceCouponByVerifyCode")
    Call<BaseResultBean> displaceCouponByVerifyCode(@Query("seller_id") int seller_id,
                                                    @Query("verify_code") String verify_code);

    ////提交新开通、变更门店信息
    @POST("shops/shopChangeApproval")
    Call<ShopDetailResultBean> shopChangeApproval(@Body StoreAuditRequestBean requestBody);

    ////门店变更详情
    @POST("shops/detailShopChange")
    Call<ShopDetailResultBean> detailShopChange();

    ////    详细信息数据中心
    @POST("shops/shopInfo")
    Call<ShopInfoResultBean> shopInfo(@Query("shop_id") String shop_id);

    ////    经营数据采集
    @FormUrlEncoded
    @POST("shops/getOperateData")
    Call<OperateDataResultBean> getOperateData(@FieldMap Map<String, String> map);

    ////获取自身店的店铺详情（变更）
    @FormUrlEncoded
    @POST("shops/getShopDetail")
    Call<ShopDetailResultBean> getShopDetail(@FieldMap Map<String, String> map);

    ////获取自身店的店铺详情（新开）
    @FormUrlEncoded
    @POST("shops/getShopDetailNewShop")
    Call<ShopDetailResultBean> getShopDetailNewShop(@FieldMap Map<String, String> map);

    ////获取推荐卖家信息
    @FormUrlEncoded
    @POST("shops/getShopDetailRecMsg")
    Call<ShopDetailResultBean> getShopDetailRecMsg(@FieldMap Map<String, String> map);


    //高级店销售对象品牌列表
    @POST("brand/getBrandList")
    Call<BrandResultBean> getBrandList();

    //修改销售对象品牌
    @POST("brand/cutBrand")
    Call<BaseResultBean> cutBrand(@Query("brand_code") String brand_code, @Query("brand_name") String brand_name);

    //获取字典
    @POST("dict/getDictApp")
    Call<ResponseBody> getDictApp(@Body DictRequestBean requestBean);

    //重置密码
    @POST("passport/register/subuser")
    Call<BaseResultBean> subuser(@Query("mobile") String mobile,
                                 @Query("name") String name,
                                 @Query("sms") String sms);

    //重置密码发送短信验证码
    @POST("passport/register/smscode")
    Call<BaseResultBean> smscode(@Query("mobile") String mobile);

    //短信登录发送验证码
    @FormUrlEncoded
    @POST("shopBase/sms")
    Call<BaseResultBean> sms(@FieldMap Map<String, String> map);


    //    多个图片上传
    @Multipart
    @POST("uploaders")
    Call<UpImageResultBean> uploaders(@Part List<MultipartBody.Part> parts);

    //    身份正反面多张图片上传
    @Multipart
    @POST("shops/iDCardDistinguish")
    Call<IDCardDistinguishResultBean> iDCardDistinguish(@Part List<MultipartBody.Part> parts);

    //    车牌照上传
    @Multipart
    @POST("shops/carNumCardDistinguish")
    Call<IDCardDistinguishResultBean> carNumCardDistinguish(@Part List<MultipartBody.Part> parts);

    //    营业执照上传
    @Multipart
    @POST("shops/buslicenseUpload")
    Call<BuslicenseUploadResultBean> buslicenseUpload(@Part List<MultipartBody.Part> parts);

    //发送要出库的数据
    @POST("scanner/sc")
    Call<ScanOutboundResultBean> getScannerInfo(@Body OutBoundRequestBean requestBody);

    //扫码提交
    @POST("scannerSubmit/in")
    Call<ScannerSubmitResultBean> scannerSubmit(@Body OutBoundRequestBean requestBody);

    //查询出库记录
    @POST("history/query")
    Call<HistoryQueryResultBean> historyQuery(@Body HistoryQueryRequestBean requestBody);

    //查询出库记录 new
    @POST("history/queryDetail")
    Call<ScannerSubmitResultBean> queryDetail(@Body HistoryQueryRequestBean requestBody);

    // 生成分销商派发卡卷码
    @POST("customer/sc")
    Call<CustomerResultBean> customer(@Body HistoryQueryRequestBean requestBody);

    //购物车下单
    @FormUrlEncoded
    @POST("trade/submitOrder")
    Call<SubmitOrderResultBean> submitOrder(@FieldMap Map<String, Object> map);

    // 首页店铺管理任务完成信息
    @POST("shops/getTaskCompleteInfo")
    Call<TaskCompleteInfoResultBean> getTaskCompleteInfo(@Query("id") String id);

    //首页达标奖励详情
    @POST("shops/getQuaterCompleteInfo")
    Call<TaskCompleteInfoResultBean> getQuaterCompleteInfo(@Query("id") String id);

    // 获取店铺资金账户信息
    @POST("figureshop/shopfund/getShopFund")
    Call<ShopFundInfoResultBean> getShopFund(@Query("id") int id);

    //    工作台(申请记录（已审核）)
    @POST("shops/workBenchInfo")
    Call<WorkBenchInfoResultBean> workBenchInfo();

    //    工作台(申请记录（未审核）)
    @POST("shops/uncertifiedOffer")
    Call<UncertifiedOfferResultBean> uncertifiedOffer();

    // 提交资金账户申请信息
    @POST("figureshop/shopfund/submitShopFund")
    Call<BaseResultBean> submitShopFund(@Body SubmitShopFundRequestBean requestBean);

    // 改店页申请信息提交
    @POST("shops/submitShopTypeChange")
    Call<BaseResultBean> submitShopTypeChange(@Query("shop_type") int shop_type);

    // 改店页申请信息提交
    @POST("figureshop/change/submitShopTypeChange2")
    Call<BaseResultBean> submitShopTypeChange2(@Query("shop_type") int shop_type);

    //        资金账户搜索
    @POST("figureshop/shopfund/listShopFund")
    Call<ListShopFundResultBean> listShopFund(@Query("page_no") int page_no, @Query("page_size") int page_size);

    //    获取店铺改店状态
    @POST("shops/getShopTypeChangeInfo")
    Call<ShopTypeChangeInfoResultBean> getShopTypeChangeInfo();

    // 改店状态2获取店铺改店状态(方案)
    @POST("figureshop/change/getShopTypeChangeInfo2")
    Call<ShopTypeChangeInfoResultBean> getShopTypeChangeInfo2();

    //        订单列表
    @GET("trade/orders/listOrder")
    Call<OrderResultBean> listOrder(@Query("key_words") String key_words, @Query("order_status") String order_status, @Query("order_type") String order_type,
                                    @Query("page_no") int page_no, @Query("page_size") int page_size);

    //    订单详情
    @GET("trade/orders/detail/{order_sn}")
    Call<OrdersDetailResultBean> ordersDetail(@Path("order_sn") String order_sn);

    //    订单详情（积分）
    @GET("trade/orders/detail/{order_sn}")
    Call<SaleDetailResultBean> ordersDetailPoint(@Path("order_sn") String order_sn);

    //取消售后单
    @GET("after-sales-point/cancelAfterSaleBill")
    Call<BaseResultBean> cancelAfterSaleBill(@Query("bill_no") String bill_no);

    ////        售后列表
    @GET("after-sales-point/listAfterSale")
    Call<AfterSaleResultBean> listAfterSale(@Query("page_no") int page_no, @Query("page_size") int page_size);

    //积分收益（积分报表）
    @FormUrlEncoded
    @POST("shops/listIntegralBillInfo")
    Call<IntegralBillInfoResultBean> listIntegralBillInfo(@FieldMap Map<String, String> map);

    //积分收益（积分报表）new
    @POST("shops/listIntegralBillInfo2")
    Call<IntegralBillInfoResultBean> listIntegralBillInfo2(@Body IntegralBillInfoRequestBean requestBody);

    //积分收益（积分报表）new
    @POST("shops/listMonthBillInfo2")
    Call<IntegralBillInfoResultBean> listMonthBillInfo(@Body IntegralBillInfoRequestBean requestBody);

    //积分账单
    @POST("shops/listMonthShopFund")
    Call<IntegralBillInfoResultBean> listMonthShopFund(@Body BaseRequestBean requestBody);

    //优惠券数量
    @POST("shops/getCouponCount")
    Call<CouponCountResultBean> getCouponCount(@Query("coupon_type") int coupon_type);

    //保证金额度信息
    @POST("iouAccount/getIouAccountLimitInfo")
    Call<IouAccountLimitInfoResultBean> getIouAccountLimitInfo();

    //设置用户信用协议
    @POST("iou/setUserIouAgreement")
    Call<BaseResultBean> setUserIouAgreement();

    //保证金变更记录
    @POST("iouAccount/listIouAccountLimitAdjustInfo")
    Call<ListIouAccountResultBean> listIouAccountLimitAdjustInfo(@Body BaseRequestBean requestBody);

    //查询保证金流水信息
    @POST("iouAccount/listIouAccountFlowInfo")
    Call<ListIouAccountResultBean> listIouAccountFlowInfo(@Body BaseRequestBean requestBody);
    //查询已还货款信息
    @POST("iouAccount/listRepaidOrderInfo")
    Call<ListIouAccountResultBean> listRepaidOrderInfo(@Body BaseRequestBean requestBody);

    //查询保证金待还订单信息
    @POST("iouAccount/listConfirmRepaymentOrderInfo")
    Call<ListIouAccountResultBean> listConfirmRepaymentOrderInfo(@Body BaseRequestBean requestBody);

    //待还订单详情
    @POST("iouAccount/listRepaymentOrderDetailInfo")
    Call<RepaymentOrderDetailInfoResultBean> listRepaymentOrderDetailInfo(@Body BaseRequestBean requestBody);


    /**
     * 改造进行中--门店改造待确认
     */
    @POST("figureshop/fitment/confirmEffect")
    Call<BaseResultBean> confirmEffect(@Query("remark") String remark,
                                       @Query("shop_audit_status") int shop_audit_status);
    ////模块初始化
    @POST("figureshop/fitment/initPage")
    Call<InitPageResultBean> initPage();

    //根据模板id查询所有模板信息【施工预算项目页】
    @POST("figureshop/fitment/getFitmentBudget")
    Call<FitmentBudgetResultBean> getFitmentBudget(@Query("id") int id);

    //提交申请【施工预算项目页】   Body
    @POST("figureshop/fitment/submitFimentApply")
    Call<BaseResultBean> submitFimentApply(@Body SubmitFimentApplyRequestBean requestBean);

    /**
     * 获取有积分任务目标金额、已完成金额、商品列表
     */
    @POST("members/integral/index/getDoubleElevenGoods")
    Call<ElevenGoodsResultBean> getDoubleElevenGoods(@Query("shop_id") int shop_id);

    /**
     * 根据shop_id查询有积分的订单信息
     */
    @POST("members/integral/index/getDoubleElevenOrderList")
    Call<ElevenGoodsResultBean> getDoubleElevenOrderList(@Query("page_no") int page_no,
                                                         @Query("page_size") int page_size,
                                                         @Query("shop_id") int shop_id,
                                                         @Query("spu_sn") String spu_sn);


//    售后单详情
    @POST("after-sales-point/getAfterSaleDetail")
    Call<SaleDetailResultBean> getAfterSaleDetail(@Query("bill_no") String bill_no);

//    添加物流公司
    @POST("after-sales-point/fillInLogistics")
    Call<BaseResultBean> fillInLogistics(@Body ApplyAfterSaleRequestBean requestBean);

//    查询售后物流
    @POST("after-sales-point/listExpress")
    Call<LogisticsResultBean> listExpress(@Query("source_order_sn") String source_order_sn);

//    通知供应商
    @POST("after-sales-feedback/applyFeedBack")
    Call<BaseResultBean> applyFeedBack(@Body ApplyAfterSaleRequestBean requestBean);

    /**
     * 领取券码接口
     */
    @POST("qlb/instanceDoc/getclaim")
    Call<ClaimResultBean> getclaim(@Query("bar_code") String bar_code);
    /**
     * 领取券码查询详情接口
     */
    @POST("qlb/instanceDoc/getInstanceDoc")
    Call<InstanceDocResultBean> getInstanceDoc(@Query("bar_code") String bar_code);
    /**
     * 核销列表查询接口
     */
    @POST("qlb/instanceDoc/listVerifySales")
    Call<InstanceResultBean> listVerifySales(@Body QLBRequestBean requestBean);
    /**
     * 获取核销列别详情参数
     */
    @POST("qlb/instanceDoc/listInstanceDoc")
    Call<InstanceResultBean> listInstanceDoc(@Body QLBRequestBean requestBean);
    /**
     * 核销列别详情统计
     */
    @POST("qlb/instanceDoc/listInstanceDocCount")
    Call<VerifySalesCountResultBean> listInstanceDocCount(@Body QLBRequestBean requestBean);
    /**
     * 获取核销列别和核销的核销数量
     */
    @POST("qlb/instanceDoc/listVerifySalesCount")
    Call<VerifySalesCountResultBean> listVerifySalesCount();

    /**
     * 领券中心banner下落地开启的活动
     */
    @GET("active-page/list")
    Call<ActivePageResultBean> activePage();

    /**
     * 领券中心banner
     */
    @GET("pages/article")
    Call<ArticleResultBean> article();

    /**
     * 领券中心banner图片活动列表接口
     */
    @GET("active-page/home_active_list")
    Call<HomeActiveListResultBean> homeActiveList();

    /**
     * 活动的分类列表接口
     */
    @GET("active-page/active_page_list")
    Call<ActivePageListResultBean> activePageList();

    /**
     * 查询首页配置
     */
    @GET("pages/getPageData/{client_type}/{page_type}/{brand}")
    Call<PageDataResultBean> getPageData(@Path("client_type") String client_type,
                                         @Path("page_type") String page_type,
                                         @Path("brand") String brand,
                                         @Query("shop_type") String shop_type);

    /**
     * 首页营销活动入口
     */
    @GET("goods/search/searchSkuSaleAttr")
    Call<SearchSkuSaleAttrResultBean> searchSkuSaleAttr(@Query("activity_id_list") List<Integer> activity_id_list,
                                                        @Query("brand") String brand,
                                                        @Query("shop_type") String shop_type,
                                                        @Query("sort") String sort);

    /**
     * 活动商品spu搜索
     */
    @POST("goods/search/searchSpuGoods")
    Call<SearchSpuGoodsResultBean> searchSpuGoods(@Body SearchSpuGoodsRequestBean requestBody);

    /**
     * 领券中心搜索
     */
    @GET("goods/search/search")
    Call<GoodsSearchResultBean> searchHistory();

    /**
     * 根据sku_type获取sku_code_info
     */
    @GET("goods/getSkuIssueInfoFromDB")
    Call<SkuIssueInfoFromDBResultBean> getSkuIssueInfoFromDB(@Query("issue_rule") String issue_rule,
                                                             @Query("seller_id") String seller_id,
                                                             @Query("shop_type") String shop_type);

    /**
     * 查询商品一币券发售情况
     */
    @GET("trade/goods/saleGoodsList/{goods_id}")
    Call<GoodsSalesResultBean> saleGoodsList(@Path("goods_id") String goods_id,
                                             @Query("page_no") String page_no,
                                             @Query("page_size") String page_size);

    /**
     * Takes no arguments, so this is a bare GET on members/r001 with no query string. The whole
     * response is decoded into MembersListResultBean.
     */
    @GET("members/r001")
    Call<MembersListResultBean> membersList();

    @GET("members/d001")
    Call<BaseResultBean> deleteMembers(@Query("mobile") String mobile);

    /**
     * The query parameters are written in declaration order, so changeMembers("1", "a", "b")
     * requests members/u001?disable=1&mobile=a&name=b. Each value is URL-encoded, and any argument
     * that is null is left out of the URL.
     */
    @GET("members/u001")
    Call<BaseResultBean> changeMembers(@Query("disable") String disable,
                                       @Query("mobile") String mobile,
                                       @Query("name") String name);
    //生成信用订单
    @POST("iou/createIouOrder")
    Call<CreateIouOrderResultBean> createIouOrder(@Query("order_ids") String order_ids);

    /**
     * 获取微信支付
     */
    @GET("order/pay/wx/{trade_type}/{sn}/{fee}")
    Call<AppPayBuyWXResultBean> orderPayWx(@Path("trade_type") String trade_type,
                                              @Path("sn") String sn,
                                              @Path("fee") String fee,
                                              @Query("client_type") String client_type,
                                              @Query("dealer_code") String dealer_code,
                                              @Query("pay_mode") String pay_mode);
    /**
     * 获取支付宝支付
     */
    @GET("order/pay/app/{trade_type}/{sn}/{dealer_code}")
    Call<AppPayBuyZhiResultBean> appPay(@Path("trade_type") String trade_type,
                                           @Path("sn") String sn,
                                           @Path("dealer_code") String dealer_code,
                                           @Query("client_type") String client_type,
                                           @Query("pay_mode") String pay_mode);

    /**
     * 查询支付结果
     */
    @GET("order/pay/order/pay/query/{trade_type}/{sn}")
    Call<AppPayResultResultBean> orderPayQuery(@Path("trade_type") String trade_type,
                                               @Path("sn") String sn,
                                               @Query("client_type") String client_type,
                                               @Query("dealer_code") String dealer_code,
                                               @Query("pay_mode") String pay_mode);

    @GET("order/pay/app/iou/{memberid}/{sn}")
    Call<PictureCodeResultBean> orderIou(@Path("memberid") String memberid,
                                       @Path("sn") String sn);

    /**
     * 工作台达标进度接口
     */
    @POST("shops/targetComplete")
    Call<CompleteResultBean> targetComplete(@Query("shop_id") int shop_id);

    /**
     * 工作台门店达标信息列表
     */
    @POST("shops/targetPage")
    Call<RankingResultBean> targetPage(@Query("shop_id") int shop_id);

    /**门店管理（推荐卖家列表）*/
    @POST("shops/shopList")
    Call<ShopListResultBean> shopList(@Query("name") String name,
                                      @Query("order") String order,
                                      @Query("time_order") String time_order,
                                      @Query("page_no") int page_no,
                                      @Query("page_size") int page_size);

    /**售后接口*/
    //售后申请详情
    @POST("after-sales-point/applyAfterSaleDetail")
    Call<SaleDetailResultBean> applyAfterSaleDetail(@Query("sn") String sn);

    /**申请退货接口*/
    //提交申请
    @POST("after-sales-point/applyAfterSale")
    Call<ApplyAfterSaleResultBean> applyAfterSale(@Body ApplyAfterSaleRequestBean bean);

}
