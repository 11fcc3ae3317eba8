/*
 * Holds typed references to the children of one item layout rooted in a CardView: a shop row, a
 * profile image, a nested RecyclerView and four text views. Both inflate methods build the view
 * tree and pass it to bind. bind either returns a filled instance or throws naming the first id it
 * could not find.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhProductSellStoreMyfeedBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to CardView; getRoot returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final ImageView profileImgItem;

  @NonNull
  public final RecyclerView sellStorerecyclerView;

  @NonNull
  public final ExcludeFontPaddingTextView storeNm;

  @NonNull
  public final TextView storeNmRec;

  @NonNull
  public final TextView txtExplain;

  @NonNull
  public final TextView txtTime;

  private VhProductSellStoreMyfeedBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llShop, @NonNull ImageView profileImgItem,
      @NonNull RecyclerView sellStorerecyclerView, @NonNull ExcludeFontPaddingTextView storeNm,
      @NonNull TextView storeNmRec, @NonNull TextView txtExplain, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.llShop = llShop;
    this.profileImgItem = profileImgItem;
    this.sellStorerecyclerView = sellStorerecyclerView;
    this.storeNm = storeNm;
    this.storeNmRec = storeNmRec;
    this.txtExplain = txtExplain;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductSellStoreMyfeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductSellStoreMyfeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches; the parent only lets the inflater build layout params, and
    // attaching is done by hand below, so with attachToParent true the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.vh_product_sell_store_myfeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProductSellStoreMyfeedBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Each step stores the id before its lookup, so after a break id still names the view that was
    // not found; if several are absent, only the first in this order is reported.
    missingId: {
      id = R.id.llShop;
      LinearLayout llShop = rootView.findViewById(id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.profileImgItem;
      ImageView profileImgItem = rootView.findViewById(id);
      if (profileImgItem == null) {
        break missingId;
      }

      id = R.id.sellStorerecyclerView;
      RecyclerView sellStorerecyclerView = rootView.findViewById(id);
      if (sellStorerecyclerView == null) {
        break missingId;
      }

      id = R.id.storeNm;
      ExcludeFontPaddingTextView storeNm = rootView.findViewById(id);
      if (storeNm == null) {
        break missingId;
      }

      id = R.id.storeNmRec;
      TextView storeNmRec = rootView.findViewById(id);
      if (storeNmRec == null) {
        break missingId;
      }

      id = R.id.txtExplain;
      TextView txtExplain = rootView.findViewById(id);
      if (txtExplain == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a non-CardView root fails here
      // with ClassCastException rather than with the missing-view message.
      return new VhProductSellStoreMyfeedBinding((CardView) rootView, llShop, profileImgItem,
          sellStorerecyclerView, storeNm, storeNmRec, txtExplain, txtTime);
    }
    // For example, a layout lacking txtTime passes the first six checks and breaks with id =
    // R.id.txtTime, so the message ends with a name of the form package:id/txtTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
