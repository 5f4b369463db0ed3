/*
 * Binds each notice to a row of the message list: an icon chosen by notice type, plus the send
 * time, content and title. onCreate inflates the row layout and wraps it in MyHolder, which looks
 * up its four views once. onBind then fills those views from the notice at that position.
 */
package com.example.kirin.page.messagePage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.ListNoticeResultBean;
import com.example.kirin.util.StatusUtil;

public class MessageAdapter extends BaseRecyclerAdapter<ListNoticeResultBean.DataBeanX.DataBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int ViewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder RealHolder, int RealPosition, ListNoticeResultBean.DataBeanX.DataBean Data) {
        // Only holders made by this adapter's onCreate are filled; any other holder is left as it
        // is.
        if (RealHolder instanceof MyHolder) {

            // Default and order notices share the same icon. A type matching none of the three
            // sets no image here, so the view keeps whatever it last showed.
            if (Data.getNotice_type() == StatusUtil.DEFAULT_NOTICE) {
                ((MyHolder) RealHolder).img_notice.setImageResource(R.mipmap.message_order_message);
            } else if (Data.getNotice_type() == StatusUtil.ORDER_NOTICE) {
                ((MyHolder) RealHolder).img_notice.setImageResource(R.mipmap.message_order_message);
            } else if (Data.getNotice_type() == StatusUtil.SYSTEM_NOTICE) {
                ((MyHolder) RealHolder).img_notice.setImageResource(R.mipmap.message_system_informs);
            }

            ((MyHolder) RealHolder).tv_content_send_time.setText(Data.getSend_time_text());
            ((MyHolder) RealHolder).tv_notice_content.setText(Data.getContent());
            ((MyHolder) RealHolder).tv_notice_title.setText(Data.getTitle());
        }
    }

    class MyHolder extends Holder {
        private TextView tv_content_send_time;
        private TextView tv_notice_content;
        private TextView tv_notice_title;
        private ImageView img_notice;

        public MyHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder here, rather than on every bind.
            img_notice=(ImageView)itemView.findViewById(R.id.img_notice);
            tv_content_send_time = (TextView) itemView.findViewById(R.id.tv_content_send_time);
            tv_notice_content = (TextView) itemView.findViewById(R.id.tv_notice_content);
            tv_notice_title = (TextView) itemView.findViewById(R.id.tv_notice_title);

        }
    }
}
