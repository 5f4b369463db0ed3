/*
 * Builds the filter panel: each outer row shows a category name above a nested three-column grid
 * of that category's options. A tap on an option rewrites the select flags stored on the
 * category's own SkuBean objects. In single-choice categories (chosen by isSingle() from the
 * category name), every option is cleared before the tapped one is set. In other categories only
 * the tapped option toggles. Taps in the activity-type category are also reported through the
 * setOnActivityClick callback; other selections are kept only in the beans.
 */
package com.example.kirin.page.shoppingPage.shoppingTwoPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.ScreeningResultBean;
import com.example.kirin.interfac.setOnActivityClick;

import java.util.List;

/**
 * 筛选弹窗：每行一个分类名和它的选项。销量、价格区间、活动类型为单选，其余（规格、账单类型）可多选。
 */
public class ScreeningAdapter extends BaseRecyclerAdapter<ScreeningResultBean> {

    private setOnActivityClick onActivityClick;

    public void setOnActivityClick(setOnActivityClick onActivityClick) {
        this.onActivityClick = onActivityClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screening, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, ScreeningResultBean data) {
        if (viewHolder instanceof MyHolder && data != null) {
            MyHolder holder = (MyHolder) viewHolder;
            holder.tv_name.setText(data.getName());
            // A new layout manager and inner adapter are made on every bind, so a recycled row
            // shows the new category's options. Selection survives rebinding because it lives in
            // the beans, not in the adapter.
            holder.rv_list.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
            holder.rv_list.setAdapter(new SkuAdapter(data));
        }
    }

    //单选分类
    private boolean isSingle(String name) {
        // Matching is on the exact name, so a category with any other name is treated as
        // multi-choice.
        return "销量".equals(name) || "价格区间".equals(name) || "活动类型".equals(name);
    }

    class MyHolder extends Holder {
        TextView tv_name;
        RecyclerView rv_list;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            rv_list = itemView.findViewById(R.id.rv_list);
        }
    }

    /**
     * 一个分类下的选项
     */
    class SkuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The category whose options this grid shows and changes in place.
         */
        private ScreeningResultBean bean;

        SkuAdapter(ScreeningResultBean bean) {
            this.bean = bean;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screening_sku, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ScreeningResultBean.SkuBean sku = bean.getSkuBeanList().get(position);
            TextView tv_sku = holder.itemView.findViewById(R.id.tv_sku);
            tv_sku.setText(sku.getName());
            tv_sku.setSelected(sku.isSelect());
            tv_sku.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is taken before any clearing. In a single-choice category,
                    // tapping the option already selected leaves none selected, while tapping
                    // another option moves the selection to it.
                    boolean select = !sku.isSelect();
                    if (isSingle(bean.getName())) {
                        for (ScreeningResultBean.SkuBean s : bean.getSkuBeanList()) {
                            s.setSelect(false);
                        }
                    }
                    sku.setSelect(select);
                    // The whole grid is redrawn because a single-choice tap can change other
                    // options too.
                    notifyDataSetChanged();
                    if ("活动类型".equals(bean.getName()) && onActivityClick != null) {
                        // Passes the new state and the option id. If no listener is set, nothing
                        // is reported.
                        onActivityClick.onActivityClick(select, sku.getId());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            List<ScreeningResultBean.SkuBean> list = bean.getSkuBeanList();
            // A null option list gives an empty grid, so onBindViewHolder is never called for it.
            return list == null ? 0 : list.size();
        }
    }
}
