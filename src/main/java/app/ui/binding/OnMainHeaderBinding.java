/*
 * Binds a main header laid out under a LinearLayout root. It holds a blurred background box, an
 * animation view, a cart icon and count badge, the search area parts, a tab row with an indicator
 * and a container for a vertical shop. inflate builds the tree from view_on_main_header and hands
 * it to bind. bind checks thirteen required ids in alphabetical order and either returns a binding
 * holding all of them or throws, naming the first absent id. Callers reach each view through its
 * public final field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;

import eightbitlab.com.blurview.BlurView;

@SuppressWarnings("all")
public final class OnMainHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BlurView backgroundBox;

  @NonNull
  public final LottieAnimationView backgroundLottie;

  @NonNull
  public final TextView cartCountBadge;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final LinearLayout headerIcons;

  @NonNull
  public final ImageView headerSearchImage;

  /**
   * indicator is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final ConstraintLayout searchArea;

  @NonNull
  public final ImageView searchAreaIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final LinearLayout tabRow;

  @NonNull
  public final FrameLayout verticalShopContainer;

  public OnMainHeaderBinding(@NonNull LinearLayout rootView, @NonNull BlurView backgroundBox,
      @NonNull LottieAnimationView backgroundLottie, @NonNull TextView cartCountBadge,
      @NonNull ImageView cartIcon, @NonNull LinearLayout headerIcons,
      @NonNull ImageView headerSearchImage, @NonNull View indicator, @NonNull ConstraintLayout searchArea,
      @NonNull ImageView searchAreaIcon, @NonNull ImageView searchIcon, @NonNull TextView searchText,
      @NonNull LinearLayout tabRow, @NonNull FrameLayout verticalShopContainer) {
    this.rootView = rootView;
    this.backgroundBox = backgroundBox;
    this.backgroundLottie = backgroundLottie;
    this.cartCountBadge = cartCountBadge;
    this.cartIcon = cartIcon;
    this.headerIcons = headerIcons;
    this.headerSearchImage = headerSearchImage;
    this.indicator = indicator;
    this.searchArea = searchArea;
    this.searchAreaIcon = searchAreaIcon;
    this.searchIcon = searchIcon;
    this.searchText = searchText;
    this.tabRow = tabRow;
    this.verticalShopContainer = verticalShopContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params from parent.
    // Attaching, if asked for, happens on the next line and then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_on_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing child throws while the header is already
    // attached.
    return bind(root);
  }

  @NonNull
  public static OnMainHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backgroundBox;
      // The lookups search the root's children and their descendants. They run in this order and
      // stop at the first null, so only one missing id is reported even when several are absent.
      BlurView backgroundBox = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBox == null) {
        break missingId;
      }

      id = R.id.backgroundLottie;
      LottieAnimationView backgroundLottie = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLottie == null) {
        break missingId;
      }

      id = R.id.cartCountBadge;
      TextView cartCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartCountBadge == null) {
        break missingId;
      }

      id = R.id.cartIcon;
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.headerIcons;
      LinearLayout headerIcons = ViewBindings.findChildViewById(rootView, id);
      if (headerIcons == null) {
        break missingId;
      }

      id = R.id.headerSearchImage;
      ImageView headerSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchImage == null) {
        break missingId;
      }

      id = R.id.indicator;
      // Any view type satisfies this lookup, so the id only has to exist somewhere under the root.
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.searchArea;
      ConstraintLayout searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.searchAreaIcon;
      ImageView searchAreaIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchAreaIcon == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tabRow;
      LinearLayout tabRow = ViewBindings.findChildViewById(rootView, id);
      if (tabRow == null) {
        break missingId;
      }

      id = R.id.verticalShopContainer;
      FrameLayout verticalShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (verticalShopContainer == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all thirteen lookups succeed. A root of another type
      // then throws ClassCastException instead of the missing-view error.
      return new OnMainHeaderBinding((LinearLayout) rootView, backgroundBox, backgroundLottie,
          cartCountBadge, cartIcon, headerIcons, headerSearchImage, indicator, searchArea,
          searchAreaIcon, searchIcon, searchText, tabRow, verticalShopContainer);
    }
    // id holds the last id tried. For example, if tabRow is absent, the eleven lookups before it
    // succeeded and the message carries tabRow's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
