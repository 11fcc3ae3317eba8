/*
 * Binds layout vh_banner_loggin_text: a ConstraintLayout root with a divider View, a
 * CharWrapTextView subTitle, and two ExcludeFontPaddingTextView fields, textLogin and title.
 * inflate creates the tree and delegates to bind. bind resolves the four children in field order
 * and throws on the first one absent. The finished binding exposes them as public final fields and
 * does no further work.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class LoginBannerTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CharWrapTextView subTitle;

  @NonNull
  public final ExcludeFontPaddingTextView textLogin;

  @NonNull
  public final ExcludeFontPaddingTextView title;

  public LoginBannerTextBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull CharWrapTextView subTitle, @NonNull ExcludeFontPaddingTextView textLogin,
      @NonNull ExcludeFontPaddingTextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.subTitle = subTitle;
    this.textLogin = textLogin;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBannerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_banner_loggin_text, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBannerTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Because id is reassigned before every lookup, a break leaves it pointing at the missing
    // view. Example: with divider and subTitle present but textLogin absent, the third check
    // breaks, the error names textLogin, and title is never looked up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subTitle;
      CharWrapTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.textLogin;
      ExcludeFontPaddingTextView textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.title;
      ExcludeFontPaddingTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new LoginBannerTextBinding((ConstraintLayout) rootView, divider, subTitle, textLogin,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
