/*
 * Shows the invoice form under the title 新增发票 and handles two taps: the rl_default row flips the
 * default flag and its icon, and tv_address closes the screen. finish() sets no result here, so
 * the list screen that started this one gets no RESULT_OK and does not reload.
 */
package com.example.kirin.page.invoicePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.util.TextCenterFormat;

/**
 * Form for adding or editing an invoice. The default toggle is kept only in isDefault.
 */
public class EditInvoiceActivity extends BaseActivity implements View.OnClickListener {

    private ImageView img_default;
    private boolean isDefault = false;

    @Override
    protected int getContentResid() {
        return R.layout.activity_edit_invoice;
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();
    }

    @Override
    protected void fbv() {
        super.fbv();
        findViewById(R.id.rl_default).setOnClickListener(this);
        img_default = findViewById(R.id.img_default);
        TextView tv_name_title = findViewById(R.id.tv_name_title);
        tv_name_title.setText(TextCenterFormat.formatText("公司名称", 6));
    }

    private void titleSetting() {
        setTitle("新增发票");
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_default://默认

                setimgDefault();
                break;
            case R.id.tv_address:

                finish();
                break;
        }
    }

    private void setimgDefault() {
        // isDefault starts false, so the first tap shows icon_faillette_default and the next tap
        // shows shopping_trolley_select again.
        isDefault = !isDefault;
        if (isDefault) {
            img_default.setImageDrawable(getResources().getDrawable(R.mipmap.icon_faillette_default));
        } else {
            img_default.setImageDrawable(getResources().getDrawable(R.mipmap.shopping_trolley_select));
        }
    }
}
