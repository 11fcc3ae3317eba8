/*
 * Binds the vh_keyword_product_two_keyword_item layout, whose root is itself a TextView. The
 * holder exposes that one view as both rootView and textView. inflate inflates it unattached, adds
 * it to parent on request, and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renlavel.R;

public final class KeywordProductTwoKeywordItemBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView textView;

  public KeywordProductTwoKeywordItemBinding(TextView rootView,
      TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static KeywordProductTwoKeywordItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_keyword_product_two_keyword_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KeywordProductTwoKeywordItemBinding bind(View rootView) {
    // No lookup happens that could fail first, so a null root is rejected here; a root that is not
    // a TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new KeywordProductTwoKeywordItemBinding((TextView) rootView, textView);
  }
}
