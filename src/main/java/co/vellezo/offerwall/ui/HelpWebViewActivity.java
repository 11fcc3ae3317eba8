/*
 * Hosts one in-app web page whose start address comes from the launching intent's "url" extra, and
 * exposes a JavaScript bridge named SharedWeb to it. onCreate builds a custom toolbar, configures
 * the WebView, installs the page client, the bridge and an image file chooser, and only then loads
 * the start URL. VellezoWebViewClient keeps links on the start URL's host inside the view, sends
 * other links to the system, and swaps an error view in and out around page loads. Bridge methods
 * that touch views (setTitle, showAlert) hop to the UI thread. File uploads flow through
 * filePathCallback, which onShowFileChooser sets and onActivityResult answers and clears.
 */
package co.vellezo.offerwall.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.util2.Logger;

import co.vellezo.offerwall.data.VellezoError;

import javax.net.ssl.SSLException;

import offerwall.core.OfferwallSdk;
import offerwall.core.UrlIntents;
import offerwall.core.DeviceInfo2;
import app.res.IdRes;
import app.res.LayoutRes;
import offerwall.core.OfferwallCallback;
import offerwall.core.OfferWallSdk;
import offerwall.core.ThemeResources;


@SuppressLint("SetJavaScriptEnabled")
public class HelpWebViewActivity extends AppCompatActivity {
    public final static String TAG = Logger.tagOf(HelpWebViewActivity.class);
    private TextView titleView;
    private FrameLayout contentFrame;
    /**
     * Null until onCreate finds it; the back button, onPause, onResume and runJavascript all
     * dereference it, so they rely on onCreate having run.
     */
    private WebView webView = null;
    /**
     * The error view currently attached to contentFrame, or null; showErrorView drops the previous
     * one through removeErrorView before attaching a new one.
     */
    private BaseErrorView errorView;
    /**
     * Receives the window inset padding computed in applyWindowInsets.
     */
    private View rootView;

    public class VellezoWebViewClient extends WebViewClient {
        /**
         * Reset to true on every page start and set to false by onReceivedError, so onPageFinished
         * only reveals the page and removes the error view when that load had no error.
         */
        boolean loadedWithoutError = true;

        public VellezoWebViewClient() {
        }

        /**
         * Returning true on every path means the WebView never navigates by itself. A link whose
         * host matches the start URL's host, ignoring letter case, is reloaded in this view
         * through loadUrl. Any other link is handed to the system as ACTION_VIEW.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String startUrl = getIntent().getStringExtra("url");
            String host = Uri.parse(url).getHost();
            // A URL without a host, or a missing "url" extra, fails this test and takes the
            // external branch.
            if (startUrl != null && host != null && host.equalsIgnoreCase(Uri.parse(startUrl).getHost())) {
                HelpWebViewActivity.this.loadUrl(url);
            } else {
                try {
                    // If no activity can open the link, the exception is swallowed and the tap
                    // does nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ignore) {
                }
            }
            return true;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            this.loadedWithoutError = true;
        }

        public void onPageFinished(WebView view, String url) {
            setLoading(false);

            if (loadedWithoutError) {
                webView.setVisibility(View.VISIBLE);
                removeErrorView();
            }
        }

        /**
         * Marks the load as failed so that a later onPageFinished leaves the error view in place
         * instead of showing the page.
         */
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            try {
                setLoading(false);
                this.loadedWithoutError = false;

                showErrorView();
            } catch (Exception e) {
                Logger.log("error=%s", e.getMessage());
            }
        }

        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // the default implementation cancels the load
            super.onReceivedSslError(view, handler, error);

            try {
                throw new SSLException(error.toString());
            } catch (Exception e) {
                Logger.log("error=%s", e.getMessage());
            }
        }
    }

    /**
     * Registered under the name SharedWeb in onCreate, so page scripts call these annotated
     * methods as SharedWeb.name(...); the private helpers are not reachable from the page.
     */
    public class JsBridge {
        /**
         * Runs the script in the page before dismissing the dialog that carried it.
         */
        private void onDialogConfirm(String script, DialogInterface dialog, int which) {
            runJavascript(script);
            dialog.dismiss();
        }

        /**
         * Called on the UI thread from the two-argument showAlert. When the SDK is initialized it
         * shows a platform AlertDialog; otherwise it uses VellezoDialog through showMessageDialog.
         * Either way the positive button runs the script.
         */
        private void showConfirmDialog(String script, String message) {
            DialogInterface.OnClickListener listener = (dialog, which) -> {
                onDialogConfirm(script, dialog, which);
            };

            if (OfferWallSdk.getInstance().isInitialized()) {
                AlertDialog dialog = new AlertDialog.Builder(HelpWebViewActivity.this).create();
                dialog.setMessage(message);
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "확인", listener);
                dialog.show();
            } else showMessageDialog(message, listener);
        }

        @JavascriptInterface
        public boolean close() {
            try {
                HelpWebViewActivity.this.finish();
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @JavascriptInterface
        public String getGender() {
            try {
                return HelpWebViewActivity.this.getUserInfo().getGender().getValue();
            } catch (Exception e) {
                return null;
            }
        }

        @JavascriptInterface
        public int getBirthYear() {
            try {
                return HelpWebViewActivity.this.getUserInfo().getRefreshInterval();
            } catch (Exception e) {
                return 0;
            }
        }

        @JavascriptInterface
        public String getUid() {
            try {
                return HelpWebViewActivity.this.getUserInfo().getUid();
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Like the other getters here, it returns null instead of throwing across the bridge.
         */
        @JavascriptInterface
        public String getDeviceModel() {
            try {
                return HelpWebViewActivity.this.getUserInfo().getDeviceModel();
            } catch (Exception e) {
                return null;
            }
        }

        @JavascriptInterface
        public String getAdvertisingId() {
            try {
                return HelpWebViewActivity.this.getUserInfo().getGoogleAdId();
            } catch (Exception e) {
                return null;
            }
        }

        @JavascriptInterface
        public boolean perform(String url) {
            try {
                Intent intent = UrlIntents.INSTANCE.createIntent(HelpWebViewActivity.this, Uri.parse(url));
                HelpWebViewActivity.this.startActivity(intent);
                return true;
            } catch (Exception ignore) {
                return false;
            }
        }

        @JavascriptInterface
        public void setTitle(String text) {
            runOnUiThread(() -> titleView.setText(text));
        }

        @JavascriptInterface
        public void helloWorld() {
            Logger.debug(TAG, "Hello World");
        }

        @JavascriptInterface
        public String participate(int offerId) {
            try {
                Logger.log("participate11 ");
                if (getUserInfo().getUid() == null) {
                    OfferWallSdk.getInstance().getDefaultAdHandler()
                            .onLogin();
                    return null;
                }

                OfferWallSdk.getInstance().participateInOffer(offerId, new OfferwallCallback() {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public boolean onLinkClicked(String url) {
                        return true;
                    }

                    @Override
                    public void onError(VellezoError error) {
                        // A null click listener leaves the dialog's default button, which only
                        // dismisses.
                        showMessageDialog(error.getMessage(), null);
                    }
                });
                return null;
            } catch (Exception e) {
                Logger.log("e=%s", e);
                return null;
            }
        }

        @JavascriptInterface
        public void showAlert(final String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (OfferWallSdk.getInstance().isInitialized()) {
                        AlertDialog dialog = new AlertDialog.Builder(HelpWebViewActivity.this).create();
                        dialog.setMessage(message);
                        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else showMessageDialog(message, null);
                }
            });
        }

        @JavascriptInterface
        public void showAlert(final String message, final String script) {
            runOnUiThread(() -> showConfirmDialog(script, message));
        }
    }

    /**
     * Only in the SDK's light theme does it switch status and navigation bar icons to their dark
     * variant so they stay visible on light backgrounds.
     */
    private void applyLightSystemBars() {
        if (!OfferWallSdk.getInstance().getUserInfo().isLightTheme()) return;
        if (getWindow() == null) return;

        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        controller.setAppearanceLightStatusBars(true);
        controller.setAppearanceLightNavigationBars(true);
    }

    private DeviceInfo2 getUserInfo() {
        return OfferWallSdk.getInstance().getParams();
    }

    /**
     * Any failure, such as webView still being null, is swallowed and nothing loads.
     */
    private void loadUrl(String url) {
        try {
            setLoading(true);
            webView.loadUrl(url);
        } catch (Exception e) {
        }
    }

    /**
     * A null click listener keeps VellezoDialog's default button behaviour, which just dismisses;
     * a non-null one runs after the dismiss.
     */
    public void showMessageDialog(String message, DialogInterface.OnClickListener click) {
        new VellezoDialog.VellezoDialogBuilder(this)
                .setMessage(message)
                .setPositiveButton("확인", click)
                .create()
                .show();
    }

    public void setLoading(boolean loading) {
    }

    public void removeErrorView() {
        if (errorView != null) {
            errorView.hide();
            errorView = null;
        }
    }

    /**
     * The error view class comes from the SDK and is built by reflection through its Context
     * constructor. If that fails, for example because the class lacks such a constructor or is not
     * a BaseErrorView, nothing is shown. Retrying reloads the start URL from the intent.
     */
    public void showErrorView() {
        removeErrorView();

            BaseErrorView errorView = null;

            try {
                errorView = (BaseErrorView) OfferWallSdk.getInstance().getNetworkErrorViewClass()
                        .getDeclaredConstructor(Context.class)
                        .newInstance(this);
            } catch (Exception e) {
            }

            if (errorView == null) return;

            errorView.setOnRetryListener(() -> loadIntentUrl());

            contentFrame.addView(errorView);
            this.errorView = errorView;
    }

    private void loadIntentUrl() {
        // Without a "url" extra nothing is loaded and the WebView stays empty.
        if (getIntent().hasExtra("url")) loadUrl(getIntent().getStringExtra("url"));
    }

    private String cameraImageUri;

    // request code 1 is the image chooser started from onShowFileChooser
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Answers the pending upload callback exactly once: with the picked content URI, with
        // cameraImageUri when no data intent came back, or with null on cancel. Clearing it
        // afterwards lets the next onShowFileChooser start fresh.
        if (requestCode == 1 && filePathCallback != null) {
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    if (cameraImageUri != null) {
                        results = new Uri[]{Uri.parse(cameraImageUri)};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * At most one pending upload callback; onShowFileChooser answers an older one with null before
     * replacing it.
     */
    private ValueCallback filePathCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window and inflated views use it.
        setTheme(ThemeResources.Vellezo_AppTheme_NoActionBar);

        super.onCreate(savedInstanceState);
        // Drawing behind the system bars is why applyWindowInsets pads rootView.
        EdgeToEdge.enable(this);
        setContentView(LayoutRes.activity_shared_web);
        rootView = findViewById(IdRes.ao_help_web_root);
        contentFrame = findViewById(IdRes.contentFrame);

        setSupportActionBar((Toolbar) findViewById(IdRes.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);

            // The toolbar content comes from a layout chosen by the SDK; its back button stops any
            // load before finishing.
            View ctl = getLayoutInflater().inflate(OfferWallSdk.getInstanceOrNull()
                            .getUserInfo()
                            .getLayoutRes(),
                    null);
            ctl.findViewById(IdRes.btn_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HelpWebViewActivity.this.webView.stopLoading();
                    HelpWebViewActivity.this.finish();
                }
            });
            String title = getIntent().getStringExtra("title");
            titleView = ctl.findViewById(IdRes.lbl_title);
            // An empty or missing title extra keeps the layout's text until the page calls
            // setTitle.
            if (title != null && !title.isEmpty()) titleView.setText(title);
            ctl.findViewById(IdRes.btn_help).setVisibility(View.GONE);
            actionBar.setCustomView(ctl, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            // Removing the toolbar's content insets and padding lets the custom view span the full
            // width.
            Toolbar parent = (Toolbar) ctl.getParent();
            parent.setContentInsetsAbsolute(0, 0);
            parent.setPadding(0, 0, 0, 0);
        }
        webView = findViewById(IdRes.view_web);
        installInsetsListener();

        applyLightSystemBars();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Remote debugging of page contents follows the SDK's enabled flag.
        WebView.setWebContentsDebuggingEnabled(OfferwallSdk.getInstance().getEnabled());
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.addJavascriptInterface(new JsBridge(), "SharedWeb");
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new VellezoWebViewClient());
        // Answers any earlier callback with null, keeps the new one, and opens an image-only
        // chooser with request code 1, which onActivityResult matches. The chooser params are not
        // read, so only one image is returned.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                if (HelpWebViewActivity.this.filePathCallback != null) HelpWebViewActivity.this.filePathCallback.onReceiveValue(null);
                HelpWebViewActivity.this.filePathCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");

                Intent[] intentArray = new Intent[]{};

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                startActivityForResult(chooserIntent, 1);
                return true;
            }
        });

        // Loading comes last so the first page already has the client, the chrome client and the
        // bridge.
        loadIntentUrl();
    }

    private void installInsetsListener() {
        // The listener sits on contentFrame, but the padding it computes goes on rootView.
        ViewCompat.setOnApplyWindowInsetsListener(contentFrame, this::applyWindowInsets);
    }

    /**
     * Uses the union of system bars, display cutout and keyboard per side. For example, with a
     * 48px navigation bar and an 800px keyboard open, the bottom padding becomes 800px. Returning
     * CONSUMED stops child views from receiving these insets again.
     */
    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        | WindowInsetsCompat.Type.displayCutout()
                        | WindowInsetsCompat.Type.ime()
        );

        rootView.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onPause() {
        super.onPause();

        // pauseTimers affects JavaScript timers of every WebView in the process, so it only runs
        // when the SDK setting asks for it; onResume mirrors the same condition.
        if (OfferWallSdk.getInstance().getUserInfo().shouldPauseTimers())
            webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (OfferWallSdk.getInstance().getUserInfo().shouldPauseTimers())
            webView.resumeTimers();

        try {
            // Calls the page's global onResume function; if the page lacks one, the error stays
            // inside the page.
            webView.loadUrl("javascript:onResume()");
        } catch (Exception ignore) {
        }
    }

    /**
     * evaluateJavascript must run on the UI thread. From another thread the call is posted to the
     * WebView, and evaluateJs re-enters here on the main thread, which then takes the direct
     * branch.
     */
    public void runJavascript(String script) {
        if (Looper.myLooper() != Looper.getMainLooper()) webView.post(() -> evaluateJs(script));
        else webView.evaluateJavascript(script, null);
    }

    private void evaluateJs(String script) {
        runJavascript(script);
    }
}
