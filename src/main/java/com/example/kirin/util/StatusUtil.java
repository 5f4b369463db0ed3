/*
 * Holds fixed values shared across the app: Intent extra keys, status codes, payment and upload
 * parameters, permission labels, and distance and timeout limits. It has no methods or state;
 * every member is a public static final value read where needed. imgRule is built once by
 * appending a relative path to Url.BaseUrl, so that base must end with a slash for the result to
 * be a full address. smLengh is in metres, so 1000 means one kilometre, and timeOut600 is in
 * seconds, that is ten minutes.
 */
package com.example.kirin.util;

import com.example.kirin.url.Url;

/**
 * 常量：Intent 参数名、状态值、权限标识、超时
 */
public class StatusUtil {

    /*Intent 参数名*/
    public static final String TITLE = "title";
    /**
     * Intent extra keys; the code that puts a value and the code that reads it must use the same
     * constant for the value to arrive.
     */
    public static final String TYPE = "type";
    public static final String ORDER = "order";
    public static final String GOODSID = "goods_id";
    public static final String CANREFRESH = "can_refresh";
    public static final String CATEGORY = "category";
    public static final String SELF_OPERATED = "self_operated";
    public static final String WAY = "way";

    /*自营店铺*/
    public static final int ZYSTORE = 1;

    /*购买方式*/
    public static final String BUY_NOW = "BUY_NOW";
    public static final String DISPLACE_BUY_NOW = "DISPLACE_BUY_NOW";

    /*微信*/
    public static final String APPID = "wx0000000000000000";
    public static final String USERNAME = "gh_000000000000";

    /*支付*/
    public static final String TRADE_TYPE = "ORDER";
    /**
     * Payment parameters sent as fixed strings; their text has to match what the server accepts.
     */
    public static final String CLIENT_TYPE = "APP";
    public static final String PAY_MODE = "normal";
    public static final String IOU = "iou";

    /*图片上传场景*/
    public static final String FIGURE = "FIGURE";
    public static final String OTHER = "OTHER";

    /*积分兑换订单类型后缀*/
    public static final String POINT_EXCHANGE = "POINT_EXCHANGE";
    /*排行榜焦点图*/
    public static final String RANKING = "RANKING";
    /*排行榜规则图片*/
    public static final String imgRule = Url.BaseUrl + "img/ranking_rule.png";

    /*字典编码*/
    public static final String shoptype = "shop_type";
    public static final String shopnature = "shop_nature";
    public static final String figureapplytype = "figure_apply_type";

    /*权限*/
    public static final String ACCESS_FINE_LOCATION = "ACCESS_FINE_LOCATION";
    public static final String CAMERA = "CAMERA";
    public static final String READ_PHONE_STATE = "READ_PHONE_STATE";
    public static final String EXTERNAL_STORAGE = "EXTERNAL_STORAGE";

    /*消息类型*/
    public static final int DEFAULT_NOTICE = 0;
    public static final int ORDER_NOTICE = 1;
    public static final int SYSTEM_NOTICE = 2;

    /*扫码可提交*/
    public static final int CANPUSH = 1;

    /*门头装修审核状态：1 未申请 2 拒绝 3 已通过 4 重新提交*/
    public static final int PAGEAUDITSTATUS1 = 1;
    public static final int PAGEAUDITSTATUS2 = 2;
    public static final int PAGEAUDITSTATUS3 = 3;
    public static final int PAGEAUDITSTATUS4 = 4;

    /*门店类型*/
    public static final int SSS = 4;
    public static final int SIS = 5;
    public static final int SIST = 6;

    /*基金申请状态*/
    public static final int applyStatus10 = 10;
    /**
     * Fund application status codes; only these five values are named here.
     */
    public static final int applyStatus30 = 30;
    public static final int applyStatus60 = 60;
    public static final int applyStatus61 = 61;
    public static final int applyStatus63 = 63;

    /*装修状态：待审批、待审核、待上传、已上传*/
    public static final int ZXDSP = 1;
    public static final int ZXDSH = 2;
    public static final int ZXDSC = 3;
    public static final int ZXYSC = 4;

    /*预算状态：待提交、待审批、已驳回、待审核*/
    public static final int YSSDTJ = 1;
    public static final int YSSDSP = 2;
    public static final int YSSYBH = 3;
    public static final int YSSDSH = 4;

    /*验收可重新申请*/
    public static final int YSKCP = 1;

    /*扫码距离（米）*/
    public static final int smLengh = 1000;

    /*长请求超时（秒）*/
    public static final int timeOut600 = 600;
}
