// Stand-in for TagAdapter of hongyang's flowlayout-lib (com.zhy.view.flowlayout), a support-library
// build that Maven Central does not serve for androidx. Subclasses make each tag's view; the adapter
// holds the tags and says which start selected whenever the layout builds them: the positions given
// to setSelectedList and those setSelected(position, item) approves.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> datas;
    private final Set<Integer> preChecked = new HashSet<>();
    private OnDataChangedListener listener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Whether the tag at position starts selected when the tags are (re)built. */
    public boolean setSelected(int position, T t) {
        return false;
    }

    /** Called when a tag becomes selected; its view is also set selected. */
    public void onSelected(int position, View view) {
    }

    /** Called when a tag stops being selected. */
    public void unSelected(int position, View view) {
    }

    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int position : positions) {
            set.add(position);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        preChecked.clear();
        if (set != null) {
            preChecked.addAll(set);
        }
        notifyDataChanged();
    }

    /** Rebuilds the tag views of the layout showing this adapter. */
    public void notifyDataChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    Set<Integer> getPreCheckedList() {
        return preChecked;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }
}
