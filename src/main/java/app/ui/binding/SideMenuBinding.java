/*
 * Binds a side menu layout from an already inflated root, exposing four LinearLayout menu entries
 * and their four text views. bind casts the root first, then looks up eight required children in
 * order. It gives up at the first absent one with a NullPointerException naming its id. The root
 * is stored twice, as rootView and container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class SideMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; no child lookup fills it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout couponMenu;

  @NonNull
  public final LinearLayout deliveryMenu;

  @NonNull
  public final LinearLayout velriToMenu;

  @NonNull
  public final LinearLayout wishMenu;

  @NonNull
  public final ExcludeFontPaddingTextView couponText;

  @NonNull
  public final ExcludeFontPaddingTextView deliveryText;

  @NonNull
  public final ExcludeFontPaddingTextView velriToText;

  @NonNull
  public final ExcludeFontPaddingTextView wishText;

  /**
   * Stores the given views as they are. Which text belongs to which menu depends on the caller
   * passing them in this parameter order.
   */
  public SideMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout couponMenu,
      @NonNull LinearLayout deliveryMenu, @NonNull LinearLayout velriToMenu,
      @NonNull LinearLayout wishMenu, @NonNull ExcludeFontPaddingTextView couponText,
      @NonNull ExcludeFontPaddingTextView deliveryText, @NonNull ExcludeFontPaddingTextView velriToText,
      @NonNull ExcludeFontPaddingTextView wishText) {
    this.rootView = rootView;
    this.container = container;
    this.couponMenu = couponMenu;
    this.deliveryMenu = deliveryMenu;
    this.velriToMenu = velriToMenu;
    this.wishMenu = wishMenu;
    this.couponText = couponText;
    this.deliveryText = deliveryText;
    this.velriToText = velriToText;
    this.wishText = wishText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root that is not a ConstraintLayout throws
    // ClassCastException even when every child exists.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The four menu containers are looked up before the four text views, so with sideMenuCoupon
      // and textWish both absent the error names sideMenuCoupon.
      id = R.id.sideMenuCoupon;
      LinearLayout couponMenu = ViewBindings.findChildViewById(rootView, id);
      if (couponMenu == null) {
        break missingId;
      }

      id = R.id.sideMenuDelivery;
      LinearLayout deliveryMenu = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMenu == null) {
        break missingId;
      }

      id = R.id.sideMenuVelriTo;
      LinearLayout velriToMenu = ViewBindings.findChildViewById(rootView, id);
      if (velriToMenu == null) {
        break missingId;
      }

      id = R.id.sideMenuWishProduct;
      LinearLayout wishMenu = ViewBindings.findChildViewById(rootView, id);
      if (wishMenu == null) {
        break missingId;
      }

      id = R.id.textCoupon;
      ExcludeFontPaddingTextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.textDelivery;
      ExcludeFontPaddingTextView deliveryText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = R.id.textVelriTo;
      ExcludeFontPaddingTextView velriToText = ViewBindings.findChildViewById(rootView, id);
      if (velriToText == null) {
        break missingId;
      }

      id = R.id.textWish;
      ExcludeFontPaddingTextView wishText = ViewBindings.findChildViewById(rootView, id);
      if (wishText == null) {
        break missingId;
      }

      // container fills both rootView and container, so getRoot() and the container field return
      // the same view.
      return new SideMenuBinding(container, container, couponMenu, deliveryMenu,
          velriToMenu, wishMenu, couponText, deliveryText, velriToText, wishText);
    }
    // id holds the last value assigned before the break, that is, the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
