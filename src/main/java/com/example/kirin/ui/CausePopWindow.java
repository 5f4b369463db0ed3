/*
 * Shows a bottom popup with a single-choice list of express-company entries and reports the chosen
 * one when the user confirms. The popup and its adapter are built on the first showPop call, and
 * later calls show that same window again. A tap on a row stores the choice on the beans through
 * setSelect. Confirm then writes the chosen name into the anchor view if it is a TextView and
 * passes the chosen id to the registered listener. Close dismisses the popup without reporting
 * anything.
 */
package com.example.kirin.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.LogisticsResultBean;
import com.example.kirin.interfac.setOnClickListener;
import com.example.kirin.page.pointsPage.afterSalePage.AfterSalePopAdapter;
import com.example.zhouwei.library.CustomPopWindow;

import java.util.List;

public class CausePopWindow implements View.OnClickListener {

    private AppCompatActivity activity;
    private View view;
    private CustomPopWindow popWindow;
    /**
     * Optional callback that receives the chosen entry's id on confirm. While it is null, confirm
     * only updates the anchor text.
     */
    private setOnClickListener setOnClickListener;
    /*售后原因适配器*/
    AfterSalePopAdapter salePopAdapter;
    private String title;
    /**
     * The rows shown in the list. The selection is kept as a flag on each bean, so it persists
     * across repeated showPop calls.
     */
    private List<LogisticsResultBean.DataBean.ExpressCompanyVosBean> express_list;

    public CausePopWindow(AppCompatActivity activity, View view, String title, List<LogisticsResultBean.DataBean.ExpressCompanyVosBean> express_list) {
        this.activity = activity;
        this.view = view;
        this.title = title;
        this.express_list = express_list;
    }

    /**
     * The title and list are read only when the window is first built. Values set afterwards are
     * not shown by later calls, and a previous selection stays marked.
     */
    public void showPop() {
        //创建并显示popWindow
        if (popWindow == null) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_after_sale, null);
            settingRecyclerView(contentView);
            popWindow = new CustomPopWindow.PopupWindowBuilder(activity)
                    .setView(contentView)
                    .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                    .enableBackgroundDark(false) //弹出popWindow时，背景是否变暗
                    .setAnimationStyle(R.style.CustomPopWindowStyle)//显示的动画
                    .create();
        }
        // Anchored with bottom gravity and zero offsets, using the view passed to the constructor.
        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void settingRecyclerView(View contentView) {

        // Both buttons are routed to this class's onClick, which tells them apart by view id.
        contentView.findViewById(R.id.img_close).setOnClickListener(this);
        contentView.findViewById(R.id.tv_sure).setOnClickListener(this);
        TextView tv = contentView.findViewById(R.id.tv_title);
        tv.setText(title);

        RecyclerView rv_list = contentView.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(activity));
        salePopAdapter = new AfterSalePopAdapter();
        rv_list.setAdapter(salePopAdapter);
        salePopAdapter.setmDatas(express_list);
        // Makes the list single-choice: every flag is cleared and then only the tapped one is set.
        // For example, tapping position 2 after position 0 leaves only entry 2 selected. A null
        // bean at the tapped position leaves the selection unchanged.
        salePopAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                List<LogisticsResultBean.DataBean.ExpressCompanyVosBean> mDatas = salePopAdapter.getmDatas();
                if (mDatas == null) {
                    return;
                }
                LogisticsResultBean.DataBean.ExpressCompanyVosBean dataBean = mDatas.get(position);
                if (dataBean == null) {
                    return;
                }
                for (LogisticsResultBean.DataBean.ExpressCompanyVosBean datas : mDatas) {
                    datas.setSelect(false);
                }
                dataBean.setSelect(true);
                salePopAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onClick(View view) {

        // Confirm reports the selection before dismissing. With nothing selected, it still
        // dismisses.
        switch (view.getId()) {
            case R.id.img_close:
                if (popWindow != null) {
                    popWindow.dissmiss();
                }
                break;
            case R.id.tv_sure:
                saleCause();
                if (popWindow != null) {
                    popWindow.dissmiss();
                }
                break;
        }
    }

    /*售后原因选择*/
    private void saleCause() {

        // Scans in list order and acts only on the first bean whose flag is set.
        List<LogisticsResultBean.DataBean.ExpressCompanyVosBean> mDatas = salePopAdapter.getmDatas();
        if (mDatas == null) {
            return;
        }
        for (LogisticsResultBean.DataBean.ExpressCompanyVosBean dataBean : mDatas) {
            if (!dataBean.isSelect()) {
                continue;
            }
            // The anchor view is reused as the display field for the chosen name, but only when it
            // is a TextView.
            if (this.view instanceof TextView) {
                TextView tv = (TextView) this.view;
                tv.setText(dataBean.getName());
            }

            if (setOnClickListener != null) {
                setOnClickListener.OnClickListener(dataBean.getId());
            }
            break;
        }

    }

    /**
     * Must be called before the user confirms, or that confirm's id is not delivered.
     */
    public void setOnClickListener(setOnClickListener setOnClickListener) {
        this.setOnClickListener = setOnClickListener;
    }
}
