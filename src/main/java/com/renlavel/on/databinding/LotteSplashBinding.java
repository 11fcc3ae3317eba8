/*
 * Wraps the lotte_splash_container layout. bind finds the network error view and three ImageViews
 * by id, wraps the error view in its own ContentNetworkErrorPageBinding, and stores everything
 * with the RelativeLayout root. inflate builds the layout and funnels into bind, so both entry
 * points run the same checks in the same order. Because of the nested binding, callers reach the
 * error page's views through networkError rather than through this class.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * Holds the views of lotte_splash_container. splashContainer and the root returned by getRoot are the same
 * RelativeLayout.
 */
public final class LotteSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding, not a view; its root is the view found under R.id.networkError.
   */
  @NonNull
  public final ContentNetworkErrorPageBinding networkError;

  @NonNull
  public final RelativeLayout splashContainer;

  @NonNull
  public final ImageView splashIntro;

  @NonNull
  public final ImageView splashIntroBottom;

  @NonNull
  public final ImageView splashTempFullImg;

  private LotteSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentNetworkErrorPageBinding networkError,
      @NonNull RelativeLayout splashContainer, @NonNull ImageView splashIntro,
      @NonNull ImageView splashIntroBottom, @NonNull ImageView splashTempFullImg) {
    this.rootView = rootView;
    this.networkError = networkError;
    this.splashContainer = splashContainer;
    this.splashIntro = splashIntro;
    this.splashIntroBottom = splashIntroBottom;
    this.splashTempFullImg = splashTempFullImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never adds the view itself. The explicit addView
    // below does that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.lotte_splash_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.networkError;
      View networkError = rootView.findViewById(id);
      if (networkError == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any failure inside
      // ContentNetworkErrorPageBinding.bind surfaces before splashIntro is checked.
      ContentNetworkErrorPageBinding binding_networkError = ContentNetworkErrorPageBinding.bind(networkError);

      // There is no lookup and no id assignment here, so this field can never be the one named in
      // the missing-view message.
      RelativeLayout splashContainer = (RelativeLayout) rootView;

      id = R.id.splashIntro;
      ImageView splashIntro = rootView.findViewById(id);
      if (splashIntro == null) {
        break missingId;
      }

      id = R.id.splashIntroBottom;
      ImageView splashIntroBottom = rootView.findViewById(id);
      if (splashIntroBottom == null) {
        break missingId;
      }

      id = R.id.splashTempFullImg;
      ImageView splashTempFullImg = rootView.findViewById(id);
      if (splashTempFullImg == null) {
        break missingId;
      }

      return new LotteSplashBinding((RelativeLayout) rootView, binding_networkError, splashContainer,
          splashIntro, splashIntroBottom, splashTempFullImg);
    }
    // id still holds the last id tried. For example, if splashIntro is found but splashIntroBottom
    // is absent, the message names splashIntroBottom and splashTempFullImg is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
