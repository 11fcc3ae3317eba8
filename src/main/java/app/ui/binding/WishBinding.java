/*
 * Gives typed access to the wish layout's LinearLayout root, its Lottie animation view, an inner
 * LinearLayout and a text view. inflate creates the view tree and passes it to bind. bind verifies
 * all three child ids before building the binding, and otherwise throws, naming the first one that
 * is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.renlavel.R;

/**
 * Binding for wish.xml: a LinearLayout root and the views its callers read.
 */
public final class WishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lavWish;

  @NonNull
  public final LinearLayout llWishInfoPopup;

  @NonNull
  public final TextView wishText;

  public WishBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView lavWish,
      @NonNull LinearLayout llWishInfoPopup, @NonNull TextView wishText) {
    this.rootView = rootView;
    this.lavWish = lavWish;
    this.llWishInfoPopup = llWishInfoPopup;
    this.wishText = wishText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If only wishText is absent, the first two lookups pass and id ends as R.id.wishText, so that
    // is the name reported.
    missingId: {
      id = R.id.lavWish;
      LottieAnimationView lavWish = ViewBindings.findChildViewById(rootView, id);
      if (lavWish == null) {
        break missingId;
      }

      id = R.id.llWishInfoPopup;
      LinearLayout llWishInfoPopup = ViewBindings.findChildViewById(rootView, id);
      if (llWishInfoPopup == null) {
        break missingId;
      }

      id = R.id.wishText;
      TextView wishText = ViewBindings.findChildViewById(rootView, id);
      if (wishText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout fails the
      // cast.
      return new WishBinding((LinearLayout) rootView, lavWish, llWishInfoPopup, wishText);
    }
    // The readable resource name, not the raw integer id, is put in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
