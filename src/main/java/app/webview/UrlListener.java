/*
 * Callback that receives each new URL as a plain string.
 */
package app.webview;

public interface UrlListener {
    void onUrlChanged(String url);
}
