/*
 * Binds the reserve-fit purchase button layout, a FrameLayout root holding an icon image, a title
 * image and a title text. Either inflate overload creates the layout and funnels its root into
 * bind. bind checks the three ids in order and stops at the first missing one, so a returned
 * binding has no null fields.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class BtnPurchaseReserveFitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageIconTitleOfReserveFit;

  @NonNull
  public final ImageView imageTitleOfReserveFit;

  @NonNull
  public final TextView titleOfReservieFit;

  private BtnPurchaseReserveFitBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageIconTitleOfReserveFit, @NonNull ImageView imageTitleOfReserveFit,
      @NonNull TextView titleOfReservieFit) {
    this.rootView = rootView;
    this.imageIconTitleOfReserveFit = imageIconTitleOfReserveFit;
    this.imageTitleOfReserveFit = imageTitleOfReserveFit;
    this.titleOfReservieFit = titleOfReservieFit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnPurchaseReserveFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnPurchaseReserveFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes the root's layout params. Attaching happens in the next step when
    // requested, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.btn_purchase_reserve_fit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnPurchaseReserveFitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageIconTitleOfReserveFit;
      ImageView imageIconTitleOfReserveFit = rootView.findViewById(id);
      if (imageIconTitleOfReserveFit == null) {
        break missingId;
      }

      id = R.id.imageTitleOfReserveFit;
      ImageView imageTitleOfReserveFit = rootView.findViewById(id);
      if (imageTitleOfReserveFit == null) {
        break missingId;
      }

      // This id spelling must match the layout's id exactly; renaming it in the layout alone stops
      // this line from compiling.
      id = R.id.titleOfReservieFit;
      TextView titleOfReservieFit = rootView.findViewById(id);
      if (titleOfReservieFit == null) {
        break missingId;
      }

      return new BtnPurchaseReserveFitBinding((FrameLayout) rootView, imageIconTitleOfReserveFit,
          imageTitleOfReserveFit, titleOfReservieFit);
    }
    // The numeric id is turned back into a resource name for the message, so a layout missing
    // titleOfReservieFit reports that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
