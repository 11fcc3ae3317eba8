/*
 * Binds the vh_pd_option_input_time layout, a LinearLayout root, to final fields. These fields
 * hold two RelativeLayouts, an inner LinearLayout, four ExcludeFontPaddingTextViews and one
 * TextView. inflate inflates unattached, optionally adds the root to parent, then calls bind. bind
 * looks up the eight ids in order and builds the holder only if every one is found, throwing with
 * the first missing id otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class PdOptionInputTimeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RelativeLayout fromTimeButton;

  public final LinearLayout layoutOptionInputTime;

  public final RelativeLayout toTimeButton;

  public final ExcludeFontPaddingTextView tvTime1;

  public final ExcludeFontPaddingTextView tvTime2;

  public final ExcludeFontPaddingTextView tvTimeText1;

  public final ExcludeFontPaddingTextView tvTimeText2;

  public final TextView tvTitle;

  /**
   * Stores the views as given with no checks, so direct callers must pass non-null views from one
   * inflated tree; bind does this.
   */
  public PdOptionInputTimeBinding(LinearLayout rootView,
                                  RelativeLayout fromTimeButton,
                                  LinearLayout layoutOptionInputTime,
                                  RelativeLayout toTimeButton,
                                  ExcludeFontPaddingTextView tvTime1,
                                  ExcludeFontPaddingTextView tvTime2,
                                  ExcludeFontPaddingTextView tvTimeText1,
                                  ExcludeFontPaddingTextView tvTimeText2,
                                  TextView tvTitle) {
    this.rootView = rootView;
    this.fromTimeButton = fromTimeButton;
    this.layoutOptionInputTime = layoutOptionInputTime;
    this.toTimeButton = toTimeButton;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTimeText1 = tvTimeText1;
    this.tvTimeText2 = tvTimeText2;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PdOptionInputTimeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Using false means the inflater returns this layout's root, not parent, and the manual
    // addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vh_pd_option_input_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PdOptionInputTimeBinding bind(View rootView) {
    // id is updated before each lookup so that, after a break, it still identifies the view that
    // was missing.
    int id;
    missingId: {
      // Lookup order decides the reported id; if fromTimeButton is present but toTimeButton and
      // tvTitle are both absent, the error names toTimeButton.
      id = R.id.fromTimeButton;
      RelativeLayout fromTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeButton == null) {
        break missingId;
      }

      id = R.id.layoutOptionInputTime;
      // findChildViewById never returns the root itself, so this inner LinearLayout is always a
      // descendant distinct from rootView.
      LinearLayout layoutOptionInputTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionInputTime == null) {
        break missingId;
      }

      id = R.id.toTimeButton;
      RelativeLayout toTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (toTimeButton == null) {
        break missingId;
      }

      id = R.id.tvTime1;
      ExcludeFontPaddingTextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      ExcludeFontPaddingTextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvTimeText1;
      ExcludeFontPaddingTextView tvTimeText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText1 == null) {
        break missingId;
      }

      id = R.id.tvTimeText2;
      ExcludeFontPaddingTextView tvTimeText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new PdOptionInputTimeBinding((LinearLayout) rootView, fromTimeButton,
          layoutOptionInputTime, toTimeButton, tvTime1, tvTime2, tvTimeText1, tvTimeText2, tvTitle);
    }
    // The message carries the full resource name of the failing id, e.g. "Missing required view
    // with ID: <package>:id/tvTime2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
