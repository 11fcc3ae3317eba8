/*
 * Binds the see-more layout, rooted at a ConstraintLayout, to two image views and a text view.
 * inflate creates the tree and passes its root to bind, which looks up the three children by ID
 * and builds the instance, passing the same root object as both rootView and rootLayout.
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

/**
 * 상품 더보기 ViewBinding 클래스
 *
 * 배경 이미지, 다음 아이콘, 텍스트로 구성된 더보기 컴포넌트에 접근합니다.
 *
 * 연결된 레이아웃: vh_product_see_more.xml -> ConstraintLayout (루트)
 */
public final class ProductSeeMoreBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgIconBackground;

  @NonNull
  public final ImageView imgNextIcon;

  @NonNull
  public final TextView tvNextIcon;

  public ProductSeeMoreBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imgIconBackground, @NonNull ImageView imgNextIcon, @NonNull TextView tvNextIcon) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imgIconBackground = imgIconBackground;
    this.imgNextIcon = imgNextIcon;
    this.tvNextIcon = tvNextIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSeeMoreBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root rather than the parent; adding it to the
    // parent afterwards keeps that root available for bind.
    View root = inflater.inflate(R.layout.vh_product_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSeeMoreBinding2 bind(@NonNull View rootView) {
    // 필수 자식 뷰를 순서대로 찾고, 없으면 해당 ID 이름으로 예외를 던집니다.
    int id;
    missingId: {
      // This cast runs before every lookup, so a root of the wrong type fails with
      // ClassCastException before any child is checked, even when children are missing as well.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.imgIconBackground;
      ImageView imgIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgIconBackground == null) {
        break missingId;
      }

      id = R.id.imgNextIcon;
      ImageView imgNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNextIcon == null) {
        break missingId;
      }

      id = R.id.tvNextIcon;
      TextView tvNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvNextIcon == null) {
        break missingId;
      }

      // root is passed twice, making rootView and rootLayout the same object.
      return new ProductSeeMoreBinding2(root, root, imgIconBackground, imgNextIcon, tvNextIcon);
    }
    // The message names the failing ID in package:type/entry form, for example ending in
    // ":id/tvNextIcon" when the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
