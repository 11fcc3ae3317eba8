/*
 * Binds a layout rooted in a ConstraintLayout to twelve final view fields, two of them
 * DeliveryBannerCustomView item views. inflate builds R.layout.vh_delivery_banner and passes the
 * root to bind. bind finds eleven child views by id in a fixed order. It then either returns the
 * full binding or throws naming the first id it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.main.view.DeliveryBannerCustomView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhDeliveryBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final ExcludeFontPaddingTextView addressText;

  @NonNull
  public final ExcludeFontPaddingTextView bubbleText;

  @NonNull
  public final AppCompatButton changeButton;

  @NonNull
  public final DeliveryBannerCustomView firstItemView;

  /**
   * iconView and moreInfoIcon are typed as plain View, so a view of any class carrying their ids
   * passes the lookup.
   */
  @NonNull
  public final View iconView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final View moreInfoIcon;

  @NonNull
  public final ConstraintLayout moreInfoLayout;

  @NonNull
  public final DeliveryBannerCustomView secondItemView;

  /**
   * Takes twelve positional arguments. firstItemView and secondItemView share a type, as do the
   * four ConstraintLayout and the two plain View parameters, so swapped arguments compile but bind
   * the wrong views.
   */
  public VhDeliveryBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressContainer,
      @NonNull ExcludeFontPaddingTextView addressText,
      @NonNull ExcludeFontPaddingTextView bubbleText, @NonNull AppCompatButton changeButton,
      @NonNull DeliveryBannerCustomView firstItemView, @NonNull View iconView,
      @NonNull ConstraintLayout itemContainer, @NonNull ImageView logoImage,
      @NonNull View moreInfoIcon, @NonNull ConstraintLayout moreInfoLayout,
      @NonNull DeliveryBannerCustomView secondItemView) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.addressText = addressText;
    this.bubbleText = bubbleText;
    this.changeButton = changeButton;
    this.firstItemView = firstItemView;
    this.iconView = iconView;
    this.itemContainer = itemContainer;
    this.logoImage = logoImage;
    this.moreInfoIcon = moreInfoIcon;
    this.moreInfoLayout = moreInfoLayout;
    this.secondItemView = secondItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDeliveryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies the root's layout params, then added by hand.
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_delivery_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDeliveryBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addressContainer;
      ConstraintLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      // Several fields shorten their id: addressText comes from addressTextView, bubbleText from
      // bubbleTextView, changeButton from changeBtn and logoImage from logoView.
      id = R.id.addressTextView;
      ExcludeFontPaddingTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.bubbleTextView;
      ExcludeFontPaddingTextView bubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      id = R.id.changeBtn;
      // The generic result is cast to AppCompatButton at this assignment, so a view with this id
      // of another class throws ClassCastException rather than taking the break.
      AppCompatButton changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.firstItemView;
      // firstItemView and secondItemView are both required; a layout with only one of them fails
      // at the lookup of the missing one.
      DeliveryBannerCustomView firstItemView = ViewBindings.findChildViewById(rootView, id);
      if (firstItemView == null) {
        break missingId;
      }

      id = R.id.iconView;
      View iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.logoView;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.moreInfoIcon;
      View moreInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoIcon == null) {
        break missingId;
      }

      id = R.id.moreInfoLayout;
      ConstraintLayout moreInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoLayout == null) {
        break missingId;
      }

      id = R.id.secondItemView;
      DeliveryBannerCustomView secondItemView = ViewBindings.findChildViewById(rootView, id);
      if (secondItemView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new VhDeliveryBannerBinding((ConstraintLayout) rootView, addressContainer, addressText,
          bubbleText, changeButton, firstItemView, iconView, itemContainer, logoImage, moreInfoIcon,
          moreInfoLayout, secondItemView);
    }
    // For example, a layout lacking both changeBtn and logoView passes addressContainer,
    // addressTextView and bubbleTextView, then breaks at changeBtn, which alone is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
