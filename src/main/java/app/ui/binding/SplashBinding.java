/*
 * Binds the lotte_splash layout, a ConstraintLayout splash screen. It holds images, a dimming
 * view, an ad label, two margin views and two included sub-layouts. Both inflate overloads end in
 * bind, which looks up the required children in a fixed order. The two included layouts are
 * wrapped in their own bindings, MartCloseBinding and NetworkErrorBinding. The first view that is
 * missing stops the process with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class SplashBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView adIcon;

  public final View dimImage;

  public final View introMarginViewBottom;

  public final View introMarginViewTop;

  /**
   * A nested binding over the included view with id martCloseView, built in bind by
   * MartCloseBinding.bind.
   */
  public final MartCloseBinding martCloseView;

  /**
   * A nested binding over the included view with id networkError, built by
   * NetworkErrorBinding.bind.
   */
  public final NetworkErrorBinding networkError;

  /**
   * The same object as rootView; bind passes the cast root for both.
   */
  public final ConstraintLayout splashScreenView;

  public final ImageView splashFullImg;

  public final ImageView splashIntro;

  public final ImageView splashIntroBottom;

  public SplashBinding(ConstraintLayout rootView, TextView adIcon,
      View dimImage, View introMarginViewBottom,
      View introMarginViewTop, MartCloseBinding martCloseView,
      NetworkErrorBinding networkError, ConstraintLayout splashScreenView,
      ImageView splashFullImg, ImageView splashIntro,
      ImageView splashIntroBottom) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.dimImage = dimImage;
    this.introMarginViewBottom = introMarginViewBottom;
    this.introMarginViewTop = introMarginViewTop;
    this.martCloseView = martCloseView;
    this.networkError = networkError;
    this.splashScreenView = splashScreenView;
    this.splashFullImg = splashFullImg;
    this.splashIntro = splashIntro;
    this.splashIntroBottom = splashIntroBottom;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are not turned into layout params during
   * inflation.
   */
  public static SplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lotte_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SplashBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.adIcon;
      TextView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.dimImage;
      View dimImage = ViewBindings.findChildViewById(rootView, id);
      if (dimImage == null) {
        break missingId;
      }

      id = R.id.introMarginViewBottom;
      View introMarginViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (introMarginViewBottom == null) {
        break missingId;
      }

      id = R.id.introMarginViewTop;
      View introMarginViewTop = ViewBindings.findChildViewById(rootView, id);
      if (introMarginViewTop == null) {
        break missingId;
      }

      id = R.id.martCloseView;
      // The include's root is looked up as a plain View first, so the null check and id reporting
      // work the same as for other children.
      View martCloseView = ViewBindings.findChildViewById(rootView, id);
      if (martCloseView == null) {
        break missingId;
      }
      // Built as soon as its root is found, before later lookups. Whatever MartCloseBinding.bind
      // does with a bad subtree happens before splashFullImg and the later views are checked.
      MartCloseBinding binding_martCloseView = MartCloseBinding.bind(martCloseView);

      id = R.id.networkError;
      View networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }
      // Same pattern as martCloseView: the found include root is handed to
      // NetworkErrorBinding.bind.
      NetworkErrorBinding binding_networkError = NetworkErrorBinding.bind(networkError);

      // The root layout itself is exposed as the splash screen view.
      ConstraintLayout splashScreenView = (ConstraintLayout) rootView;

      // The lookups resume after the root cast; the cast has no id, so a wrong root type gives
      // ClassCastException, not the missing-view message.
      id = R.id.splashFullImg;
      ImageView splashFullImg = ViewBindings.findChildViewById(rootView, id);
      if (splashFullImg == null) {
        break missingId;
      }

      id = R.id.splashIntro;
      ImageView splashIntro = ViewBindings.findChildViewById(rootView, id);
      if (splashIntro == null) {
        break missingId;
      }

      id = R.id.splashIntroBottom;
      ImageView splashIntroBottom = ViewBindings.findChildViewById(rootView, id);
      if (splashIntroBottom == null) {
        break missingId;
      }

      // splashScreenView is passed both as the root and as the splashScreenView field, so the two
      // fields reference one view.
      return new SplashBinding(splashScreenView, adIcon, dimImage,
          introMarginViewBottom, introMarginViewTop, binding_martCloseView, binding_networkError,
          splashScreenView, splashFullImg, splashIntro, splashIntroBottom);
    }
    // Reached only through a break; id is the first missing id in this order: adIcon, dimImage,
    // the two margin views, the two includes, then the three images.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
