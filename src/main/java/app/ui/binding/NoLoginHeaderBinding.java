/*
 * Wraps a header layout with a RelativeLayout root that holds close and setting icons, a divider
 * and a login text, giving callers typed fields instead of repeated id lookups. inflate builds
 * view_nv_no_login_header and passes its root to bind. bind finds the four children in order and
 * builds the binding, or throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class NoLoginHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoLoginClose;

  @NonNull
  public final ImageView ivNoLoginSetting;

  @NonNull
  public final View nvDivider;

  @NonNull
  public final ExcludeFontPaddingTextView tvLogin;

  public NoLoginHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoLoginClose, @NonNull ImageView ivNoLoginSetting,
      @NonNull View nvDivider, @NonNull ExcludeFontPaddingTextView tvLogin) {
    this.rootView = rootView;
    this.ivNoLoginClose = ivNoLoginClose;
    this.ivNoLoginSetting = ivNoLoginSetting;
    this.nvDivider = nvDivider;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoLoginHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the inflated view itself rather than the
    // parent. addView then attaches it only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_nv_no_login_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoLoginHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivNoLoginClose;
      ImageView ivNoLoginClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNoLoginClose == null) {
        break missingId;
      }

      id = R.id.ivNoLoginSetting;
      ImageView ivNoLoginSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivNoLoginSetting == null) {
        break missingId;
      }

      id = R.id.nvDivider;
      // The divider is bound as a plain View, so only View methods are available on it without a
      // cast.
      View nvDivider = ViewBindings.findChildViewById(rootView, id);
      if (nvDivider == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      ExcludeFontPaddingTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The root is cast last, so a root of another ViewGroup type fails with ClassCastException
      // even though every child was found.
      return new NoLoginHeaderBinding((RelativeLayout) rootView, ivNoLoginClose, ivNoLoginSetting,
          nvDivider, tvLogin);
    }
    // id still holds the failed lookup's id. For example, if only the login text is absent, the
    // message ends with the tvLogin resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
