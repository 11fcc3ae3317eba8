/*
 * Binds the base main-fragment layout, a FrameLayout root holding a header ViewStub, a loading
 * progress view and a ComposeView. inflate creates the tree, and bind resolves the three ids in
 * order, throwing on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.view.LotteLoadingProgressView;

/**
 * Binding for fragment_main_base.xml: a FrameLayout root and the views its callers read.
 */
public final class FragmentMainBaseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the stub itself. ViewStub.inflate removes the stub from its parent, so bind must run
   * before the stub is inflated for the lookup to find it. The field does not follow the view that
   * replaces the stub.
   */
  @NonNull
  public final ViewStub headerViewStub;

  @NonNull
  public final LotteLoadingProgressView loadingProgressView;

  /**
   * A ComposeView only shows Compose content after setContent is called on it; the binding just
   * hands out the view.
   */
  @NonNull
  public final ComposeView pushConsentComposeView;

  public FragmentMainBaseBinding(@NonNull FrameLayout rootView, @NonNull ViewStub headerViewStub,
      @NonNull LotteLoadingProgressView loadingProgressView,
      @NonNull ComposeView pushConsentComposeView) {
    this.rootView = rootView;
    this.headerViewStub = headerViewStub;
    this.loadingProgressView = loadingProgressView;
    this.pushConsentComposeView = pushConsentComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the FrameLayout root. A caller-chosen parent is joined only
    // by the addView below.
    View root = inflater.inflate(R.layout.fragment_main_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headerViewStub;
      // A view under this id that is not a ViewStub throws ClassCastException at this assignment.
      ViewStub headerViewStub = ViewBindings.findChildViewById(rootView, id);
      if (headerViewStub == null) {
        break missingId;
      }

      id = R.id.loadingProgressView;
      LotteLoadingProgressView loadingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressView == null) {
        break missingId;
      }

      id = R.id.pushConsentComposeView;
      ComposeView pushConsentComposeView = ViewBindings.findChildViewById(rootView, id);
      if (pushConsentComposeView == null) {
        break missingId;
      }

      return new FragmentMainBaseBinding((FrameLayout) rootView, headerViewStub, loadingProgressView,
          pushConsentComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
