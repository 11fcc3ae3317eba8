/*
 * Wraps a view tree inflated from R.layout.detail_link and exposes its LinearLayout root plus a
 * LinearLayout container, a CheckBox and two ComposeView hosts. The inflate overloads produce the
 * root and route it through bind. bind checks the four ids in field order and throws for the first
 * one absent, before any binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for detail_link.xml: a LinearLayout root and the views its callers read.
 */
public final class DetailLinkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout benefitFlagTextContainer;

  /**
   * Typed as CheckBox, so the view under this id in the layout must be a CheckBox or a subclass,
   * or bind's assignment fails its cast.
   */
  @NonNull
  public final CheckBox benefitToggle;

  /**
   * Both ComposeView fields are only located here; nothing in this class sets content on them.
   */
  @NonNull
  public final ComposeView detailLinkComposeView;

  @NonNull
  public final ComposeView otherProductComposeView;

  public DetailLinkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout benefitFlagTextContainer, @NonNull CheckBox benefitToggle,
      @NonNull ComposeView detailLinkComposeView, @NonNull ComposeView otherProductComposeView) {
    this.rootView = rootView;
    this.benefitFlagTextContainer = benefitFlagTextContainer;
    this.benefitToggle = benefitToggle;
    this.detailLinkComposeView = detailLinkComposeView;
    this.otherProductComposeView = otherProductComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and carries no parent-made layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params that fit parent, and
    // addView then attaches it. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.detail_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.benefitFlagTextContainer;
      LinearLayout benefitFlagTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitFlagTextContainer == null) {
        break missingId;
      }

      id = R.id.benefitToggle;
      CheckBox benefitToggle = ViewBindings.findChildViewById(rootView, id);
      if (benefitToggle == null) {
        break missingId;
      }

      id = R.id.detailLinkComposeView;
      ComposeView detailLinkComposeView = ViewBindings.findChildViewById(rootView, id);
      if (detailLinkComposeView == null) {
        break missingId;
      }

      // Example: if only otherProductComposeView is missing, the three earlier lookups succeed, id
      // ends as R.id.otherProductComposeView and the message names it.
      id = R.id.otherProductComposeView;
      ComposeView otherProductComposeView = ViewBindings.findChildViewById(rootView, id);
      if (otherProductComposeView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new DetailLinkBinding((LinearLayout) rootView, benefitFlagTextContainer, benefitToggle,
          detailLinkComposeView, otherProductComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
