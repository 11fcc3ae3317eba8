/*
 * Gives typed access to the brand recommendation item layout: a LinearLayout root holding a
 * ConstraintLayout section and a title text. bind finds both by id, in that order, and returns a
 * binding only when both exist; otherwise it throws naming the first missing id, and both inflate
 * overloads rely on it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for brand_reco_item.xml: a LinearLayout root and the views its callers read.
 */
public final class BrandRecoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested ConstraintLayout found by id, distinct from the root, which is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout clBrandReco;

  @NonNull
  public final TextView tvBrandRecoTitle;

  public BrandRecoItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clBrandReco,
      @NonNull TextView tvBrandRecoTitle) {
    this.rootView = rootView;
    this.clBrandReco = clBrandReco;
    this.tvBrandRecoTitle = tvBrandRecoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandRecoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's own layout_ attributes are left unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandRecoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brand_reco_item, parent, false);
    if (attachToParent) {
      // addView runs before bind, so a bind failure still leaves the root inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandRecoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clBrandReco;
      ConstraintLayout clBrandReco = ViewBindings.findChildViewById(rootView, id);
      if (clBrandReco == null) {
        break missingId;
      }

      id = R.id.tvBrandRecoTitle;
      TextView tvBrandRecoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandRecoTitle == null) {
        break missingId;
      }

      return new BrandRecoItemBinding((LinearLayout) rootView, clBrandReco, tvBrandRecoTitle);
    }
    // If clBrandReco is missing, id still holds R.id.clBrandReco and the thrown message ends with
    // id/clBrandReco.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
