/*
 * Binds ranking rows for shops beyond the top three into BaseRecyclerAdapter's list: rank, shop
 * name, total inbound count and shop image. The caller sets type before rows are bound, because
 * onBind reads it on every bind.
 */
package com.example.kirin.page.rankingPage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.RankingResultBean;
import com.example.kirin.util.BindImageUtils;

/**
 * 排行榜第4名以后的行；type 1 为本店自己的一行（无排名时显示“未上榜”）。
 */
public class RankingListAdapter extends BaseRecyclerAdapter<RankingResultBean.DataBean.ShopScanRecordVolistBean> {
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_ranking, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, RankingResultBean.DataBean.ShopScanRecordVolistBean data) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // Only type 1 treats serial number 0 as unranked; any other type prints 0 as a rank.
            if (type == 1 && data.getSerial_num() == 0) {
                myHolder.tv_serial_num.setText("未上榜");
            } else {
                myHolder.tv_serial_num.setText(String.valueOf(data.getSerial_num()));
            }
            myHolder.tv_shop_name.setText(TextUtils.isEmpty(data.getShop_name()) ? "" : data.getShop_name());
            myHolder.tv_scan_in.setText("共入库" + data.getScan_in() + "条");
            // With no image URL the image view is left unchanged.
            if (!TextUtils.isEmpty(data.getShop_img())) {
                BindImageUtils.activityImage(myHolder.img_shop_img, data.getShop_img());
            }
        }
    }

    /**
     * Holds the four views of one row, looked up once when the holder is created so binding does
     * no lookups.
     */
    class MyHolder extends Holder {
        TextView tv_serial_num;
        TextView tv_shop_name;
        TextView tv_scan_in;
        ImageView img_shop_img;

        public MyHolder(View itemView) {
            super(itemView);
            tv_serial_num = itemView.findViewById(R.id.tv_serial_num);
            tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
            tv_scan_in = itemView.findViewById(R.id.tv_scan_in);
            img_shop_img = itemView.findViewById(R.id.img_shop_img);
        }
    }
}
