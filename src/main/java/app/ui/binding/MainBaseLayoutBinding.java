/*
 * Binds the fragment_main_base_layout hierarchy, whose FrameLayout root holds a ComposeView, a
 * LottieAnimationView and a LotteLoadingProgressView. inflate creates the views and may add them
 * to a parent, then bind finds each child by ID and builds the holder. The first child that cannot
 * be found ends bind with a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.view.LotteLoadingProgressView;

public final class MainBaseLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LottieAnimationView lavWish;

  @NonNull
  public final LotteLoadingProgressView loadingMainProgress;

  public MainBaseLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView, @NonNull LottieAnimationView lavWish,
      @NonNull LotteLoadingProgressView loadingMainProgress) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.lavWish = lavWish;
    this.loadingMainProgress = loadingMainProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is this layout's root, not the parent; attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.fragment_main_base_layout, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBaseLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // Checked first, so if several children are missing, this one's ID is the one reported.
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.lavWish;
      LottieAnimationView lavWish = ViewBindings.findChildViewById(rootView, id);
      if (lavWish == null) {
        break missingId;
      }

      id = R.id.loadingMainProgress;
      // The typed result is cast on assignment; a view of another class with this ID throws
      // ClassCastException rather than returning null.
      LotteLoadingProgressView loadingMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingMainProgress == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root is cast to FrameLayout here, so
      // a root of another type fails with ClassCastException.
      return new MainBaseLayoutBinding((FrameLayout) rootView, composeView, lavWish,
          loadingMainProgress);
    }
    // The numeric ID of the child that failed becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
