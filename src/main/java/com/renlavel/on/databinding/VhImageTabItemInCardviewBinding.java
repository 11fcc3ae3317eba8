/*
 * Binds the tab-item layout shown inside a card: two ResponsiveImageView layers for background and
 * image, and a text label. inflate loads the layout and hands its root to bind. bind resolves the
 * three children in order and returns a holder only if all exist; otherwise it throws with the
 * first missing ID. The holder has only these final fields.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class VhImageTabItemInCardviewBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. Typed ConstraintLayout because bind casts the root
   * to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ResponsiveImageView backgroundTab;

  @NonNull
  public final ResponsiveImageView imageTab;

  @NonNull
  public final TextView textTab;

  private VhImageTabItemInCardviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResponsiveImageView backgroundTab, @NonNull ResponsiveImageView imageTab,
      @NonNull TextView textTab) {
    this.rootView = rootView;
    this.backgroundTab = backgroundTab;
    this.imageTab = imageTab;
    this.textTab = textTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhImageTabItemInCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhImageTabItemInCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below rather than the inflater. A true attachToParent with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.vh_image_tab_item_in_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhImageTabItemInCardviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Lookup order is background, image, text. If the first two are found but textTab is not, id
      // ends as R.id.textTab and the message names textTab.
      id = R.id.backgroundTab;
      ResponsiveImageView backgroundTab = (ResponsiveImageView) rootView.findViewById(id);
      if (backgroundTab == null) {
        break missingId;
      }

      id = R.id.imageTab;
      ResponsiveImageView imageTab = (ResponsiveImageView) rootView.findViewById(id);
      if (imageTab == null) {
        break missingId;
      }

      id = R.id.textTab;
      TextView textTab = (TextView) rootView.findViewById(id);
      if (textTab == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // ConstraintLayout.
      return new VhImageTabItemInCardviewBinding((ConstraintLayout) rootView, backgroundTab,
          imageTab, textTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
