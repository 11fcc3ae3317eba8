/*
 * Binds the promotion banner layout, rooted at a ConstraintLayout, to an image, a horizontal list,
 * a frame container, a generic content view and a page indicator. inflate creates the tree and
 * passes its root to bind, which requires all five children by ID in a fixed order before
 * constructing the instance, so the first missing one ends construction with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.recyclerview.viewholder.HorizontalRecyclerView;
import com.renlavel.on.ui.recyclerview.viewholder.PromotionBannerIndicator;

/**
 * 프로모션 배너 ViewBinding 클래스
 *
 * vh_promotion15_image_banner.xml 레이아웃에 대한 ViewBinding을 제공합니다.
 * 배너 이미지 뷰를 참조합니다.
 */
public final class PromotionBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final HorizontalRecyclerView recyclerView;

  @NonNull
  public final FrameLayout scrollView;

  @NonNull
  public final View contentView;

  @NonNull
  public final PromotionBannerIndicator indicator;

  /**
   * Stores the six references as given, with no checks of its own; bind supplies them in this
   * parameter order.
   */
  public PromotionBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBanner,
      @NonNull HorizontalRecyclerView recyclerView, @NonNull FrameLayout scrollView,
      @NonNull View contentView, @NonNull PromotionBannerIndicator indicator) {
    this.rootView = rootView;
    this.imageBanner = imageBanner;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.contentView = contentView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the banner root rather than the parent; the manual
    // addView keeps that root for bind.
    View root = inflater.inflate(R.layout.vh_promotion15_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionBannerBinding bind(@NonNull View rootView) {
    // 필수 자식 뷰를 찾고, 없으면 해당 ID 이름으로 예외를 던집니다.
    int id;
    // id is overwritten before each lookup, so any break leaves it naming the child that was not
    // found.
    missingId: {
      id = R.id.imageBanner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // HorizontalRecyclerView is a project class, so the view under this ID must be that class or
      // a subclass for the assignment to succeed.
      HorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      FrameLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.contentView;
      // contentView is typed as plain View, so any view class under this ID passes.
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The layout must declare this ID with the project PromotionBannerIndicator class or a
      // subclass.
      PromotionBannerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported
      // before a wrong root type.
      return new PromotionBannerBinding((ConstraintLayout) rootView, imageBanner, recyclerView,
          scrollView, contentView, indicator);
    }
    // Reached only by a break; the failing ID becomes its package:type/entry name, such as one
    // ending in ":id/indicator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
