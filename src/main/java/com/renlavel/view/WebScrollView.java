package com.renlavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The web-shell's main WebView; tells a listener when the page scrolls (MainActivity hides its bars on scroll). */
public class WebScrollView extends WebView {

	public interface OnScrollListener {
		void onScrollChanged(int scrollY, int oldScrollY);
	}

	private OnScrollListener onScrollListener;

	public WebScrollView(Context context) {
		super(context);
	}

	public WebScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		onScrollListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollListener != null) onScrollListener.onScrollChanged(t, oldt);
	}
}
