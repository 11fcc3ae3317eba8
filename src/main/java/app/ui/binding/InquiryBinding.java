/*
 * Binds a layout rooted in a ConstraintLayout that holds two ExcludeFontPaddingTextViews and a
 * plain View. bind fetches the three children in order and stops at the first one absent, so if
 * both text views are absent only tv1on1Inquiry is reported.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class InquiryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExcludeFontPaddingTextView tv1on1Inquiry;

  @NonNull
  public final ExcludeFontPaddingTextView tvCustomerCenter;

  /**
   * Typed as a bare View, so the layout may declare any view class under this id without breaking
   * the lookup.
   */
  @NonNull
  public final View viewLine;

  public InquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExcludeFontPaddingTextView tv1on1Inquiry,
      @NonNull ExcludeFontPaddingTextView tvCustomerCenter, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tv1on1Inquiry = tv1on1Inquiry;
    this.tvCustomerCenter = tvCustomerCenter;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InquiryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv1on1Inquiry;
      ExcludeFontPaddingTextView tv1on1Inquiry = ViewBindings.findChildViewById(rootView, id);
      if (tv1on1Inquiry == null) {
        break missingId;
      }

      id = R.id.tvCustomerCenter;
      ExcludeFontPaddingTextView tvCustomerCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCenter == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException after all children were found.
      return new InquiryBinding((ConstraintLayout) rootView, tv1on1Inquiry, tvCustomerCenter,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
