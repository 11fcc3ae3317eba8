/*
 * Inflates image_banner_item and wraps it in a holder whose final fields point at the root and
 * four child views. Both inflate overloads end in bind, which looks the views up in a fixed order,
 * casts the root to ConstraintLayout and builds the holder. A missing view ends in a
 * NullPointerException naming its id, so a holder built by bind has no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Binding for image_banner_item.xml: a ConstraintLayout root and the views its callers read.
 * ImageBannerAdapter3 reads image and texts; ImageBannerAdapter reads ivBannerItem.
 */
public final class ImageBannerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBannerItem;

  @NonNull
  public final ExcludeFontPaddingTextView mainTextView;

  @NonNull
  public final ExcludeFontPaddingTextView subTextView;

  /**
   * Stores the views as passed with no null checks; only bind verifies each lookup.
   */
  public ImageBannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivBannerItem, @NonNull ExcludeFontPaddingTextView mainTextView,
      @NonNull ExcludeFontPaddingTextView subTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivBannerItem = ivBannerItem;
    this.mainTextView = mainTextView;
    this.subTextView = subTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attaching happens below, so with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.image_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBannerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivBannerItem;
      ImageView ivBannerItem = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerItem == null) {
        break missingId;
      }

      id = R.id.mainTextView;
      ExcludeFontPaddingTextView mainTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView == null) {
        break missingId;
      }

      id = R.id.subTextView;
      ExcludeFontPaddingTextView subTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast needs the root to be a
      // ConstraintLayout.
      return new ImageBannerItemBinding((ConstraintLayout) rootView, imageView, ivBannerItem,
          mainTextView, subTextView);
    }
    // If ivBannerItem and subTextView are both absent, checking stops at ivBannerItem, so that is
    // the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
