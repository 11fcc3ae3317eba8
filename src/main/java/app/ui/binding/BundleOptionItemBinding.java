/*
 * Gives typed access to the bundle_option_item row layout: the root plus thirteen child entries.
 * Two of those entries are nested bindings rather than plain views. Each is built by passing the
 * view found under its id to OptionItemImageBinding.bind, so callers reach the included image
 * layout through imageBinding and includeItemImage. Both inflate overloads end in bind, which
 * checks the children one at a time in a fixed order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for bundle_option_item.xml: a LinearLayout root and the views its callers read.
 * OptionViewHolder and BundleOptionViewHolder read different image and badge views of the same row.
 */
public final class BundleOptionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Holds the result of OptionItemImageBinding.bind on the view found under R.id.imageBinding, not
   * that view itself.
   */
  @NonNull
  public final OptionItemImageBinding imageBinding;

  /**
   * Built the same way as imageBinding but from the view under R.id.includeItemImage, so the two
   * are separate binding instances over two different found views.
   */
  @NonNull
  public final OptionItemImageBinding includeItemImage;

  @NonNull
  public final ConstraintLayout layoutOption;

  @NonNull
  public final ConstraintLayout optionLayout;

  @NonNull
  public final FrameLayout rankLayout;

  @NonNull
  public final TextView soldOutBadge;

  @NonNull
  public final TextView stockBadge;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvOptionName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStock;

  public BundleOptionItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull OptionItemImageBinding imageBinding, @NonNull OptionItemImageBinding includeItemImage,
      @NonNull ConstraintLayout layoutOption, @NonNull ConstraintLayout optionLayout,
      @NonNull FrameLayout rankLayout, @NonNull TextView soldOutBadge, @NonNull TextView stockBadge,
      @NonNull TextView titleText, @NonNull TextView tvOptionName, @NonNull TextView tvPrice,
      @NonNull TextView tvRank, @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imageBinding = imageBinding;
    this.includeItemImage = includeItemImage;
    this.layoutOption = layoutOption;
    this.optionLayout = optionLayout;
    this.rankLayout = rankLayout;
    this.soldOutBadge = soldOutBadge;
    this.stockBadge = stockBadge;
    this.titleText = titleText;
    this.tvOptionName = tvOptionName;
    this.tvPrice = tvPrice;
    this.tvRank = tvRank;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the row's root is returned detached.
   */
  @NonNull
  public static BundleOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BundleOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the row
    // root that bind expects. Passing true would hand back the parent instead.
    View root = inflater.inflate(R.layout.bundle_option_item, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundleOptionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and id is updated before each one. If both tvPrice and tvStock
      // are missing, the break happens at tvPrice, and that is the only name in the message.
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.imageBinding;
      View imageBinding = ViewBindings.findChildViewById(rootView, id);
      if (imageBinding == null) {
        break missingId;
      }
      // Runs right after the null check and before the next lookup, so the nested bind only ever
      // sees a view that exists. If it throws, that exception leaves this method directly and the
      // missing-id message below is never built.
      OptionItemImageBinding binding_imageBinding = OptionItemImageBinding.bind(imageBinding);

      id = R.id.includeItemImage;
      View includeItemImage = ViewBindings.findChildViewById(rootView, id);
      if (includeItemImage == null) {
        break missingId;
      }
      // Same pattern as the first include: the found view is replaced by its binding before the
      // search moves on to layoutOption.
      OptionItemImageBinding binding_includeItemImage = OptionItemImageBinding.bind(includeItemImage);

      id = R.id.layoutOption;
      ConstraintLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      ConstraintLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.rankLayout;
      FrameLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.soldOutBadge;
      TextView soldOutBadge = ViewBindings.findChildViewById(rootView, id);
      if (soldOutBadge == null) {
        break missingId;
      }

      id = R.id.stockBadge;
      TextView stockBadge = ViewBindings.findChildViewById(rootView, id);
      if (stockBadge == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvOptionName;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // Casting the root rather than finding it by id means a row layout with another root type
      // fails here with ClassCastException.
      return new BundleOptionItemBinding((LinearLayout) rootView, bottomLine, binding_imageBinding,
          binding_includeItemImage, layoutOption, optionLayout, rankLayout, soldOutBadge, stockBadge,
          titleText, tvOptionName, tvPrice, tvRank, tvStock);
    }
    // The numeric id left in id is turned into its resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
