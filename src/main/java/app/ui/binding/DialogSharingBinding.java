/*
 * Gives typed access to the dialog_sharing layout: the ConstraintLayout root plus eighteen
 * descendants, namely six ConstraintLayout button containers, six ImageViews, one plain View and
 * five TextViews. Both inflate overloads end in the three-argument one, which hands the new root
 * to bind. bind resolves all eighteen ids in declaration order and either returns a fully
 * populated instance or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class DialogSharingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout btnCopyUrl;

  @NonNull
  public final ConstraintLayout btnEtc;

  @NonNull
  public final ConstraintLayout btnFacebook;

  @NonNull
  public final ConstraintLayout btnKakao;

  @NonNull
  public final ConstraintLayout btnSMS;

  @NonNull
  public final ImageView icEtc;

  @NonNull
  public final ImageView icFacebook;

  @NonNull
  public final ImageView icKakao;

  @NonNull
  public final ImageView icSMS;

  @NonNull
  public final ImageView icUrl;

  @NonNull
  public final ImageView ivBtnClose;

  /**
   * Typed as plain View, so any view class in the layout satisfies this id; bind checks only that
   * it is present.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCopyUrl;

  @NonNull
  public final TextView tvEtc;

  @NonNull
  public final TextView tvKakao;

  @NonNull
  public final TextView tvSMS;

  /**
   * Stores references only and checks nothing; bind is the path that guarantees every argument was
   * found, so callers using the constructor directly must ensure that themselves.
   */
  public DialogSharingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnClose,
      @NonNull ConstraintLayout btnCopyUrl, @NonNull ConstraintLayout btnEtc,
      @NonNull ConstraintLayout btnFacebook, @NonNull ConstraintLayout btnKakao,
      @NonNull ConstraintLayout btnSMS, @NonNull ImageView icEtc, @NonNull ImageView icFacebook,
      @NonNull ImageView icKakao, @NonNull ImageView icSMS, @NonNull ImageView icUrl,
      @NonNull ImageView ivBtnClose, @NonNull View line, @NonNull TextView title,
      @NonNull TextView tvCopyUrl, @NonNull TextView tvEtc, @NonNull TextView tvKakao,
      @NonNull TextView tvSMS) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCopyUrl = btnCopyUrl;
    this.btnEtc = btnEtc;
    this.btnFacebook = btnFacebook;
    this.btnKakao = btnKakao;
    this.btnSMS = btnSMS;
    this.icEtc = icEtc;
    this.icFacebook = icFacebook;
    this.icKakao = icKakao;
    this.icSMS = icSMS;
    this.icUrl = icUrl;
    this.ivBtnClose = ivBtnClose;
    this.line = line;
    this.title = title;
    this.tvCopyUrl = tvCopyUrl;
    this.tvEtc = tvEtc;
    this.tvKakao = tvKakao;
    this.tvSMS = tvSMS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent there are no parent layout parameters, so the root's own layout_width and
   * layout_height are not turned into layout parameters; use the three-argument form when a
   * container must size the root.
   */
  @NonNull
  public static DialogSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is done separately below;
    // attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharingBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so at the break it holds the id that failed. For
    // example, if btnKakao and tvSMS were both missing, the btnKakao lookup runs first and
    // btnKakao is the name in the message.
    int id;
    missingId: {
      id = R.id.btnClose;
      // findChildViewById looks only below rootView, so the root cannot satisfy any of these ids
      // itself.
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCopyUrl;
      ConstraintLayout btnCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUrl == null) {
        break missingId;
      }

      id = R.id.btnEtc;
      ConstraintLayout btnEtc = ViewBindings.findChildViewById(rootView, id);
      if (btnEtc == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      ConstraintLayout btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnKakao;
      ConstraintLayout btnKakao = ViewBindings.findChildViewById(rootView, id);
      if (btnKakao == null) {
        break missingId;
      }

      id = R.id.btnSMS;
      ConstraintLayout btnSMS = ViewBindings.findChildViewById(rootView, id);
      if (btnSMS == null) {
        break missingId;
      }

      id = R.id.icEtc;
      ImageView icEtc = ViewBindings.findChildViewById(rootView, id);
      if (icEtc == null) {
        break missingId;
      }

      id = R.id.icFacebook;
      ImageView icFacebook = ViewBindings.findChildViewById(rootView, id);
      if (icFacebook == null) {
        break missingId;
      }

      id = R.id.icKakao;
      ImageView icKakao = ViewBindings.findChildViewById(rootView, id);
      if (icKakao == null) {
        break missingId;
      }

      id = R.id.icSMS;
      ImageView icSMS = ViewBindings.findChildViewById(rootView, id);
      if (icSMS == null) {
        break missingId;
      }

      id = R.id.icUrl;
      ImageView icUrl = ViewBindings.findChildViewById(rootView, id);
      if (icUrl == null) {
        break missingId;
      }

      id = R.id.ivBtnClose;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCopyUrl;
      TextView tvCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUrl == null) {
        break missingId;
      }

      id = R.id.tvEtc;
      TextView tvEtc = ViewBindings.findChildViewById(rootView, id);
      if (tvEtc == null) {
        break missingId;
      }

      id = R.id.tvKakao;
      TextView tvKakao = ViewBindings.findChildViewById(rootView, id);
      if (tvKakao == null) {
        break missingId;
      }

      id = R.id.tvSMS;
      TextView tvSMS = ViewBindings.findChildViewById(rootView, id);
      if (tvSMS == null) {
        break missingId;
      }

      // Reached only after eighteen non-null lookups; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new DialogSharingBinding((ConstraintLayout) rootView, btnClose, btnCopyUrl, btnEtc,
          btnFacebook, btnKakao, btnSMS, icEtc, icFacebook, icKakao, icSMS, icUrl, ivBtnClose,
          line, title, tvCopyUrl, tvEtc, tvKakao, tvSMS);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
