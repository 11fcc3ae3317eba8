/*
 * Inflates item_ad and holds its LinearLayout root with two text views and an image view. bind
 * resolves them in the order ctaButton, highlightBadge, icon. The first one it cannot find is
 * reported by name in a NullPointerException; otherwise bind returns a holder with every field
 * set.
 */
package app.ui.binding;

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

import com.renlavel.R;

/**
 * Binding for item_ad.xml: a LinearLayout root and the views its callers read.
 */
public final class ItemAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ctaButton;

  @NonNull
  public final TextView highlightBadge;

  @NonNull
  public final ImageView icon;

  /**
   * Fields are final and set only here, so a holder keeps the views it was built with.
   */
  public ItemAdBinding(@NonNull LinearLayout rootView, @NonNull TextView ctaButton,
      @NonNull TextView highlightBadge, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.highlightBadge = highlightBadge;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, after the root already has LayoutParams from
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ctaButton;
      // ctaButton is typed TextView, so any TextView subclass under this id is accepted.
      TextView ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.highlightBadge;
      TextView highlightBadge = ViewBindings.findChildViewById(rootView, id);
      if (highlightBadge == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ItemAdBinding((LinearLayout) rootView, ctaButton, highlightBadge, icon);
    }
    // If highlightBadge and icon are both absent, checking stops at highlightBadge and that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
