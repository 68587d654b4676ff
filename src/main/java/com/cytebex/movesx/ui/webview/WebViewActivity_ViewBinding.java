/*
 * Wires WebViewActivity's annotated fields and its back-button click to views found under a root
 * view, and undoes that wiring in unbind. The one-argument constructor uses the window's decor
 * view as that root. A missing or wrongly typed view makes the lookup throw instead of leaving a
 * field null.
 */
package com.cytebex.movesx.ui.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytebex.movesx.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View toolbarNavBackView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_nav_back, "method 'onBackClicked'");
    toolbarNavBackView = view;
    // A debouncing listener, so further taps that arrive before the first one is handled do not
    // call onBackClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webView = null;

    toolbarNavBackView.setOnClickListener(null);
    toolbarNavBackView = null;
  }
}
