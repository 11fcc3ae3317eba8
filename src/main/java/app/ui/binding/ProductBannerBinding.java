package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * A view binding class for the layout defined in `vh_pd_bn_n01.xml`.
 *
 * This class provides direct access to the views within the layout, eliminating the need
 * for `findViewById` calls and offering type-safe view references.
 */
public final class ProductBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton leftArrowButton;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final ImageButton rightArrowButton;

  @NonNull
  public final ExcludeFontPaddingTextView titleTextView;

  public ProductBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageButton leftArrowButton, @NonNull RecyclerView mainRecyclerView,
      @NonNull LinearLayout moreLayout, @NonNull ImageButton rightArrowButton,
      @NonNull ExcludeFontPaddingTextView titleTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.contentLayout = contentLayout;
    this.leftArrowButton = leftArrowButton;
    this.mainRecyclerView = mainRecyclerView;
    this.moreLayout = moreLayout;
    this.rightArrowButton = rightArrowButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds the resulting View to a {@link ProductBannerBinding} instance.
   *
   * @param layoutInflater The LayoutInflater object that can be used to inflate views in this app.
   * @param parent The optional parent to be used for the inflated view hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to {@code parent}.
   * @return A new instance of this binding class.
   */
  @NonNull
  public static ProductBannerBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take its layout params from parent while
    // inflate still returns the layout root, which bind needs. With attach true, inflate would
    // return parent instead.
    View root = layoutInflater.inflate(R.layout.vh_pd_bn_n01, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given View to a new {@link ProductBannerBinding} instance.
   *
   * @param rootView The root view of the inflated layout.
   * @return A new instance of this binding class.
   * @throws NullPointerException if any of the required views are not found.
   */
  @NonNull
  public static ProductBannerBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so after a break it names the first
    // missing view in lookup order.
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.leftArrowButton;
      ImageButton leftArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowButton == null) {
        break missingId;
      }

      id = R.id.mainRecyclerView;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      // The moreLayout field is found under the ID more, not moreLayout.
      id = R.id.more;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.rightArrowButton;
      ImageButton rightArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      ExcludeFontPaddingTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException rather
      // than NullPointerException. It runs only after all seven children are found.
      return new ProductBannerBinding((ConstraintLayout) rootView, backgroundImageView,
          contentLayout, leftArrowButton, mainRecyclerView, moreLayout, rightArrowButton,
          titleTextView);
    }
    // This is reached only through a break. The message carries the full resource name of the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
