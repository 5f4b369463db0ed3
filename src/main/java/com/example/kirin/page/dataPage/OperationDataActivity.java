/*
 * Fetches the shop's operating figures for the stored shop id and renders each returned name/value
 * pair as one inflated row in a LinearLayout. init sets the title and back control and triggers
 * the single request. The callback either shows the empty view or rebuilds the rows in the order
 * the server returned them.
 */
package com.example.kirin.page.dataPage;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.OperateDataResultBean;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 运营数据：门店经营数据，一项一行
 */
public class OperationDataActivity extends BaseActivity {

    private LinearLayout llData;
    /**
     * Kept as a plain View because only its visibility is ever changed.
     */
    private View rlEmpty;

    @Override
    protected int getContentResid() {
        return R.layout.activity_operation_data;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("运营数据");
        setLeft("", R.mipmap.nav_button_back_black);
        // The tv_address view acts as the back control and simply finishes the activity.
        findViewById(R.id.tv_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llData = findViewById(R.id.ll_data);
        rlEmpty = findViewById(R.id.rl_empty);
        getOperateData();
    }

    private void getOperateData() {
        HashMap<String, String> map = new HashMap<>();
        // The stored shop id is sent as text; String.valueOf gives its decimal form, so 42 is sent
        // as "42".
        map.put("shop_id", String.valueOf(SharedPreferencesUtil.getShopId(this)));
        new RetrofitUtil(getSupportFragmentManager()).getOperateData(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                OperateDataResultBean resultBean = (OperateDataResultBean) o;
                List<OperateDataResultBean.DataBean> data = resultBean == null ? null : resultBean.getData();
                // A null bean or a null or empty list shows the empty view and returns; any rows
                // already in llData are left in place.
                if (data == null || data.size() == 0) {
                    rlEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                rlEmpty.setVisibility(View.GONE);
                // Clearing first means a repeated load rebuilds the rows instead of appending a
                // second copy.
                llData.removeAllViews();
                for (OperateDataResultBean.DataBean bean : data) {
                    // attachToRoot is false so each row is added exactly once by the addView call
                    // below.
                    View view = LayoutInflater.from(OperationDataActivity.this).inflate(R.layout.item_operation_data, llData, false);
                    ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getName());
                    ((TextView) view.findViewById(R.id.tv_value)).setText(bean.getValue());
                    llData.addView(view);
                }
            }
        });
    }
}
