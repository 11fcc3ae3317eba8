/*
 * Binds an existing theme category item rooted in a FrameLayout, exposing an ImageView, a
 * MaterialCardView and an ExcludeFontPaddingTextView, with the root itself also exposed as
 * container. The class offers only bind, so the view tree must already exist when it is called,
 * and bind either returns a complete binding or throws naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ThemeCategoryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialCardView categoryCard;

  @NonNull
  public final ImageView themeCategoryIcon;

  @NonNull
  public final ExcludeFontPaddingTextView themeCategoryText;

  /**
   * Parameter order differs from field order; rootView and container are both FrameLayout and
   * receive the same object from bind.
   */
  public ThemeCategoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView themeCategoryIcon, @NonNull FrameLayout container,
      @NonNull MaterialCardView categoryCard,
      @NonNull ExcludeFontPaddingTextView themeCategoryText) {
    this.rootView = rootView;
    this.themeCategoryIcon = themeCategoryIcon;
    this.container = container;
    this.categoryCard = categoryCard;
    this.themeCategoryText = themeCategoryText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivThemeCategoryItem;
      ImageView themeCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (themeCategoryIcon == null) {
        break missingId;
      }

      // id is assigned before the root is reused as container, and the card below is searched
      // under this same themeCategoryItemContainer id, so a failed card lookup reports that name.
      id = R.id.themeCategoryItemContainer;
      // The root layout also serves as the container.
      FrameLayout container = (FrameLayout) rootView;

      MaterialCardView categoryCard = ViewBindings.findChildViewById(rootView, id);
      if (categoryCard == null) {
        break missingId;
      }

      // id moves to tvThemeCategoryItem, so an absent text view is reported under its own name.
      id = R.id.tvThemeCategoryItem;
      ExcludeFontPaddingTextView themeCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (themeCategoryText == null) {
        break missingId;
      }

      return new ThemeCategoryItemBinding((FrameLayout) rootView, themeCategoryIcon, container,
          categoryCard, themeCategoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
