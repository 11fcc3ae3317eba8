/*
 * Binds a ConstraintLayout root holding one ExcludeFontPaddingTextView. Only bind is offered, so
 * the caller inflates the tree and passes its root. bind finds the text view by id or throws a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class TooltipBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ExcludeFontPaddingTextView tooltipTextView;

  public TooltipBinding(ConstraintLayout rootView,
      ExcludeFontPaddingTextView tooltipTextView) {
    this.rootView = rootView;
    this.tooltipTextView = tooltipTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TooltipBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tooltipTextView;
      ExcludeFontPaddingTextView tooltipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView == null) {
        break missingId;
      }

      // Built only once the text view was found; the cast requires the passed root to be a
      // ConstraintLayout.
      return new TooltipBinding((ConstraintLayout) rootView, tooltipTextView);
    }
    // The id appears in the message in its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
