/*
 * Binds the main header layout, a RelativeLayout root with cart, logo, menu and open image buttons
 * plus a cart count badge made of a FrameLayout and a TextView. inflate builds the tree, and bind
 * resolves the six ids in alphabetical order, throwing on the first one absent and otherwise
 * constructing the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for header_main.xml: a RelativeLayout root and the views its callers read.
 */
public final class HeaderMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView cartButton;

  /**
   * cartCountBackground and cartCountText are looked up separately. The binding keeps no relation
   * between them beyond both sitting under rootView.
   */
  @NonNull
  public final FrameLayout cartCountBackground;

  @NonNull
  public final TextView cartCountText;

  @NonNull
  public final ImageView logoButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView openButton;

  /**
   * Assigns the seven views as given; nothing here checks types or nulls.
   */
  public HeaderMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cartButton,
      @NonNull FrameLayout cartCountBackground, @NonNull TextView cartCountText,
      @NonNull ImageView logoButton, @NonNull ImageView menuButton, @NonNull ImageView openButton) {
    this.rootView = rootView;
    this.cartButton = cartButton;
    this.cartCountBackground = cartCountBackground;
    this.cartCountText = cartCountText;
    this.logoButton = logoButton;
    this.menuButton = menuButton;
    this.openButton = openButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the code below, so the returned binding wraps the RelativeLayout root and
    // not parent.
    View root = inflater.inflate(R.layout.header_main, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // When several ids are missing, the alphabetical check order decides which one is named. With
    // logoButton and cartCountText both absent, cartCountText is reported.
    missingId: {
      id = R.id.cartButton;
      ImageView cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.cartCountBackground;
      FrameLayout cartCountBackground = ViewBindings.findChildViewById(rootView, id);
      if (cartCountBackground == null) {
        break missingId;
      }

      id = R.id.cartCountText;
      TextView cartCountText = ViewBindings.findChildViewById(rootView, id);
      if (cartCountText == null) {
        break missingId;
      }

      id = R.id.logoButton;
      ImageView logoButton = ViewBindings.findChildViewById(rootView, id);
      if (logoButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.openButton;
      ImageView openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      // Reached only if all six views were found. The RelativeLayout cast throws
      // ClassCastException for a root of any other type.
      return new HeaderMainBinding((RelativeLayout) rootView, cartButton, cartCountBackground,
          cartCountText, logoButton, menuButton, openButton);
    }
    // id holds the first missing id at this point, and getResourceName gives its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
