/*
 * Binds a ConstraintLayout-rooted layout with two CharWrapTextView children into final fields.
 * inflate creates the tree and calls bind, which resolves tvMainText first, then tvSubText, and
 * throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class CateBrandSearchNoResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CharWrapTextView tvMainText;

  @NonNull
  public final CharWrapTextView tvSubText;

  public CateBrandSearchNoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CharWrapTextView tvMainText, @NonNull CharWrapTextView tvSubText) {
    this.rootView = rootView;
    this.tvMainText = tvMainText;
    this.tvSubText = tvSubText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CateBrandSearchNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true, so a false flag
    // returns a detached root that still carries layout params generated from parent.
    View root = inflater.inflate(R.layout.vh_cate_brand_search_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CateBrandSearchNoResultBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tvMainText;
      CharWrapTextView tvMainText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainText == null) {
        break missingId;
      }

      // Reached only when tvMainText exists, so if both are missing the message names tvMainText.
      id = R.id.tvSubText;
      CharWrapTextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is some other type.
      return new CateBrandSearchNoResultBinding((ConstraintLayout) rootView, tvMainText, tvSubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
