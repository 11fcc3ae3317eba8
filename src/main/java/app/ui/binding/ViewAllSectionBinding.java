/*
 * Binds a section holding a horizontal list, a count label, a rolling button, a view-all button
 * and a navigation Group to an inflated ConstraintLayout root. Only bind is offered, so inflating
 * the layout is up to the caller. bind looks up the five required children in order and either
 * returns a filled holder or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.recyclerview.viewholder.HorizontalRecyclerView;

public final class ViewAllSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  /**
   * A ConstraintLayout Group helper, found by id like any child; its visibility applies to the
   * views it references.
   */
  @NonNull
  public final Group navGroup;

  @NonNull
  public final HorizontalRecyclerView recyclerView;

  @NonNull
  public final ImageButton rollingButton;

  @NonNull
  public final AppCompatButton viewAllButton;

  public ViewAllSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countText,
      @NonNull Group navGroup, @NonNull HorizontalRecyclerView recyclerView,
      @NonNull ImageButton rollingButton, @NonNull AppCompatButton viewAllButton) {
    this.rootView = rootView;
    this.countText = countText;
    this.navGroup = navGroup;
    this.recyclerView = recyclerView;
    this.rollingButton = rollingButton;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order is countText, navGroup, recyclerView, rollingBtn, then viewAllBtn, and it
   * decides which id a failure names. For example, a layout missing both rollingBtn and viewAllBtn
   * reports rollingBtn.
   */
  @NonNull
  public static ViewAllSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.navGroup;
      Group navGroup = ViewBindings.findChildViewById(rootView, id);
      if (navGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rollingBtn;
      ImageButton rollingButton = ViewBindings.findChildViewById(rootView, id);
      if (rollingButton == null) {
        break missingId;
      }

      id = R.id.viewAllBtn;
      AppCompatButton viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a wrong root type shows up
      // as a ClassCastException rather than as a missing-view error.
      return new ViewAllSectionBinding((ConstraintLayout) rootView, countText, navGroup,
          recyclerView, rollingButton, viewAllButton);
    }
    // id is the value set just before the break, naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
