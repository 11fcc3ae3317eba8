/*
 * Binds the banner layout R.layout.vh_anc_banner to typed fields: two LinearLayouts and a
 * HorizontalScrollView found by id under a ConstraintLayout root. inflate builds the view tree and
 * passes its root to bind, which resolves the three children or throws naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class AncBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboveLayout;

  @NonNull
  public final LinearLayout belowLayout;

  @NonNull
  public final HorizontalScrollView scrollContainer;

  public AncBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aboveLayout, @NonNull LinearLayout belowLayout,
      @NonNull HorizontalScrollView scrollContainer) {
    this.rootView = rootView;
    this.aboveLayout = aboveLayout;
    this.belowLayout = belowLayout;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AncBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; attaching is a separate step
    // so the returned view is the layout root, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.vh_anc_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AncBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run llAbove, llBelow, svContainer in that order; a break leaves id set to the one
    // not found.
    missingId: {
      id = R.id.llAbove;
      LinearLayout aboveLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboveLayout == null) {
        break missingId;
      }

      id = R.id.llBelow;
      LinearLayout belowLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowLayout == null) {
        break missingId;
      }

      id = R.id.svContainer;
      HorizontalScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      return new AncBannerBinding((ConstraintLayout) rootView, aboveLayout, belowLayout,
          scrollContainer);
    }
    // Reached only through a break; the message carries the resource name of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
