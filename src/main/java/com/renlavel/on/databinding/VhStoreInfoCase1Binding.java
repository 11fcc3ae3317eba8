/*
 * Wraps the vh_store_info_case1 layout and exposes seven views: two ImageViews, two LinearLayouts
 * and three TextViews. inflate builds the view tree and passes its root to bind. bind looks up the
 * ids in field order and creates the binding only when all seven are present. Otherwise it throws
 * a NullPointerException naming the first id it could not find. Because the constructor is
 * private, every instance has all seven fields set.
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

/**
 * Binding for vh_store_info_case1.xml: a LinearLayout root and the views its callers read.
 */
public final class VhStoreInfoCase1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfoIcon;

  @NonNull
  public final ImageView ivStoreIcon;

  @NonNull
  public final LinearLayout llCase1Welcom;

  @NonNull
  public final LinearLayout llStoreInfo;

  @NonNull
  public final TextView tvCase1WelcomeStore;

  @NonNull
  public final TextView tvCase1WelcomeUser;

  @NonNull
  public final TextView tvInfoText;

  /**
   * Reached only from bind, after every one of the seven lookups returned a view.
   */
  private VhStoreInfoCase1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfoIcon,
      @NonNull ImageView ivStoreIcon, @NonNull LinearLayout llCase1Welcom,
      @NonNull LinearLayout llStoreInfo, @NonNull TextView tvCase1WelcomeStore,
      @NonNull TextView tvCase1WelcomeUser, @NonNull TextView tvInfoText) {
    this.rootView = rootView;
    this.ivInfoIcon = ivInfoIcon;
    this.ivStoreIcon = ivStoreIcon;
    this.llCase1Welcom = llCase1Welcom;
    this.llStoreInfo = llStoreInfo;
    this.tvCase1WelcomeStore = tvCase1WelcomeStore;
    this.tvCase1WelcomeUser = tvCase1WelcomeUser;
    this.tvInfoText = tvInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhStoreInfoCase1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params for the root, and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhStoreInfoCase1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that addView below is the only way the root joins the parent. A null
    // parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.vh_store_info_case1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhStoreInfoCase1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivInfoIcon;
      ImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      id = R.id.ivStoreIcon;
      ImageView ivStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreIcon == null) {
        break missingId;
      }

      id = R.id.llCase1Welcom;
      // The id llCase1Welcom must match the layout exactly. Changing its spelling in only one of
      // the layout or the generated id breaks this lookup.
      LinearLayout llCase1Welcom = ViewBindings.findChildViewById(rootView, id);
      if (llCase1Welcom == null) {
        break missingId;
      }

      id = R.id.llStoreInfo;
      LinearLayout llStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStoreInfo == null) {
        break missingId;
      }

      id = R.id.tvCase1WelcomeStore;
      // The assignment casts to TextView. A different view class under this id throws
      // ClassCastException rather than reaching the null check.
      TextView tvCase1WelcomeStore = ViewBindings.findChildViewById(rootView, id);
      if (tvCase1WelcomeStore == null) {
        break missingId;
      }

      id = R.id.tvCase1WelcomeUser;
      TextView tvCase1WelcomeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCase1WelcomeUser == null) {
        break missingId;
      }

      id = R.id.tvInfoText;
      TextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. The argument order must match the constructor's
      // parameter order.
      return new VhStoreInfoCase1Binding((LinearLayout) rootView, ivInfoIcon, ivStoreIcon,
          llCase1Welcom, llStoreInfo, tvCase1WelcomeStore, tvCase1WelcomeUser, tvInfoText);
    }
    // Only the first failure is reported. If tvCase1WelcomeUser and tvInfoText are both absent,
    // the message ends in ":id/tvCase1WelcomeUser".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
