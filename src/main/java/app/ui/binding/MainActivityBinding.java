/*
 * Gives the main activity typed access to its layout under a RelativeLayout root: a loading
 * indicator, a content frame, a network error section and a MallMoveView. inflate builds the view
 * tree from activity_lotte_main and hands its root to bind. bind looks up each child by id in turn
 * and stops at the first one missing. The network error section is not stored as a raw view. It is
 * wrapped in its own NetworkErrorBinding, so its children are reached through that nested object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.main.view.MallMoveView;
import com.renlavel.on.ui.view.LotteLoadingProgressView;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LotteLoadingProgressView loadingProgress;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final NetworkErrorBinding mainNetworkError;

  @NonNull
  public final MallMoveView mallMoveScreen;

  public MainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LotteLoadingProgressView loadingProgress, @NonNull FrameLayout mainContent,
      @NonNull NetworkErrorBinding mainNetworkError, @NonNull MallMoveView mallMoveScreen) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.mainContent = mainContent;
    this.mainNetworkError = mainNetworkError;
    this.mallMoveScreen = mallMoveScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere, so the caller must place getRoot() in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be built for that container, but
    // attachToRoot stays false and attaching is done by hand below. Calling with attachToParent
    // true and a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_lotte_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingProgress;
      LotteLoadingProgressView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.mainContent;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.main_network_error;
      View mainNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (mainNetworkError == null) {
        break missingId;
      }
      // Anything thrown by the nested bind propagates from here, before mall_move_screen is
      // checked.
      NetworkErrorBinding binding_mainNetworkError = NetworkErrorBinding.bind(mainNetworkError);

      id = R.id.mall_move_screen;
      MallMoveView mallMoveScreen = ViewBindings.findChildViewById(rootView, id);
      if (mallMoveScreen == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout. It runs only after all four
      // children were found, so a wrong root type shows up as ClassCastException, not as the
      // missing-id message.
      return new MainActivityBinding((RelativeLayout) rootView, loadingProgress, mainContent,
          binding_mainNetworkError, mallMoveScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
