/*
 * Binds vh_list_brand_header_item. inflate builds the view tree, then bind resolves five required
 * children by id, in a fixed order, and passes them with the root to the private constructor. The
 * first lookup that returns null stops the search and becomes a NullPointerException naming that
 * id, so a returned binding has every field set. Unlike the keyword bindings, the root gets no
 * public field of its own and is reachable only through getRoot.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.on.R;

public final class VhListBrandHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Lottie view; nothing in this class starts or configures its animation, so that is left to code
   * using the binding.
   */
  @NonNull
  public final LottieAnimationView imageDibs;

  @NonNull
  public final RelativeLayout imageDibsLayout;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final TextView tvItemName;

  private VhListBrandHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull LottieAnimationView imageDibs,
      @NonNull RelativeLayout imageDibsLayout, @NonNull CardView layoutImage,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.image = image;
    this.imageDibs = imageDibs;
    this.imageDibsLayout = imageDibsLayout;
    this.layoutImage = layoutImage;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhListBrandHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhListBrandHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that bind receives the inflated layout root rather than parent,
    // which is what inflate returns when it attaches.
    View root = inflater.inflate(R.layout.vh_list_brand_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhListBrandHeaderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id names
    // exactly the view that was missing. For example, if image was found but imageDibs was not,
    // the message names imageDibs.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageDibs;
      LottieAnimationView imageDibs = rootView.findViewById(id);
      if (imageDibs == null) {
        break missingId;
      }

      id = R.id.imageDibsLayout;
      RelativeLayout imageDibsLayout = rootView.findViewById(id);
      if (imageDibsLayout == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      CardView layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a wrong root
      // type would be.
      return new VhListBrandHeaderItemBinding((ConstraintLayout) rootView, image, imageDibs,
          imageDibsLayout, layoutImage, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
