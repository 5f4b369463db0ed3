/*
 * Runs the account-password and SMS-code login forms opened from JGLoginActivity, chosen by the
 * "login" extra read in init. Login sends the phone and the second field to the server, the
 * password MD5-hashed and the SMS code as typed. startActivity(Object) then stores a successful
 * result, opens LaunchActivity and posts a "finish" event so the entry screen closes too.
 * Requesting a code starts a 60-step countdown that CountDownHandler shows on the button text. A
 * list of server base addresses lets a tap rewrite the static Url fields used for requests.
 */
package com.example.kirin.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.launch.LaunchActivity;
import com.example.kirin.url.Url;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.StringUtil;
import com.example.kirin.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    private CountDownHandler mCountDownHandler;
    private UrlAdapter adapter;
    ArrayList<LoginResultBean> list = new ArrayList<>();
    /**
     * The same uuid goes with the SMS request and both login requests.
     */
    private String uuid = "99999";
    private String login;


    @Override
    protected int getContentResid() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        super.init();
        // The extra must be present. "账号" (account) hides the get-code button, "验证码" (code) shows
        // it, and any other value leaves the layout's own setting.
        login = getIntent().getStringExtra("login");
        if (login.equals("账号")) {
            tvGetCode.setVisibility(View.GONE);
        } else if (login.equals("验证码")) {
            tvGetCode.setVisibility(View.VISIBLE);
        }
        titleSetting();
        settingRecyclerView();
    }

    private void titleSetting() {
        setTitle(getIntent().getStringExtra(StatusUtil.TITLE));
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_login:
                // The same extra picks password or code login; any other value makes the click do
                // nothing.
                if (login.equals("账号")) {
                    loginIso();
                } else if (login.equals("验证码")) {
                    login_iso02();
                }

                break;
        }
    }

    private void getCode() {
        // Skip when no phone is entered or a countdown is still running
        if (TextUtils.isEmpty(etPhone.getText().toString()) || !tvGetCode.getText().toString().equals(getResources().getString(R.string.get_code))) {
            return;
        }
        new RetrofitUtil().sendSmscode(etPhone.getText().toString(), uuid, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                BaseResultBean resultBean = (BaseResultBean) object;
                if (resultBean == null) {
                    return;
                }
                // The countdown starts only on success, but the server message is shown either
                // way.
                if (resultBean.isSuccess()) {
                    startCountDown(60);

                }
                ToastUtil.toast(resultBean.getMsg());

            }
        });
    }

    private void loginIso() {
        // Both fields must be non-empty; otherwise the click does nothing and shows no message.
        if (!TextUtils.isEmpty(etCode.getText().toString()) && !TextUtils.isEmpty(etPhone.getText().toString())) {
            // In account mode etCode holds the password, hashed with StringUtil.md5 before
            // sending.
            String newPwd = StringUtil.md5(etCode.getText().toString());
            new RetrofitUtil(getSupportFragmentManager()).login_iso(etPhone.getText().toString(), newPwd, uuid, new RetrofitUtil.onListener() {
                @Override
                public void OnListener(Object object) {
                    startActivity(object);
                }
            });
        }
    }


    private void login_iso02() {
        if (!TextUtils.isEmpty(etCode.getText().toString()) && !TextUtils.isEmpty(etPhone.getText().toString())) {
            // The code is sent exactly as typed.
            new RetrofitUtil(getSupportFragmentManager()).login_iso02(etPhone.getText().toString(), etCode.getText().toString(), uuid, new RetrofitUtil.onListener() {
                @Override
                public void OnListener(Object object) {
                    startActivity(object);
                }
            });
        }
    }

    /**
     * Overloads startActivity with an Object parameter. The call inside passes an Intent, so it
     * goes to the framework method and does not recurse.
     */
    private void startActivity(Object object) {
        LoginResultBean login = (LoginResultBean) object;
        if (login == null) {
            return;
        }
        if (!login.isSuccess()) {
            ToastUtil.toast(login.getMsg());
            return;
        }

        list.add(login);
        SharedPreferencesUtil.putLoginResultBean(this, list);
        SharedPreferencesUtil.putLogin(this, true);
        startActivity(new Intent(this, LaunchActivity.class));
        MessageEvent messageEvent = new MessageEvent();
        // The "finish" event is the one JGLoginActivity.messageEventBus handles by closing itself.
        messageEvent.setString("finish");
        EventBus.getDefault().post(messageEvent);
        finish();
    }


    private void startCountDown(long time) {
        // Zero or negative times start nothing.
        if (time <= 0) {
            return;
        }
        if (mCountDownHandler == null) {
            mCountDownHandler = new CountDownHandler();
        }
        // The first tick lands one second later; CountDownHandler then re-posts itself once per
        // second.
        Message message = mCountDownHandler.obtainMessage();
        message.what = 88888;
        message.obj = time;
        mCountDownHandler.sendMessageDelayed(message, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 页面关闭后停止倒计时
        if (mCountDownHandler != null) {
            // Dropping every pending message stops the self-re-posting countdown, so it no longer
            // touches tvGetCode after the screen is gone.
            mCountDownHandler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public void onClick(View v) {
        // tv_address is registered to this listener in titleSetting; a click closes the screen.
        finish();
    }

    /**
     * Each message carries the remaining seconds as a Long in obj and the tag 88888 in what.
     */
    class CountDownHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 88888) {
                long i = (long) msg.obj;
                Message message = Message.obtain();
                message.what = 88888;
                message.obj = i - 1;
                // Trace from 60: the button shows "resend (60)" and 59 is posted, down to 1. The
                // message holding 0 restores the get-code text, which getCode compares against
                // before it allows a new request.
                if (i > 0) {
                    sendMessageDelayed(message, 1000);
                    tvGetCode.setText("重新发送(" + i + ")");
                } else {
                    tvGetCode.setText(getResources().getText(R.string.get_code));
                }

            }
        }
    }


    private void settingRecyclerView() {
        ( (SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UrlAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // This local list shadows the field of the same name and only feeds the adapter.
        List<String> list = new ArrayList<>();
        list.add("http://172.16.122.15:17002/");
        list.add("https://www.store.example/buyer/");
        list.add("http://api.buyer.store-cn.example:27002/");
        list.add("http://172.16.9.1:7002/");
        list.add("http://172.16.9.7:7002/");
        list.add("http://172.16.9.4:7002/");
        list.add("http://172.16.9.3:7002/");
        list.add("http://172.16.9.27:7002/");
        adapter.setmDatas(list);
    }


    @Override
    public void onItemClick(int position, Object item) {
        // Writes the tapped address into the static Url.BaseUrl. Positions 0 to 2 also set the
        // white and QR-code bases, while later positions leave those as last set.
        tvUrl.setText(adapter.getmDatas().get(position));
        Url.BaseUrl = tvUrl.getText().toString();
        if (position == 0) {
            Url.BaseWhiteUrl = "http://172.16.122.15:17000/";
            Url.BaseQRCodeUrl = "https://172.16.122.15:15002/";
        } else if (position == 1) {
            Url.BaseWhiteUrl = "https://www.store.example/base/";
            Url.BaseQRCodeUrl = "https://share.store.example:15002/";

        } else if (position == 2) {
            Url.BaseWhiteUrl = "http://api.base.store-cn.example:27000/";
            Url.BaseQRCodeUrl = "http://share.store-cn.example:25002/";

        }
    }
}
