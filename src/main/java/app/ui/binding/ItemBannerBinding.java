/*
 * Inflates item_banner and holds its ConstraintLayout root with an arrow image, a banner image and
 * two title text views. Both inflate overloads pass through bind, which checks the four ids in
 * declaration order and builds the holder only if every one resolves. Otherwise a
 * NullPointerException names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for item_banner.xml: a ConstraintLayout root and the views its callers read.
 */
public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowButton;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final TextView mainTitleTextView;

  @NonNull
  public final TextView subTitleTextView;

  /**
   * No validation here; bind is what guarantees the four views are non-null.
   */
  public ItemBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowButton,
      @NonNull ImageView bannerImageView, @NonNull TextView mainTitleTextView,
      @NonNull TextView subTitleTextView) {
    this.rootView = rootView;
    this.arrowButton = arrowButton;
    this.bannerImageView = bannerImageView;
    this.mainTitleTextView = mainTitleTextView;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's layout attributes
    // as LayoutParams, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrowButton;
      // Checked first, so a layout missing every view reports arrowButton.
      ImageView arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.mainTitleTextView;
      TextView mainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTextView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ItemBannerBinding((ConstraintLayout) rootView, arrowButton, bannerImageView,
          mainTitleTextView, subTitleTextView);
    }
    // getResourceName turns the stored int into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
