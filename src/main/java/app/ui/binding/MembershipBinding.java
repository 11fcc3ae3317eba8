/*
 * Wraps the membership layout in a binding that holds its ConstraintLayout root, a clickable inner
 * ConstraintLayout, an image, a VerticalLoopViewPager and a text view. inflate inflates the
 * layout, attaches it if asked, and calls bind. bind finds the four children by id in order and
 * throws, naming the first one missing, before anything is constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.core.ui.loopviewpager.VerticalLoopViewPager;

/**
 * Binding for membership.xml: a ConstraintLayout root and the views its callers read.
 */
public final class MembershipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A separate child found by its own id, not the root, even though it has the same type as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clickArea;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final VerticalLoopViewPager loopViewPager;

  @NonNull
  public final TextView txtView;

  public MembershipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clickArea,
      @NonNull ImageView imageView, @NonNull VerticalLoopViewPager loopViewPager,
      @NonNull TextView txtView) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.imageView = imageView;
    this.loopViewPager = loopViewPager;
    this.txtView = txtView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The four lookups run in the order clickArea, imageView, loopViewPager, txtView. For example,
    // if loopViewPager were missing, the first two lookups would pass, the block would exit there,
    // and txtView would go unchecked.
    missingId: {
      id = R.id.clickArea;
      ConstraintLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loopViewPager;
      // The VerticalLoopViewPager type comes from this local variable. A view with this id but
      // another class throws ClassCastException here instead of being reported as missing.
      VerticalLoopViewPager loopViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loopViewPager == null) {
        break missingId;
      }

      id = R.id.txtView;
      TextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      return new MembershipBinding((ConstraintLayout) rootView, clickArea, imageView, loopViewPager,
          txtView);
    }
    // The exception message carries the full resource name of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
