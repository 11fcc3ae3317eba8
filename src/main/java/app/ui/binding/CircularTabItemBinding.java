/*
 * Binds the child views of a tab item layout (a card-wrapped image, two text views, an overlay and
 * a text container) to final fields. inflate creates the layout, using parent only for layout
 * params, attaches it only if asked, and then hands it to bind. bind looks up each child by id in
 * a fixed order and throws on the first one missing. A binding is therefore either complete or not
 * created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class CircularTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView brandImageCardView;

  @NonNull
  public final ImageView brandImageView;

  @NonNull
  public final ExcludeFontPaddingTextView brandNameTextView;

  @NonNull
  public final View dimOverlay;

  @NonNull
  public final CharWrapTextView productNameTextView;

  @NonNull
  public final ConstraintLayout textContainer;

  /**
   * Only stores the views it is given; bind is the path that checks they exist.
   */
  public CircularTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView brandImageCardView, @NonNull ImageView brandImageView,
      @NonNull ExcludeFontPaddingTextView brandNameTextView, @NonNull View dimOverlay,
      @NonNull CharWrapTextView productNameTextView, @NonNull ConstraintLayout textContainer) {
    this.rootView = rootView;
    this.brandImageCardView = brandImageCardView;
    this.brandImageView = brandImageView;
    this.brandNameTextView = brandNameTextView;
    this.dimOverlay = dimOverlay;
    this.productNameTextView = productNameTextView;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps one path for both cases; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pd_tab_n03_circular_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircularTabItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each break leaves this block with id still set to the lookup that failed, while reaching the
    // return skips the error path. For example, if brandNameTextView is absent, the two lookups
    // before it succeed, id stays R.id.brandNameTextView, and the message names that resource.
    missingId: {
      id = R.id.brandImageCardView;
      CardView brandImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (brandImageCardView == null) {
        break missingId;
      }

      id = R.id.brandImageView;
      ImageView brandImageView = ViewBindings.findChildViewById(rootView, id);
      if (brandImageView == null) {
        break missingId;
      }

      id = R.id.brandNameTextView;
      ExcludeFontPaddingTextView brandNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTextView == null) {
        break missingId;
      }

      id = R.id.dimOverlay;
      View dimOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dimOverlay == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      CharWrapTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.textContainer;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a ConstraintLayout.
      return new CircularTabItemBinding((ConstraintLayout) rootView, brandImageCardView,
          brandImageView, brandNameTextView, dimOverlay, productNameTextView, textContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
