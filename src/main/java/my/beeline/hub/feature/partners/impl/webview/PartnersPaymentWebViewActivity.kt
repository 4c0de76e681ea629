package my.beeline.hub.feature.partners.impl.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import app.designsystem.theme.Theme
import com.google.accompanist.web.WebContent
import kotlinx.parcelize.Parcelize

/**
 * Partner order payment page, started for a result with [Args] in the "pp_param:args" extra.
 * The top bar's back cancels (ButtonAction kind 7); a return link the page opens comes back as
 * the result's data Uri (set by WebViewStateFactory's own callback).
 */
class PartnersPaymentWebViewActivity : ComponentActivity() {

    @JvmField
    val args: Lazy<Any?> = lazy(ArgsProvider(this))

    private val url: Lazy<Any?> = lazy(WebViewUrlProvider(this))

    @JvmField
    val state: Lazy<Any?> = lazy { WebContent.Url(url.value as String) }

    @JvmField
    val payByBalanceCallback: Lazy<Any?> = lazy(WebViewStateFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Theme(content = rememberComposableLambda(-599632730, true, PartnersPaymentWebViewContentLambda(this)) as @Composable () -> Unit)
        }
    }

    @Parcelize
    class Args(@JvmField val orderId: String, @JvmField val url: String) : Parcelable
}
