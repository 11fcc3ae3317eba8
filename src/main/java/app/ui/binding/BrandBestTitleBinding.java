/*
 * Gives typed access to the views of the vh_department_store_brand_best_title layout: a
 * ResponsiveImageView, an ImageView and three TextViews under a ConstraintLayout root. inflate
 * creates the tree and hands its root to bind. bind resolves each child by id in a fixed order and
 * stops at the first one that is absent, reporting it by resource name. If every lookup succeeds,
 * it returns the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class BrandBestTitleBinding implements ViewBinding {
  /**
   * The same object the caller passed to bind, cast to ConstraintLayout, and the value getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ResponsiveImageView ivBrandLogo;

  @NonNull
  public final ImageView ivViewAll;

  @NonNull
  public final TextView labelViewAll;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvRankNumber;

  /**
   * Takes references exactly as given. Any caller other than bind must supply non-null views
   * itself.
   */
  public BrandBestTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResponsiveImageView ivBrandLogo, @NonNull ImageView ivViewAll,
      @NonNull TextView labelViewAll, @NonNull TextView tvBrandName,
      @NonNull TextView tvRankNumber) {
    this.rootView = rootView;
    this.ivBrandLogo = ivBrandLogo;
    this.ivViewAll = ivViewAll;
    this.labelViewAll = labelViewAll;
    this.tvBrandName = tvBrandName;
    this.tvRankNumber = tvRankNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandBestTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that attaching stays under the caller's control through
    // attachToParent. Attaching twice, once here and again by the caller, would make addView throw
    // because the view already has a parent.
    View root = inflater.inflate(R.layout.vh_department_store_brand_best_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandBestTitleBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup. On a break, id therefore names the failing view, not
    // the last successful one.
    int id;
    missingId: {
      id = R.id.ivBrandLogo;
      // Lookups run in field order, so if both ivBrandLogo and tvRankNumber are absent, only
      // ivBrandLogo is reported.
      ResponsiveImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.ivViewAll;
      ImageView ivViewAll = ViewBindings.findChildViewById(rootView, id);
      if (ivViewAll == null) {
        break missingId;
      }

      id = R.id.labelViewAll;
      TextView labelViewAll = ViewBindings.findChildViewById(rootView, id);
      if (labelViewAll == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvRankNumber;
      TextView tvRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNumber == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found. A wrong root type therefore
      // shows up as ClassCastException rather than as a missing-id error.
      return new BrandBestTitleBinding((ConstraintLayout) rootView, ivBrandLogo, ivViewAll,
          labelViewAll, tvBrandName, tvRankNumber);
    }
    // Only reached through a break, so id is one of the five child ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
