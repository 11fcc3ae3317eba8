/*
 * Extends BaseWebViewActivity as an abstract base and adds no members.
 */
package com.renlavel.on.webview;

public abstract class BaseWebActivity extends BaseWebViewActivity {

}
