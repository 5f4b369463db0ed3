package com.example.kirin.page.adaptationPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.UserInfoBean;

import org.raphets.roundimageview.RoundImageView;

/**
 * Inflates item rows for UserInfoBean lists and decides, when each holder is built, whether the
 * row's car image is shown.
 */
public class AdaptationAdapter extends BaseRecyclerAdapter<UserInfoBean> {

    /**
     * 1 hides the car image; any other value, including the default 0, shows it.
     */
    private int selectType;

    /**
     * Read in each holder's constructor, so it must be set before holders are created, which means
     * before the adapter is attached.
     */
    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflated with parent but not attached, so the row's layout params come from the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adaptation_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, UserInfoBean model) {
        if (holder instanceof MyHolder) {

        }
    }

    class MyHolder extends Holder {

        RoundImageView img_car;

        public MyHolder(View itemView) {
            super(itemView);
            img_car = itemView.findViewById(R.id.img_car);
            // The choice is made once per holder; a holder that is later reused keeps the
            // visibility it got when it was created.
            if (selectType==1){
                img_car.setVisibility(View.GONE);
            }else {
                img_car.setVisibility(View.VISIBLE);
            }
        }
    }

}
