/*
 * Gives typed access to the views of a category item whose root is a FrameLayout. The static bind
 * method looks up four required children of an already inflated root in a fixed order. It either
 * builds the binding from them or throws, naming the first id it could not find. The root fills
 * both rootView and containerLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

@SuppressWarnings("all")
public final class CategoryItemBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout categoryItemContainer;

  @NonNull
  public final ImageView categoryItemImage;

  /**
   * This is the same object as rootView, because bind fills both from the one root cast.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ExcludeFontPaddingTextView categoryItemText;

  @NonNull
  public final ExcludeFontPaddingTextView categoryItemTagText;

  public CategoryItemBinding2(@NonNull FrameLayout rootView,
      @NonNull LinearLayout categoryItemContainer, @NonNull ImageView categoryItemImage,
      @NonNull FrameLayout containerLayout, @NonNull ExcludeFontPaddingTextView categoryItemText,
      @NonNull ExcludeFontPaddingTextView categoryItemTagText) {
    this.rootView = rootView;
    this.categoryItemContainer = categoryItemContainer;
    this.categoryItemImage = categoryItemImage;
    this.containerLayout = containerLayout;
    this.categoryItemText = categoryItemText;
    this.categoryItemTagText = categoryItemTagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.categoryItemContainer;
      // findChildViewById searches the root's children and their descendants. A view whose id sits
      // on the root itself is not matched here.
      LinearLayout categoryItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemContainer == null) {
        break missingId;
      }

      id = R.id.ivCategoryItem;
      ImageView categoryItemImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemImage == null) {
        break missingId;
      }

      // The cast runs after the first two lookups. A root that is not a FrameLayout therefore
      // throws ClassCastException only once the container and image are found, and before
      // tvCategoryItem is checked.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.tvCategoryItem;
      ExcludeFontPaddingTextView categoryItemText = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemText == null) {
        break missingId;
      }

      id = R.id.tvCategoryItemTag;
      ExcludeFontPaddingTextView categoryItemTagText = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemTagText == null) {
        break missingId;
      }

      return new CategoryItemBinding2((FrameLayout) rootView, categoryItemContainer,
          categoryItemImage, containerLayout, categoryItemText, categoryItemTagText);
    }
    // id still holds the last id tried, so the message names the resource and not the field. For
    // example, a missing tvCategoryItem gives a name ending in id/tvCategoryItem rather than
    // categoryItemText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
