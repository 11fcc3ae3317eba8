/*
 * Wraps the root of the view_pd_favor_box_benefit_group_mani_buy_item layout together with its
 * single text view, so callers set the benefit text through one field. inflate builds the view
 * tree and delegates to bind, which looks up the text view by id and fails fast when the layout
 * lacks it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class BenefitGroupManiBuyItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView benefitText;

  public BenefitGroupManiBuyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView benefitText) {
    this.rootView = rootView;
    this.benefitText = benefitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitGroupManiBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pd_favor_box_benefit_group_mani_buy_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitGroupManiBuyItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block with break skips the return and falls through to the throw,
    // where id still holds the id that was not found.
    missingId: {
      id = R.id.benefitGroupManiBuyITextView;
      TextView benefitText = ViewBindings.findChildViewById(rootView, id);
      if (benefitText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BenefitGroupManiBuyItemBinding((ConstraintLayout) rootView, benefitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
