/*
 * Binds the vh_non_store_affiliate_event_info layout and holds its two required views, an
 * ImageBannerPageIndicator and a WrapViewPager. inflate produces the view, attaches it to a parent
 * only when asked and hands it to bind, which checks pageIndicator, then viewPager, and throws a
 * NullPointerException naming the first absent id. The binding keeps both views as found and does
 * not connect the indicator to the pager; that is left to whoever uses the fields.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.lotteplus.recyclerview.viewholder.WrapViewPager;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerPageIndicator;

public final class VhNonStoreAffiliateEventInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageBannerPageIndicator pageIndicator;

  @NonNull
  public final WrapViewPager viewPager;

  private VhNonStoreAffiliateEventInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageBannerPageIndicator pageIndicator, @NonNull WrapViewPager viewPager) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhNonStoreAffiliateEventInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhNonStoreAffiliateEventInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; it is added by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.vh_non_store_affiliate_event_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhNonStoreAffiliateEventInfoBinding bind(@NonNull View rootView) {
    // On a missing view, the block breaks out with id holding that view's resource id.
    int id;
    missingId: {
      // pageIndicator is checked first, so when both are absent only its id appears in the
      // message.
      id = R.id.pageIndicator;
      ImageBannerPageIndicator pageIndicator = rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      WrapViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after both checks, so a wrong root class fails here with a
      // ClassCastException.
      return new VhNonStoreAffiliateEventInfoBinding((ConstraintLayout) rootView, pageIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
