/*
 * Binds the product web view item, a FrameLayout root holding one ProductWebView. inflate builds
 * the tree and bind casts the root and looks up the web view, throwing with its resource name if
 * it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.product.ui.view.ProductWebView;

public final class ProductWebViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout frameView;

  public final ProductWebView webView;

  public ProductWebViewBinding(FrameLayout rootView, FrameLayout frameView,
      ProductWebView webView) {
    this.rootView = rootView;
    this.frameView = frameView;
    this.webView = webView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ProductWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.vh_pd_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductWebViewBinding bind(View rootView) {
    int id;
    missingId: {
      // frameView is the root cast, so it is the same object as rootView. This cast throws
      // ClassCastException for a non-FrameLayout root before any ID is checked.
      FrameLayout frameView = (FrameLayout) rootView;

      id = R.id.webView;
      ProductWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ProductWebViewBinding((FrameLayout) rootView, frameView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
