/*
 * Declares what a refresh view provides: resetting, offsetting, showing, setting state with a
 * BaseSwipeRefreshLayout listener, and finishing.
 */
package com.renlavel.on.ui.refresh;

import android.view.View;

public interface RefreshViewContract {
    void resetRefresh();
    boolean isPositionValid(int position);
    void setVerticalOffset(int offset);
    void setVisibility(boolean visible);
    void setRefreshState(BaseSwipeRefreshLayout.RefreshListener refreshListener, boolean refreshing);
    View getSubView();
    View getView();
    void finishRefresh();
}
