/*
 * Edits an existing staff member passed in through the intent extra "MembersListResultBean". The
 * nickname is editable, and an on/off state and a role toggle are shown beside it. getdata fills
 * the form and sets the state icon. The tv_time title view saves the nickname and state, keyed by
 * the stored mobile number. tv_delete_staff asks for confirmation and deletes by the same number.
 * Both save and delete end with RESULT_OK.
 */
package com.example.kirin.page.staffPage;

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
import com.example.kirin.bean.MembersListResultBean;
import com.example.kirin.dialog.PromptDialog;
import com.example.kirin.dialog.PromptHDialog;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.util.InputLenLimit;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.ToastUtil;

public class RedactStaffActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_select_state)
    ImageView imgSelectState;
    @BindView(R.id.tv_nickname)
    EditText tvNickname;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.img_role)
    ImageView imgRole;

    /**
     * True shows icon_open and is sent as "0" on save; false shows icon_close_help and is sent as
     * "1".
     */
    private boolean select_state;//选中状态
    /**
     * Key for both the update and the delete requests; it is shown, not edited.
     */
    private String mobile;//电话号码
    private boolean role_select=true;//所属角色选中
    @Override
    protected int getContentResid() {
        return R.layout.activity_redact_staff;
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();
        // Runs after titleSetting, so the views and the filter are in place before the data fills
        // them.
        getdata();
    }

    private void titleSetting() {

        setTitle("编辑员工信息");
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        setRight("保存", 0);
        findViewById(R.id.tv_time).setOnClickListener(this);
        InputLenLimit.lengthFilter(tvNickname);
    }

    private void getdata(){
        MembersListResultBean.DataBean dataBean= (MembersListResultBean.DataBean) getIntent().getSerializableExtra("MembersListResultBean");
        // With no extra, nothing is filled, changeState is not run, and mobile stays null.
        if(dataBean==null){
            return;
        }
        tvNickname.setText(dataBean.getNickname());
        mobile=dataBean.getMobile();
        tvMobile.setText(mobile);
        // The value is set inverted because changeState flips it: disabled "0" gives false, then
        // flips to true and shows icon_open, and a save then sends "0" again.
        if(dataBean.getDisabled().equals("0")){//0可用
            select_state=false;
        }else {
            select_state=true;
        }
        changeState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                finish();
                break;
            case R.id.tv_time:
                changeMembers();
                break;
        }
    }

    @OnClick({R.id.tv_delete_staff,R.id.img_select_state, R.id.img_role})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete_staff:
                deleteDialog();
                break;
            case R.id.img_select_state:
                changeState();
                break;
            case R.id.img_role://所属角色选择
                roleSelect();
                break;
        }
    }

    private void changeState() {
        // Each call toggles the state and redraws the icon, both from getdata and from a tap.
        select_state = !select_state;
        if (select_state) {
            imgSelectState.setImageResource(R.mipmap.icon_open);
        } else {
            imgSelectState.setImageResource(R.mipmap.icon_close_help);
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


    /**
     * 保存修改内容
     */
    private void changeMembers(){
        if(TextUtils.isEmpty(tvNickname.getText().toString())){
            ToastUtil.toast("请输入昵称");
            return;
        }
        // As in the add form, only the first character is tested; the empty case has already
        // returned, so charAt(0) is valid.
        if(!InputLenLimit.isChinese(tvNickname.getText().toString().charAt(0))){
            ToastUtil.toast("请输入中文汉字，不能输入特殊字符");
            return;
        }
        if (tvNickname.getText().toString().length() > 14) {
            ToastUtil.toast("昵称最多可输入14位汉字");
            return;
        }
       // role_select starts true and only blocks saving; it is not included in the request.
       if(!role_select){
            ToastUtil.toast("所属角色不能为空");
            return;
       }
        RetrofitUtil retrofitUtil=new RetrofitUtil(getSupportFragmentManager());
        // The state is mapped back to the server's flag, so true becomes "0" and false becomes
        // "1", sent with the mobile and the nickname.
        retrofitUtil.changeMembers(select_state?"0":"1", mobile, tvNickname.getText().toString(),
                new RetrofitUtil.onListener() {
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
                            // msg is preferred over message; when both are empty, no toast is
                            // shown.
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
        promptDialog.getDialog(getSupportFragmentManager(), "员工信息保存成功");
        promptDialog.setShowAgain(false);
        promptDialog.setmListener(new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                if (position == 1) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * 删除员工弹框
     */
    private void deleteDialog(){
        PromptHDialog promptDialog = new PromptHDialog();
        promptDialog.getDialog(getSupportFragmentManager(), "您确定删除员工吗？","确定");
        promptDialog.setmListener(new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Deletion runs only for position 1 of the confirmation dialog.
                if (position == 1) {
                    deleteMembers();
                }
            }
        });
    }

    private void deleteMembers(){
        RetrofitUtil retrofitUtil=new RetrofitUtil(getSupportFragmentManager());
        // Deletes by the mobile number read in getdata, not by anything on screen.
        retrofitUtil.deleteMembers(mobile, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                BaseResultBean baseResultBean = (BaseResultBean) object;
                if (baseResultBean == null) {
                    ToastUtil.toast("删除用户信息失败");
                    return;
                }
                // Unlike saving, a successful delete closes at once with RESULT_OK and shows no
                // success dialog.
                if (baseResultBean.isSuccess()) {
                    setResult(RESULT_OK);
                    finish();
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
}
