/*
 * Binds the purchase option layer, rooted at a LinearLayout, to typed fields. inflate builds the
 * tree and hands its root to bind, which finds eight required children by ID, wraps rlTop through
 * CollapsedButtonBinding.bind, and passes everything to the constructor. The root is stored as
 * both rootView and rootLayout. Construction is all or nothing: the first missing child stops it
 * with a NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * 구매 옵션 뷰 ViewBinding 클래스
 *
 * 구매 옵션 레이어 영역에 대한 ViewBinding을 제공합니다.
 *
 * 연결된 레이아웃: view_purchase_option_layer.xml -> LinearLayout (루트)
 *
 * 주요 구성 요소:
 * - RecyclerView: 목록
 * - CollapsedButtonBinding: 상단(rlTop) 영역
 * - ExcludeFontPaddingTextView: 상품명 및 옵션 타이틀
 * - LinearLayout: 하단 영역
 */
public final class PurchaseOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ConstraintLayout layoutForItemSelected;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerViewInBottomSheet;

  @NonNull
  public final CollapsedButtonBinding rlTop;

  @NonNull
  public final ExcludeFontPaddingTextView textViewOfOptionProductName;

  @NonNull
  public final ExcludeFontPaddingTextView textViewOfOptionTitle;

  @NonNull
  public final TextView tvBundleProductFirstShowMsg;

  /**
   * Two parameters share ExcludeFontPaddingTextView and three share LinearLayout, so swapping
   * among them would compile unnoticed; bind passes them in declaration order.
   */
  public PurchaseOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout layoutForItemSelected, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerViewInBottomSheet,
      @NonNull CollapsedButtonBinding rlTop,
      @NonNull ExcludeFontPaddingTextView textViewOfOptionProductName,
      @NonNull ExcludeFontPaddingTextView textViewOfOptionTitle,
      @NonNull TextView tvBundleProductFirstShowMsg) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutForItemSelected = layoutForItemSelected;
    this.llBottom = llBottom;
    this.rootLayout = rootLayout;
    this.recyclerViewInBottomSheet = recyclerViewInBottomSheet;
    this.rlTop = rlTop;
    this.textViewOfOptionProductName = textViewOfOptionProductName;
    this.textViewOfOptionTitle = textViewOfOptionTitle;
    this.tvBundleProductFirstShowMsg = tvBundleProductFirstShowMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layer root, not the parent; the root is then added to
    // the parent by hand only when requested.
    View root = inflater.inflate(R.layout.view_purchase_option_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseOptionBinding bind(@NonNull View rootView) {
    // 필수 자식 뷰를 순서대로 찾고, 없으면 해당 ID 이름으로 예외를 던집니다.
    int id;
    // Each lookup sets id first, so a break carries the failing ID out of this labelled block to
    // the error lines.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layoutForItemSelected;
      ConstraintLayout layoutForItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutForItemSelected == null) {
        break missingId;
      }

      id = R.id.llBottom;
      // Here llBottom must be a LinearLayout, while the cart recommendation binding types its
      // llBottom as ConstraintLayout, so the two layouts cannot share one view class under this
      // ID.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The root cast falls after the first three lookups, so with a root that is not a
      // LinearLayout the ClassCastException appears only once ivArrow, layoutForItemSelected and
      // llBottom were found.
      LinearLayout root = (LinearLayout) rootView;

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
      // The constructor receives this CollapsedButtonBinding, not the raw rlTop view; the call
      // runs before the three text views below are checked.
      CollapsedButtonBinding binding_rlTop = CollapsedButtonBinding.bind(rlTop);

      id = R.id.textViewOfOptionProductName;
      ExcludeFontPaddingTextView textViewOfOptionProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOfOptionProductName == null) {
        break missingId;
      }

      id = R.id.textViewOfOptionTitle;
      ExcludeFontPaddingTextView textViewOfOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOfOptionTitle == null) {
        break missingId;
      }

      id = R.id.tvBundleProductFirstShowMsg;
      TextView tvBundleProductFirstShowMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleProductFirstShowMsg == null) {
        break missingId;
      }

      // root fills the first and fifth slots, for rootView and rootLayout.
      return new PurchaseOptionBinding(root, ivArrow, layoutForItemSelected, llBottom, root, recyclerViewInBottomSheet, binding_rlTop, textViewOfOptionProductName, textViewOfOptionTitle, tvBundleProductFirstShowMsg);
    }
    // The failing ID becomes its package:type/entry name, for example one ending in ":id/ivArrow"
    // when the arrow is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
