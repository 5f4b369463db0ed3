/*
 * Binds and clears PayResultActivity's imgPayResult view in ButterKnife's Unbinder form. The
 * constructors look the view up by id, and unbind sets it to null.
 */
package com.example.kirin.page.payResultPage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class PayResultActivity_ViewBinding implements Unbinder {
    private PayResultActivity target;

    public PayResultActivity_ViewBinding(PayResultActivity target) {
        // With no source view given, the lookup runs on the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
        this.target = target;

        target.imgPayResult = Utils.findRequiredViewAsType(source, R.id.img_pay_result, "field 'imgPayResult'", ImageView.class);
    }

    @Override
    public void unbind() {
        PayResultActivity target = this.target;
        // The first unbind clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPayResult = null;
    }
}
