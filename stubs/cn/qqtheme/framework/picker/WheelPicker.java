// Stand-in for the common base of AndroidPicker's pickers (cn.qqtheme.framework.picker), a
// support-library build that Maven Central does not serve. A picker is a dialog at the bottom of the
// screen with a "取消"/"确定" bar above one NumberPicker column per wheel; "确定" closes it and
// reports the picked items through the subclass's listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public abstract class WheelPicker {

    protected final Activity activity;
    private Dialog dialog;
    private boolean canceledOnTouchOutside = true;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean useWeight;
    private boolean cycleDisable;
    private boolean cancelVisible = true;
    private int paddingX;
    private int paddingY;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /** Height of the picker window in px. */
    public void setHeight(int height) {
        this.height = height;
    }

    /** true: the wheels share the width equally. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** true: the wheels stop at their ends instead of wrapping round. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setCancelVisible(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
    }

    /** Padding around the wheels in dp. */
    public void setContentPadding(int leftAndRight, int topAndBottom) {
        this.paddingX = leftAndRight;
        this.paddingY = topAndBottom;
    }

    /** Adds the wheels (built with {@link #addColumn}) to the given row. */
    protected abstract void makeColumns(LinearLayout row);

    /** Reports the current items to the listener. */
    protected abstract void onSubmit();

    public void show() {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * density);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setVisibility(cancelVisible ? View.VISIBLE : View.INVISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = new TextView(activity);
        submit.setText("确定");
        submit.setTextColor(0xFF0086D0);
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        bar.addView(cancel);
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        row.setPadding((int) (paddingX * density), (int) (paddingY * density),
                (int) (paddingX * density), (int) (paddingY * density));
        makeColumns(row);
        root.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = height;
            window.setAttributes(params);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Adds a wheel (and the label after it, if any) to the row. */
    protected NumberPicker addColumn(LinearLayout row, List<String> items, int selected, String label) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setItems(wheel, items, selected);
        row.addView(wheel, useWeight
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (label != null && label.length() > 0) {
            TextView text = new TextView(activity);
            text.setText(label);
            row.addView(text);
        }
        return wheel;
    }

    /** Replaces a wheel's items, keeping the index within them. */
    protected void setItems(NumberPicker wheel, List<String> items, int selected) {
        String[] values = items == null || items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    /** The item a wheel shows, or null for an empty wheel. */
    protected static String itemAt(List<String> items, int index) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        return items.get(Math.max(0, Math.min(index, items.size() - 1)));
    }
}
