/*
 * Shows one outbound record looked up by the "batch_no" extra. init sets up the title bar, sends
 * the detail request with query type 4, then attaches an InStoreAdapter to the list. The response
 * callback fills the date, goods list, total and customer fields, draws a QR code through
 * establish, and picks the qlb status text through setQlbStr. When that status is 1,
 * startCountDown hands the remaining count to CountDownHandler, which rewrites tvQlbTime once per
 * second and switches to the state-0 text at zero; onDestroy clears any pending tick.
 */
package com.example.kirin.page.scanPage.outStorePage;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.HistoryQueryRequestBean;
import com.example.kirin.bean.ScannerSubmitResultBean;
import com.example.kirin.page.scanPage.inStorePage.InStoreAdapter;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;

import java.util.List;

public class OutOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_without_qlb)
    LinearLayout llWithoutQlb;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_create_datetime)
    TextView tvCreateDatetime;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_customer_car)
    TextView tvCustomerCar;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_scan_total_amount)
    TextView tvScanTotalAmount;
    @BindView(R.id.tv_none_money)
    TextView tvNoneMoney;
    @BindView(R.id.tv_qlb_str)
    TextView tvQlbStr;
    @BindView(R.id.tv_qlb_time)
    TextView tvQlbTime;
    @BindView(R.id.img_code)
    ImageView imgCode;

    private InStoreAdapter adapter;
    /**
     * Created by the first startCountDown call and kept so onDestroy can remove its queued
     * messages.
     */
    private CountDownHandler mCountDownHandler;

    @Override
    protected int getContentResid() {
        return R.layout.activity_out_order_detail;
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();
        // The request is sent before settingRecyclerView creates the adapter, and the response
        // callback writes its goods list into that adapter.
        getdata();
        settingRecyclerView();
    }

    private void titleSetting() {
        setTitle("出库记录详情");
        // tv_address routes to onClick, which closes the screen whatever view was clicked.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    private void getdata() {
        queryDetail();
    }

    /**
     * 查询详情
     */
    private void queryDetail() {
        // With no batch number no request is sent, and every field keeps its layout default.
        String stringExtra = getIntent().getStringExtra("batch_no");
        if (TextUtils.isEmpty(stringExtra)) {
            return;
        }
        HistoryQueryRequestBean requestBean = new HistoryQueryRequestBean();
        requestBean.setBatch_no(stringExtra);
        requestBean.setQuary_type(4);
        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.queryDetail(requestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                ScannerSubmitResultBean resultBean = (ScannerSubmitResultBean) o;
                if (resultBean == null) {
                    return;
                }
                ScannerSubmitResultBean.DataBean data = resultBean.getData();
                if (data == null) {
                    return;
                }
                // A value of 0 hides the no-qlb block and 1 or 2 show it; any other value leaves
                // the layout's visibility unchanged.
                int state_no_qlb = data.getState_no_qlb();
                if (state_no_qlb == 0) {
                    llWithoutQlb.setVisibility(View.GONE);
                } else if (state_no_qlb == 1) {
                    llWithoutQlb.setVisibility(View.VISIBLE);
                } else if (state_no_qlb == 2) {
                    llWithoutQlb.setVisibility(View.VISIBLE);
                }

                // The QR code and the status text read the same state pair, so a state_no_qlb of 2
                // suppresses the code and forces the size message together.
                establish(data.getState(), data.getQrcode(), state_no_qlb);

                setQlbStr(data.getState(), data.getCountdown(), state_no_qlb);

                tvCreateDatetime.setText(data.getCreate_datetime());
                List<ScannerSubmitResultBean.DataBean.GmodesBean> gmodes = data.getGmodes();
                // An empty or missing goods list returns here, so the total count and customer
                // fields below stay unset.
                if (gmodes == null || gmodes.size() == 0) {
                    return;
                }
                adapter.setmDatas(gmodes);

                tvTotal.setText("共计：" + data.getTotal_num() + "条");

                ScannerSubmitResultBean.DataBean.CustomerBean customer = data.getCustomer();
                if (customer == null) {
                    return;
                }
                // Each blank customer field falls back to the text "无".
                tvCustomerName.setText(TextUtils.isEmpty(customer.getSuser_name()) ? "无" : customer.getSuser_name());
                tvCustomerPhone.setText(TextUtils.isEmpty(customer.getSuser_phone()) ? "无" : customer.getSuser_phone());
                tvCustomerCar.setText(TextUtils.isEmpty(customer.getSuser_car_code()) ? "无" : customer.getSuser_car_code());

                // A zero amount writes "无" to tvNoneMoney and leaves tvScanTotalAmount untouched;
                // a non-zero amount fills only tvScanTotalAmount.
                if (customer.getScan_total_amount() == 0) {
                    tvNoneMoney.setText("无");
                } else {
                    tvScanTotalAmount.setText(String.valueOf(customer.getScan_total_amount()));
                }
            }
        });
    }

    private void settingRecyclerView() {
        //布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new InStoreAdapter();
        adapter.setType("");
        rvList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Schedules the first tick one second out, carrying the full count as the message object; a
     * count of zero or less skips the timer and shows the state-0 expired text at once.
     */
    private void startCountDown(long countdown) {
        if (countdown <= 0) {
            setQlbStr(0, 0, 0);
            return;
        }
        if (mCountDownHandler == null) {
            mCountDownHandler = new CountDownHandler();
        }
        Message message = mCountDownHandler.obtainMessage();
        message.arg1 = 0;
        message.arg2 = 1;
        // 88888 marks countdown messages: the handler acts only on this code and onDestroy removes
        // messages by it, so all three places must use the same value.
        message.what = 88888;
        message.obj = countdown;
        mCountDownHandler.sendMessageDelayed(message, 1000);
    }

    /**
     * Each message carries the remaining count; one tick renders it and queues a fresh message
     * holding the count minus one, one second later.
     */
    class CountDownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 88888) {
                long countDown = (long) msg.obj;

                // For a count of 3725: minDown is 62, hour is 62 / 60 % 60 = 1, min is 62 % 60 =
                // 2, sec is 3725 % 60 = 5, shown as "1:2:5" with no zero padding.
                long minDown = countDown / 60;
                long hour = minDown / 60 % 60;
                long min = minDown % 60;
                long sec = countDown % 60;

                tvQlbTime.setText(hour + ":" + min + ":" + sec + "后失效");

                Message message = Message.obtain();
                message.arg1 = 0;
                message.arg2 = 1;
                message.what = 88888;
                message.obj = countDown - 1;
                // A count of zero is still shown once before setQlbStr(0, 0, 0) replaces the text
                // and hides tvQlbTime.
                if (countDown > 0) {
                    sendMessageDelayed(message, 1000);
                } else {
                    setQlbStr(0, 0, 0);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued ticks stops the handler from touching views after the activity is gone;
        // the handler is still null if no countdown ever started.
        if (mCountDownHandler != null) {
            mCountDownHandler.removeMessages(88888);
        }
    }

    /**
     * Draws the QR code into imgCode at size 200 only when a code string exists, state_no_qlb is
     * not 2 and state is not 3; otherwise imgCode keeps its layout image.
     */
    private void establish(int state, String qrcode, int state_no_qlb) {
        if (TextUtils.isEmpty(qrcode)) {
            return;
        }
        if (state_no_qlb == 2 || state == 3) {
            return;
        }
        PublicUtils.createQRCodeWithLogo(this, imgCode, qrcode, 200);
    }

    /**
     * A state_no_qlb of 2 overrides state; otherwise states 0 to 3 each set a message and colour,
     * only state 1 shows tvQlbTime and starts the countdown, and any other state leaves the views
     * as they were.
     */
    private void setQlbStr(int state, long countdown, int state_no_qlb) {
        if (state_no_qlb != 2) {
            if (state == 0) {
                tvQlbStr.setText("已过48小时领取有效期，麒麟保超时失效");
                tvQlbStr.setTextColor(getResources().getColor(R.color.tv_red));
                tvQlbTime.setVisibility(View.GONE);
            } else if (state == 1) {
                tvQlbStr.setText("请出示给车主，车主使用微信扫一扫领取麒麟保");
                tvQlbStr.setTextColor(getResources().getColor(R.color.tv_999));
                tvQlbTime.setVisibility(View.VISIBLE);
                startCountDown(countdown);
            } else if (state == 2) {
                tvQlbStr.setText("麒麟保领取成功");
                tvQlbStr.setTextColor(getResources().getColor(R.color.tv_004EA2));
                tvQlbTime.setVisibility(View.GONE);
            } else if (state == 3) {
                tvQlbStr.setText("无麒麟保服务");
                tvQlbStr.setTextColor(getResources().getColor(R.color.tv_333));
                tvQlbTime.setVisibility(View.GONE);
            }
        } else {
            tvQlbStr.setText("该尺寸暂无麒麟保服务");
            tvQlbStr.setTextColor(getResources().getColor(R.color.tv_333));
            tvQlbTime.setVisibility(View.GONE);
        }
    }
}
