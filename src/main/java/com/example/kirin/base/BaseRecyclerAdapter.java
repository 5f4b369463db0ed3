/*
 * Adapter base that keeps its own copy of the item list and may put one header view at adapter
 * position 0. When a header exists, every data lookup subtracts one from the position. Subclasses
 * create and fill normal rows through onCreate and onBind, which receive the data index, while
 * click handling is attached here during binding.
 */
package com.example.kirin.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：可选一个头部 View，数据位置不含头部。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    /**
     * Never null: setmDatas replaces it with a fresh list, and null input leaves it empty.
     */
    private List<T> mDatas = new ArrayList<>();
    private View mHeaderView;
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener li) {
        mListener = li;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // The header takes position 0, so every existing row moves down by one.
        notifyItemInserted(0);
    }

    public void setmDatas(List<T> datas) {
        mDatas = new ArrayList<>();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addmDatas(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy, so changing it without a notify call leaves the
     * RecyclerView out of step.
     */
    public List<T> getmDatas() {
        return mDatas;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) return TYPE_NORMAL;
        if (position == 0) return TYPE_HEADER;
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        if (mHeaderView != null && viewType == TYPE_HEADER) return new Holder(mHeaderView);
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) return;

        // Example: with a header and three items, adapter position 2 maps to data index 1.
        final int pos = mHeaderView == null ? position : position - 1;
        final T data = mDatas.get(pos);

        // Set again on each bind, replacing the listener from the item this holder showed before,
        // so a click reports the pos and data captured at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(pos, data);
                }
            }
        });
        onBind(viewHolder, pos, data);
    }

    @Override
    public int getItemCount() {
        // A header adds one row: three items plus a header give a count of 4.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, final int viewType);

    public abstract void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, T data);

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object data);
    }
}
