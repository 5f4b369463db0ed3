/*
 * Fills one staff row per MembersListResultBean.DataBean from the base adapter's data. The holder
 * looks up its text views once, and binding only sets their text.
 */
package com.example.kirin.page.staffPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.MembersListResultBean;

/**
 * 员工列表行：昵称、手机号、状态
 */
public class StaffAdapter extends BaseRecyclerAdapter<MembersListResultBean.DataBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_staff, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, MembersListResultBean.DataBean data) {
        // Holders of any other type are left as they are.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.tv_nickname.setText(data.getNickname());
            myHolder.tv_mobile.setText(data.getMobile());
            // Only the exact string "0" shows 启用; any other value, including null, shows 停用.
            myHolder.tv_state.setText("0".equals(data.getDisabled()) ? "启用" : "停用");
        }
    }

    /**
     * Looks up the three TextViews once per holder, so later binds only set text.
     */
    class MyHolder extends Holder {
        TextView tv_nickname;
        TextView tv_mobile;
        TextView tv_state;

        public MyHolder(View itemView) {
            super(itemView);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            tv_mobile = itemView.findViewById(R.id.tv_mobile);
            tv_state = itemView.findViewById(R.id.tv_state);
        }
    }
}
