/*
 * Gives typed access to the bar and QR guide alert layout and its two required children; bind
 * finds both by id, checked in the order c then d, and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.PreviewViewPager;

/**
 * Binding for bar_qr_guide_alert.xml: a LinearLayout root and the views its callers read.
 */
public final class BarQrGuideAlertBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final PreviewViewPager d;

  public BarQrGuideAlertBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout c,
      @NonNull PreviewViewPager d) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarQrGuideAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root-level layout_ attributes of bar_qr_guide_alert are not
    // applied on inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarQrGuideAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's root; adding it to parent
    // afterwards keeps that view as the binding's root.
    View root = inflater.inflate(R.layout.bar_qr_guide_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarQrGuideAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.c;
      LinearLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      PreviewViewPager d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new BarQrGuideAlertBinding((LinearLayout) rootView, c, d);
    }
    // For a layout lacking d, id still holds R.id.d, and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
