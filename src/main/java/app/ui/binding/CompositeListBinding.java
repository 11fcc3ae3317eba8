/*
 * Wraps the composite_list layout: a RecyclerView together with an indicator view and the
 * FrameLayout track it sits in. Callers inflate it or pass an existing root to bind. bind finds
 * the three children in order and throws on the first missing one.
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
 * Binding for composite_list.xml: a LinearLayout root and the views its callers read.
 */
public final class CompositeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.indicator passes bind.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final FrameLayout indicatorTrack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Keeps the references without checks; bind guarantees they were found.
   */
  public CompositeListBinding(@NonNull LinearLayout rootView, @NonNull View indicator,
      @NonNull FrameLayout indicatorTrack, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.indicatorTrack = indicatorTrack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root is detached.
   */
  @NonNull
  public static CompositeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompositeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root rather than the parent reaches bind.
    View root = inflater.inflate(R.layout.composite_list, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompositeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Search order is indicator, indicatorTrack, recyclerView. If both track and list are
      // missing, the message names indicatorTrack.
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicatorTrack;
      FrameLayout indicatorTrack = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTrack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new CompositeListBinding((LinearLayout) rootView, indicator, indicatorTrack,
          recyclerView);
    }
    // The id of the missing view is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
