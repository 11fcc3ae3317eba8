/*
 * Binds a product item layout whose ConstraintLayout root holds nine required children: a
 * FlexibleFlagsView, three image views, a RelativeLayout, an inner ConstraintLayout and three text
 * views of custom widget types. bind finds each by id under the root in a fixed order and gives up
 * at the first one missing. It throws NullPointerException whose message names that id, so only
 * the first absent view is reported. inflate creates the layout, attaches it to the parent when
 * asked, then runs the same bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class SearchBrandProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlexibleFlagsView extraFlagsView;

  @NonNull
  public final ImageView imgAlcoholItem19;

  @NonNull
  public final ImageView imgItem19;

  @NonNull
  public final RelativeLayout rRatedContainer;

  @NonNull
  public final ExcludeFontPaddingTextView rankBrandPriceTextView;

  /**
   * This container is a separate ConstraintLayout found under rootView, not the root itself, so
   * changes to its visibility or size leave the root untouched.
   */
  @NonNull
  public final ConstraintLayout rankBrandProductImageContainer;

  @NonNull
  public final ImageView rankBrandProductImageView;

  @NonNull
  public final CharWrapTextView rankBrandProductNameTextView;

  @NonNull
  public final ExcludeFontPaddingTextView rankBrandUnitTextView;

  /**
   * Arguments are stored unchecked in the order of the field declarations. bind calls this only
   * after all nine lookups have returned non-null. Several parameters share a type, such as the
   * three ImageViews and the two ExcludeFontPaddingTextViews, so swapping two of them would still
   * compile but wire the wrong view.
   */
  public SearchBrandProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexibleFlagsView extraFlagsView, @NonNull ImageView imgAlcoholItem19,
      @NonNull ImageView imgItem19, @NonNull RelativeLayout rRatedContainer,
      @NonNull ExcludeFontPaddingTextView rankBrandPriceTextView,
      @NonNull ConstraintLayout rankBrandProductImageContainer,
      @NonNull ImageView rankBrandProductImageView,
      @NonNull CharWrapTextView rankBrandProductNameTextView,
      @NonNull ExcludeFontPaddingTextView rankBrandUnitTextView) {
    this.rootView = rootView;
    this.extraFlagsView = extraFlagsView;
    this.imgAlcoholItem19 = imgAlcoholItem19;
    this.imgItem19 = imgItem19;
    this.rRatedContainer = rRatedContainer;
    this.rankBrandPriceTextView = rankBrandPriceTextView;
    this.rankBrandProductImageContainer = rankBrandProductImageContainer;
    this.rankBrandProductImageView = rankBrandProductImageView;
    this.rankBrandProductNameTextView = rankBrandProductNameTextView;
    this.rankBrandUnitTextView = rankBrandUnitTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBrandProductItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that the throw after the block can report which
    // view stopped the bind.
    int id;
    missingId: {
      id = R.id.extraFlagsView;
      FlexibleFlagsView extraFlagsView = ViewBindings.findChildViewById(rootView, id);
      if (extraFlagsView == null) {
        break missingId;
      }

      // Example: if extraFlagsView is found but this lookup returns null, id keeps
      // imgAlcoholItem19's id. The seven later lookups are skipped, and the message names
      // imgAlcoholItem19 even if later views are also missing.
      id = R.id.imgAlcoholItem19;
      ImageView imgAlcoholItem19 = ViewBindings.findChildViewById(rootView, id);
      if (imgAlcoholItem19 == null) {
        break missingId;
      }

      id = R.id.imgItem19;
      ImageView imgItem19 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem19 == null) {
        break missingId;
      }

      id = R.id.rRatedContainer;
      RelativeLayout rRatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rRatedContainer == null) {
        break missingId;
      }

      id = R.id.rankBrandPriceTextView;
      // findChildViewById is generic, so its result is cast to the variable's type on assignment.
      // A view with this id but of another class fails here with ClassCastException instead of the
      // missing-view message.
      ExcludeFontPaddingTextView rankBrandPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankBrandPriceTextView == null) {
        break missingId;
      }

      id = R.id.rankBrandProductImageContainer;
      ConstraintLayout rankBrandProductImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankBrandProductImageContainer == null) {
        break missingId;
      }

      id = R.id.rankBrandProductImageView;
      ImageView rankBrandProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (rankBrandProductImageView == null) {
        break missingId;
      }

      id = R.id.rankBrandProductNameTextView;
      CharWrapTextView rankBrandProductNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankBrandProductNameTextView == null) {
        break missingId;
      }

      id = R.id.rankBrandUnitTextView;
      ExcludeFontPaddingTextView rankBrandUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankBrandUnitTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to ConstraintLayout here, so a
      // root of another type throws ClassCastException at this point.
      return new SearchBrandProductItemBinding((ConstraintLayout) rootView, extraFlagsView,
          imgAlcoholItem19, imgItem19, rRatedContainer, rankBrandPriceTextView,
          rankBrandProductImageContainer, rankBrandProductImageView, rankBrandProductNameTextView,
          rankBrandUnitTextView);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchBrandProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root; attaching afterwards
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_search_brand_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
