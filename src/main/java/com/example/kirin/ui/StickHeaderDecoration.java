/*
 * Item decoration that keeps the adapter's position-0 row drawn at the top of the list once it
 * scrolls out of place. onDrawOver returns early while the real first row is still at or below the
 * top edge. Otherwise it binds a reused holder to position 0, measures and lays it out at the
 * list's inner width, and draws it over the items after shifting by the left padding.
 */
package com.example.kirin.ui;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表第一行（表头）吸顶：滚出屏幕后画在列表顶部
 */
public class StickHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Used as the parent when the header holder is created and to read the width and paddings.
     */
    private RecyclerView recyclerView;
    /**
     * Created on first use and reused on every later draw.
     */
    private RecyclerView.ViewHolder headerHolder;

    public StickHeaderDecoration(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter, no items or no child views, nothing is drawn.
        if (adapter == null || adapter.getItemCount() == 0 || parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        // A first child at position 0 whose top is at least 0 is the real header still in view, so
        // no copy is drawn; a position of -1 (no position) is also skipped.
        if (parent.getChildAdapterPosition(first) <= 0 && first.getTop() >= 0) {
            return;
        }
        View header = getHeader(adapter);
        c.save();
        // Only a horizontal shift is applied, so the copy always sits at y = 0, under the top
        // padding if there is one.
        c.translate(parent.getPaddingLeft(), 0);
        header.draw(c);
        c.restore();
    }

    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView.Adapter adapter) {
        if (headerHolder == null) {
            // The view type of position 0 is used, so the header can have its own layout apart
            // from the other rows.
            headerHolder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(0));
        }
        // It is bound again on every draw, so changes to item 0's data show in the pinned copy.
        adapter.bindViewHolder(headerHolder, 0);
        View header = headerHolder.itemView;
        // For example, a 1080 px list with 16 px padding on each side gives a header 1048 px wide.
        int width = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The width is exact and the height unspecified, so the header takes its natural height at
        // the list's inner width.
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Laying out at 0,0 means the canvas translation alone decides where it is drawn.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }
}
