/*
 * Shows a store's current type data from the server and lets the user pick a new store type from a
 * tag list and submit a change request. init sets the title, fills the row labels into the shared
 * list, then fetches the change info. The response callback adjusts the screen by approval status,
 * fills the rows and builds the type tags from shop_type_vos. Tapping a tag shows that type's
 * monthly task count; saving checks for a selection, asks for confirmation in a prompt dialog,
 * then submits the chosen type's code. shop_type_vos is read by the tag handler and the submit
 * step, so both rely on the response having arrived first.
 */
package com.example.kirin.page.changeStoreInfoPage;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.LineItemBean;
import com.example.kirin.bean.ShopTypeChangeInfoResultBean;
import com.example.kirin.dialog.PromptDialog;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.page.storeAuditPage.FlowStoreAuditAdapter;
import com.example.kirin.util.L;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ChangeStoreLevelActivity extends BaseActivity {
    @BindView(R.id.ll_info_top)
    LinearLayout llInfoTop;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.fl_store_type)
    TagFlowLayout flStoreType;
    @BindView(R.id.fl_store_level)
    LinearLayout flStoreLevel;
    @BindView(R.id.layout_store_level)
    LinearLayout layoutStoreLevel;
    @BindView(R.id.layout_mouth)
    LinearLayout layoutMouth;
    @BindView(R.id.ll_reject)
    LinearLayout llReject;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_rec_msg)
    TextView tvRecMsg;
    /**
     * One LineItemBean per entry of item_title, in the same order; the callback writes entries 0
     * to 5 by fixed index, so settingLineTitle must have filled it first.
     */
    private List<LineItemBean> list = new ArrayList<>();
    private TextView layout_store_level_line_info;
    private TextView layout_mouth_shop_task_m;
    private RetrofitUtil retrofitUtil;//网络请求类
    private List<ShopTypeChangeInfoResultBean.DataBean.ShopTypeVosBean> shop_type_vos;
    /**
     * Entries are matched to the llInfoTop rows by child index; entries 6 and 7 label the
     * layoutStoreLevel and layoutMouth rows instead.
     */
    private String[] item_title = {"品牌", "门店名称", "店主手机号", "当前门店类型", "上次审核通过时间", "门店月度任务", "门店类型", "门店月度任务"};
    /**
     * Tag labels built from shop_type_vos in the same order, so a tag's position is also its index
     * into shop_type_vos; labels are appended, not replaced.
     */
    private List<String> flList = new ArrayList<>();
    /**
     * Chosen store type code for the submit request; -1 means no valid tag position was found.
     */
    int shop_type;

    @Override
    protected int getContentResid() {
        return R.layout.layout_change_store_level;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();
        // Must run before getdata, because the response callback writes into list and into the two
        // cached line-info views this step sets up.
        settingLineTitle();
        getdata();
    }


    private void getdata() {
        // Created once and reused; the same lazy check is repeated in the fetch and submit methods
        // so each works whichever runs first.
        if (retrofitUtil == null)
            retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        //获取数据
        getShopTypeChangeInfo();
    }

    /**
     * Builds the label list, then labels each llInfoTop row by child index; llInfoTop must not
     * have more children than item_title has entries (8), or list.get throws.
     */
    private void settingLineTitle() {
        for (int i = 0; i < item_title.length; i++) {
            LineItemBean bean = new LineItemBean();
            bean.setLine_title(item_title[i]);
            list.add(bean);
        }
        for (int i = 0; i < llInfoTop.getChildCount(); i++) {
            TextView tv_left_title = llInfoTop.getChildAt(i).findViewById(R.id.tv_left_title);
            tv_left_title.setText(list.get(i).getLine_title());
        }
        TextView layout_store_level_left_title = layoutStoreLevel.findViewById(R.id.tv_left_title);
        layout_store_level_left_title.setText(item_title[6]);
        // Cached because settingUI and the tag click handler write the pending type and monthly
        // task text into these two rows later.
        layout_store_level_line_info = layoutStoreLevel.findViewById(R.id.tv_line_info);
        TextView layout_mouth_left_title = layoutMouth.findViewById(R.id.tv_left_title);
        layout_mouth_left_title.setText(item_title[7]);
        layout_mouth_shop_task_m = layoutMouth.findViewById(R.id.tv_line_info);
    }

    private void titleSetting() {
        setTitle("门店等级变更");
        setLeft("", R.mipmap.nav_button_back_black);
    }

    /**
     * A null result or null data ends the callback with the rows left showing only their labels.
     */
    private void getShopTypeChangeInfo() {
        if (retrofitUtil == null)
            retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.getShopTypeChangeInfo2(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                ShopTypeChangeInfoResultBean resultBean = (ShopTypeChangeInfoResultBean) o;
                if (resultBean == null)
                    return;
                ShopTypeChangeInfoResultBean.DataBean data = resultBean.getData();
                if (data == null)
                    return;
                int approval_status = data.getApproval_status();
                // Runs before the rows are filled, so the title and section visibility match the
                // status before the values appear.
                settingUI(approval_status, data);
                list.get(0).setLine_info(data.getBrand_name());
                list.get(1).setLine_info(data.getShop_name());
                list.get(2).setLine_info(data.getShop_keeper_phone());
                list.get(3).setLine_info(data.getShop_type_name());
                list.get(4).setLine_info(data.getLast_approval_time());
                // The count gets the unit suffix, e.g. a task count of 30 shows as "30条".
                list.get(5).setLine_info(data.getShop_task_m() + "条");
                for (int i = 0; i < llInfoTop.getChildCount(); i++) {
                    TextView tv_line_info = llInfoTop.getChildAt(i).findViewById(R.id.tv_line_info);
                    tv_line_info.setText(list.get(i).getLine_info());
                }
                shop_type_vos = data.getShop_type_vos();
                // With no types returned the tag layout is never given an adapter, so no type can
                // be picked.
                if (shop_type_vos == null || shop_type_vos.size() == 0)
                    return;
                for (ShopTypeChangeInfoResultBean.DataBean.ShopTypeVosBean shop_type_vo : shop_type_vos) {
                    flList.add(shop_type_vo.getShop_type_name());
                }
                settingFL(flStoreType, flList);
            }
        });
    }


    /**
     * Status 0 hides the picker, prompt and save button and shows the pending type and its task
     * count; 1 shows the picker and save button with a hint on the task row; 2 also shows the
     * reject box with the server's remark.
     */
    private void settingUI(int approval_status, ShopTypeChangeInfoResultBean.DataBean data) {
        //状态： 0-审核中 1-可申请变更 2-驳回
        if (approval_status == 0) {
            setTitle("门店等级变更审核中");
            llReject.setVisibility(View.GONE);
            flStoreLevel.setVisibility(View.GONE);
            layoutStoreLevel.setVisibility(View.VISIBLE);
            tvPrompt.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);
            layout_store_level_line_info.setText(data.getShop_type_change_name());
            layout_mouth_shop_task_m.setText(data.getShop_task_mchange()+"条");
        } else if (approval_status == 1) {
            setTitle("门店等级变更");
            llReject.setVisibility(View.GONE);
            flStoreLevel.setVisibility(View.VISIBLE);
            layoutStoreLevel.setVisibility(View.GONE);
            tvPrompt.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.VISIBLE);
            layout_mouth_shop_task_m.setHint(new SpannableString("变更门店类型自动获取"));
        } else if (approval_status == 2) {
            // Unlike status 0 and 1, this branch leaves the visibility of flStoreLevel and
            // layoutStoreLevel as the layout set them.
            setTitle("门店等级变更驳回");
            llReject.setVisibility(View.VISIBLE);
            tvPrompt.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.VISIBLE);
            tvRecMsg.setText(data.getRemark());
            layout_mouth_shop_task_m.setHint(new SpannableString("变更门店类型自动获取"));
        }
    }

    /**
     * Both ids are wired to this method by the generated binding class; tv_address closes the
     * screen and tv_save starts the submit flow.
     */
    @OnClick({R.id.tv_address, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                finish();
                break;
            case R.id.tv_save:
                pushDialog();
                break;
        }
    }

    //申请门店等级变更
    private void pushDialog() {
        //判断是否选择了门店类型
        if (flStoreType.getSelectedList().size() == 0) {
            // No tag selected means nothing to submit, so the dialog is not shown.
            ToastUtil.toast("请选择变更后的门店类型");
            return;
        }
        //展示提示框
        PromptDialog dialog = new PromptDialog();
        // The dialog warns that the store level can change only twice a month; submission waits
        // for the user's answer.
        dialog.getDialog(getSupportFragmentManager(), "门店等级本月只能修改两次，请仔细核对后提交。");
        dialog.setShowAgain(true);
        dialog.setmListener(new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Only the button reported as position 1 submits; any other position just
                // dismisses without a request.
                if (position == 1)
                    submitShopTypeChange();
            }
        });
    }

    /**
     * Maps the selected tag positions back to type codes, e.g. selected position 2 sends
     * shop_type_vos.get(2).getShop_type(); positions outside the list are skipped, and with
     * several selections the last one iterated wins.
     */
    private void submitShopTypeChange() {
        //在这里请求网络
        shop_type = -1;//门店类型
        for (Integer position : flStoreType.getSelectedList()) {
            if (position > -1 && position < shop_type_vos.size()) {
                shop_type = shop_type_vos.get(position).getShop_type();
            }
        }
        // Reached when every selected position fell outside shop_type_vos.
        if (shop_type == -1) {
            ToastUtil.toast("门店类型选择出错，请重新选择");
            return;
        }
        if (retrofitUtil == null)
            retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        // On success the user is told the change awaits review and the screen closes; otherwise
        // the server's message is shown and the screen stays.
        retrofitUtil.submitShopTypeChange2(shop_type, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                BaseResultBean resultBean = (BaseResultBean) o;
                if (resultBean.isSuccess()) {
                    ToastUtil.toast("门店等级变更已提交，等待审核中");
                    finish();
                } else
                    ToastUtil.toast(resultBean.getMsg());
            }
        });


    }

    //设置门店类型标签
    private void settingFL(TagFlowLayout tagFlowLayout, List<String> list) {
        // A null layout makes this a no-op.
        if (tagFlowLayout == null)
            return;
        FlowStoreAuditAdapter flowStoreAuditAdapter = new FlowStoreAuditAdapter(ChangeStoreLevelActivity.this, list);
        //是否可以点击
        flowStoreAuditAdapter.setSelect(true);
        tagFlowLayout.setAdapter(flowStoreAuditAdapter);
        // Keeps the monthly task row in step with the tags: an empty selection restores the hint,
        // otherwise the tapped type's count is shown, e.g. 20 becomes "20条".
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                L.e("flBrand------onTagClick--------------" + position);
                if (tagFlowLayout.getSelectedList().size() == 0) {
                    layout_mouth_shop_task_m.setText("");
                    layout_mouth_shop_task_m.setHint(new SpannableString("变更门店类型自动获取"));
                } else {
                    // A position past the end of shop_type_vos leaves the text as is and only sets
                    // the hint.
                    if (position < shop_type_vos.size()) {
                        layout_mouth_shop_task_m.setText(shop_type_vos.get(position).getShop_task_m() + "条");
                    } else {
                        layout_mouth_shop_task_m.setHint(new SpannableString("变更门店类型自动获取"));
                    }
                }
                return true;
            }
        });
    }
}
