/*
 * Builds a row of filter and sort tabs in a RecyclerView from an array of titles, and tracks which
 * tab is active and its sort state. settingSelect must run first, because it creates the adapter
 * that click handling and getFiltrateAdapter depend on. Each tap updates the tab states, refreshes
 * the list, and then passes the position to the optional listener.
 */
package com.example.kirin.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.FiltrateBean;
import com.example.kirin.interfac.setOnClickListener;
import com.example.kirin.page.pointsPage.storePage.FiltrateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城筛选模块初始化
 * 其他对应模块声明此类
 * 调用 settingSelect
 */
public class FiltrateUtil {
    private List<FiltrateBean> filtrateList = new ArrayList<>();
    private FiltrateAdapter filtrateAdapter;
    private setOnClickListener onClickListener;

    public void settingSelect(RecyclerView rvFiltrate, String[] title, Context context) {
        // Clearing lets settingSelect run again without duplicating tabs; the same list object is
        // handed to the new adapter.
        filtrateList.clear();
        for (int i = 0; i < title.length; i++) {
            FiltrateBean filtrateBean = new FiltrateBean();
            filtrateBean.setTitle(title[i]);
            filtrateBean.setId(i);
            // The first tab starts selected with state 1; the other tabs keep the bean's defaults.
            if (i == 0) {
                filtrateBean.setSelect(true);
                filtrateBean.setFiltrate(1);
            }
            // A tab titled 筛选 shows no image, and changeSelectUI never toggles it.
            if (title[i].equals("筛选")) {
                filtrateBean.setImgShow(false);
            }
            filtrateList.add(filtrateBean);
        }
        // The cast requires a SimpleItemAnimator, which the default animator is; turning off
        // change animations redraws the tabs without a cross-fade.
        SimpleItemAnimator animator = (SimpleItemAnimator) rvFiltrate.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        // One grid column per title puts all tabs on a single row.
        rvFiltrate.setLayoutManager(new GridLayoutManager(context, title.length));
        filtrateAdapter = new FiltrateAdapter();
        rvFiltrate.setAdapter(filtrateAdapter);
        filtrateAdapter.setmDatas(filtrateList);
        filtrateAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object obj) {
                // The UI is updated before the callback, so the listener sees the new states.
                changeSelectUI(position);
                if (onClickListener != null) {
                    onClickListener.OnClickListener(position);//回调点击
                }
            }
        });
    }

    private void changeSelectUI(int position) {
        List<FiltrateBean> filtrateBeanList = filtrateAdapter.getmDatas();
        if (filtrateBeanList == null) return;
        FiltrateBean filtrateBean = filtrateBeanList.get(position);
        if (filtrateBean == null) return;
        if (filtrateBean.getTitle().equals("筛选")) return;
        // Tapping the active tab flips its state between 1 and 2 (1 → 2 → 1). Tapping another tab
        // resets every tab to unselected state 0 and selects the tapped tab at state 1.
        if (filtrateBean.isSelect()) {
            if (filtrateBean.getFiltrate() == 1) {
                filtrateBean.setFiltrate(2);
            } else {
                filtrateBean.setFiltrate(1);
            }
        } else {
            for (FiltrateBean filtrate : filtrateBeanList) {
                filtrate.setSelect(false);
                filtrate.setFiltrate(0);
            }
            filtrateBean.setSelect(true);
            filtrateBean.setFiltrate(1);
        }
        filtrateAdapter.notifyDataSetChanged();
    }

    /**
     * 返回处理器，外部有需求自行调用
     */
    public FiltrateAdapter getFiltrateAdapter() {
        return filtrateAdapter;
    }

    /**
     * 筛选点击回调方法
     */
    public void setOnClickListener(setOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
