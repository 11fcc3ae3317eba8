/*
 * Binds the title layout: ad and more text views and a CharWrapTextView title under a LinearLayout
 * root. It is used both alone through inflate and as a nested header, where another binding passes
 * an already found view to bind. bind checks ad, more and title in turn and throws naming the
 * first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.on.ui.widget.CharWrapTextView;

import com.renlavel.R;

/**
 * Binding for title_layout.xml: a LinearLayout root and the views its callers read.
 */
public final class TitleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ad;

  @NonNull
  public final TextView more;

  @NonNull
  public final CharWrapTextView title;

  public TitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView ad,
      @NonNull TextView more, @NonNull CharWrapTextView title) {
    this.rootView = rootView;
    this.ad = ad;
    this.more = more;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad;
      TextView ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.title;
      // Typed as CharWrapTextView; a view with this id of another class throws ClassCastException
      // before the null check.
      CharWrapTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // When bound as a nested header, the view passed in must itself be a LinearLayout for this
      // cast.
      return new TitleLayoutBinding((LinearLayout) rootView, ad, more, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
