/*
 * Binds the sub tab layout, a ConstraintLayout root with one required RecyclerView child. inflate
 * creates the tree and passes its root to bind, which looks the list up and stores the root under
 * both rootView and rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * 서브탭 ViewBinding 클래스
 *
 * vh_refact_sub_tab.xml 레이아웃에 대한 ViewBinding을 제공하여
 * RecyclerView를 바인딩합니다.
 *
 * 레이아웃 구성:
 * - ConstraintLayout 루트: recyclerView
 */
public final class SubTabBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  public SubTabBinding2(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTabBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned view is the tab root rather than the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.vh_refact_sub_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTabBinding2 bind(@NonNull View rootView) {
    // 필수 자식 뷰를 찾고, 없으면 해당 ID 이름으로 예외를 던집니다.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // This is the only lookup that can fail, so the error below can only ever name recyclerView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast follows the lookup, so a missing list is reported before a wrong root type.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new SubTabBinding2(root, recyclerView, root);
    }
    // getResourceName gives the package:type/entry form, so the message ends in
    // ":id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
