/*
 * Wraps a LinearLayout row that holds two image views, two nested linear layouts and four text
 * views, and exposes each of them as a final field. Control runs from inflate to bind to the
 * private constructor. inflate builds the view tree, and bind looks up all eight ids in a fixed
 * order. bind returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.renlavel.on.databinding;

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

import com.renlavel.on.R;

/**
 * Binding for vh_theme_images_two.xml: a LinearLayout root and the views its callers read.
 */
public final class VhThemeImagesTwoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvHashFirst;

  @NonNull
  public final TextView tvHashSecond;

  @NonNull
  public final TextView tvSecond;

  private VhThemeImagesTwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFirst,
      @NonNull ImageView ivSecond, @NonNull LinearLayout llFirst, @NonNull LinearLayout llSecond,
      @NonNull TextView tvFirst, @NonNull TextView tvHashFirst, @NonNull TextView tvHashSecond,
      @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.tvFirst = tvFirst;
    this.tvHashFirst = tvHashFirst;
    this.tvHashSecond = tvHashSecond;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhThemeImagesTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root gets layout parameters from it, but
   * attachment is done separately with addView. A true attachToParent therefore needs a non-null
   * parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static VhThemeImagesTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_theme_images_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhThemeImagesTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivFirst;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivSecond;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.llFirst;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.llSecond;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvHashFirst;
      TextView tvHashFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvHashFirst == null) {
        break missingId;
      }

      id = R.id.tvHashSecond;
      TextView tvHashSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvHashSecond == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException even though all
      // eight children were found.
      return new VhThemeImagesTwoBinding((LinearLayout) rootView, ivFirst, ivSecond, llFirst,
          llSecond, tvFirst, tvHashFirst, tvHashSecond, tvSecond);
    }
    // Example: with ivFirst and ivSecond present but llFirst absent, the block breaks with id
    // equal to R.id.llFirst, and the remaining five lookups never run. The message then carries
    // that id's full package:id/llFirst resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
