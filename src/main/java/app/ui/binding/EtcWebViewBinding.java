/*
 * Gives typed access to a layout holding a web view, five RelativeLayouts with back, forward,
 * refresh, share and close IDs, a bottom layout, a loading progress view and a nested loading
 * binding. inflate builds the layout and passes the root to bind. bind finds each view by ID in a
 * fixed order and throws, naming the first one absent. The loading view is wrapped in its own
 * binding only after it has been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.view.LotteLoadingProgressView;

/**
 * 기타 웹뷰
 */
public final class EtcWebViewBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout etcWebViewBack;

  public final RelativeLayout etcWebViewBottomLayout;

  public final RelativeLayout etcWebViewClose;

  public final RelativeLayout etcWebViewForward;

  public final RelativeLayout etcWebViewRefresh;

  public final RelativeLayout etcWebViewShare;

  public final WebView etcWebViewWebView;

  /**
   * 로딩 프로그레스
   */
  public final LotteLoadingProgressView loadingProgress;

  /**
   * A binding, not a view: it wraps the view found under the orderPagerLoadingView ID, so that
   * view is reached through getRoot().
   */
  public final OrderPagerLoadingBinding orderPagerLoadingView;

  public EtcWebViewBinding(RelativeLayout rootView,
      RelativeLayout etcWebViewBack, RelativeLayout etcWebViewBottomLayout,
      RelativeLayout etcWebViewClose, RelativeLayout etcWebViewForward,
      RelativeLayout etcWebViewRefresh, RelativeLayout etcWebViewShare,
      WebView etcWebViewWebView, LotteLoadingProgressView loadingProgress,
      OrderPagerLoadingBinding orderPagerLoadingView) {
    this.rootView = rootView;
    this.etcWebViewBack = etcWebViewBack;
    this.etcWebViewBottomLayout = etcWebViewBottomLayout;
    this.etcWebViewClose = etcWebViewClose;
    this.etcWebViewForward = etcWebViewForward;
    this.etcWebViewRefresh = etcWebViewRefresh;
    this.etcWebViewShare = etcWebViewShare;
    this.etcWebViewWebView = etcWebViewWebView;
    this.loadingProgress = loadingProgress;
    this.orderPagerLoadingView = orderPagerLoadingView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. With a null parent the root gets no layout parameters
   * from a container, and nothing is attached.
   */
  public static EtcWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EtcWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here and applied by the addView below instead. A
    // true flag with a null parent therefore fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_etc_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EtcWebViewBinding bind(View rootView) {
    int id;
    // id is set before every lookup, so on a break it holds the first missing ID in this order:
    // back, bottom layout, close, forward, refresh, share, web view, progress, loading view.
    missingId: {
      id = R.id.etcWebViewBack;
      RelativeLayout etcWebViewBack = ViewBindings.findChildViewById(rootView, id);
      if (etcWebViewBack == null) {
        break missingId;
      }

      id = R.id.etcWebViewBottomLayout;
      RelativeLayout etcWebViewBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (etcWebViewBottomLayout == null) {
        break missingId;
      }

      id = R.id.etcWebViewClose;
      RelativeLayout etcWebViewClose = ViewBindings.findChildViewById(rootView, id);
      if (etcWebViewClose == null) {
        break missingId;
      }

      id = R.id.etcWebViewForward;
      RelativeLayout etcWebViewForward = ViewBindings.findChildViewById(rootView, id);
      if (etcWebViewForward == null) {
        break missingId;
      }

      id = R.id.etcWebViewRefresh;
      RelativeLayout etcWebViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (etcWebViewRefresh == null) {
        break missingId;
      }

      id = R.id.etcWebViewShare;
      RelativeLayout etcWebViewShare = ViewBindings.findChildViewById(rootView, id);
      if (etcWebViewShare == null) {
        break missingId;
      }

      id = R.id.etcWebViewWebView;
      WebView etcWebViewWebView = ViewBindings.findChildViewById(rootView, id);
      if (etcWebViewWebView == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      LotteLoadingProgressView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.orderPagerLoadingView;
      // Found as a plain View because only its root is needed here; the nested binding below does
      // its own typing.
      View orderPagerLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (orderPagerLoadingView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a real view. Any exception
      // it raises is not caught by the labelled block and propagates unchanged.
      OrderPagerLoadingBinding binding_orderPagerLoadingView = OrderPagerLoadingBinding.bind(orderPagerLoadingView);

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root has
      // another type. That failure is not reported through the missing-ID message.
      return new EtcWebViewBinding((RelativeLayout) rootView, etcWebViewBack,
          etcWebViewBottomLayout, etcWebViewClose, etcWebViewForward, etcWebViewRefresh,
          etcWebViewShare, etcWebViewWebView, loadingProgress, binding_orderPagerLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
