/*
 * Gives typed access to the item_pd_bn_tab_n01_tab layout: a ConstraintLayout root plus seven
 * child views found by ID. inflate creates the views and may add them to a parent before calling
 * bind. bind looks up each child in turn and throws a NullPointerException naming the first ID it
 * cannot find. The holder's fields are final and set once, so it only reflects the hierarchy it
 * was bound to.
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
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Instances come from inflate or bind; the public constructor does no checking and just stores
 * whatever views it is given.
 */
public final class BrandTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIconImageView;

  @NonNull
  public final ExcludeFontPaddingTextView brandDescriptionTextView;

  @NonNull
  public final CardView brandImageCardView;

  @NonNull
  public final ImageView brandImageView;

  @NonNull
  public final ExcludeFontPaddingTextView brandNameTextView;

  @NonNull
  public final View dimOverlay;

  /**
   * A nested ConstraintLayout that is found by ID like the other children; unlike rootView, it is
   * not the root itself.
   */
  @NonNull
  public final ConstraintLayout textContainer;

  public BrandTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIconImageView,
      @NonNull ExcludeFontPaddingTextView brandDescriptionTextView,
      @NonNull CardView brandImageCardView, @NonNull ImageView brandImageView,
      @NonNull ExcludeFontPaddingTextView brandNameTextView, @NonNull View dimOverlay,
      @NonNull ConstraintLayout textContainer) {
    this.rootView = rootView;
    this.arrowIconImageView = arrowIconImageView;
    this.brandDescriptionTextView = brandDescriptionTextView;
    this.brandImageCardView = brandImageCardView;
    this.brandImageView = brandImageView;
    this.brandNameTextView = brandNameTextView;
    this.dimOverlay = dimOverlay;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static BrandTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the return value is the layout's root and not the parent; attaching
    // is done just below.
    View root = inflater.inflate(R.layout.item_pd_bn_tab_n01_tab, parent, false);
    // Callers passing true must give a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandTabItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Each lookup first sets id, so on a break id names the child that was not found.
    missingId: {
      id = R.id.arrowIconImageView;
      ImageView arrowIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowIconImageView == null) {
        break missingId;
      }

      id = R.id.brandDescriptionTextView;
      // The typed result is cast on assignment; a view with this ID of another class throws
      // ClassCastException rather than returning null.
      ExcludeFontPaddingTextView brandDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandDescriptionTextView == null) {
        break missingId;
      }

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

      id = R.id.textContainer;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed, so a non-ConstraintLayout
      // root fails with ClassCastException only if every child was present.
      return new BrandTabItemBinding((ConstraintLayout) rootView, arrowIconImageView,
          brandDescriptionTextView, brandImageCardView, brandImageView, brandNameTextView,
          dimOverlay, textContainer);
    }
    // Resolves the failed numeric ID to its resource name, ending for example in
    // id/brandImageView, so the message shows which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
