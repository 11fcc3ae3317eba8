/*
 * Binds the promotion information dialog layout, R.layout.dialog_pd_promotion_info. Its
 * FrameLayout root holds a message text view and two close controls, a text view at the bottom and
 * an image at the top. inflate creates the layout and calls bind, which resolves the three
 * children by id or throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class PromotionDialogBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the given root to that class; any other top element
   * fails the cast.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCloseBottom;

  @NonNull
  public final ImageView btnCloseTop;

  @NonNull
  public final TextView tvPopupMessage;

  public PromotionDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCloseBottom, @NonNull ImageView btnCloseTop,
      @NonNull TextView tvPopupMessage) {
    this.rootView = rootView;
    this.btnCloseBottom = btnCloseBottom;
    this.btnCloseTop = btnCloseTop;
    this.tvPopupMessage = tvPopupMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pd_promotion_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order btnCloseBottom, btnCloseTop, tvPopupMessage; a break skips the
    // constructor and leaves id at the missing view.
    missingId: {
      id = R.id.btnCloseBottom;
      TextView btnCloseBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBottom == null) {
        break missingId;
      }

      id = R.id.btnCloseTop;
      ImageView btnCloseTop = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseTop == null) {
        break missingId;
      }

      id = R.id.tvPopupMessage;
      TextView tvPopupMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMessage == null) {
        break missingId;
      }

      return new PromotionDialogBinding((FrameLayout) rootView, btnCloseBottom, btnCloseTop,
          tvPopupMessage);
    }
    // Turns the numeric id into its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
