/*
 * Draws date headers over a RefundOrderAdapter list. Rows are grouped by create_date, and a
 * header-high gap is reserved above the first row of each group. The header is painted into that
 * gap, or pinned to the top for the first visible child. group() reads the adapter's live list, so
 * headers follow whatever that list holds at layout time.
 */
package com.example.kirin.page.limitPage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.bean.ListIouAccountResultBean;

import java.util.List;

/**
 * 按日期（create_date）分组的吸顶头部
 */
public class StickHeaderDecoration extends RecyclerView.ItemDecoration {
    private int headerHeight;
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint bgPaint = new Paint();

    public StickHeaderDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes scale with screen density; at density 3 the header is 90 px tall and the text 39
        // px.
        headerHeight = (int) (30 * density);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(13 * density);
        bgPaint.setColor(Color.parseColor("#F5F5F5"));
    }

    private String group(RecyclerView parent, int position) {
        // Returns null for other adapters and for negative positions such as NO_POSITION, so
        // callers skip those rows.
        if (!(parent.getAdapter() instanceof RefundOrderAdapter) || position < 0) return null;
        List<ListIouAccountResultBean.DataBean> list = ((RefundOrderAdapter) parent.getAdapter()).getmList();
        if (position >= list.size()) return null;
        return list.get(position).getCreate_date();
    }

    private boolean isFirstInGroup(RecyclerView parent, int position) {
        String g = group(parent, position);
        // Position 0 always starts a group; a later row starts one when its date differs from the
        // previous row's, and a row with no date never does.
        return position == 0 || (g != null && !g.equals(group(parent, position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(parent, position)) {
            // Only group starts get extra top space; other rows keep a zero offset.
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String g = group(parent, position);
            if (g == null) continue;
            // 第一个可见项的头部吸顶，其余分组的第一项上方画头部
            if (i == 0 || isFirstInGroup(parent, position)) {
                // Headers that are not pinned sit in the gap reserved by getItemOffsets, directly
                // above the child.
                int top = i == 0 ? 0 : child.getTop() - headerHeight;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + headerHeight, bgPaint);
                // The text starts half a header height in from the left padding, with its baseline
                // at 70% of the header; with a 90 px header that is 45 px in and 63 px down.
                c.drawText(g, parent.getPaddingLeft() + headerHeight / 2f, top + headerHeight * 0.7f, textPaint);
            }
        }
    }
}
