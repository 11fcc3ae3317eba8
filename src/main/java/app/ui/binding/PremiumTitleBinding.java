/*
 * Wraps a title layout whose root is a ConstraintLayout holding two CharWrapTextView children,
 * giving typed access to them. inflate builds the layout from its resource and passes the root to
 * bind; bind can also be used alone on a root inflated elsewhere. bind checks the children in a
 * fixed order and throws with the first missing ID's name. On success it hands every view to the
 * constructor, which only stores them.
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

// View binding for the vh_pd_title_prm_pd layout.
public final class PremiumTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CharWrapTextView premiumBrandLogo;

  @NonNull
  public final CharWrapTextView premiumProductTitle;

  public PremiumTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull CharWrapTextView premiumBrandLogo, @NonNull CharWrapTextView premiumProductTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.premiumBrandLogo = premiumBrandLogo;
    this.premiumProductTitle = premiumProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching happens by hand below,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.vh_pd_title_prm_pd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootLayout is not looked up by ID but is the root itself cast, so rootView and rootLayout
      // always refer to the same object. A root of another class throws ClassCastException here,
      // before any child lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvPremiumBrandLogo;
      CharWrapTextView premiumBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (premiumBrandLogo == null) {
        break missingId;
      }

      id = R.id.tvPremiumProductTitle;
      CharWrapTextView premiumProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumProductTitle == null) {
        break missingId;
      }

      return new PremiumTitleBinding((ConstraintLayout) rootView, rootLayout, premiumBrandLogo,
          premiumProductTitle);
    }
    // Reached only by a break, with id holding the last ID tried. If tvPremiumBrandLogo is found
    // but tvPremiumProductTitle is not, the message names tvPremiumProductTitle in the form
    // package:id/tvPremiumProductTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
