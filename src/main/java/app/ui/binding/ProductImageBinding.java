/*
 * Holds typed references to the FrameLayout root of product_image and its seven required children.
 * These are two pagers (a LoopViewPager and an OtherPeopleReactionViewPager), an ImageView, a
 * LinearLayout and three TextViews. The inflate overloads inflate product_image and then call
 * bind. bind resolves each child by id, builds the binding only when all seven are present, and
 * otherwise throws a NullPointerException carrying the resource name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager;
import com.renlavel.on.product.ui.view.customview.OtherPeopleReactionViewPager;

/**
 * Binding for product_image.xml: a FrameLayout root and the views its callers read.
 */
public final class ProductImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView currentPage;

  @NonNull
  public final OtherPeopleReactionViewPager otherPeopleViewPager;

  @NonNull
  public final LinearLayout pageCounterLayout;

  @NonNull
  public final ImageView pdImageVideo;

  @NonNull
  public final LoopViewPager topImageViewPager;

  @NonNull
  public final TextView totalPage;

  @NonNull
  public final TextView unitCalButton;

  /**
   * Stores the references without checking them; bind is the path that ensures each one was
   * actually found under rootView.
   */
  public ProductImageBinding(@NonNull FrameLayout rootView, @NonNull TextView currentPage,
      @NonNull OtherPeopleReactionViewPager otherPeopleViewPager,
      @NonNull LinearLayout pageCounterLayout, @NonNull ImageView pdImageVideo,
      @NonNull LoopViewPager topImageViewPager, @NonNull TextView totalPage,
      @NonNull TextView unitCalButton) {
    this.rootView = rootView;
    this.currentPage = currentPage;
    this.otherPeopleViewPager = otherPeopleViewPager;
    this.pageCounterLayout = pageCounterLayout;
    this.pdImageVideo = pdImageVideo;
    this.topImageViewPager = topImageViewPager;
    this.totalPage = totalPage;
    this.unitCalButton = unitCalButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; attaching happens
    // on the next lines only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The seven lookups run in field order and stop at the first null. If both pdImageVideo and
    // totalPage are absent, currentPage, otherPeopleViewPager and pageCounterLayout succeed,
    // pdImageVideo fails, and only pdImageVideo is reported; totalPage is never searched.
    missingId: {
      id = R.id.currentPage;
      TextView currentPage = ViewBindings.findChildViewById(rootView, id);
      if (currentPage == null) {
        break missingId;
      }

      id = R.id.otherPeopleViewPager;
      // findChildViewById returns the match typed to the local's type, so a view with this id that
      // is not an OtherPeopleReactionViewPager fails with ClassCastException rather than a null
      // result.
      OtherPeopleReactionViewPager otherPeopleViewPager = ViewBindings.findChildViewById(rootView,
          id);
      if (otherPeopleViewPager == null) {
        break missingId;
      }

      id = R.id.pageCounterLayout;
      LinearLayout pageCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageCounterLayout == null) {
        break missingId;
      }

      id = R.id.pdImageVideo;
      ImageView pdImageVideo = ViewBindings.findChildViewById(rootView, id);
      if (pdImageVideo == null) {
        break missingId;
      }

      id = R.id.topImageViewPager;
      LoopViewPager topImageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (topImageViewPager == null) {
        break missingId;
      }

      id = R.id.totalPage;
      TextView totalPage = ViewBindings.findChildViewById(rootView, id);
      if (totalPage == null) {
        break missingId;
      }

      id = R.id.unitCalButton;
      TextView unitCalButton = ViewBindings.findChildViewById(rootView, id);
      if (unitCalButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, even when every child lookup
      // succeeded.
      return new ProductImageBinding((FrameLayout) rootView, currentPage, otherPeopleViewPager,
          pageCounterLayout, pdImageVideo, topImageViewPager, totalPage, unitCalButton);
    }
    // id still holds the failing lookup's value, so getResourceName turns it into the readable
    // name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
