/*
 * Wraps the view_search_sub_tab layout, whose root is itself a TabButton. bind does no child
 * lookup and exposes that one root as both rootView and tabButton.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.R;
import com.renlavel.on.ui.view.TabButton;

public final class SearchSubTabBinding implements ViewBinding {
  @NonNull
  public final TabButton rootView;

  @NonNull
  public final TabButton tabButton;

  public SearchSubTabBinding(@NonNull TabButton rootView, @NonNull TabButton tabButton) {
    this.rootView = rootView;
    this.tabButton = tabButton;
  }

  @Override
  @NonNull
  public TabButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_sub_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSubTabBinding bind(@NonNull View rootView) {
    // This explicit check is the only failure path apart from the cast, since no child ids are
    // searched for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tabButton is the root itself, so both fields refer to the same object. The cast throws
    // ClassCastException unless the layout root is a TabButton.
    TabButton tabButton = (TabButton) rootView;

    return new SearchSubTabBinding((TabButton) rootView, tabButton);
  }
}
