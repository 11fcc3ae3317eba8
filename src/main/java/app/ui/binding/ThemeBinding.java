/*
 * Binds the theme layout: a LinearLayout root with a ConstraintLayout container, one image and two
 * text views. inflate builds the tree, attaches it only when asked, and passes it to bind. bind
 * looks up ivTheme04, themeContainer, tvHash and tvTheme04 in that order. The first id not found
 * stops the lookups and is reported by resource name in a NullPointerException; otherwise bind
 * returns a binding holding all five references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for theme.xml: a LinearLayout root and the views its callers read.
 */
public final class ThemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTheme04;

  @NonNull
  public final ConstraintLayout themeContainer;

  @NonNull
  public final TextView tvHash;

  @NonNull
  public final TextView tvTheme04;

  public ThemeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTheme04,
      @NonNull ConstraintLayout themeContainer, @NonNull TextView tvHash,
      @NonNull TextView tvTheme04) {
    this.rootView = rootView;
    this.ivTheme04 = ivTheme04;
    this.themeContainer = themeContainer;
    this.tvHash = tvHash;
    this.tvTheme04 = tvTheme04;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unresolved and the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides the message: with both tvHash and tvTheme04 absent, the break
    // happens at tvHash and only that id is named.
    missingId: {
      id = R.id.ivTheme04;
      ImageView ivTheme04 = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme04 == null) {
        break missingId;
      }

      id = R.id.themeContainer;
      ConstraintLayout themeContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeContainer == null) {
        break missingId;
      }

      id = R.id.tvHash;
      TextView tvHash = ViewBindings.findChildViewById(rootView, id);
      if (tvHash == null) {
        break missingId;
      }

      id = R.id.tvTheme04;
      TextView tvTheme04 = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme04 == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ThemeBinding((LinearLayout) rootView, ivTheme04, themeContainer, tvHash,
          tvTheme04);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
