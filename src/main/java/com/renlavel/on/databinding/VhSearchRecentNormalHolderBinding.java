/*
 * Binds the vh_search_recent_normal_holder layout, a LinearLayout root with an ImageView and a
 * TextView, to typed fields. The inflate overloads create the tree and pass it to bind, which
 * checks both ids in order and throws with the name of the first one missing.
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
 * Binding for vh_search_recent_normal_holder.xml: a LinearLayout root and the views its callers read.
 */
public final class VhSearchRecentNormalHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recentItemDeleteIcon;

  @NonNull
  public final TextView recentText;

  private VhSearchRecentNormalHolderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recentItemDeleteIcon, @NonNull TextView recentText) {
    this.rootView = rootView;
    this.recentItemDeleteIcon = recentItemDeleteIcon;
    this.recentText = recentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSearchRecentNormalHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSearchRecentNormalHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the item root and not the parent reaches bind; a null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.vh_search_recent_normal_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSearchRecentNormalHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The icon is checked first, so if both views are absent the message names
      // recentItemDeleteIcon.
      id = R.id.recentItemDeleteIcon;
      ImageView recentItemDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (recentItemDeleteIcon == null) {
        break missingId;
      }

      id = R.id.recentText;
      TextView recentText = ViewBindings.findChildViewById(rootView, id);
      if (recentText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new VhSearchRecentNormalHolderBinding((LinearLayout) rootView, recentItemDeleteIcon,
          recentText);
    }
    // Resource names come back as package:type/entry, so the message ends in id/recentText when
    // only the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
