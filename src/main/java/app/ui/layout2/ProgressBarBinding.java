/*
 * Holds a view binding with a LinearLayout root and exposes its progress bar.
 */
package app.ui.layout2;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ProgressBarBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Exposed for callers that show or hide loading progress.
     */
    public final ProgressBar progressBar;

    public ProgressBarBinding(LinearLayout rootView,
                              MaterialButton action1,
                              MaterialButton action2,
                              ProgressBar progressBar,
                              WebView progressWebView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
