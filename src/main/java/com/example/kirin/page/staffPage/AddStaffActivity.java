/*
 * Builds a form for adding a staff member: a nickname, a phone number, an SMS code and a role
 * toggle. Tapping tvAddStaff checks the phone number and requests a code through RetrofitUtil. On
 * success it runs a one-second countdown on the button, driven by CountDownHandler re-posting its
 * own message. The title bar's tv_time view runs subuser, which checks every field in turn and
 * submits. A success dialog then returns RESULT_OK. The countdown state lives only in the button
 * text and the pending handler messages, which onDestroy removes.
 */
package com.example.kirin.page.staffPage;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.dialog.PromptDialog;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.util.InputLenLimit;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.ToastUtil;

public class AddStaffActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_add_staff)
    TextView tvAddStaff;
    @BindView(R.id.img_role)
    ImageView imgRole;

    /**
     * Created lazily on the first successful code request and reused by later requests; onDestroy
     * clears its pending ticks.
     */
    private CountDownHandler mCountDownHandler;
    /**
     * Starts true, so the role check in subuser passes unless the user toggles it off; it is only
     * read by that check and is not sent with the request.
     */
    private boolean role_select=true;//所属角色选中
    @Override
    protected int getContentResid() {
        return R.layout.activity_add_staff;
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();
    }

    private void titleSetting() {

        setTitle("新增员工信息");
        // The tv_address and tv_time title views are routed to onClick below, apart from the
        // onViewClicked handler wired for the form's own views.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        setRight("保存", 0);
        findViewById(R.id.tv_time).setOnClickListener(this);
        // Input is filtered while typing, but subuser still rejects nicknames longer than 14
        // characters.
        InputLenLimit.lengthFilter(etNickName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                finish();
                break;
            case R.id.tv_time:
                subuser();
                break;
        }
    }

    @OnClick({R.id.img_role, R.id.tv_add_staff})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_role://所属角色选择
                roleSelect();
                break;
            case R.id.tv_add_staff:
                smscode();
                break;
        }
    }

    private void roleSelect(){
        role_select=!role_select;
        if(role_select){
            imgRole.setImageResource(R.mipmap.shopping_trolley_select);
        }else {
            imgRole.setImageResource(R.mipmap.shopping_trolley_unselected);
        }
    }

    private void smscode(){
        // While the countdown runs the text reads "重新发送(n)", so this comparison ignores taps until
        // the handler restores the original text.
        if (!tvAddStaff.getText().toString().equals("获取验证码")) {
            return;
        }
        if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
            ToastUtil.toast("请输入手机号");
            return;
        }
        if (!PublicUtils.isMobile(etPhoneNumber.getText().toString())) {
            ToastUtil.toast("手机号码格式不正确，请重新输入");
            return;
        }
        // A new RetrofitUtil is made for each request and given the fragment manager.
        RetrofitUtil retrofitUtil =new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.smscode(etPhoneNumber.getText().toString(), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                // A null result is treated as a failed request.
                BaseResultBean baseResultBean = (BaseResultBean) object;
                if (baseResultBean == null) {
                    ToastUtil.toast("验证码获取失败");
                    return;
                }
                if (baseResultBean.isSuccess()) {
                    // The countdown starts only after the server accepts. The button shows 60 down
                    // to 1 at one-second steps, then resets about 60 s after success.
                    countDown(60L);
                }else {
                    // The server text is taken from msg first and from message second; if both are
                    // empty, the failure is silent.
                    if (!TextUtils.isEmpty(baseResultBean.getMsg())){
                        ToastUtil.toast(baseResultBean.getMsg());
                    }else {
                        if (!TextUtils.isEmpty(baseResultBean.getMessage())){
                            ToastUtil.toast(baseResultBean.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * 保存用户信息
     */
    private void subuser(){
        if(TextUtils.isEmpty(etNickName.getText().toString())){
            ToastUtil.toast("请输入昵称");
            return;
        }
        // Only the first character is tested; charAt(0) cannot throw here because the empty case
        // has already returned.
        if(!InputLenLimit.isChinese(etNickName.getText().toString().charAt(0))){
            ToastUtil.toast("请输入中文汉字，不能输入特殊字符");
            return;
        }
        // Counts UTF-16 chars, so 14 Chinese characters pass and 15 fail.
        if (etNickName.getText().toString().length() > 14) {
            ToastUtil.toast("昵称最多可输入14位汉子");
            return;
        }
        if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
            ToastUtil.toast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etSmsCode.getText().toString())) {
            ToastUtil.toast("请输入验证码");
            return;
        }
        // The format is checked after the SMS-code check, so an empty code is reported before a
        // malformed number.
        if (!PublicUtils.isMobile(etPhoneNumber.getText().toString())) {
            ToastUtil.toast("手机号码格式不正确，请重新输入");
            return;
        }
        if(!role_select){
            ToastUtil.toast("所属角色不能为空");
            return;
        }
        // Phone, nickname and code are sent in that order; role_select is not part of the request.
        RetrofitUtil retrofitUtil=new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.subuser(etPhoneNumber.getText().toString(), etNickName.getText().toString(),
                etSmsCode.getText().toString(), new RetrofitUtil.onListener() {
                    @Override
                    public void OnListener(Object object) {
                        BaseResultBean baseResultBean = (BaseResultBean) object;
                        if (baseResultBean == null) {
                            ToastUtil.toast("保存用户信息失败");
                            return;
                        }
                        if (baseResultBean.isSuccess()) {
                            promptDialog();
                        }else {
                            if (!TextUtils.isEmpty(baseResultBean.getMsg())){
                                ToastUtil.toast(baseResultBean.getMsg());
                            }else {
                                if (!TextUtils.isEmpty(baseResultBean.getMessage())){
                                    ToastUtil.toast(baseResultBean.getMessage());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 成功
     */
    private void promptDialog() {
        PromptDialog promptDialog = new PromptDialog();
        promptDialog.getDialog(getSupportFragmentManager(), "员工信息新增成功");
        promptDialog.setShowAgain(false);
        promptDialog.setmListener(new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Only position 1 sets RESULT_OK and closes the form; any other position leaves it
                // open.
                if (position == 1) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * If seconds <= 0, the button text resets at once. Otherwise the first tick is sent at once, so the
     * button leaves "获取验证码" before another tap, and the handler is created once and reused.
     */
    private void countDown(long seconds) {
        if (seconds <= 0L) {
            tvAddStaff.setText("获取验证码");
            return;
        }

        if (mCountDownHandler == null) {
            mCountDownHandler = new CountDownHandler();
        }


        // obtainMessage sets this handler as the target, so sendMessage delivers it to
        // handleMessage right away.
        Message msg1 = mCountDownHandler.obtainMessage();
        msg1.arg1 = 0;
        msg1.arg2 = 1;
        msg1.what = 88888;
        msg1.obj = seconds;
        mCountDownHandler.sendMessage(msg1);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownHandler != null) {
            // Removing the pending tick stops the self-posting chain, so no delayed message
            // updates tvAddStaff after destruction.
            mCountDownHandler.removeMessages(88888);
        }
    }

    /**
     * Inner class, so each tick writes directly to the activity's tvAddStaff; it runs on the
     * Looper of the thread that first called countDown.
     */
    class CountDownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 88888:
                    // obj holds a boxed Long from countDown or the previous tick.
                    long seconds = (long) msg.obj;
                    // Message.obtain gives a message without a target; sendMessageDelayed on this
                    // handler supplies it.
                    Message msg1 = Message.obtain();
                    msg1.arg1 = 0;
                    msg1.arg2 = 1;
                    msg1.what = 88888;
                    msg1.obj = seconds - 1;
                    // For seconds > 0 the text shows seconds and the next tick carries seconds - 1.
                    // When seconds reaches 0, the text is restored and the chain stops.
                    if (seconds > 0) {
                        tvAddStaff.setText("重新发送(" + seconds + ")");
                        sendMessageDelayed(msg1, 1000);
                    } else {
                        tvAddStaff.setText("获取验证码");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
