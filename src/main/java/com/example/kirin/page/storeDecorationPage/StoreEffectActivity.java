/*
 * Shows the effect images an advertiser submitted and lets the store confirm them with a remark.
 * init reads the intent's "id" and "shop_audit_status" and fetches the budget data only when an id
 * was given. The callback fills the name and phone and inflates one row per image; tapping a row's
 * image opens it full screen through the ImageWatcherHelper. Confirming sends the remark and
 * status and, on success, returns RESULT_OK and closes.
 */
package com.example.kirin.page.storeDecorationPage;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import byc.imagewatcher.ImageWatcherHelper;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.FitmentBudgetResultBean;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.GlideSimpleLoader;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 装修效果图：展示广告商提交的效果图，门店确认后返回 RESULT_OK。
 * 入参 "id"（Integer，可为 null）与 "shop_audit_status"。
 */
public class StoreEffectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Boxed so that a missing extra can be told apart from a real id; null means nothing is
     * fetched.
     */
    private Integer id;
    /**
     * Passed unchanged to confirmEffect; it is -1 when the extra is absent.
     */
    private int shop_audit_status;
    private ImageWatcherHelper iwHelper;
    /**
     * Reused on every image tap and cleared each time, so the viewer never gets more than the one
     * tapped image.
     */
    private List<Uri> pictureUriList = new ArrayList<>();

    @Override
    protected int getContentResid() {
        return R.layout.activity_store_effect;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("装修效果图");
        setLeft("", R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_address).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        // The viewer loads images with GlideSimpleLoader and shows error_picture when a load
        // fails.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setErrorImageRes(R.mipmap.error_picture);
        // getSerializableExtra returns null when "id" is absent, and the cast expects an Integer
        // was put in.
        id = (Integer) getIntent().getSerializableExtra("id");
        shop_audit_status = getIntent().getIntExtra("shop_audit_status", -1);
        if (id != null) getFitmentBudget();
    }

    private void getFitmentBudget() {
        new RetrofitUtil(getSupportFragmentManager()).getFitmentBudget(id, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                FitmentBudgetResultBean bean = (FitmentBudgetResultBean) o;
                if (bean == null || bean.getData() == null) return;
                FitmentBudgetResultBean.DataBean data = bean.getData();
                ((TextView) findViewById(R.id.tv_adver_name)).setText(data.getAdver_name());
                ((TextView) findViewById(R.id.tv_link_mobile)).setText(data.getLink_mobile());
                // The name and phone are written before this check, so they still show when the
                // response has no image list.
                if (data.getEffect_images() == null) return;
                LinearLayout llEffect = findViewById(R.id.ll_effect_img);
                // Clearing first means a repeated response replaces the rows instead of adding a
                // second copy.
                llEffect.removeAllViews();
                for (FitmentBudgetResultBean.DataBean.EffectImagesBean img : data.getEffect_images()) {
                    // Inflating with attachToRoot false and then calling addView gives each row
                    // the LinearLayout's layout params and adds it exactly once.
                    View view = LayoutInflater.from(StoreEffectActivity.this).inflate(R.layout.layout_store_img, llEffect, false);
                    llEffect.addView(view);
                    ((TextView) view.findViewById(R.id.tv_store_title)).setText(img.getImg_name());
                    ImageView imageView = view.findViewById(R.id.img_store_panorama);
                    BindImageUtils.displayImage(imageView, img.getImg_url());
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tapped image is the only item in the list, so index 0 always
                            // opens it.
                            pictureUriList.clear();
                            pictureUriList.add(Uri.parse(img.getImg_url()));
                            iwHelper.show(pictureUriList, 0);
                        }
                    });
                }
            }
        });
    }

    //确认效果图
    private void confirmEffect() {
        // The remark may be empty; it is sent as typed, with no checks.
        String remark = ((EditText) findViewById(R.id.et_remark)).getText().toString();
        new RetrofitUtil(getSupportFragmentManager()).confirmEffect(remark, shop_audit_status, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                BaseResultBean bean = (BaseResultBean) o;
                // A null result shows nothing and keeps the screen open.
                if (bean == null) return;
                // The server message is shown whether the confirmation succeeded or failed; on
                // failure the screen stays open so the user can retry.
                ToastUtil.toast(bean.getMsg());
                if (bean.isSuccess()) {
                    // The caller can read RESULT_OK from its activity result to know the effect
                    // was confirmed.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                finish();
                break;
            case R.id.tv_confirm:
                confirmEffect();
                break;
        }
    }
}
