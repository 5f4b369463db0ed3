/*
 * Feeds TabSelectResultBean items into a TagFlowLayout, one text tag per item inflated from
 * item_flow_store_audit. setSelected hands the layout each item's own isSelect value. getDatas
 * returns the same list object the adapter was built with, so callers see any change the layout
 * makes to it.
 */
package com.example.kirin.page.storeDecorationPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.kirin.R;
import com.example.kirin.bean.TabSelectResultBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 门店装修的属性标签，选中状态取自 TabSelectResultBean.isSelect()。
 */
public class TabSelectBaseAdapter extends TagAdapter<TabSelectResultBean> {
    private Context context;
    /**
     * Kept as well as passed to super, so getDatas can hand the list back without going through
     * TagAdapter.
     */
    private List<TabSelectResultBean> datas;

    public TabSelectBaseAdapter(Context context, List<TabSelectResultBean> datas) {
        super(datas);
        this.context = context;
        this.datas = datas;
    }

    public List<TabSelectResultBean> getDatas() {
        return datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, TabSelectResultBean bean) {
        // The inflated layout's root must be a TextView, or the cast throws.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flow_store_audit, parent, false);
        tv.setText(bean.getName());
        return tv;
    }

    @Override
    public boolean setSelected(int position, TabSelectResultBean bean) {
        // The layout asks this once per position, so an item's checked state at start comes
        // straight from its own bean.
        return bean.isSelect();
    }
}
