/*
 * Binds InvoiceInfoActivity's rvList, refreshLayout and tvAddAddress by id from the source view,
 * and sends clicks on tv_add_address to onViewClicked. The one-argument constructor uses the
 * window's decor view as the source. unbind clears the fields and the click listener, and a second
 * call throws IllegalStateException because target is already null.
 */
package com.example.kirin.page.invoicePage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class InvoiceInfoActivity_ViewBinding implements Unbinder {
    private InvoiceInfoActivity target;

    private View tvAddAddressView;

    public InvoiceInfoActivity_ViewBinding(InvoiceInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceInfoActivity_ViewBinding(final InvoiceInfoActivity target, View source) {
        this.target = target;

        // The findRequired helpers throw when an id is missing or the view has the wrong type, so
        // a layout without these ids fails at bind time.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
        target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
        tvAddAddressView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;
        target.tvAddAddress = null;

        // The view reference kept at bind time is what lets the listener be removed after the
        // target's fields are cleared.
        tvAddAddressView.setOnClickListener(null);
        tvAddAddressView = null;
    }
}
