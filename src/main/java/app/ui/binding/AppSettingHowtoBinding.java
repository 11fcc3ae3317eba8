/*
 * Binds the activity_app_setting_howto layout to a holder with two views. inflate inflates the
 * layout, adds it to parent on request, and hands the root to bind. bind looks up the btnConfirm
 * child and wraps it with the root; if the child is not found, it throws instead, so a returned
 * holder always has both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class AppSettingHowtoBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView btnConfirm;

  public AppSettingHowtoBinding(RelativeLayout rootView, TextView btnConfirm) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppSettingHowtoBinding inflate(LayoutInflater inflater) {
    // The one-argument form has no parent, so the root is built without parent layout params and
    // never attached.
    return inflate(inflater, null, false);
  }

  public static AppSettingHowtoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's own root for bind; attachToParent
    // true needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_app_setting_howto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppSettingHowtoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new AppSettingHowtoBinding((RelativeLayout) rootView, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
