/*
 * Binds a ConstraintLayout view holder whose children are a nested ConstraintLayout
 * (btnAllCouponDownload), a LinearLayout container and two ExcludeFontPaddingTextView texts.
 * inflate() creates the layout unattached, adds it to parent on request and passes it to bind().
 * bind() fetches the four children in order and throws a NullPointerException naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhBnCpN02Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a ConstraintLayout rather than a Button, so only ViewGroup and View methods apply to
   * it without a cast.
   */
  @NonNull
  public final ConstraintLayout btnAllCouponDownload;

  /**
   * Typed as LinearLayout, so ViewGroup methods such as addView are available on it without a
   * cast.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ExcludeFontPaddingTextView tvAllCouponDownload;

  @NonNull
  public final ExcludeFontPaddingTextView tvAllCouponNotes;

  public VhBnCpN02Binding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout btnAllCouponDownload, @NonNull final LinearLayout container,
      @NonNull final ExcludeFontPaddingTextView tvAllCouponDownload,
      @NonNull final ExcludeFontPaddingTextView tvAllCouponNotes) {
    this.rootView = rootView;
    this.btnAllCouponDownload = btnAllCouponDownload;
    this.container = container;
    this.tvAllCouponDownload = tvAllCouponDownload;
    this.tvAllCouponNotes = tvAllCouponNotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhBnCpN02Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView. With a null parent the inflater
    // has no parent from which to build the root's layout params.
    View root = inflater.inflate(R.layout.vh_bn_cp_n02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhBnCpN02Binding bind(@NonNull final View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Checks follow declaration order, so a layout missing both texts reports
      // tvAllCouponDownload.
      id = R.id.btnAllCouponDownload;
      ConstraintLayout btnAllCouponDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnAllCouponDownload == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tvAllCouponDownload;
      ExcludeFontPaddingTextView tvAllCouponDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCouponDownload == null) {
        break missingId;
      }

      id = R.id.tvAllCouponNotes;
      ExcludeFontPaddingTextView tvAllCouponNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCouponNotes == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups pass.
      return new VhBnCpN02Binding((ConstraintLayout) rootView, btnAllCouponDownload, container,
          tvAllCouponDownload, tvAllCouponNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
