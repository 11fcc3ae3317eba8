/*
 * Shows web content in a styled Dialog whose layout has a WebView between top and bottom
 * containers that callers can fill. The static show overloads build the dialog and open it at
 * once. During construction the WebView gets JavaScript and an in-view link client, then the
 * content is set, then an optional WebDecorator runs once before the dialog is shown. The URL
 * overloads use that hook to load their address.
 */
package com.norredor.chatbot.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norredor.chatbot.R;

public class WebDialog {
    public static interface WebDecorator {
        void decorate(WebView webView, WebDialog webDialog);
    }
    
    private Dialog mDialog;
    private Context mContext;
    private WebView mWebView;
    private WebDecorator mDecorator;
    private ViewGroup mTopContainer;
    private ViewGroup mBottomContainer;

    private WebDialog(Context context) {
        this(context, null);
    }

    /**
     * Returning false from shouldOverrideUrlLoading lets each clicked link load inside this
     * WebView rather than being handed to another app.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private WebView decorateWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });

        return webView;
    }

    private WebDialog(Context context, WebDecorator webDecorator) {
        mContext = context;
        mDecorator = webDecorator;
        mDialog = new Dialog(context, R.style.WebDialog);

        View rootView = mDialog.getLayoutInflater().inflate(R.layout.dialog_web_dialog, null);
        mTopContainer = (ViewGroup) rootView.findViewById(R.id.top_container);
        mBottomContainer = (ViewGroup) rootView.findViewById(R.id.bottom_container);
        mWebView = decorateWebView((WebView) rootView.findViewById(R.id.web_view));

        mDialog.setContentView(rootView);

        // The decorator runs after setContentView but before open, so it can load a URL or call
        // setTopView or setBottomView before anything appears.
        if (null != mDecorator) mDecorator.decorate(mWebView, this);

        // The close button is optional; a layout without that id simply gets no close handler.
        View closeView = rootView.findViewById(R.id.close_button);

        if (null != closeView) {
            closeView.setOnClickListener(view -> mDialog.dismiss());
        }
    }

    public void close() {
        // Dismisses only when the dialog is showing, so repeated calls are harmless.
        if (null != mDialog && mDialog.isShowing()) mDialog.dismiss();
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void open() {
        if (null != mDialog) mDialog.show();
    }

    /**
     * Clears the container first, so each call leaves exactly the given view.
     */
    public void setBottomView(View view) {
        mBottomContainer.removeAllViews();
        mBottomContainer.addView(view);
    }

    public void setTopView(View view) {
        mTopContainer.removeAllViews();
        mTopContainer.addView(view);
    }

    public static WebDialog show(Context context) {
        // The cast picks the WebDecorator overload; a bare null would match the Uri, String and
        // WebDecorator variants alike and not compile.
        return show(context, (WebDecorator) null);
    }

    /**
     * The decorator captures uri and loads it during construction, so the page starts loading
     * before the dialog is shown.
     */
    public static WebDialog show(Context context, Uri uri) {
        return show(context, new WebDecorator() { @Override public void decorate(WebView webView, WebDialog webDialog) {
            webView.loadUrl(uri.toString());
        }});
    }

    public static WebDialog show(Context context, String url) {
        return show(context, Uri.parse(url));
    }

    public static WebDialog show(Context context, WebDecorator webDecorator) {
        WebDialog webDialog = new WebDialog(context, webDecorator);
        webDialog.open();

        return webDialog;
    }
}
