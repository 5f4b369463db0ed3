/*
 * Shows one order per row: its number, status text, item count, amount and a nested list of its
 * SKUs. Each holder has its own OrderItemAdapter for the SKU list. The action bar depends on
 * order_status_main. Status 1 shows both buttons, with the right one labelled as pay. Status 4
 * with shop_status 0 shows only the right button, labelled to confirm receipt. Any other status
 * hides the bar. Button taps go to one listener as a code plus the row position. Tapping a SKU
 * opens OrderDetalTwoActivity.
 */
package com.example.kirin.page.orderPage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.OrderResultBean;
import com.example.kirin.bean.SkuListBean;
import com.example.kirin.interfac.setOnNumChangeListener;
import com.example.kirin.util.PublicUtils;

import java.util.List;

public class OrderAdapter  extends BaseRecyclerAdapter<OrderResultBean.DataBeanX.DataBean>  {
    /**
     * Taken from the parent in onCreate before the holder is built. The holder's layout manager
     * and later startActivity calls depend on it being set.
     */
    private Context context;
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context=parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_adapter,parent,false);
        return new MyHolder(view);
    }
    @Override
    public void onBind(RecyclerView.ViewHolder holder,final int RealPosition, final OrderResultBean.DataBeanX.DataBean data) {
         if (holder instanceof MyHolder) {
            MyHolder holder1=(MyHolder)holder;
            holder1.tv_shop_name.setText("订单号："+data.getSn());
            holder1.tv_order_status.setText(data.getOrder_status_text());
            holder1.tv_total_num.setText("共"+data.getGoods_total_num()+"件商品");
             // The order amount is passed as a string, and PublicUtils.setMoney splits it across
             // the two money views.
             PublicUtils.setMoney(holder1.tv_money,holder1.tv_money_point,String.valueOf(data.getOrder_amount()));
            int order_status_main=data.getOrder_status_main();
            if(order_status_main==1){
                holder1.rl_order_type.setVisibility(View.VISIBLE);
                // A holder recycled from a receipt row gets its cancel button and pay label back.
                holder1.tv_left.setVisibility(View.VISIBLE);
                holder1.tv_right.setText("去付款");

            }else  if(order_status_main==4&&data.getShop_status()==0){
                holder1.rl_order_type.setVisibility(View.VISIBLE);
                holder1.tv_left.setVisibility(View.GONE);
                holder1.tv_right.setVisibility(View.VISIBLE);
                holder1.tv_right.setText("确认收货");
            } else{
                holder1.rl_order_type.setVisibility(View.GONE);
            }
            // Listeners are set again on every bind, so the captured RealPosition matches the row
            // now shown in a recycled holder. The left button reports code 0 and the right button
            // reports code 1.
            holder1.tv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onBtnListener!=null){
                        onBtnListener.OnNumChangeListener(0,RealPosition);
                    }
                }
            });
            holder1.tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onBtnListener!=null){
                        onBtnListener.OnNumChangeListener(1,RealPosition);
                    }
                }
            });

            List<SkuListBean> sku_list = data.getSku_list();
            if (sku_list!=null){
                holder1.adapter.setmDatas(sku_list);
            }

            // Every SKU in the row opens the same order detail, whichever SKU was tapped. isShow
            // is 1 for "normal" orders and 3 for "displace" orders. Any other order_type does
            // nothing.
            holder1.adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object object) {
                    if (data.getOrder_type().equals("normal")){
                        context.startActivity(new Intent(context, OrderDetalTwoActivity.class).putExtra("order_sn",data.getSn()).putExtra("isShow",1));

                    } else  if (data.getOrder_type().equals("displace")){
                        context.startActivity(new Intent(context, OrderDetalTwoActivity.class).putExtra("order_sn",data.getSn()).putExtra("isShow",3));
                    }



                }
            });
        }
    }



    /**
     * Holders are reused across rows, so the nested RecyclerView and its adapter hold SKUs for
     * whichever order was bound last.
     */
    class MyHolder extends BaseRecyclerAdapter.Holder{
        RelativeLayout rl_order_type;
        TextView tv_left,tv_right,tv_shop_name,tv_order_status,tv_total_num,tv_money,tv_money_point;
        RecyclerView rv_list;
        OrderItemAdapter adapter;


        public MyHolder(View view) {
            super(view);
            rl_order_type=view.findViewById(R.id.rl_order_type);
            tv_left=view.findViewById(R.id.tv_left);
            tv_right=view.findViewById(R.id.tv_right);
            tv_shop_name=view.findViewById(R.id.tv_shop_name);
            tv_order_status=view.findViewById(R.id.tv_order_status);
            tv_total_num=view.findViewById(R.id.tv_total_num);
            tv_money=view.findViewById(R.id.tv_money);
            tv_money_point=view.findViewById(R.id.tv_money_point);
            rv_list=view.findViewById(R.id.rv_list);
            ((SimpleItemAnimator)rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
            LinearLayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
            rv_list.setLayoutManager(manager);
            adapter=new OrderItemAdapter();
            rv_list.setAdapter(adapter);
        }
    }
    /**
     * There is one listener for the whole adapter. Until setOnBtnListener is called it is null and
     * button taps are ignored.
     */
    private setOnNumChangeListener onBtnListener;

    public void setOnBtnListener(setOnNumChangeListener listener){
        onBtnListener=listener;
    }
}
