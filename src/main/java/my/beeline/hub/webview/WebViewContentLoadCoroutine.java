/*
 * Coroutine body that pushes one content description into an Android WebView. It branches on the
 * WebViewStateContent subtype: Url loads with extra HTTP headers, Data loads an in-memory
 * document, Post sends a request body, and NavigatorOnly leaves the WebView as it is. Any other
 * subtype throws NoWhenBranchMatchedException. With no suspension points, it finishes in a single
 * pass once started.
 */
package my.beeline.hub.webview;

import kotlinx.coroutines.CoroutineScope;
import android.webkit.WebView;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;

import lf.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "my.beeline.hub.webview.WebViewKt$WebView$12$2$1", f = "WebView.kt", l = {}, m = "invokeSuspend")
public final class WebViewContentLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WebViewStateContent content;
    public final WebView webView;

    public WebViewContentLoadCoroutine(WebViewStateContent webViewStateContent, WebView webView, Continuation<? super WebViewContentLoadCoroutine> continuation) {
        super(2, continuation);
        this.content = webViewStateContent;
        this.webView = webView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured content and WebView into a fresh instance for each start.
        return new WebViewContentLoadCoroutine(this.content, this.webView, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((WebViewContentLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        WebViewStateContent webViewStateContent = this.content;
        boolean z7 = webViewStateContent instanceof WebViewStateContent.Url;
        WebView webView = this.webView;
        if (z7) {
            // loadUrl sends the additionalHttpHeaders map along with the request for this URL.
            webView.loadUrl(((WebViewStateContent.Url) webViewStateContent).url, ((WebViewStateContent.Url) webViewStateContent).additionalHttpHeaders);
        } else if (webViewStateContent instanceof WebViewStateContent.Data) {
            // Relative links inside data resolve against baseUrl. historyUrl becomes the history
            // entry used for back navigation, and mimeType and encoding tell the WebView how to
            // read the data string.
            this.webView.loadDataWithBaseURL(((WebViewStateContent.Data) webViewStateContent).baseUrl, ((WebViewStateContent.Data) webViewStateContent).data, ((WebViewStateContent.Data) webViewStateContent).mimeType, ((WebViewStateContent.Data) webViewStateContent).encoding, ((WebViewStateContent.Data) webViewStateContent).historyUrl);
        } else {
            if (webViewStateContent instanceof WebViewStateContent.Post) {
                // postUrl issues a POST to the URL, with postData as the raw request body.
                webView.postUrl(((WebViewStateContent.Post) webViewStateContent).url, ((WebViewStateContent.Post) webViewStateContent).postData);
            } else if (!(webViewStateContent instanceof WebViewStateContent.NavigatorOnly)) {
                // Reached only by a subtype that matches none of the four checks, such as a new
                // WebViewStateContent subclass with no branch here.
                throw new NoWhenBranchMatchedException();
            }
        }
        return Unit.INSTANCE;
    }
}
