// Stand-in for TagFlowLayout of hongyang's flowlayout-lib (com.zhy.view.flowlayout), a
// support-library build that Maven Central does not serve for androidx. It lays out the adapter's
// tags as a FlowLayout and keeps the set of selected positions, starting from the ones the adapter
// names each time it builds the tags (setAdapter, notifyDataChanged). A tap selects or deselects
// the tag (up to max_select tags; with 1, a tap on another tag moves the selection) and then calls
// the OnTagClickListener. The limit comes from the layout attribute named max_select, e.g.
// max_select="1" (the stand-in brings no resources, so app:max_select works only where the app
// declares that attr); -1 (default) is no limit, 0 makes taps select nothing. A tag view that the
// adapter returns disabled cannot be toggled.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter tagAdapter;
    private final Set<Integer> selected = new HashSet<>();
    private final int maxSelect;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int max = -1;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("max_select".equals(attrs.getAttributeName(i))) {
                max = attrs.getAttributeIntValue(i, -1);
            }
        }
        maxSelect = max;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        adapter.setOnDataChangedListener(this);
        onChanged();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged() {
        removeAllViews();
        selected.clear();
        int count = tagAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            Object item = tagAdapter.getItem(i);
            final View view = tagAdapter.getView(this, i, item);
            addView(view);
            if (tagAdapter.getPreCheckedList().contains(i) || tagAdapter.setSelected(i, item)) {
                selected.add(i);
                view.setSelected(true);
                tagAdapter.onSelected(i, view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(view, position);
                }
            });
        }
    }

    private void onTagTapped(View view, int position) {
        if (!view.isEnabled()) {
            return;
        }
        if (selected.contains(position)) {
            setChecked(position, false);
        } else if (maxSelect == 1 && selected.size() == 1) {
            setChecked(selected.iterator().next(), false);
            setChecked(position, true);
        } else if (maxSelect < 0 || selected.size() < maxSelect) {
            setChecked(position, true);
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(view, position, this);
        }
    }

    private void setChecked(int position, boolean checked) {
        View view = getChildAt(position);
        view.setSelected(checked);
        if (checked) {
            selected.add(position);
            tagAdapter.onSelected(position, view);
        } else {
            selected.remove(position);
            tagAdapter.unSelected(position, view);
        }
    }
}
