/*
 * Binds the cart recommendation layout, rooted at a LinearLayout, to typed fields. inflate builds
 * the view tree and hands its root to bind, which looks up seven required children by ID in a
 * fixed order and passes them to the constructor. The rlTop child is not stored as a raw view but
 * wrapped through CollapsedButtonBinding.bind. All fields are final, so each binding stays tied to
 * the one tree it was built from, and a missing child stops construction with a
 * NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * 장바구니 추천 상품 뷰 ViewBinding 클래스
 *
 * 장바구니 추천 상품 영역에 대한 ViewBinding을 제공합니다.
 *
 * 연결된 레이아웃: view_cart_recommend_products.xml -> LinearLayout (루트)
 *
 * 주요 구성 요소:
 * - RecyclerView: 상품 목록
 * - CollapsedButtonBinding: 상단(rlTop) 영역
 * - ComposeView: 광고 플래그 툴팁 표시
 */
public final class CartRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView adFlagTooltipComposeView;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final RecyclerView recyclerViewInBottomSheet;

  @NonNull
  public final CollapsedButtonBinding rlTop;

  @NonNull
  public final TextView tvAdFlag;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references as given and checks nothing itself; bind is the path that ensures every
   * argument was found in the same inflated tree.
   */
  public CartRecommendBinding(@NonNull LinearLayout rootView, @NonNull ComposeView adFlagTooltipComposeView,
      @NonNull ConstraintLayout llBottom, @NonNull RecyclerView recyclerViewInBottomSheet,
      @NonNull CollapsedButtonBinding rlTop, @NonNull TextView tvAdFlag, @NonNull TextView tvShowAll,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adFlagTooltipComposeView = adFlagTooltipComposeView;
    this.llBottom = llBottom;
    this.recyclerViewInBottomSheet = recyclerViewInBottomSheet;
    this.rlTop = rlTop;
    this.tvAdFlag = tvAdFlag;
    this.tvShowAll = tvShowAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than the parent, and bind
    // needs that root; the parent still supplies layout params, and attaching is then done by hand
    // only when requested.
    View root = inflater.inflate(R.layout.view_cart_recommend_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartRecommendBinding bind(@NonNull View rootView) {
    // 필수 자식 뷰를 순서대로 찾고, 없으면 해당 ID 이름으로 예외를 던집니다.
    int id;
    // id always holds the ID of the lookup in progress, so a break out of this labelled block
    // leaves exactly the failing ID for the error lines after it.
    missingId: {
      id = R.id.adFlagTooltipComposeView;
      ComposeView adFlagTooltipComposeView = ViewBindings.findChildViewById(rootView, id);
      if (adFlagTooltipComposeView == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recyclerViewInBottomSheet;
      RecyclerView recyclerViewInBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInBottomSheet == null) {
        break missingId;
      }

      id = R.id.rlTop;
      View rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }
      // CollapsedButtonBinding.bind runs before tvAdFlag, tvShowAll and tvTitle are checked, so
      // any failure it raises surfaces ahead of theirs.
      CollapsedButtonBinding binding_rlTop = CollapsedButtonBinding.bind(rlTop);

      id = R.id.tvAdFlag;
      TextView tvAdFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvAdFlag == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after all seven children were found.
      return new CartRecommendBinding((LinearLayout) rootView, adFlagTooltipComposeView, llBottom,
          recyclerViewInBottomSheet, binding_rlTop, tvAdFlag, tvShowAll, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvTitle produces a
    // message ending in ":id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
