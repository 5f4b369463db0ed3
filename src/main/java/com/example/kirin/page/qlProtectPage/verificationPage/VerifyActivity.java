/*
 * Lets a shop look up a coupon by the code typed into the search box, then redeem it. init sets up
 * the title bar, the input and the list. The search button sends the code as a page-one query of
 * ten rows, and the response replaces the adapter's rows and switches the empty view and the push
 * area. The push button takes the first listed row's code and submits it with the shop id from
 * SharedPreferencesUtil; success clears the input and hides the push area again. search_type stays
 * 0 here and is given to both the request and the adapter.
 */
package com.example.kirin.page.qlProtectPage.verificationPage;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.InstanceResultBean;
import com.example.kirin.bean.QLBRequestBean;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StringUtil;
import com.example.kirin.util.ToastUtil;

import java.util.List;

public class VerifyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_search_thing)
    EditText etSearchThing;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.ll_list_push)
    LinearLayout llListPush;
    /**
     * Created in settingRecyclerView; listVerifySales and displaceCouponByVerifyCode both use it,
     * so init must run before either button acts.
     */
    private VerificationgAdapter adapter;
    private int search_type = 0;

    @Override
    protected void init() {
        super.init();
        titleSetting();
        settingEditText();
        // Runs last because the adapter it creates is what later callbacks fill and read.
        settingRecyclerView();

    }

    private void titleSetting() {
        setTitle("核销");
        // tv_address works as the back action and tv_time opens VerificationActivity, both handled
        // in onClick below.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        setRight("", R.mipmap.nav_record);
        findViewById(R.id.tv_time).setOnClickListener(this);
    }

    private void settingEditText() {
        SpannableString hint = new SpannableString("请输入核销码");
        etSearchThing.setHint(hint);
        editJZEnter(etSearchThing);
        // Starting state: the empty view shows and the push area stays hidden until a search
        // returns data.
        rlEmpty.setVisibility(View.VISIBLE);
        llListPush.setVisibility(View.GONE);
    }

    private void getdata() {
        listVerifySales();
    }

    @Override
    protected int getContentResid() {
        return R.layout.activity_verify;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                finish();
                break;
            case R.id.tv_time:
                startActivity(new Intent(this, VerificationActivity.class));
                break;
        }
    }

    private void listVerifySales() {
        String keyword = "";
        // An empty box stops here with a toast, so no request is sent and the list keeps whatever
        // it showed.
        if (!TextUtils.isEmpty(etSearchThing.getText().toString())) {
            keyword = etSearchThing.getText().toString();
        } else {
            ToastUtil.toast("请输入核销码");
            return;
        }
        QLBRequestBean requestBean = new QLBRequestBean();
        requestBean.setSearch_type(search_type);
        requestBean.setVerify_code(keyword);
        // Only the first page of at most ten results is requested.
        requestBean.setPage_no(1);
        requestBean.setPage_size(10);
        new RetrofitUtil(getSupportFragmentManager()).listVerifySales(requestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                InstanceResultBean bean = (InstanceResultBean) result;
                // A null bean and a null data list both restore the starting layout and return
                // before the adapter is touched, so it keeps its earlier rows.
                if (bean == null) {
                    if (null != rlEmpty && null != llListPush) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        llListPush.setVisibility(View.GONE);
                    }
                    return;
                }
                List<InstanceResultBean.DataBean> data = bean.getData();
                if (data == null) {
                    if (null != rlEmpty && null != llListPush) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        llListPush.setVisibility(View.GONE);
                    }
                    return;
                }
                // Once data arrives the push area shows even for an empty list. For example, size
                // 0 leaves both the push area and the empty view visible, while size 3 hides the
                // empty view.
                if (null != llListPush) llListPush.setVisibility(View.VISIBLE);
                if (data.size() == 0) {
                    rlEmpty.setVisibility(View.VISIBLE);
                } else
                    rlEmpty.setVisibility(View.GONE);
                // Replaces the adapter's rows; displaceCouponByVerifyCode later reads them back
                // through getmDatas.
                adapter.setmDatas(data);
            }
        });
    }

    private void settingRecyclerView() {
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        // The cast relies on the default item animator being a SimpleItemAnimator; turning off
        // change animations keeps rows from flashing when they are updated.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VerificationgAdapter();
        adapter.setSearch_type(search_type);
        adapter.setActivity(this);
        rvList.setAdapter(adapter);
    }

    @OnClick({R.id.tv_search, R.id.tv_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                getdata();
                break;
            case R.id.tv_push:
                displaceCouponByVerifyCode();
                break;
        }
    }

    private void displaceCouponByVerifyCode() {
        List<InstanceResultBean.DataBean> datas = adapter.getmDatas();
        // A missing list, row or code ends the method silently, with no request and no toast.
        if (null == datas || datas.size() == 0) return;
        // Only the first row is redeemed, whatever else the search returned.
        InstanceResultBean.DataBean dataBean = datas.get(0);
        if (null == dataBean) return;
        String verify_code = dataBean.getVerify_code();
        if (StringUtil.isEmpty(verify_code)) return;
        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.displaceCouponByVerifyCode(SharedPreferencesUtil.getShopId(this), verify_code, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                BaseResultBean bean = (BaseResultBean) result;
                if (bean == null) return;
                // On success the input is cleared and the push area hidden, but the rows stay in
                // the adapter.
                if (bean.isSuccess()) {
                    ToastUtil.toast("核销成功");
                    etSearchThing.setText("");
                    llListPush.setVisibility(View.GONE);
                } else {
                    // getMessage is preferred and getMsg is the fallback; if both are empty, no
                    // toast is shown.
                    if (!TextUtils.isEmpty(bean.getMessage()))
                        ToastUtil.toast(bean.getMessage());
                    else if (!TextUtils.isEmpty(bean.getMsg()))
                        ToastUtil.toast(bean.getMsg());
                }
            }
        });
    }
}
