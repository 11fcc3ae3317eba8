/*
 * Binds the web view tab layout: a loading progress view, an included network-error block bound
 * through NetworkErrorBinding, a horizontally scrolling recycler and a swipe-refresh layout.
 * inflate builds the RelativeLayout root detached, optionally attaches it, and passes it to bind.
 * bind resolves the four children in order and throws naming the first one missing. The nested
 * error binding is created during bind, so anything it throws stops bind before the recycler and
 * refresh layout are looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.refresh.BaseSwipeRefreshLayout;
import com.renlavel.on.ui.view.LotteLoadingProgressView;
import com.renlavel.on.webviewfragment.HorizontalScrollRecyclerView;

public final class WebviewTabBinding implements ViewBinding {

    public final LotteLoadingProgressView loadingProgress;

    /**
     * A nested binding rather than a view, built from the view found under network_error.
     */
    public final NetworkErrorBinding networkError;

    public final BaseSwipeRefreshLayout refreshLayout;

    public final RelativeLayout rootView;

    public final HorizontalScrollRecyclerView webRecycler;

    public WebviewTabBinding(RelativeLayout relativeLayout, LotteLoadingProgressView lotteLoadingProgressView, NetworkErrorBinding networkErrorBinding, HorizontalScrollRecyclerView horizontalScrollRecyclerView, BaseSwipeRefreshLayout baseSwipeRefreshLayout) {
        this.rootView = relativeLayout;
        this.loadingProgress = lotteLoadingProgressView;
        this.networkError = networkErrorBinding;
        this.webRecycler = horizontalScrollRecyclerView;
        this.refreshLayout = baseSwipeRefreshLayout;
    }

    public static WebviewTabBinding bind(View view) {
        View viewFindChildViewById;
        int i = R.id.loadingProgress;
        LotteLoadingProgressView lotteLoadingProgressView = (LotteLoadingProgressView) ViewBindings.findChildViewById(view, i);
        // i is assigned inside the second lookup, so a missing network_error leaves i naming it.
        // When the progress view is missing, && skips that lookup and i stays at loadingProgress.
        if (lotteLoadingProgressView != null && (viewFindChildViewById = ViewBindings.findChildViewById(view, (i = R.id.network_error))) != null) {
            NetworkErrorBinding networkErrorBindingBind = NetworkErrorBinding.bind(viewFindChildViewById);
            i = R.id.recyclerViewForWeb;
            HorizontalScrollRecyclerView horizontalScrollRecyclerView = (HorizontalScrollRecyclerView) ViewBindings.findChildViewById(view, i);
            if (horizontalScrollRecyclerView != null) {
                i = R.id.refreshLayout;
                BaseSwipeRefreshLayout baseSwipeRefreshLayout = (BaseSwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                if (baseSwipeRefreshLayout != null) {
                    // The root must be a RelativeLayout, matching getRoot's return type. Any other
                    // root fails this cast even after all four children are found.
                    return new WebviewTabBinding((RelativeLayout) view, lotteLoadingProgressView, networkErrorBindingBind, horizontalScrollRecyclerView, baseSwipeRefreshLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static WebviewTabBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params. A true
        // attachToParent requires a non-null viewGroup for addView.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_main_webview_tab, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
