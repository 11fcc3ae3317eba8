/*
 * Inflates item_additional_option and holds its LinearLayout root plus twelve child views: image
 * views, FrameLayouts, text views, an EditText and three views typed plain View. bind looks all
 * twelve up by id in the same order as the constructor's parameters. It either builds the holder
 * with each one set or throws a NullPointerException naming the first id it could not find.
 * Callers then reach every view through final fields, with no lookups after binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for item_additional_option.xml: a LinearLayout root and the views its callers read.
 */
public final class ItemAdditionalOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  /**
   * btnMinus and btnPlus are typed FrameLayout, not ImageView like btnDelete, ivMinus and ivPlus.
   */
  @NonNull
  public final FrameLayout btnMinus;

  @NonNull
  public final FrameLayout btnPlus;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView tvOptionName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final EditText tvQuantity;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLeftDivider;

  @NonNull
  public final View viewRightDivider;

  /**
   * Thirteen parameters in lookup order; swapping two of the same type, such as the FrameLayouts
   * or the plain Views, would still compile but bind the wrong views.
   */
  public ItemAdditionalOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete,
      @NonNull FrameLayout btnMinus, @NonNull FrameLayout btnPlus, @NonNull View divider,
      @NonNull ImageView ivMinus, @NonNull ImageView ivPlus, @NonNull TextView tvOptionName,
      @NonNull TextView tvPrice, @NonNull EditText tvQuantity, @NonNull TextView tvTitle,
      @NonNull View viewLeftDivider, @NonNull View viewRightDivider) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.divider = divider;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvOptionName = tvOptionName;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvTitle = tvTitle;
    this.viewLeftDivider = viewLeftDivider;
    this.viewRightDivider = viewRightDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_additional_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      FrameLayout btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      FrameLayout btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as plain View, so any view type under this id is accepted; the same holds for
      // the two side dividers.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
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

      id = R.id.tvQuantity;
      // The generic lookup is cast to EditText on assignment; a plain TextView here would throw
      // ClassCastException instead of reaching the null check.
      EditText tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLeftDivider;
      View viewLeftDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftDivider == null) {
        break missingId;
      }

      id = R.id.viewRightDivider;
      View viewRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRightDivider == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new ItemAdditionalOptionBinding((LinearLayout) rootView, btnDelete, btnMinus, btnPlus,
          divider, ivMinus, ivPlus, tvOptionName, tvPrice, tvQuantity, tvTitle, viewLeftDivider,
          viewRightDivider);
    }
    // Order decides the message: with ivPlus and tvTitle both absent, checking stops at ivPlus,
    // the sixth lookup, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
