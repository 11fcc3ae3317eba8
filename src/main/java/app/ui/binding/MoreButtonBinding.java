/*
 * Holds typed references into the more_button layout: a LinearLayout root exposed under two names,
 * a moreButton container, a tooltip text and an icon text. bind looks up the three child ids in
 * order and throws, naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for more_button.xml: a LinearLayout root and the views its callers read.
 */
public final class MoreButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout moreButton;

  /**
   * Never looked up by id. bind passes the root itself here, so rootLayout and rootView always
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tooltip;

  @NonNull
  public final TextView tvMoreBtnIcon;

  public MoreButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout moreButton,
      @NonNull LinearLayout rootLayout, @NonNull TextView tooltip,
      @NonNull TextView tvMoreBtnIcon) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.rootLayout = rootLayout;
    this.tooltip = tooltip;
    this.tvMoreBtnIcon = tvMoreBtnIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout's own root rather than the parent,
    // which is what bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.more_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.moreButton;
      LinearLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.tooltip;
      TextView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.tvMoreBtnIcon;
      TextView tvMoreBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreBtnIcon == null) {
        break missingId;
      }

      // The same cast root fills both rootView and rootLayout. A root that is not a LinearLayout
      // throws a ClassCastException before construction.
      return new MoreButtonBinding((LinearLayout) rootView, moreButton, (LinearLayout) rootView,
          tooltip, tvMoreBtnIcon);
    }
    // Example: with moreButton and tooltip found but tvMoreBtnIcon absent, id holds
    // R.id.tvMoreBtnIcon and the message ends with id/tvMoreBtnIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
