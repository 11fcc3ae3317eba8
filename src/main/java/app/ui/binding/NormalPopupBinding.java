/*
 * Wraps the view_normal_popup layout with a FrameLayout root. inflate builds the tree and bind
 * resolves six required children by id, then keeps them in final fields: a LinearLayout and five
 * ExcludeFontPaddingTextViews. A missing id makes bind throw a NullPointerException naming the
 * first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class NormalPopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Unlike btnPopupYes, which is a text view, the "no" button is a LinearLayout. Its label is the
   * separate tvPopupNo field, so changing the text and handling clicks use different fields.
   */
  @NonNull
  public final LinearLayout btnPopupNo;

  @NonNull
  public final ExcludeFontPaddingTextView btnPopupYes;

  @NonNull
  public final ExcludeFontPaddingTextView tvPopupMessage;

  @NonNull
  public final ExcludeFontPaddingTextView tvPopupNo;

  @NonNull
  public final ExcludeFontPaddingTextView tvPopupSubMessage;

  @NonNull
  public final ExcludeFontPaddingTextView tvPopupTitle;

  public NormalPopupBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnPopupNo,
      @NonNull ExcludeFontPaddingTextView btnPopupYes,
      @NonNull ExcludeFontPaddingTextView tvPopupMessage,
      @NonNull ExcludeFontPaddingTextView tvPopupNo,
      @NonNull ExcludeFontPaddingTextView tvPopupSubMessage,
      @NonNull ExcludeFontPaddingTextView tvPopupTitle) {
    this.rootView = rootView;
    this.btnPopupNo = btnPopupNo;
    this.btnPopupYes = btnPopupYes;
    this.tvPopupMessage = tvPopupMessage;
    this.tvPopupNo = tvPopupNo;
    this.tvPopupSubMessage = tvPopupSubMessage;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true, addView attaches the root
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.view_normal_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run in field order, from btnPopupNo to tvPopupTitle. id is set before each lookup, so
    // the exception reports the first absent one. For example, a layout without tvPopupSubMessage
    // fails on the fifth lookup and names that id.
    missingId: {
      id = R.id.btnPopupNo;
      LinearLayout btnPopupNo = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupNo == null) {
        break missingId;
      }

      id = R.id.btnPopupYes;
      ExcludeFontPaddingTextView btnPopupYes = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupYes == null) {
        break missingId;
      }

      id = R.id.tvPopupMessage;
      ExcludeFontPaddingTextView tvPopupMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMessage == null) {
        break missingId;
      }

      id = R.id.tvPopupNo;
      ExcludeFontPaddingTextView tvPopupNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNo == null) {
        break missingId;
      }

      id = R.id.tvPopupSubMessage;
      ExcludeFontPaddingTextView tvPopupSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupSubMessage == null) {
        break missingId;
      }

      id = R.id.tvPopupTitle;
      ExcludeFontPaddingTextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast throws ClassCastException unless the
      // root is a FrameLayout.
      return new NormalPopupBinding((FrameLayout) rootView, btnPopupNo, btnPopupYes, tvPopupMessage,
          tvPopupNo, tvPopupSubMessage, tvPopupTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
