/*
 * Wraps the vh_velrito_menu_cscenter layout and exposes its ConstraintLayout root plus one
 * ImageView and three ExcludeFontPaddingTextView children as fields. Both inflate overloads end in
 * bind, which looks up each child by id and either builds the instance or throws, naming the first
 * id it could not find. Every field is final, and the private constructor leaves bind as the only
 * way to get an instance.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Binding for vh_velrito_menu_cscenter. bind constructs it only when all four views exist, so no
 * field is ever null.
 */
public final class VhVelritoMenuCscenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ExcludeFontPaddingTextView tvDetail;

  @NonNull
  public final ExcludeFontPaddingTextView tvMall;

  @NonNull
  public final ExcludeFontPaddingTextView tvMenu;

  /**
   * Private, so every instance has passed through the lookups in bind before any caller sees it.
   */
  private VhVelritoMenuCscenterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMenu,
      @NonNull ExcludeFontPaddingTextView tvDetail, @NonNull ExcludeFontPaddingTextView tvMall,
      @NonNull ExcludeFontPaddingTextView tvMenu) {
    this.rootView = rootView;
    this.imgMenu = imgMenu;
    this.tvDetail = tvDetail;
    this.tvMall = tvMall;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVelritoMenuCscenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVelritoMenuCscenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while
    // attachToRoot stays false so the returned view is the layout itself rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.vh_velrito_menu_cscenter, parent, false);
    if (attachToParent) {
      // The parent must not be null whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVelritoMenuCscenterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried, so
    // the code after the block reports exactly that view.
    missingId: {
      id = R.id.imgMenu;
      ImageView imgMenu = (ImageView) rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      ExcludeFontPaddingTextView tvDetail = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvMall;
      ExcludeFontPaddingTextView tvMall = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvMall == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      ExcludeFontPaddingTextView tvMenu = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new VhVelritoMenuCscenterBinding((ConstraintLayout) rootView, imgMenu, tvDetail,
          tvMall, tvMenu);
    }
    // For example, if imgMenu is found but tvDetail is not, id equals R.id.tvDetail at this point,
    // and the message ends with tvDetail's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
