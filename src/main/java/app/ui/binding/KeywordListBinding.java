/*
 * Binds vh_keyword, a LinearLayout root holding a RecyclerView; the root is exposed twice, as
 * rootView and as searchRoot, and only the RecyclerView needs a lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class KeywordListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView keywordRecyclerView;

  @NonNull
  public final LinearLayout searchRoot;

  public KeywordListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView keywordRecyclerView, @NonNull LinearLayout searchRoot) {
    this.rootView = rootView;
    this.keywordRecyclerView = keywordRecyclerView;
    this.searchRoot = searchRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but without attaching; when attachToParent is
    // true, parent must not be null since addView is called on it.
    View root = inflater.inflate(R.layout.vh_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.keywordRecyclerView;
      RecyclerView keywordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (keywordRecyclerView == null) {
        break missingId;
      }

      // searchRoot is the root itself cast to LinearLayout rather than a lookup, because
      // findChildViewById searches only descendants; both fields point at the same object, so a
      // change made through either affects one view.
      LinearLayout searchRoot = (LinearLayout) rootView;

      return new KeywordListBinding((LinearLayout) rootView, keywordRecyclerView, searchRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
