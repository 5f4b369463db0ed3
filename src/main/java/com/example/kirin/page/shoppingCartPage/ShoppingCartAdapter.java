/*
 * Binds cart rows, one per seller, into BaseRecyclerAdapter's list, and builds a child view for
 * each of the seller's SKUs inside the row. In selection mode each SKU gets a checkbox and minus
 * and plus buttons that report to an OnCartClickListener; the adapter never changes a SKU itself,
 * so the owner must update the data and rebind for a new check or count to show. In the other mode
 * only a count is shown.
 */
package com.example.kirin.page.shoppingCartPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.CartAllSkuResultBean;
import com.example.kirin.bean.SkuListBean;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.PublicUtils;

import java.util.List;

/**
 * 购物车：每行一个卖家和它的商品。selectShow 为 false 时（确认订单）不显示勾选和数量加减。
 */
public class ShoppingCartAdapter extends BaseRecyclerAdapter<CartAllSkuResultBean.DataBean.CartListBean> {

    /**
     * Read on each bind, so a change shows after the next rebind.
     */
    private boolean selectShow = true;
    private OnCartClickListener onCartClickListener;

    /**
     * Callbacks pass the SKU object itself and, for counts, the requested new count.
     */
    public interface OnCartClickListener {
        //勾选或取消勾选商品
        void onSelect(SkuListBean sku);

        //修改数量
        void onNumChange(SkuListBean sku, int num);
    }

    public void setSelectShow(boolean selectShow) {
        this.selectShow = selectShow;
    }

    public void setOnCartClickListener(OnCartClickListener onCartClickListener) {
        this.onCartClickListener = onCartClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, CartAllSkuResultBean.DataBean.CartListBean data) {
        if (!(viewHolder instanceof MyHolder) || data == null) {
            return;
        }
        MyHolder holder = (MyHolder) viewHolder;
        holder.tv_seller_name.setText(data.getSeller_name());
        // Child views are removed first because a recycled holder still holds the SKU views of the
        // row it showed before; without this they would pile up.
        holder.ll_sku_list.removeAllViews();
        List<SkuListBean> sku_list = data.getSku_list();
        // After the clear, a null SKU list leaves the seller name with no SKU views.
        if (sku_list == null) {
            return;
        }
        // sku is final so the click listeners below can capture it.
        for (final SkuListBean sku : sku_list) {
            // Inflated with the container as parent but not attached, so its layout params suit
            // the LinearLayout before addView.
            View view = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_shopping_cart_sku, holder.ll_sku_list, false);
            holder.ll_sku_list.addView(view);
            BindImageUtils.activityImage((ImageView) view.findViewById(R.id.img_goods), sku.getGoods_image());
            ((TextView) view.findViewById(R.id.tv_goods_name)).setText(sku.getName());
            PublicUtils.setMoney(view.findViewById(R.id.tv_money), view.findViewById(R.id.tv_money_point), String.valueOf(sku.getPurchase_price()));
            TextView tv_select = view.findViewById(R.id.tv_select);
            TextView tv_num = view.findViewById(R.id.tv_num);
            View ll_num_change = view.findViewById(R.id.ll_num_change);
            if (selectShow) {
                tv_num.setVisibility(View.GONE);
                tv_select.setVisibility(View.VISIBLE);
                ll_num_change.setVisibility(View.VISIBLE);
                // Checked value 1 shows as selected; any other value shows unselected.
                tv_select.setSelected(sku.getChecked() == 1);
                ((TextView) view.findViewById(R.id.tv_num_change)).setText(String.valueOf(sku.getNum()));
                tv_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCartClickListener != null) {
                            onCartClickListener.onSelect(sku);
                        }
                    }
                });
                // Minus stops at 1: a SKU at 1 sends nothing, one at 3 asks for 2.
                view.findViewById(R.id.img_reduce).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //最少1件
                        if (onCartClickListener != null && sku.getNum() > 1) {
                            onCartClickListener.onNumChange(sku, sku.getNum() - 1);
                        }
                    }
                });
                // Plus has no upper limit here; the requested count is one more than the SKU's
                // current count.
                view.findViewById(R.id.img_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCartClickListener != null) {
                            onCartClickListener.onNumChange(sku, sku.getNum() + 1);
                        }
                    }
                });
            } else {
                tv_select.setVisibility(View.GONE);
                ll_num_change.setVisibility(View.GONE);
                tv_num.setVisibility(View.VISIBLE);
                // For example a count of 3 shows as x3.
                tv_num.setText("x" + sku.getNum());
            }
        }
    }

    class MyHolder extends Holder {
        TextView tv_seller_name;
        LinearLayout ll_sku_list;

        public MyHolder(View itemView) {
            super(itemView);
            tv_seller_name = itemView.findViewById(R.id.tv_seller_name);
            ll_sku_list = itemView.findViewById(R.id.ll_sku_list);
        }
    }
}
