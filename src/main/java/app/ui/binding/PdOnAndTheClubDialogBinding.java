/*
 * Binds the dialog_pd_on_and_the_club layout, whose root is a FrameLayout, to a close button, a
 * confirm button, a logo and four numbered icons and texts. inflate inflates without attaching,
 * attaches the root to parent on request and passes it to bind. bind looks up eleven children by
 * id in a fixed order. It builds the binding from them, or throws a NullPointerException naming
 * the first id that is missing. The root is held only in rootView; no other field points at it.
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

public final class PdOnAndTheClubDialogBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so a root of another class throws ClassCastException
   * once all lookups pass.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as TextView; bind's cast requires the view under R.id.btnConfirmCoupon to be a TextView
   * or a subclass.
   */
  @NonNull
  public final TextView btnConfirmCoupon;

  /**
   * bind finds all four icons (1 to 4) before any of the four text views, so a missing icon is
   * reported ahead of a missing text.
   */
  @NonNull
  public final ImageView iconOnAndTheClub1;

  @NonNull
  public final ImageView iconOnAndTheClub2;

  @NonNull
  public final ImageView iconOnAndTheClub3;

  @NonNull
  public final ImageView iconOnAndTheClub4;

  @NonNull
  public final ImageView logoOnAndTheClub;

  @NonNull
  public final TextView tvOnAndTheClub1;

  @NonNull
  public final TextView tvOnAndTheClub2;

  @NonNull
  public final TextView tvOnAndTheClub3;

  @NonNull
  public final TextView tvOnAndTheClub4;

  public PdOnAndTheClubDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnConfirmCoupon, @NonNull ImageView iconOnAndTheClub1,
      @NonNull ImageView iconOnAndTheClub2, @NonNull ImageView iconOnAndTheClub3,
      @NonNull ImageView iconOnAndTheClub4, @NonNull ImageView logoOnAndTheClub,
      @NonNull TextView tvOnAndTheClub1, @NonNull TextView tvOnAndTheClub2,
      @NonNull TextView tvOnAndTheClub3, @NonNull TextView tvOnAndTheClub4) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirmCoupon = btnConfirmCoupon;
    this.iconOnAndTheClub1 = iconOnAndTheClub1;
    this.iconOnAndTheClub2 = iconOnAndTheClub2;
    this.iconOnAndTheClub3 = iconOnAndTheClub3;
    this.iconOnAndTheClub4 = iconOnAndTheClub4;
    this.logoOnAndTheClub = logoOnAndTheClub;
    this.tvOnAndTheClub1 = tvOnAndTheClub1;
    this.tvOnAndTheClub2 = tvOnAndTheClub2;
    this.tvOnAndTheClub3 = tvOnAndTheClub3;
    this.tvOnAndTheClub4 = tvOnAndTheClub4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdOnAndTheClubDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the dialog's FrameLayout root; parent then only supplies layout
    // params unless attachToParent adds the root to it, which needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_pd_on_and_the_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdOnAndTheClubDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching; a break skips the constructor call and drops to the
    // throw with that id.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirmCoupon;
      TextView btnConfirmCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCoupon == null) {
        break missingId;
      }

      id = R.id.iconOnAndTheClub1;
      ImageView iconOnAndTheClub1 = ViewBindings.findChildViewById(rootView, id);
      if (iconOnAndTheClub1 == null) {
        break missingId;
      }

      id = R.id.iconOnAndTheClub2;
      ImageView iconOnAndTheClub2 = ViewBindings.findChildViewById(rootView, id);
      if (iconOnAndTheClub2 == null) {
        break missingId;
      }

      id = R.id.iconOnAndTheClub3;
      ImageView iconOnAndTheClub3 = ViewBindings.findChildViewById(rootView, id);
      if (iconOnAndTheClub3 == null) {
        break missingId;
      }

      id = R.id.iconOnAndTheClub4;
      ImageView iconOnAndTheClub4 = ViewBindings.findChildViewById(rootView, id);
      if (iconOnAndTheClub4 == null) {
        break missingId;
      }

      // logoOnAndTheClub is looked up after the icons, so it is reported only when all four icons
      // are present.
      id = R.id.logoOnAndTheClub;
      ImageView logoOnAndTheClub = ViewBindings.findChildViewById(rootView, id);
      if (logoOnAndTheClub == null) {
        break missingId;
      }

      id = R.id.tvOnAndTheClub1;
      TextView tvOnAndTheClub1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnAndTheClub1 == null) {
        break missingId;
      }

      id = R.id.tvOnAndTheClub2;
      TextView tvOnAndTheClub2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnAndTheClub2 == null) {
        break missingId;
      }

      id = R.id.tvOnAndTheClub3;
      TextView tvOnAndTheClub3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnAndTheClub3 == null) {
        break missingId;
      }

      id = R.id.tvOnAndTheClub4;
      TextView tvOnAndTheClub4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnAndTheClub4 == null) {
        break missingId;
      }

      // Twelve arguments in constructor order; the icon and text fields share types, so swapping
      // two of them would compile unnoticed.
      return new PdOnAndTheClubDialogBinding((FrameLayout) rootView, btnClose, btnConfirmCoupon,
          iconOnAndTheClub1, iconOnAndTheClub2, iconOnAndTheClub3, iconOnAndTheClub4,
          logoOnAndTheClub, tvOnAndTheClub1, tvOnAndTheClub2, tvOnAndTheClub3, tvOnAndTheClub4);
    }
    // Example: with iconOnAndTheClub3 absent, btnClose, btnConfirmCoupon and icons 1 and 2 are
    // found, id is R.id.iconOnAndTheClub3, and its resource name becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
