/*
 * Binds the title_ddeal_reco01 layout: main and sub title text views under a LinearLayout root.
 * inflate creates the view tree, attaches it only when asked, and delegates to bind. bind checks
 * tvTitleMain, then tvTitleSub, and throws naming the first one missing.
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

import com.renlavel.R;

/**
 * Binding for title_ddeal_reco01.xml: a LinearLayout root and the views its callers read.
 */
public final class TitleDdealReco01Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleMain;

  @NonNull
  public final TextView tvTitleSub;

  public TitleDdealReco01Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleMain,
      @NonNull TextView tvTitleSub) {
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
  public static TitleDdealReco01Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unresolved and the view not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleDdealReco01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.title_ddeal_reco01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleDdealReco01Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvTitleMain;
      TextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      id = R.id.tvTitleSub;
      // Reached only when tvTitleMain exists, so a missing main title always masks a missing sub
      // title in the message.
      TextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new TitleDdealReco01Binding((LinearLayout) rootView, tvTitleMain, tvTitleSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
