/*
 * Binds the vh_pd_bn_n04_item layout, a ConstraintLayout root, to final fields. These fields hold
 * a CardView, an ImageView, two nested ConstraintLayouts, two plain Views, three TextViews, a
 * LottieAnimationView and a RecyclerView. inflate inflates without attaching, adds the root to
 * parent when asked, and passes it to bind. bind resolves the eleven ids in a fixed order inside a
 * labelled block. It constructs the holder only when every lookup succeeds; otherwise it reports
 * the first id that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;

public final class PdBnN04ItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CardView bannerContainer;

  public final ImageView bannerImageView;

  public final ConstraintLayout bannerTextOverlay;

  public final ConstraintLayout brandContainer;

  public final View brandDivider;

  public final TextView brandNameTextView;

  public final LottieAnimationView brandWishButton;

  public final View dimOverlay;

  public final TextView mainTitleTextView;

  public final RecyclerView productRecyclerView;

  public final TextView subTitleTextView;

  /**
   * Assigns fields without checks; bind is the path that guarantees every argument is non-null and
   * taken from one tree.
   */
  public PdBnN04ItemBinding(ConstraintLayout rootView,
      CardView bannerContainer, ImageView bannerImageView,
      ConstraintLayout bannerTextOverlay, ConstraintLayout brandContainer,
      View brandDivider, TextView brandNameTextView,
      LottieAnimationView brandWishButton, View dimOverlay,
      TextView mainTitleTextView, RecyclerView productRecyclerView,
      TextView subTitleTextView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerImageView = bannerImageView;
    this.bannerTextOverlay = bannerTextOverlay;
    this.brandContainer = brandContainer;
    this.brandDivider = brandDivider;
    this.brandNameTextView = brandNameTextView;
    this.brandWishButton = brandWishButton;
    this.dimOverlay = dimOverlay;
    this.mainTitleTextView = mainTitleTextView;
    this.productRecyclerView = productRecyclerView;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PdBnN04ItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; attaching is done by hand so the
    // returned root is always this layout's own root, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.vh_pd_bn_n04_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PdBnN04ItemBinding bind(View rootView) {
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.bannerContainer;
      // findChildViewById searches the whole subtree below the root, so nested views are found
      // without walking their containers. Its generic result is cast to the declared type, so a
      // view of another class with this id throws ClassCastException.
      CardView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.bannerTextOverlay;
      ConstraintLayout bannerTextOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bannerTextOverlay == null) {
        break missingId;
      }

      id = R.id.brandContainer;
      ConstraintLayout brandContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandContainer == null) {
        break missingId;
      }

      id = R.id.brandDivider;
      View brandDivider = ViewBindings.findChildViewById(rootView, id);
      if (brandDivider == null) {
        break missingId;
      }

      id = R.id.brandNameTextView;
      TextView brandNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTextView == null) {
        break missingId;
      }

      id = R.id.brandWishButton;
      LottieAnimationView brandWishButton = ViewBindings.findChildViewById(rootView, id);
      if (brandWishButton == null) {
        break missingId;
      }

      id = R.id.dimOverlay;
      View dimOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dimOverlay == null) {
        break missingId;
      }

      id = R.id.mainTitleTextView;
      TextView mainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTextView == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups succeed, so a root of the wrong type
      // shows up as ClassCastException here rather than as a missing-id error.
      return new PdBnN04ItemBinding((ConstraintLayout) rootView, bannerContainer, bannerImageView,
          bannerTextOverlay, brandContainer, brandDivider, brandNameTextView, brandWishButton,
          dimOverlay, mainTitleTextView, productRecyclerView, subTitleTextView);
    }
    // The first failing lookup decides the message; with bannerContainer and bannerImageView
    // present but bannerTextOverlay absent, it reads "Missing required view with ID:
    // <package>:id/bannerTextOverlay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
