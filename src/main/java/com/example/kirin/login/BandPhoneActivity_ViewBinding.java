/*
 * Binds BandPhoneActivity's fields to views in its layout and routes taps on five views to
 * onViewClicked. The constructor looks up each view, stores it in the activity field where one
 * exists, and keeps a local reference to each clicked view. unbind clears the fields, detaches
 * every listener and releases the references, and a second unbind throws.
 */
package com.example.kirin.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class BandPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private BandPhoneActivity target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    private View viewTvGetCode;
    private View viewTvClause;
    private View viewImgPictureCode;
    private View viewTvLogin;
    private View viewTvProtocol;

    public BandPhoneActivity_ViewBinding(BandPhoneActivity target) {
        // Uses the window's decor view as the root that all the ids are looked up under.
        this(target, target.getWindow().getDecorView());
    }

    public BandPhoneActivity_ViewBinding(final BandPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from the layout or the view is not an
        // EditText.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewTvGetCode = view;
        // The debouncing listener filters rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_picture_code, "field 'imgPictureCode' and method 'onViewClicked'");
        target.imgPictureCode = Utils.castView(view, R.id.img_picture_code, "field 'imgPictureCode'", ImageView.class);
        viewImgPictureCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPictureCode = Utils.findRequiredViewAsType(source, R.id.et_picture_code, "field 'etPictureCode'", EditText.class);
        // tv_login, tv_protocol and tv_clause have no activity field, so only their click
        // listeners are wired.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
        viewTvProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clause, "method 'onViewClicked'");
        viewTvClause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BandPhoneActivity target = this.target;
        // Throwing here stops a second unbind from running on views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.imgPictureCode = null;
        target.etPictureCode = null;

        // Removing the listeners stops these views from holding a reference to the activity
        // through the click callbacks.
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewImgPictureCode.setOnClickListener(null);
        viewImgPictureCode = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewTvProtocol.setOnClickListener(null);
        viewTvProtocol = null;
        viewTvClause.setOnClickListener(null);
        viewTvClause = null;
    }
}
