/*
 * Adapts the address list for InvoiceInfoActivity. Each row shows the name and mobile, the joined
 * address, and a default icon chosen from def_addr. Row taps and the delete and edit buttons are
 * passed to two listeners with the row position, and each is skipped while its listener is null.
 * Listeners are set again on every bind, so each one holds the position from its latest bind.
 */
package com.example.kirin.page.invoicePage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.AddressesResultBean;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.interfac.setOnNumChangeListener;

public class InvoiceInfoAdapter extends BaseRecyclerAdapter<AddressesResultBean.DataBean> {

    /**
     * Receives row taps. In InvoiceInfoActivity these set the default address or, in select mode,
     * send the row back.
     */
    private setOnItemClickListener mListener;

    public void setmListener(setOnItemClickListener mListener) {
        this.mListener = mListener;
    }

    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int viewType) {
        // Kept for onBind, which needs resources for the icons; it is set when the first holder is
        // created.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invoice_info_adapter, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, AddressesResultBean.DataBean data) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.tv_title.setText(data.getName() + "    " + data.getMobile());
            // The parts are joined with no separator, and a null part prints as null.
            myHolder.tv_num.setText(data.getProvince() + data.getCity() + data.getCounty() + data.getAddr());
            // def_addr 1 means default, and any other value shows the unselected icon.
            if (data.getDef_addr() == 1) {
                myHolder.img_default.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_faillette_default));
            } else {
                myHolder.img_default.setImageDrawable(context.getResources().getDrawable(R.mipmap.shopping_trolley_unselected));
            }
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.OnItemClickListener(RealPosition);
                    }
                }
            });
            myHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (numChangeListener != null) {
                        // -1 means delete and 1 means edit; the receiver treats any value above 0
                        // as edit.
                        numChangeListener.OnNumChangeListener(-1, RealPosition);
                    }
                }
            });
            myHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (numChangeListener != null) {
                        numChangeListener.OnNumChangeListener(1, RealPosition);
                    }
                }
            });

        }
    }


    /**
     * Looks up the row views once per holder, so onBind only sets their content.
     */
    class MyHolder extends BaseRecyclerAdapter<AddressesResultBean.DataBean>.Holder {

        private ImageView img_default;
        private TextView tv_edit, tv_delete, tv_title, tv_num;

        public MyHolder(View itemView) {
            super(itemView);
            tv_edit = itemView.findViewById(R.id.tv_edit);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            img_default = itemView.findViewById(R.id.img_default);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_num = itemView.findViewById(R.id.tv_num);
        }
    }

    private setOnNumChangeListener numChangeListener;

    public void setNumberListener(setOnNumChangeListener numChangeListener) {
        this.numChangeListener = numChangeListener;
    }
}
