// Stand-in for NiceDialog's ViewHolder (com.shehuan.nicedialog). NiceDialog 1.2.0 is a
// support-library build that Maven Central does not serve for androidx; the app's dialogs look up
// their views through this holder in convertView.
package com.shehuan.nicedialog;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
