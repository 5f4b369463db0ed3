// Stand-in for NiceDialog's BaseNiceDialog (com.shehuan.nicedialog). NiceDialog 1.2.0 is a
// support-library build that Maven Central does not serve for androidx. This is a plain androidx
// DialogFragment: it inflates the layout its subclass names, hands the views to convertView, and
// applies the window settings the app chains (gravity, size in dp, dim, cancel on outside touch).
package com.shehuan.nicedialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseNiceDialog extends DialogFragment {

    private int gravity = Gravity.CENTER;
    private int width;
    private int height;
    private float dimAmount = 0.5f;
    private boolean outCancel = true;
    protected int theme;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(outCancel);
        setCancelable(outCancel);
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.dimAmount = dimAmount;
        params.width = width > 0 ? (int) (width * metrics.density)
                : metrics.widthPixels - (int) (2 * 30 * metrics.density);
        params.height = height > 0 ? (int) (height * metrics.density) : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public BaseNiceDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Width in dp; 0 fills the screen less a 30dp margin each side. */
    public BaseNiceDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    /** Height in dp; 0 wraps the content. */
    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    /**
     * Shows the dialog; an instance that was dismissed can be shown again. Like dismiss, it also
     * works after the activity saved its state (e.g. a request started while it is stopped).
     */
    public BaseNiceDialog show(FragmentManager manager) {
        if (!isAdded()) {
            manager.beginTransaction().add(this, String.valueOf(System.currentTimeMillis())).commitAllowingStateLoss();
        }
        return this;
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
