/*
 * Binds a LinearLayout-rooted layout with a nested LinearLayout, a RecyclerView and three text
 * views into final fields. inflate builds the tree unattached, adds it to the parent on request
 * and hands it to bind. bind looks the five children up in field order and stops at the first one
 * missing, so the error names exactly one id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class PdOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvOptionComment;

  @NonNull
  public final TextView tvOptionValue;

  public PdOptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOption,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvOption, @NonNull TextView tvOptionComment,
      @NonNull TextView tvOptionValue) {
    this.rootView = rootView;
    this.llOption = llOption;
    this.container = container;
    this.recyclerView = recyclerView;
    this.tvOption = tvOption;
    this.tvOptionComment = tvOptionComment;
    this.tvOptionValue = tvOptionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below is what attaches the root; doing it after inflation gives the root the
    // parent's layout params either way.
    View root = inflater.inflate(R.layout.vh_pd_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdOptionBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.llOption;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      // container is the root itself cast to LinearLayout, so from bind it is the same object as
      // rootView.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // Checked after tvOption, so with both tvOption and tvOptionComment missing, the error names
      // tvOption.
      id = R.id.tvOptionComment;
      TextView tvOptionComment = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionComment == null) {
        break missingId;
      }

      id = R.id.tvOptionValue;
      TextView tvOptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionValue == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout,
      // even though every child was found.
      return new PdOptionBinding((LinearLayout) rootView, llOption, container, recyclerView,
          tvOption, tvOptionComment, tvOptionValue);
    }
    // Resolves the last id assigned before the break, e.g. tvOptionValue when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
