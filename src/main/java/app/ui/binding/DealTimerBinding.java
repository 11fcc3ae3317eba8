/*
 * Wraps a view tree inflated from R.layout.deal_timer and exposes its LinearLayout root and four
 * views under it as final fields. The inflate overloads create the root and pass it to bind. bind
 * looks up each id in field order and either builds the binding or throws, naming the first id it
 * could not find.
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
 * Binding for deal_timer.xml: a LinearLayout root and the views its callers read.
 */
public final class DealTimerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dealcretFlagTextView;

  @NonNull
  public final TextView remainTextView;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the views as given; bind calls this only after all four lookups have returned non-null.
   */
  public DealTimerBinding(@NonNull LinearLayout rootView, @NonNull TextView dealcretFlagTextView,
      @NonNull TextView remainTextView, @NonNull LinearLayout timerLayout,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.dealcretFlagTextView = dealcretFlagTextView;
    this.remainTextView = remainTextView;
    this.timerLayout = timerLayout;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and addView does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.deal_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dealcretFlagTextView;
      TextView dealcretFlagTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealcretFlagTextView == null) {
        break missingId;
      }

      id = R.id.remainTextView;
      TextView remainTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainTextView == null) {
        break missingId;
      }

      id = R.id.timerLayout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DealTimerBinding((LinearLayout) rootView, dealcretFlagTextView, remainTextView,
          timerLayout, tvTime);
    }
    // Example: if the first three lookups succeed and tvTime is absent, id still holds
    // R.id.tvTime, and the message ends with its name, of the form package:id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
