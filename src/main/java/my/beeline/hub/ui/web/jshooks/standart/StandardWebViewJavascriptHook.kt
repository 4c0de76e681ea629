package my.beeline.hub.ui.web.jshooks.standart

import android.webkit.WebView
import androidx.annotation.WorkerThread
import my.beeline.hub.analytics.ShowcaseAnalytics
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.web.share.ShareData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * подключаем js-код в вебвью
 */
class StandardWebViewJavascriptHook(
    val router: Router,
    val webView: WebView,
    private val onBackPressListener: () -> Unit,
    private val onUnauthorizedError: () -> Unit
) : KoinComponent {

    /**
     * имя js интерфейса для обращения из веб страниц
     */
    companion object {
        const val standardJavascriptInterfaceName = "MyBeeline"
    }

    private val analytics: ShowcaseAnalytics by inject()

    /**
     * вызов на диспатчер главного потока
     */
    private fun postToWebView(block: () -> Unit) {
        webView.post { block() }
    }

    /**
     * нажатие системной кнопки назад
     */
    @WorkerThread
    fun back() = postToWebView {
        onBackPressListener()
    }

    /**
     * закрытие текущего таба
     */
    @WorkerThread
    fun close() = postToWebView {
        router.exit()
    }

    /**
     * открытие диплинка
     */
    @WorkerThread
    fun deeplink(url: String) = postToWebView {
        router.navigateTo(DeepLinkScreen(url))
    }

    /**
     * возврат статистических данных с веб страницы
     */
    @WorkerThread
    fun event(eventString: String) = postToWebView {
        analytics.webViewEvent(eventString)
    }

    /**
     * открытие системного меню шаринга
     */
    @WorkerThread
    fun share(url: String) = postToWebView {
        ShareData(text = "", data = url).also { newShareData ->
            router.shareTextWithImageData(text = newShareData.text, data = newShareData.data)
        }
    }

    /**
     * неверный запрос (нет токена или не захватывается токен)
     */
    @WorkerThread
    fun unauthorized() = postToWebView {
        onUnauthorizedError()
    }
}
