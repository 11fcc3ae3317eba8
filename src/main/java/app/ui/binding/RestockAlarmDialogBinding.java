/*
 * Binds the restock alarm dialog layout, whose FrameLayout root holds a close image, two
 * ExcludeFontPaddingTextView buttons, a title, a message and a divider. inflate creates the tree
 * without attaching it, adds it to parent only when asked, then calls bind. bind checks the six
 * children in a fixed order, stores them in final fields and fails on the first one absent, so a
 * returned binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class RestockAlarmDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as ExcludeFontPaddingTextView, so the lookup below fails with ClassCastException if the
   * view under this ID has another class.
   */
  @NonNull
  public final ExcludeFontPaddingTextView btnChangePhoneNumber;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ExcludeFontPaddingTextView btnRequestRestockAlarm;

  /**
   * A plain View, so the lookup accepts whatever view carries this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ExcludeFontPaddingTextView tvPopupMessage;

  @NonNull
  public final ExcludeFontPaddingTextView tvPopupTitle;

  public RestockAlarmDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ExcludeFontPaddingTextView btnChangePhoneNumber, @NonNull ImageView btnClose,
      @NonNull ExcludeFontPaddingTextView btnRequestRestockAlarm, @NonNull View divider,
      @NonNull ExcludeFontPaddingTextView tvPopupMessage,
      @NonNull ExcludeFontPaddingTextView tvPopupTitle) {
    this.rootView = rootView;
    this.btnChangePhoneNumber = btnChangePhoneNumber;
    this.btnClose = btnClose;
    this.btnRequestRestockAlarm = btnRequestRestockAlarm;
    this.divider = divider;
    this.tvPopupMessage = tvPopupMessage;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestockAlarmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Calling with attachToParent true and a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_restock_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestockAlarmDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read only after the block. The block is left either
    // by return or by break, and the break path is taken only when a lookup gave null.
    missingId: {
      id = R.id.btnChangePhoneNumber;
      ExcludeFontPaddingTextView btnChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRequestRestockAlarm;
      ExcludeFontPaddingTextView btnRequestRestockAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestRestockAlarm == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvPopupMessage;
      ExcludeFontPaddingTextView tvPopupMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMessage == null) {
        break missingId;
      }

      id = R.id.tvPopupTitle;
      ExcludeFontPaddingTextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      return new RestockAlarmDialogBinding((FrameLayout) rootView, btnChangePhoneNumber, btnClose,
          btnRequestRestockAlarm, divider, tvPopupMessage, tvPopupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
