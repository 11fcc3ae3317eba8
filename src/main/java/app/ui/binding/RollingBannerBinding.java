/*
 * Binds an already inflated ConstraintLayout-rooted view that contains a LinearLayout, a
 * HorizontalRecyclerView and an ImageButton. There is no inflate method, so callers inflate the
 * layout themselves and then call bind. bind resolves the three descendants in order and throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.recyclerview.viewholder.HorizontalRecyclerView;

public final class RollingBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final HorizontalRecyclerView recyclerView;

  @NonNull
  public final ImageButton rollingBtn;

  public RollingBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dotsLayout, @NonNull HorizontalRecyclerView recyclerView,
      @NonNull ImageButton rollingBtn) {
    this.rootView = rootView;
    this.dotsLayout = dotsLayout;
    this.recyclerView = recyclerView;
    this.rollingBtn = rollingBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollingBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dotsLayout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this ID that is not a HorizontalRecyclerView fails at this assignment with
      // ClassCastException, not through the missing-ID path.
      HorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rollingBtn;
      ImageButton rollingBtn = ViewBindings.findChildViewById(rootView, id);
      if (rollingBtn == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups pass. If dotsLayout and
      // recyclerView are found but rollingBtn is not, id holds the rollingBtn ID and this line is
      // never reached.
      return new RollingBannerBinding((ConstraintLayout) rootView, dotsLayout, recyclerView,
          rollingBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
