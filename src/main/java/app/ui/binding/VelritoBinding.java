/*
 * Binds the activity_velrito layout: a ConstraintLayout root holding a BottomTabBarView, a
 * ComposeView, a FloatingActionButton, a FloatingPopupView, a LotteLoadingProgressView, an
 * AppCompatImageView, a PdTracerWaitLayerView and a nested network-error view. inflate builds the
 * tree and calls bind, which resolves each child by id in a fixed order. The network-error child
 * is turned into its own NetworkErrorBinding before the next lookup. The holder is created only
 * when every lookup passes, and the first missing id ends in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renlavel.R;
import com.renlavel.on.main.view.BottomTabBarView;
import com.renlavel.on.main.view.FloatingPopupView;
import com.renlavel.on.product.ui.view.PdTracerWaitLayerView;
import com.renlavel.on.ui.view.LotteLoadingProgressView;

/**
 * Holds the views of R.layout.activity_velrito. Every field is final and non-null once bind
 * returns, because bind throws before building the object if any lookup fails.
 */
public final class VelritoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BottomTabBarView bottomTabBarView;

  public final ComposeView composeMain;

  public final FloatingActionButton fabMoveTopBtn;

  public final FloatingPopupView floatingPopupView;

  public final LotteLoadingProgressView loadingProgress;

  /**
   * Holds a nested binding rather than a View; its root is the child found under
   * R.id.networkErrorView.
   */
  public final NetworkErrorBinding networkErrorBinding;

  public final AppCompatImageView renewalFabMoveTopBtn;

  public final PdTracerWaitLayerView tracerWaitView;

  public VelritoBinding(ConstraintLayout rootView,
      BottomTabBarView bottomTabBarView, ComposeView composeMain,
      FloatingActionButton fabMoveTopBtn, FloatingPopupView floatingPopupView,
      LotteLoadingProgressView loadingProgress,
      NetworkErrorBinding networkErrorBinding,
      AppCompatImageView renewalFabMoveTopBtn,
      PdTracerWaitLayerView tracerWaitView) {
    this.rootView = rootView;
    this.bottomTabBarView = bottomTabBarView;
    this.composeMain = composeMain;
    this.fabMoveTopBtn = fabMoveTopBtn;
    this.floatingPopupView = floatingPopupView;
    this.loadingProgress = loadingProgress;
    this.networkErrorBinding = networkErrorBinding;
    this.renewalFabMoveTopBtn = renewalFabMoveTopBtn;
    this.tracerWaitView = tracerWaitView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VelritoBinding inflate(LayoutInflater inflater) {
    // Forwards with no parent and no attach, so the root gets no container layout params and
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  public static VelritoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_velrito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VelritoBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order sets the error. With bottomTabBarView and tracerWaitView both absent, the
      // break happens here and only bottomTabBarView is reported.
      id = R.id.bottomTabBarView;
      BottomTabBarView bottomTabBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabBarView == null) {
        break missingId;
      }

      id = R.id.composeMain;
      ComposeView composeMain = ViewBindings.findChildViewById(rootView, id);
      if (composeMain == null) {
        break missingId;
      }

      id = R.id.fabMoveTopBtn;
      FloatingActionButton fabMoveTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (fabMoveTopBtn == null) {
        break missingId;
      }

      id = R.id.floatingPopupView;
      FloatingPopupView floatingPopupView = ViewBindings.findChildViewById(rootView, id);
      if (floatingPopupView == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      LotteLoadingProgressView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.networkErrorView;
      // Typed as a plain View because it is passed on to NetworkErrorBinding.bind rather than
      // stored.
      View networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }
      // Runs only after the id check above, so a missing networkErrorView is named by this
      // method's own message. Anything thrown inside the nested bind leaves this method uncaught,
      // before the remaining lookups run.
      NetworkErrorBinding networkErrorBinding = NetworkErrorBinding.bind(networkErrorView);

      id = R.id.renewalFabMoveTopBtn;
      AppCompatImageView renewalFabMoveTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (renewalFabMoveTopBtn == null) {
        break missingId;
      }

      id = R.id.tracerWaitView;
      PdTracerWaitLayerView tracerWaitView = ViewBindings.findChildViewById(rootView, id);
      if (tracerWaitView == null) {
        break missingId;
      }

      // Reached only after all eight lookups pass. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new VelritoBinding((ConstraintLayout) rootView, bottomTabBarView, composeMain,
          fabMoveTopBtn, floatingPopupView, loadingProgress, networkErrorBinding,
          renewalFabMoveTopBtn, tracerWaitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
