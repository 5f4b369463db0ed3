/*
 * ButterKnife view binder for StoreDecorationSuccessActivity. The constructor looks up six views
 * by id in a root view and stores them in the activity's fields. unbind clears those fields and
 * drops the activity reference.
 */
package com.example.kirin.page.storeDecorationPage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class StoreDecorationSuccessActivity_ViewBinding implements Unbinder {
  private StoreDecorationSuccessActivity target;

  public StoreDecorationSuccessActivity_ViewBinding(StoreDecorationSuccessActivity target) {
    // With no root given, the activity window's decor view is searched, so the activity's content
    // must be set before this binder is built.
    this(target, target.getWindow().getDecorView());
  }

  public StoreDecorationSuccessActivity_ViewBinding(StoreDecorationSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the root or the view is not of the
    // requested class; the field name in quotes is only used in that error message.
    target.llStoreState = Utils.findRequiredViewAsType(source, R.id.ll_store_state, "field 'llStoreState'", LinearLayout.class);
    target.llStoreMassage = Utils.findRequiredViewAsType(source, R.id.ll_store_massage, "field 'llStoreMassage'", LinearLayout.class);
    target.llStoreFitment = Utils.findRequiredViewAsType(source, R.id.ll_store_fitment, "field 'llStoreFitment'", LinearLayout.class);
    target.llStorePanorama = Utils.findRequiredViewAsType(source, R.id.ll_store_panorama, "field 'llStorePanorama'", LinearLayout.class);
    target.tvStoreMessage = Utils.findRequiredViewAsType(source, R.id.tv_store_message, "field 'tvStoreMessage'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreDecorationSuccessActivity target = this.target;
    // unbind works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed even while the activity object is still alive.
    target.llStoreState = null;
    target.llStoreMassage = null;
    target.llStoreFitment = null;
    target.llStorePanorama = null;
    target.tvStoreMessage = null;
    target.llRemark = null;
  }
}
