/*
 * Gives typed access to a department shopping info item whose root is a CardView and that holds a
 * thumbnail image, four text views and a divider. Both inflate overloads end in bind, which looks
 * up the six children by id in declaration order and throws a NullPointerException naming the
 * first one it cannot find. Only after every lookup has succeeded does the private constructor
 * store the references, so every public field is non-null.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class ViewDepartmentShoppingInfoManyItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivEventThumbnail;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvEventPeriod;

  @NonNull
  public final TextView tvEventPlace;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final View vDivider;

  private ViewDepartmentShoppingInfoManyItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivEventThumbnail, @NonNull TextView tvEvent,
      @NonNull TextView tvEventPeriod, @NonNull TextView tvEventPlace,
      @NonNull TextView tvStoreName, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivEventThumbnail = ivEventThumbnail;
    this.tvEvent = tvEvent;
    this.tvEventPeriod = tvEventPeriod;
    this.tvEventPlace = tvEventPlace;
    this.tvStoreName = tvStoreName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepartmentShoppingInfoManyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root CardView has no layout params from a container until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepartmentShoppingInfoManyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, since attaching is done separately
    // below, so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_department_shopping_info_many_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepartmentShoppingInfoManyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The layout ids are snake_case, while the fields take camelCase names, so
      // iv_event_thumbnail fills ivEventThumbnail; renaming an id in the layout means changing the
      // R.id reference here.
      id = R.id.iv_event_thumbnail;
      ImageView ivEventThumbnail = rootView.findViewById(id);
      if (ivEventThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = rootView.findViewById(id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_event_period;
      TextView tvEventPeriod = rootView.findViewById(id);
      if (tvEventPeriod == null) {
        break missingId;
      }

      id = R.id.tv_event_place;
      TextView tvEventPlace = rootView.findViewById(id);
      if (tvEventPlace == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Typed as a plain View because only its presence and layout matter here; a missing divider
      // fails bind the same way as a missing text view.
      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null; the cast throws ClassCastException if
      // the root is not a CardView.
      return new ViewDepartmentShoppingInfoManyItemBinding((CardView) rootView, ivEventThumbnail,
          tvEvent, tvEventPeriod, tvEventPlace, tvStoreName, vDivider);
    }
    // id still holds the id of the lookup that broke out of the block, so the message names the
    // one missing view rather than the last id in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
