/*
 * Binds a two-line title layout whose LinearLayout root holds a main title and a subtitle, both
 * CharWrapTextView. inflate creates the layout and passes it to bind. bind finds the two text
 * views by ID and throws a NullPointerException that names the first ID it cannot find.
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

public final class TitleTwoLineBigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the ID tvTitleMain.
   */
  @NonNull
  public final CharWrapTextView mainTitle;

  /**
   * Bound from the ID tvTitleSub.
   */
  @NonNull
  public final CharWrapTextView subTitle;

  public TitleTwoLineBigBinding(@NonNull LinearLayout rootView,
      @NonNull CharWrapTextView mainTitle, @NonNull CharWrapTextView subTitle) {
    this.rootView = rootView;
    this.mainTitle = mainTitle;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleTwoLineBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; addView below attaches the
    // root when attachToParent is true.
    View root = inflater.inflate(R.layout.view_title_custom_two_line_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleTwoLineBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvTitleMain is checked first, so if both text views are absent the error names
      // tvTitleMain.
      id = R.id.tvTitleMain;
      CharWrapTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleSub;
      CharWrapTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new TitleTwoLineBigBinding((LinearLayout) rootView, mainTitle, subTitle);
    }
    // Reached only after a break, with id holding the failed lookup's ID, which getResourceName
    // converts to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
