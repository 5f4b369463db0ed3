/*
 * Shows a shop's ranking screen: on start it reads the saved shop id, fetches the ranking result
 * through RetrofitUtil and fills a header, two reward hints, a three-slot podium, the remaining
 * ranking list, the shop's own row and an issue history. The stage number from the result drives a
 * Lottie path animation. startAnimation clamps the stage into 1..9 and plays the animation, and
 * the frame listener calls pauseAnimation, which pauses at that stage's fraction and places a
 * marker bubble through showPop. settingRecyclerView runs before the fetch because the callback
 * hands data to the adapters it creates. The rule text opens an image pop window, and its dismiss
 * area comes back through onClick.
 */
package com.example.kirin.page.rankingPage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.RankingResultBean;
import com.example.kirin.page.shoppingPage.shoppingTwoPage.TireTwoActivity;
import com.example.kirin.ui.AutoPollRecyclerView;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.example.kirin.util.UserTypeUtil;
import com.example.zhouwei.library.CustomPopWindow;
import com.gyf.immersionbar.ImmersionBar;
import com.liuan.lib.liuanlibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.raphets.roundimageview.RoundImageView;

/**
 * Also serves as the click listener for the dismiss area inside the rule pop window, handled in
 * onClick.
 */
public class RankingListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.la_aw)
    LottieAnimationView laAw;
    @BindView(R.id.rv_list_two)
    AutoPollRecyclerView rvListTwo;
    @BindView(R.id.rv_list_one)
    AutoPollRecyclerView rvListOne;
    @BindView(R.id.rv_list_three)
    AutoPollRecyclerView rvListThree;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_list_mine)
    RecyclerView rvListMine;
    @BindView(R.id.rv_list_history)
    RecyclerView rvListHistory;
    @BindView(R.id.fl_pop)
    RelativeLayout flPop;
    @BindView(R.id.tv_box_message_a)
    TextView tvBoxMessageA;
    @BindView(R.id.tv_box_message_b)
    TextView tvboxMessageB;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_shop_name_one)
    TextView tvShopNameOne;
    @BindView(R.id.tv_scan_in_one)
    TextView tvScanInOne;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.img_shop_img_two)
    RoundImageView imgShopImgTwo;
    @BindView(R.id.img_shop_img_one)
    RoundImageView imgShopImgOne;
    @BindView(R.id.tv_shop_name_two)
    TextView tvShopNameTwo;
    @BindView(R.id.tv_scan_in_two)
    TextView tvScanInTwo;
    @BindView(R.id.img_shop_img_three)
    RoundImageView imgShopImgThree;
    @BindView(R.id.tv_shop_name_three)
    TextView tvShopNameThree;
    @BindView(R.id.tv_scan_in_three)
    TextView tvScanInThree;
    @BindView(R.id.img_shop_header)
    RoundImageView imgShopHeader;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_time)
    TextView tvShopTime;

    @BindView(R.id.la_btn)
    LottieAnimationView laBtn;
    /**
     * Marker bubble, inflated and added to flPop the first time showPop runs, and non-null from
     * then on.
     */
    private View layout_pop_target;
    private RelativeLayout.LayoutParams layoutParams;
    private Context context;
    /**
     * Top-left margins in pixels for the marker, set by showPop from the stage's dp offsets.
     */
    int left, top;
    private RankingListAdapter listAdapter, mineAdapter;
    private RankingHistoryAdapter historyAdapter;
    /**
     * Holds at most one entry, the first with flag 1 found from the end by settingRanking; cleared
     * on each call and handed to mineAdapter.
     */
    private List<RankingResultBean.DataBean.ShopScanRecordVolistBean> mineList = new ArrayList<>();
    private CustomPopWindow webPopWindow;
    /**
     * Stage number from the result. startAnimation clamps it to 1..9, and both pauseAnimation and
     * showPop switch on it.
     */
    private int position;
    /**
     * Animation fraction at which pauseAnimation stops for the current stage; it stays 0 until a
     * stage case matches, and 0 disables the pause check.
     */
    private double stopProgress;
    /**
     * Text placed inside the marker bubble when showPop first builds it.
     */
    private String step_message;

    @Override
    protected int getContentResid() {
        return R.layout.activity_ranking_list;
    }

    @Override
    protected void init() {
        // init order matters: the adapters and the animation listener exist before targetPage,
        // whose callback fills them and starts the animation.
        context = this;
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        settingRecyclerView();
        settingAnimation();
        targetPage();

    }

    /**
     * Fetches the ranking for the shop id kept in SharedPreferences. An id of 0 skips the request
     * and leaves the screen unfilled. The callback casts the result to RankingResultBean and stops
     * at the first null level (bean, data, grade record) before touching any view.
     */
    private void targetPage() {
        int id = SharedPreferencesUtil.getShopId(RankingListActivity.this);
        if (id == 0) {
            return;
        }
        new RetrofitUtil(getSupportFragmentManager()).targetPage(id, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object bean) {
                RankingResultBean rankingResultBean = (RankingResultBean) bean;
                if (rankingResultBean == null) {
                    return;
                }
                RankingResultBean.DataBean data = rankingResultBean.getData();
                if (data == null) {
                    return;
                }
                RankingResultBean.DataBean.ShopGradeRecordVoBean shopGradeRecordVo = data.getShop_grade_record_vo();
                if (shopGradeRecordVo == null) {
                    return;
                }
                String shopImg = shopGradeRecordVo.getShop_img();
                if (!TextUtils.isEmpty(shopImg)) {
                    BindImageUtils.activityImage(imgShopHeader, shopImg);
                }
                tvShopName.setText(TextUtils.isEmpty(shopGradeRecordVo.getShop_name()) ? "" : shopGradeRecordVo.getShop_name());
                // The data label is prefixed only when present; otherwise the line is blank.
                tvShopTime.setText(TextUtils.isEmpty(shopGradeRecordVo.getData_show()) ? "" : "数据: " + shopGradeRecordVo.getData_show());
                settingBoxMassage(shopGradeRecordVo);
                settingRanking(data.getShop_scan_record_volist());
                settingHistoryList(data.getStimulate_issue_record_vo());
                // Message and stage are stored before startAnimation, because showPop and
                // pauseAnimation read them from the fields.
                step_message = shopGradeRecordVo.getStep_message();
                position = shopGradeRecordVo.getStep_num();
                startAnimation();
            }
        });
    }

    /**
     * Sets the two reward hints from thresholds A and B and the current count scanIn. Each hint
     * shows the gap to its threshold: with A at 50 and scanIn at 30 it reads 20 more. A threshold
     * already reached leaves that view's text unchanged. When B is -1 the fixed notice is shown,
     * and the B gap text replaces it only if scanIn is below -1.
     */
    private void settingBoxMassage(RankingResultBean.DataBean.ShopGradeRecordVoBean dataBean) {
        int scanInNumA = dataBean.getScan_in_num_a();
        int scanInNumB = dataBean.getScan_in_num_b();
        int scanIn = dataBean.getScan_in();
        if (scanInNumB == -1) {
            tvboxMessageB.setText("请确保投保率高于40%");
        }
        if (scanIn < scanInNumA) {
            tvBoxMessageA.setText("再入" + (scanInNumA - scanIn) + "条可得奖励");
        }
        if (scanIn < scanInNumB) {
            tvboxMessageB.setText("再入" + (scanInNumB - scanIn) + "条可得奖励");
        }
    }

    private void settingAnimation() {
        // The listener is registered before the composition loads, so pauseAnimation sees every
        // frame; getAnimatedFraction is the 0..1 share of the whole animation.
        laAw.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = animation.getAnimatedFraction();
                pauseAnimation(progress);
            }
        });

        laAw.setAnimation("animation/tt/json/data.json");
        // Folder where Lottie looks up the bitmap assets referenced by the composition.
        laAw.setImageAssetsFolder("animation/tt/images");
    }

    /**
     * Removes any marker already in flPop, then clamps the stage: 0 becomes 1, and 9 or more
     * becomes 9. Stage 1 shows the marker at once without playing. Stages 2 to 9 play the
     * animation and let pauseAnimation stop it.
     */
    private void startAnimation() {
        if (layout_pop_target != null) {
            flPop.removeView(layout_pop_target);
        }
        if (position == 0) {
            position = 1;
        } else if (position >= 9) {
            position = 9;
        }
        if (position > 1) {
            laAw.playAnimation();
        } else {
            showPop();
        }
    }

    /**
     * Maps the stage to a stop fraction; for example, stage 4 stops at 4.32 / 10 = 0.432 of the
     * animation, and stage 9 runs to the end at 1.0.
     */
    private void pauseAnimation(double progress) {
        switch (position) {
            case 1:
                stopProgress = 0.01 / 10;
                break;
            case 2:
                stopProgress = 0.68 / 10;
                break;
            case 3:
                stopProgress = 1.36 / 10;
                break;
            case 4:
                stopProgress = 4.32 / 10;
                break;
            case 5:
                stopProgress = 5.0 / 10;
                break;
            case 6:
                stopProgress = 5.68 / 10;
                break;
            case 7:
                stopProgress = 6.36 / 10;
                break;
            case 8:
                stopProgress = 7.04 / 10;
                break;
            case 9:
                stopProgress = 10.0 / 10;
                break;
        }
        // As the path passes fraction 0.25, hint A is hidden for stages 4 and above. Stage 9 also
        // hides hint B after 0.82.
        if (position >= 4 && progress >= 0.250) {
            tvBoxMessageA.setVisibility(View.GONE);
            if (position == 9 && progress >= 0.820) {
                tvboxMessageB.setVisibility(View.GONE);
            }
        }
        // A stop fraction of 0 means no stage case matched, so an unmatched stage never pauses or
        // shows the marker here.
        if (stopProgress != 0 && progress >= stopProgress) {
            laAw.pauseAnimation();
            showPop();
        }
    }

    /**
     * Creates the three list adapters that the fetch callback fills later. Change animations are
     * turned off so data updates redraw rows without cross-fade flicker.
     */
    private void settingRecyclerView() {
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new RankingListAdapter();
        rvList.setAdapter(listAdapter);

        ((SimpleItemAnimator) rvListMine.getItemAnimator()).setSupportsChangeAnimations(false);
        rvListMine.setLayoutManager(new LinearLayoutManager(this));
        mineAdapter = new RankingListAdapter();
        mineAdapter.setType(1);
        rvListMine.setAdapter(mineAdapter);

        ((SimpleItemAnimator) rvListHistory.getItemAnimator()).setSupportsChangeAnimations(false);
        rvListHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new RankingHistoryAdapter();
        rvListHistory.setAdapter(historyAdapter);
    }

    /**
     * Picks the marker's offset for the stage in dp and converts it to pixels; for example, stage
     * 5 puts it 62dp from the left and 110dp from the top of flPop.
     */
    private void showPop() {
        switch (position) {
            case 1:
                left = ScreenUtil.dp2px(context, 60);
                top = ScreenUtil.dp2px(context, 0);
                break;
            case 2:
                left = ScreenUtil.dp2px(context, 112);
                top = ScreenUtil.dp2px(context, 24);
                break;
            case 3:
                left = ScreenUtil.dp2px(context, 163);
                top = ScreenUtil.dp2px(context, 48);
                break;
            case 4:
                left = ScreenUtil.dp2px(context, 115);
                top = ScreenUtil.dp2px(context, 81);
                break;
            case 5:
                left = ScreenUtil.dp2px(context, 62);
                top = ScreenUtil.dp2px(context, 110);
                break;
            case 6:
                left = ScreenUtil.dp2px(context, 112);
                top = ScreenUtil.dp2px(context, 133);
                break;
            case 7:
                left = ScreenUtil.dp2px(context, 158);
                top = ScreenUtil.dp2px(context, 166);
                break;
            case 8:
                left = ScreenUtil.dp2px(context, 112);
                top = ScreenUtil.dp2px(context, 185);
                break;
            case 9:
                left = ScreenUtil.dp2px(context, 62);
                top = ScreenUtil.dp2px(context, 220);
                break;
        }
        // The view, its text and its margins are built only while no marker exists, so left and
        // top take effect only on the first call.
        if (layout_pop_target == null) {
            layout_pop_target = LayoutInflater.from(context).inflate(R.layout.layout_pop_target, null);
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            TextView textView = layout_pop_target.findViewById(R.id.tv_pop_target);
            textView.setText(TextUtils.isEmpty(step_message) ? "" : step_message);
            layoutParams.setMargins(left, top, 0, 0);
            layout_pop_target.setLayoutParams(layoutParams);
            flPop.addView(layout_pop_target);
        }
    }

    /**
     * Modifies the passed list in place. It scans from the end for the first entry with flag 1 and
     * makes it the only row of the shop's own list. If that entry's serial number is 0 or above
     * 10, it is also removed from the ranking. For example, with 12 entries whose last has flag 1
     * and serial 15, 11 remain: 3 fill the podium and 8 go to the main list.
     */
    private void settingRanking(List<RankingResultBean.DataBean.ShopScanRecordVolistBean> shopScanRecordVolist) {
        if (shopScanRecordVolist == null) {
            return;
        }
        mineList.clear();
        for (int i = shopScanRecordVolist.size() - 1; i >= 0; i--) {
            RankingResultBean.DataBean.ShopScanRecordVolistBean shopScanRecordVolistBean = shopScanRecordVolist.get(i);
            int flag = shopScanRecordVolistBean.getFlag();
            if (flag != 1) {
                continue;
            } else {
                mineList.add(shopScanRecordVolistBean);
                int rank = shopScanRecordVolistBean.getSerial_num();
                if (rank > 10 || rank == 0) {
                    shopScanRecordVolist.remove(i);
                }
                break;
            }
        }
        mineAdapter.setmDatas(mineList);
        // Podium slots 1 to 3 are filled only as far as the list reaches, so a short list leaves
        // the later slots untouched.
        if (shopScanRecordVolist.size() > 0) {
            setRankData(shopScanRecordVolist.get(0), tvShopNameOne, tvScanInOne, imgShopImgOne, rvListOne, R.mipmap.target_base_first, 1);
        }
        if (shopScanRecordVolist.size() > 1) {
            setRankData(shopScanRecordVolist.get(1), tvShopNameTwo, tvScanInTwo, imgShopImgTwo, rvListTwo, R.mipmap.target_base_second, 2);
        }
        if (shopScanRecordVolist.size() > 2) {
            setRankData(shopScanRecordVolist.get(2), tvShopNameThree, tvScanInThree, imgShopImgThree, rvListThree, R.mipmap.target_base_third, 3);
        }
        if (shopScanRecordVolist.size() > 3) {
            // Removing indices 2, 1, 0 in descending order keeps each removal from shifting the
            // indices still to be removed.
            shopScanRecordVolist.remove(2);
            shopScanRecordVolist.remove(1);
            shopScanRecordVolist.remove(0);
            listAdapter.setmDatas(shopScanRecordVolist);
            rvList.setVisibility(View.VISIBLE);
            rvList.setBackgroundResource(R.mipmap.target_ranking_frame);
        }
    }

    private void settingHistoryList(List<RankingResultBean.DataBean.StimulateIssueRecordVoBean> stimulate_issue_record_vo) {
        // A null or empty history leaves llHistory at its layout visibility.
        if (stimulate_issue_record_vo == null || stimulate_issue_record_vo.size() == 0) {
            return;
        }
        llHistory.setVisibility(View.VISIBLE);
        historyAdapter.setmDatas(stimulate_issue_record_vo);
    }

    @OnClick({R.id.img_back, R.id.la_btn, R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.la_btn:
                boolean isOk = UserTypeUtil.getUserType(getSupportFragmentManager(), RankingListActivity.this);
                if (!isOk) {
                    return;
                }
                //子账号禁止
                if (UserTypeUtil.getSubMember()) {
                    ToastUtil.toast(getResources().getString(R.string.sub_member));
                    return;
                }
                if (!UserTypeUtil.getUserTypePublic(getSupportFragmentManager(), RankingListActivity.this)) {
                    return;
                }
                startActivity(new Intent(RankingListActivity.this, TireTwoActivity.class).putExtra("activityId", -1));
                break;
            case R.id.tv_rule:
                showWebPop();
                break;
        }
    }

    /**
     * Builds the full-screen rule pop window once, loads the rule image from StatusUtil.imgRule
     * into it and reuses that instance on later clicks. Outside touches do not close it; the
     * ll_dismiss area does, through onClick.
     */
    private void showWebPop() {
        if (webPopWindow == null) {
            final View view = LayoutInflater.from(this).inflate(R.layout.pop_web, null);
            ImageView imgRule = view.findViewById(R.id.img_rule);
            View llDismiss = view.findViewById(R.id.ll_dismiss);
            llDismiss.setOnClickListener(this);
            //创建并显示popWindow
            webPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(view)
                    .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)//显示大小
                    .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                    .setAnimationStyle(R.style.CustomPopWindowStyle)
                    .setOutsideTouchable(false)
                    .create();
            BindImageUtils.brandRuleImage(imgRule, StatusUtil.imgRule);
        }
        webPopWindow.showAtLocation(tvRule, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_dismiss:
                if (webPopWindow != null) {
                    webPopWindow.dissmiss();
                }
                break;
        }
    }

    /**
     * Shared by all three podium slots. type is the slot's rank, 1 to 3.
     */
    private void setRankData(RankingResultBean.DataBean.ShopScanRecordVolistBean shopRecord, TextView tvName, TextView tvScanIn, ImageView imgShop, AutoPollRecyclerView rvRecords, int mipmap, int type) {
        // A null record leaves the slot's views as they are.
        if (shopRecord == null) {
            return;
        }
        ((SimpleItemAnimator) rvRecords.getItemAnimator()).setSupportsChangeAnimations(false);
        rvRecords.setLayoutManager(new LinearLayoutManager(this));
        tvName.setText(TextUtils.isEmpty(shopRecord.getShop_name()) ? "" : shopRecord.getShop_name());
        tvScanIn.setText("共入库" + shopRecord.getScan_in() + "条");
        String shopImg = shopRecord.getShop_img();
        if (!TextUtils.isEmpty(shopImg)) {
            BindImageUtils.activityImage(imgShop, shopImg);
        }
        // Without sub-records the slot keeps its name, count and image but gets no background or
        // scrolling list.
        List<RankingResultBean.DataBean.ShopScanRecordVolistBean.RecordVolistBean> record_volist = shopRecord.getRecord_volist();
        if (record_volist == null || record_volist.size() <= 0) {
            return;
        }
        rvRecords.setBackgroundResource(mipmap);
        newAdapter(rvRecords, record_volist, type);
    }

    /**
     * Auto-rolling starts only when the slot has more rows than 6 minus its rank: more than 5 for
     * slot 1, 4 for slot 2 and 3 for slot 3. For example, 5 rows roll in slot 2 but not in slot 1.
     */
    private void newAdapter(AutoPollRecyclerView rvRecords, List<RankingResultBean.DataBean.ShopScanRecordVolistBean.RecordVolistBean> record_volist, int type) {
        rvRecords.setAdapter(new AutoListAdapter(record_volist, type));
        if (record_volist.size() > (6 - type)) {
            rvRecords.startRoll();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rvListOne != null) {
            rvListOne.stopRoll();
        }
        if (rvListTwo != null) {
            rvListTwo.stopRoll();
        }
        if (rvListThree != null) {
            rvListThree.stopRoll();
        }
    }
}
