/*
 * Wraps a vh_product_main_half_item view tree as a typed binding that holds only its
 * ConstraintLayout root. Both inflate overloads end in bind, which checks for null and casts the
 * root without looking up any child view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.R;

/**
 * Binding for vh_product_main_half_item.xml: a ConstraintLayout root only.
 * Each item of vh_product_main_two inflates vh_product_main_half_item; its callers read only the
 * root and bind it again with ProductMainHalfItemBinding.
 */
public final class ProductMainTwoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ProductMainTwoItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductMainTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductMainTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with attach set to false lets parent supply layout params without
    // adopting the view. The addView below attaches it only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_product_main_half_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductMainTwoItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other class fails this cast with ClassCastException.
    return new ProductMainTwoItemBinding((ConstraintLayout) rootView);
  }
}
