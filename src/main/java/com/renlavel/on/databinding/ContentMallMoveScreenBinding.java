/*
 * Binds the content_mall_move_screen layout, rooted in a RelativeLayout, to four image views and
 * two text views. inflate builds the tree and passes the root to bind. bind finds each child by id
 * in declaration order and builds the binding only when all six exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class ContentMallMoveScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mallMoveIcon;

  @NonNull
  public final ImageView mallMoveIconShadow;

  @NonNull
  public final ImageView mallMoveImage;

  @NonNull
  public final ImageView mallMoveImageSub;

  @NonNull
  public final TextView mallMoveText;

  @NonNull
  public final TextView mallMoveTextSub;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ContentMallMoveScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mallMoveIcon, @NonNull ImageView mallMoveIconShadow,
      @NonNull ImageView mallMoveImage, @NonNull ImageView mallMoveImageSub,
      @NonNull TextView mallMoveText, @NonNull TextView mallMoveTextSub) {
    this.rootView = rootView;
    this.mallMoveIcon = mallMoveIcon;
    this.mallMoveIconShadow = mallMoveIconShadow;
    this.mallMoveImage = mallMoveImage;
    this.mallMoveImageSub = mallMoveImageSub;
    this.mallMoveText = mallMoveText;
    this.mallMoveTextSub = mallMoveTextSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMallMoveScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMallMoveScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching is done below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_mall_move_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMallMoveScreenBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each miss breaks out with id still set. For example, a tree that has mallMoveIcon but lacks
    // mallMoveIconShadow reports mallMoveIconShadow, even if the text views are also absent.
    missingId: {
      id = R.id.mallMoveIcon;
      ImageView mallMoveIcon = rootView.findViewById(id);
      if (mallMoveIcon == null) {
        break missingId;
      }

      id = R.id.mallMoveIconShadow;
      ImageView mallMoveIconShadow = rootView.findViewById(id);
      if (mallMoveIconShadow == null) {
        break missingId;
      }

      id = R.id.mallMoveImage;
      ImageView mallMoveImage = rootView.findViewById(id);
      if (mallMoveImage == null) {
        break missingId;
      }

      id = R.id.mallMoveImageSub;
      ImageView mallMoveImageSub = rootView.findViewById(id);
      if (mallMoveImageSub == null) {
        break missingId;
      }

      id = R.id.mallMoveText;
      TextView mallMoveText = rootView.findViewById(id);
      if (mallMoveText == null) {
        break missingId;
      }

      id = R.id.mallMoveTextSub;
      TextView mallMoveTextSub = rootView.findViewById(id);
      if (mallMoveTextSub == null) {
        break missingId;
      }

      // This is the only place the root is checked as a RelativeLayout. A root of another class
      // throws ClassCastException after all six lookups succeed.
      return new ContentMallMoveScreenBinding((RelativeLayout) rootView, mallMoveIcon,
          mallMoveIconShadow, mallMoveImage, mallMoveImageSub, mallMoveText, mallMoveTextSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns id into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
