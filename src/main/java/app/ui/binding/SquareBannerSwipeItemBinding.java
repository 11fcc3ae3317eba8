/*
 * Binds one item of the swipeable square banner. inflate builds the item layout, and bind looks up
 * five required children: a flag text, a guideline, the banner image, a main text and a sub text.
 * Only then does it build the binding. Lookups follow the constructor's order, and the first view
 * not found ends them with a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class SquareBannerSwipeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExcludeFontPaddingTextView flagTextView;

  /**
   * A Guideline draws nothing but is still required, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imageBannerView;

  @NonNull
  public final ExcludeFontPaddingTextView mainTextView;

  /**
   * Unlike the other two texts, this one is a CharWrapTextView, and the lookup casts to that type.
   */
  @NonNull
  public final CharWrapTextView subTextView;

  public SquareBannerSwipeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExcludeFontPaddingTextView flagTextView, @NonNull Guideline guideLine,
      @NonNull ImageView imageBannerView, @NonNull ExcludeFontPaddingTextView mainTextView,
      @NonNull CharWrapTextView subTextView) {
    this.rootView = rootView;
    this.flagTextView = flagTextView;
    this.guideLine = guideLine;
    this.imageBannerView = imageBannerView;
    this.mainTextView = mainTextView;
    this.subTextView = subTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareBannerSwipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root for bind; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.vh_square_banner_swipe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareBannerSwipeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flagTextView;
      ExcludeFontPaddingTextView flagTextView = ViewBindings.findChildViewById(rootView, id);
      if (flagTextView == null) {
        break missingId;
      }

      id = R.id.guideLine;
      // The result is cast to Guideline, so a view of another class under guideLine throws
      // ClassCastException rather than taking the missing-view path.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.imageBannerView;
      ImageView imageBannerView = ViewBindings.findChildViewById(rootView, id);
      if (imageBannerView == null) {
        break missingId;
      }

      id = R.id.mainTextView;
      ExcludeFontPaddingTextView mainTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView == null) {
        break missingId;
      }

      id = R.id.subTextView;
      CharWrapTextView subTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      // Argument order must match the constructor. flagTextView and mainTextView share a type, so
      // swapping them would compile but bind the wrong views.
      return new SquareBannerSwipeItemBinding((ConstraintLayout) rootView, flagTextView, guideLine,
          imageBannerView, mainTextView, subTextView);
    }
    // For example, with subTextView absent, the four earlier lookups succeed, id ends as
    // R.id.subTextView, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
