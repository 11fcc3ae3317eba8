/*
 * Binds the theme image layout, a ConstraintLayout root with a required image child and text
 * child, through the static bind factory alone, so callers inflate the layout and pass its root
 * in. The root is stored as both rootView and rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * 테마 이미지 ViewBinding 클래스
 *
 * 테마 이미지와 텍스트를 표시하는 레이아웃에 대한 바인딩을 제공합니다.
 *
 * 레이아웃 구조:
 * - ConstraintLayout 루트: 전체 컨테이너
 * - ImageView (ivThemeImageFourType): 테마 이미지
 * - TextView (tvThemeImageFourType): 테마 텍스트
 */
public final class ThemeImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThemeImageFourType;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvThemeImageFourType;

  public ThemeImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivThemeImageFourType,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvThemeImageFourType) {
    this.rootView = rootView;
    this.ivThemeImageFourType = ivThemeImageFourType;
    this.rootLayout = rootLayout;
    this.tvThemeImageFourType = tvThemeImageFourType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up both children in order; a missing one ends in a NullPointerException naming its ID.
   */
  @NonNull
  public static ThemeImageBinding bind(@NonNull View rootView) {
    // 필수 자식 뷰를 순서대로 찾고, 없으면 해당 ID 이름으로 예외를 던집니다.
    int id;
    missingId: {
      id = R.id.ivThemeImageFourType;
      ImageView ivThemeImageFourType = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeImageFourType == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a missing image is still reported first, but
      // with a wrong root type the ClassCastException comes before any check of the text view.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvThemeImageFourType;
      TextView tvThemeImageFourType = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeImageFourType == null) {
        break missingId;
      }

      // root is passed twice, so rootView and rootLayout are the same object.
      return new ThemeImageBinding(root, ivThemeImageFourType, root, tvThemeImageFourType);
    }
    // The failing ID becomes its package:type/entry name, for example one ending in
    // ":id/tvThemeImageFourType".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
