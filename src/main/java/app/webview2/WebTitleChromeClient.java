/*
 * Chrome client that forwards a page's received title to the owning fragment's view model message
 * stream. It does this only when the title is non-null and the fragment's pageTitle is empty.
 */
package app.webview2;

import app.web.WebNonAuthViewModel;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebTitleChromeClient extends WebChromeClient {
    public final WebNonAuthFragment owner;

    public WebTitleChromeClient(WebNonAuthFragment webNonAuthFragment) {
        super();
        this.owner = webNonAuthFragment;
    }

    @Override
    public final void onReceivedTitle(WebView webView, String str) {
        // The base handler runs first for every title, including null.
        super.onReceivedTitle(webView, str);
        if (str != null) {
            WebNonAuthFragment webNonAuthFragment = this.owner;
            // The page title is only used when no title was set on the fragment.
            if (webNonAuthFragment.pageTitle.length() == 0) {
                WebNonAuthViewModel viewModel = webNonAuthFragment.viewModel();
                viewModel.getClass();
                // LiveData.postValue hands the title to observers on the main thread
                // asynchronously, so this call does not depend on which thread the WebView uses
                // for the callback.
                viewModel.messages.postValue(str);
            }
        }
    }
}
