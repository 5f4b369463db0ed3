/*
 * Turns a list of strings into tag views for a TagFlowLayout, inflating one TextView per label.
 * The select flag decides whether those views are enabled.
 */
package com.example.kirin.page.storeAuditPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.kirin.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 门店认证的文字标签（品牌、门店类型、门店服务、道路救援）。
 * setSelect(false) 时标签只展示，点击不改变选中状态。
 */
public class FlowStoreAuditAdapter extends TagAdapter<String> {
    private Context context;
    /**
     * Starts as true, so tags respond to taps unless setSelect(false) is called.
     */
    private boolean select = true;

    public FlowStoreAuditAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
    }

    /**
     * 是否可以点击选择
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public View getView(FlowLayout parent, int position, String text) {
        // The flag is read when each view is built, so setSelect() only affects views created
        // after the call.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flow_store_audit, parent, false);
        tv.setText(text);
        //不可选时标签不响应点击
        tv.setEnabled(select);
        return tv;
    }
}
