/*
 * Wraps the vh_no_data layout. bind treats the ConstraintLayout root as the content field and
 * finds one required ExcludeFontPaddingTextView child by id. It stores both with the root in final
 * fields and throws a NullPointerException naming the id if the child is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class NoDataViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ExcludeFontPaddingTextView tvMessage;

  public NoDataViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ExcludeFontPaddingTextView tvMessage) {
    this.rootView = rootView;
    this.content = content;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataViewHolderBinding bind(@NonNull View rootView) {
    // content is the root itself rather than a separate child, so content and rootView are the
    // same object. The cast throws ClassCastException unless the root is a ConstraintLayout.
    ConstraintLayout content = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first missing child view.
    int id;
    // tvMessage is the only lookup, so a break always names that id.
    missingId: {
      id = R.id.tvMessage;
      ExcludeFontPaddingTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and content.
      return new NoDataViewHolderBinding((ConstraintLayout) rootView, content, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
