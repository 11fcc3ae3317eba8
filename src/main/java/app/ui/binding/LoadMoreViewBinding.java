/*
 * Wraps a layout whose FrameLayout root holds a Lottie animation view and exposes both through
 * final fields. inflate builds the layout and calls bind, which needs only one child lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;

public final class LoadMoreViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LottieAnimationView progressView;

  public LoadMoreViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull LottieAnimationView progressView) {
    this.rootView = rootView;
    this.frame = frame;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.vh_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches only below the
      // view it is given. A non-FrameLayout root throws ClassCastException here, before id is ever
      // assigned.
      FrameLayout frame = (FrameLayout) rootView;

      // This is the only id that can reach the exception below, so a failure message always names
      // R.id.lavProgress.
      id = R.id.lavProgress;
      LottieAnimationView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new LoadMoreViewBinding((FrameLayout) rootView, frame, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
