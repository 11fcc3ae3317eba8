/*
 * Binds layout vh_keyword_product_two_title, a ConstraintLayout root with a RecyclerView and a
 * ComposeView. inflate creates the tree and calls bind. bind looks up tagsRecyclerView, then
 * titleComposeView, and constructs the binding only when both are found. This class sets no
 * adapter on the RecyclerView and no content on the ComposeView; it only hands out the references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class KeywordProductTwoTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  @NonNull
  public final ComposeView titleComposeView;

  public KeywordProductTwoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView tagsRecyclerView, @NonNull ComposeView titleComposeView) {
    this.rootView = rootView;
    this.tagsRecyclerView = tagsRecyclerView;
    this.titleComposeView = titleComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordProductTwoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; adding the root to parent is done
    // explicitly below.
    View root = inflater.inflate(R.layout.vh_keyword_product_two_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordProductTwoTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is set before each lookup, so if tagsRecyclerView is missing the message names it and
    // titleComposeView is never searched.
    missingId: {
      id = R.id.tagsRecyclerView;
      RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleComposeView;
      ComposeView titleComposeView = ViewBindings.findChildViewById(rootView, id);
      if (titleComposeView == null) {
        break missingId;
      }

      return new KeywordProductTwoTitleBinding((ConstraintLayout) rootView, tagsRecyclerView,
          titleComposeView);
    }
    // Reached only through a break; converts the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
