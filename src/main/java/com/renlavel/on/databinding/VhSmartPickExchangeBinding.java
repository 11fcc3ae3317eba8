/*
 * Wraps the vh_smart_pick_exchange layout: a LinearLayout root with an image, three TextViews, a
 * PreviewViewPager and one nested binding. inflate creates the tree and passes its root to bind.
 * bind finds the btnMoreButton view and passes it to VhTitleMoreButtonBinding.bind, and the
 * resulting binding is stored in place of the raw view. The remaining ids are looked up in order,
 * and the first absent one raises a NullPointerException naming it.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.PreviewViewPager;

/**
 * Binding for vh_smart_pick_exchange.xml: a LinearLayout root and the views its callers read.
 */
public final class VhSmartPickExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object rather than a view; callers reach the included layout's views through
   * it.
   */
  @NonNull
  public final VhTitleMoreButtonBinding btnMoreButton;

  @NonNull
  public final ImageView ivTitleUp;

  @NonNull
  public final TextView tvInformationUse;

  @NonNull
  public final TextView tvTitleDown;

  @NonNull
  public final TextView tvTitleUp;

  @NonNull
  public final PreviewViewPager vpProduct;

  /**
   * Private, so instances come only from bind with every lookup done.
   */
  private VhSmartPickExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull VhTitleMoreButtonBinding btnMoreButton, @NonNull ImageView ivTitleUp,
      @NonNull TextView tvInformationUse, @NonNull TextView tvTitleDown, @NonNull TextView tvTitleUp,
      @NonNull PreviewViewPager vpProduct) {
    this.rootView = rootView;
    this.btnMoreButton = btnMoreButton;
    this.ivTitleUp = ivTitleUp;
    this.tvInformationUse = tvInformationUse;
    this.tvTitleDown = tvTitleDown;
    this.tvTitleUp = tvTitleUp;
    this.vpProduct = vpProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSmartPickExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSmartPickExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sizes the root's layout params here. It must be non-null when attachToParent
    // is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.vh_smart_pick_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSmartPickExchangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnMoreButton;
      // Looked up as a plain View because only its id and presence are checked at this step. Its
      // typed views come from the nested bind below.
      View btnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreButton == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever happens in the nested bind happens before
      // ivTitleUp is searched for.
      VhTitleMoreButtonBinding binding_btnMoreButton = VhTitleMoreButtonBinding.bind(btnMoreButton);

      id = R.id.ivTitleUp;
      ImageView ivTitleUp = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleUp == null) {
        break missingId;
      }

      id = R.id.tvInformationUse;
      TextView tvInformationUse = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationUse == null) {
        break missingId;
      }

      id = R.id.tvTitleDown;
      TextView tvTitleDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDown == null) {
        break missingId;
      }

      id = R.id.tvTitleUp;
      TextView tvTitleUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUp == null) {
        break missingId;
      }

      id = R.id.vpProduct;
      PreviewViewPager vpProduct = ViewBindings.findChildViewById(rootView, id);
      if (vpProduct == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. The nested binding is passed in instead of the raw
      // btnMoreButton view.
      return new VhSmartPickExchangeBinding((LinearLayout) rootView, binding_btnMoreButton,
          ivTitleUp, tvInformationUse, tvTitleDown, tvTitleUp, vpProduct);
    }
    // Names the id of the step that failed. A missing vpProduct, for example, gives a message
    // ending in ":id/vpProduct".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
