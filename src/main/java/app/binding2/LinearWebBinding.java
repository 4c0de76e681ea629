/*
 * Holds a linear layout and a WebView as public final fields; the linear layout is also the root
 * that getRoot() returns.
 */
package app.binding2;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearWebBinding implements ViewBinding {
    public final LinearLayout linear;

    public final WebView webview;

    public LinearWebBinding(
            LinearLayout linear,
            WebView webview) {
        this.linear = linear;
        this.webview = webview;
    }

    @Override
    public LinearLayout getRoot() {
        return this.linear;
    }
}
