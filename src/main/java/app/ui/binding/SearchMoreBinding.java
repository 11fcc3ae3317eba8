/*
 * Inflates or wraps the search_more layout and exposes its LinearLayout root with a LinearLayout
 * and three text views. Both inflate overloads go through bind, which resolves the four children
 * in field order. It builds the binding only when all are present, and otherwise throws
 * NullPointerException carrying the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for search_more.xml: a LinearLayout root and the views its callers read.
 */
public final class SearchMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LinearLayout below the root, distinct from rootView, since the lookup searches only
   * descendants.
   */
  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final TextView moreBtnIconTextView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView txtMore;

  public SearchMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout moreBtn,
      @NonNull TextView moreBtnIconTextView, @NonNull TextView tvMore, @NonNull TextView txtMore) {
    this.rootView = rootView;
    this.moreBtn = moreBtn;
    this.moreBtnIconTextView = moreBtnIconTextView;
    this.tvMore = tvMore;
    this.txtMore = txtMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated view as the return value; the addView below requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each search first records its id, so the break leaves id pointing at the view that was not
      // found.
      id = R.id.moreBtn;
      LinearLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.moreBtnIconTextView;
      TextView moreBtnIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreBtnIconTextView == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.txtMore;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a non-LinearLayout root fails with
      // ClassCastException, not the missing-view message.
      return new SearchMoreBinding((LinearLayout) rootView, moreBtn, moreBtnIconTextView, tvMore,
          txtMore);
    }
    // If tvMore is absent, id holds R.id.tvMore here and txtMore is never searched, so its
    // presence or absence is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
