// Stand-in for NormalDecoration of StickyHeaderDecoration (qdx.stickyheaderdecoration), which Maven
// Central does not serve. A RecyclerView decoration that groups rows by getHeaderName: it leaves room
// above the first row of each group and draws that group's header view there, and keeps the header
// of the group at the top pinned while scrolling (pushed up by the next group's header).
package qdx.stickyheaderdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class NormalDecoration extends RecyclerView.ItemDecoration {

    public interface OnDecorationHeadDraw {
        View getHeaderView(int position);
    }

    private OnDecorationHeadDraw headDraw;
    private final SparseArray<View> headers = new SparseArray<>();

    public abstract String getHeaderName(int pos);

    public void setOnDecorationHeadDraw(OnDecorationHeadDraw headDraw) {
        this.headDraw = headDraw;
        headers.clear();
    }

    private boolean isFirstInGroup(int pos) {
        return pos == 0 || !String.valueOf(getHeaderName(pos)).equals(String.valueOf(getHeaderName(pos - 1)));
    }

    /**
     * If no OnDecorationHeadDraw is set, this returns null, so no group gets room above it and no
     * header is drawn. The library's NormalDecoration instead draws each header itself, as a bar
     * holding the getHeaderName text.
     */
    private View header(RecyclerView parent, int pos) {
        View view = headers.get(pos);
        if (view == null && headDraw != null) {
            view = headDraw.getHeaderView(pos);
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            view.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                            : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            headers.put(pos, view);
        }
        return view;
    }

    private int headerHeight(RecyclerView parent, int pos) {
        View view = header(parent, pos);
        return view == null ? 0 : view.getMeasuredHeight();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos != RecyclerView.NO_POSITION && isFirstInGroup(pos)) {
            outRect.top = headerHeight(parent, pos);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int stickyPos = RecyclerView.NO_POSITION;
        int pushTop = Integer.MAX_VALUE;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            if (stickyPos == RecyclerView.NO_POSITION) {
                stickyPos = pos;
            }
            if (isFirstInGroup(pos)) {
                int top = child.getTop() - headerHeight(parent, pos);
                draw(c, header(parent, pos), left, top);
                if (i > 0 && pushTop == Integer.MAX_VALUE) {
                    pushTop = top;
                }
            }
        }
        if (stickyPos != RecyclerView.NO_POSITION) {
            int height = headerHeight(parent, stickyPos);
            draw(c, header(parent, stickyPos), left, Math.min(0, pushTop - height));
        }
    }

    private static void draw(Canvas c, View header, int left, int top) {
        if (header == null) {
            return;
        }
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
    }
}
