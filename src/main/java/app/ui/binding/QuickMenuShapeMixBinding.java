/*
 * Inflates or wraps the quick_menu_shape_mix layout and returns its LinearLayout root with a
 * RecyclerView, a plain View and a FrameLayout. Both inflate overloads finish in bind, which
 * resolves the three children in order. It constructs the binding only if all three are found, and
 * otherwise throws NullPointerException carrying the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for quick_menu_shape_mix.xml: a LinearLayout root and the views its callers read.
 */
public final class QuickMenuShapeMixBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView quickMenuRecyclerView;

  /**
   * Typed as View, so bind accepts any widget with this id; callers get only View methods without
   * a cast of their own.
   */
  @NonNull
  public final View scrollThumb;

  @NonNull
  public final FrameLayout scrollTrack;

  public QuickMenuShapeMixBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView quickMenuRecyclerView, @NonNull View scrollThumb,
      @NonNull FrameLayout scrollTrack) {
    this.rootView = rootView;
    this.quickMenuRecyclerView = quickMenuRecyclerView;
    this.scrollThumb = scrollThumb;
    this.scrollTrack = scrollTrack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickMenuShapeMixBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickMenuShapeMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding it separately keeps the return value the
    // inflated view, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.quick_menu_shape_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickMenuShapeMixBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.quickMenuRecyclerView;
      RecyclerView quickMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollThumb;
      View scrollThumb = ViewBindings.findChildViewById(rootView, id);
      if (scrollThumb == null) {
        break missingId;
      }

      id = R.id.scrollTrack;
      FrameLayout scrollTrack = ViewBindings.findChildViewById(rootView, id);
      if (scrollTrack == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root of another type surfaces as
      // ClassCastException rather than the missing-view message.
      return new QuickMenuShapeMixBinding((LinearLayout) rootView, quickMenuRecyclerView,
          scrollThumb, scrollTrack);
    }
    // If quickMenuRecyclerView and scrollTrack are both absent, only the recycler's id reaches
    // this message, because the first break skips the later lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
