/*
 * Wraps the separate banner layout, whose root is a CardView, with typed fields for an item image,
 * a title and a subtitle. The subtitle and title are ExcludeFontPaddingTextView. inflate loads the
 * layout and hands the root to bind. bind resolves the three children once and either returns the
 * holder or throws naming the first missing ID.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhImagebannerSeparateBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. Typed CardView because bind casts the root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ExcludeFontPaddingTextView tvSubtitle;

  @NonNull
  public final ExcludeFontPaddingTextView tvTitle;

  private VhImagebannerSeparateBinding(@NonNull CardView rootView, @NonNull ImageView ivItem,
      @NonNull ExcludeFontPaddingTextView tvSubtitle, @NonNull ExcludeFontPaddingTextView tvTitle) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhImagebannerSeparateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhImagebannerSeparateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout params. addView attaches on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_imagebanner_separate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhImagebannerSeparateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = (ImageView) rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      // The subtitle is looked up before the title, the reverse of their order in the constructor.
      // If both are missing, the message names tvSubtitle.
      id = R.id.tvSubtitle;
      ExcludeFontPaddingTextView tvSubtitle = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ExcludeFontPaddingTextView tvTitle = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a CardView, or this cast throws ClassCastException.
      return new VhImagebannerSeparateBinding((CardView) rootView, ivItem, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
