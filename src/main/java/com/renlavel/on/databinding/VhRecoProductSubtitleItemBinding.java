/*
 * Binds the vh_reco_product_subtitle_item layout, a LinearLayout root holding an included section
 * and a RecyclerView. bind wraps the included view in a SubTitleBinding, then checks the
 * RecyclerView id, and throws with the name of the first missing id. The root is stored twice:
 * once as the private rootView_ that getRoot returns and once as the public rootView field.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.SubTitleBinding;
import com.renlavel.on.R;

/**
 * Binding for vh_reco_product_subtitle_item.xml: a LinearLayout root and the views its callers read.
 */
public final class VhRecoProductSubtitleItemBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this field apart from the public rootView field, which holds the
   * same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final SubTitleBinding includeView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set from the same argument as rootView_ in bind, so it is the layout root, not a child.
   */
  @NonNull
  public final LinearLayout rootView;

  private VhRecoProductSubtitleItemBinding(@NonNull LinearLayout rootView_,
      @NonNull SubTitleBinding includeView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.includeView = includeView;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static VhRecoProductSubtitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRecoProductSubtitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_reco_product_subtitle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhRecoProductSubtitleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.includeView;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // The included section is exposed as its own binding, built before the RecyclerView lookup.
      SubTitleBinding binding_includeView = SubTitleBinding.bind(includeView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is passed for both root parameters, so getRoot() and the rootView field refer to
      // one view.
      return new VhRecoProductSubtitleItemBinding((LinearLayout) rootView, binding_includeView,
          recyclerView, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
