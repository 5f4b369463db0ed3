/*
 * Connects a StoreDecorationActivity to its layout. The constructor looks up each required view by
 * id and casts it into the activity's fields. It routes clicks on the agreement image, the push
 * text and the agreement text to the activity's onViewClicked through debouncing listeners. unbind
 * reverses this once, nulling the fields and detaching the listeners; a second call throws.
 */
package com.example.kirin.page.storeDecorationPage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class StoreDecorationActivity_ViewBinding implements Unbinder {
  private StoreDecorationActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners later.
   */
  private View imgAgreementView;

  private View tvPushView;

  private View tvAgreementView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public StoreDecorationActivity_ViewBinding(StoreDecorationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreDecorationActivity_ViewBinding(final StoreDecorationActivity target, View source) {
    this.target = target;

    View view;
    target.llStoreMassage = Utils.findRequiredViewAsType(source, R.id.ll_store_massage, "field 'llStoreMassage'", LinearLayout.class);
    target.llStoreFitment = Utils.findRequiredViewAsType(source, R.id.ll_store_fitment, "field 'llStoreFitment'", LinearLayout.class);
    target.llStorePanorama = Utils.findRequiredViewAsType(source, R.id.ll_store_panorama, "field 'llStorePanorama'", LinearLayout.class);
    // Fetched as a plain View first because it backs both a field and a click handler; the typed
    // cast follows.
    view = Utils.findRequiredView(source, R.id.img_agreement, "field 'imgAgreement' and method 'onViewClicked'");
    target.imgAgreement = Utils.castView(view, R.id.img_agreement, "field 'imgAgreement'", ImageView.class);
    imgAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.tvRecMsg = Utils.findRequiredViewAsType(source, R.id.tv_rec_msg, "field 'tvRecMsg'", TextView.class);
    target.llAuditMsg = Utils.findRequiredViewAsType(source, R.id.ll_audit_msg, "field 'llAuditMsg'", LinearLayout.class);
    // tv_push gets a click handler but no activity field.
    view = Utils.findRequiredView(source, R.id.tv_push, "method 'onViewClicked'");
    tvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreDecorationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the exception above.
    this.target = null;

    target.llStoreMassage = null;
    target.llStoreFitment = null;
    target.llStorePanorama = null;
    target.imgAgreement = null;
    target.etFeedback = null;
    target.tvRecMsg = null;
    target.llAuditMsg = null;

    imgAgreementView.setOnClickListener(null);
    imgAgreementView = null;
    tvPushView.setOnClickListener(null);
    tvPushView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
