/*
 * Binds a title layout with one text view. inflate builds R.layout.vh_brand_reco_2by4_title, and
 * bind finds the text view, returning the binding or throwing if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class VhBrandRecoTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView brandRecoTitleText;

  public VhBrandRecoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brandRecoTitleText) {
    this.rootView = rootView;
    this.brandRecoTitleText = brandRecoTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhBrandRecoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies layout params; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.vh_brand_reco_2by4_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhBrandRecoTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field brandRecoTitleText comes from R.id.tvBrandRecoTitle.
      id = R.id.tvBrandRecoTitle;
      TextView brandRecoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (brandRecoTitleText == null) {
        break missingId;
      }

      // The root is cast, not searched for, and must be a ConstraintLayout or this throws
      // ClassCastException.
      return new VhBrandRecoTitleBinding((ConstraintLayout) rootView, brandRecoTitleText);
    }
    // Reached only when tvBrandRecoTitle, the sole id checked, is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
