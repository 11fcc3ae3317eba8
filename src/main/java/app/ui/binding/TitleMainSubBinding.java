/*
 * Binds the view_title_main_sub_big layout, a LinearLayout root with two CharWrapTextView
 * children. inflate creates the views and may attach them to a parent before calling bind. bind
 * finds both children by ID and throws a NullPointerException naming the first one that is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class TitleMainSubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CharWrapTextView tvTitleMain;

  @NonNull
  public final CharWrapTextView tvTitleSub;

  public TitleMainSubBinding(@NonNull LinearLayout rootView,
      @NonNull CharWrapTextView tvTitleMain, @NonNull CharWrapTextView tvTitleSub) {
    this.rootView = rootView;
    this.tvTitleMain = tvTitleMain;
    this.tvTitleSub = tvTitleSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleMainSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; attaching, if requested,
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_title_main_sub_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleMainSubBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id tracks the current lookup, so after a break it names the missing child; with tvTitleMain
    // present and tvTitleSub absent, the message names tvTitleSub.
    missingId: {
      id = R.id.tvTitleMain;
      CharWrapTextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      id = R.id.tvTitleSub;
      CharWrapTextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type fails with
      // ClassCastException once both children were found.
      return new TitleMainSubBinding((LinearLayout) rootView, tvTitleMain, tvTitleSub);
    }
    // The numeric ID is resolved to its resource name so the message says which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
