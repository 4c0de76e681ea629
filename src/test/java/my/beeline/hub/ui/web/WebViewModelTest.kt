/*
 * Builds a WebViewModel from real customer-info and cookie caches and their use cases, with
 * reflective proxies in place of the API and AuthRepository. It then checks the first URL the
 * model loads, the token requests it makes, and how openUrl handles three other links. proxy turns
 * a lambda of method name and arguments into an implementation of any interface. The API proxy
 * throws UnsupportedOperationException naming the method on every call, and both caches are filled
 * when the test is constructed. The AuthRepository proxy answers only getActualizedAccessToken: it
 * returns "token" and records the call's first argument.
 */
package my.beeline.hub.ui.web

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.WebViewType
import my.beeline.hub.data.models.cookie.CookieConfigResponse
import my.beeline.hub.data.models.customerInfo.CustomerInfo
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.dev.DevChecker
import my.beeline.hub.network.API
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.web.cookies.CookieSettingsCache
import my.beeline.hub.ui.web.cookies.CookieSettingsCacheUpdater
import my.beeline.hub.ui.web.customerInfo.CustomerInfoCache
import my.beeline.hub.ui.web.customerInfo.CustomerInfoCacheUpdater
import my.beeline.hub.ui.web.domain.UpdateCookieSettingsCacheUseCase
import my.beeline.hub.ui.web.domain.UpdateCustomerInfoCacheUseCase
import my.beeline.hub.ui.web.domain.WebUseCases
import my.beeline.hub.ui.web.utils.WebViewDomainChecker
import my.beeline.hub.utils.ErrorType
import navigation4.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class WebViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val gson = Gson()
    private val tokenRequests = mutableListOf<Any?>()
    /**
     * Built on java.lang.reflect.Proxy. For no-argument methods args is null, so an empty array
     * stands in and the lambda can index it without a null check.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args ?: arrayOf()) } as T
    private val api = proxy<API> { name, _ -> throw UnsupportedOperationException(name) }
    /**
     * The customer-info cache is saved with an object parsed from an empty JSON object, and the
     * cookie cache below with an empty list.
     */
    private val customerInfo = CustomerInfoCache(app, gson).apply { save(gson.fromJson("{}", CustomerInfo::class.java)) }
    private val cookies = CookieSettingsCache(app, gson).apply { save(CookieConfigResponse(emptyList())) }
    private val devChecker = object : DevChecker {
        override fun isDev() = false
    }
    private val viewModel = WebViewModel(
        WebUseCases(UpdateCustomerInfoCacheUseCase(customerInfo, CustomerInfoCacheUpdater(api, customerInfo), PreferencesImpl(app, gson)),
            UpdateCookieSettingsCacheUseCase(cookies, CookieSettingsCacheUpdater(api, cookies))),
        Router(),
        proxy<AuthRepository> { name, args -> if (name == "getActualizedAccessToken") "token".also { tokenRequests += args[0] } else throw UnsupportedOperationException(name) },
        devChecker, WebViewDomainChecker(devChecker), gson,
        object : ExceptionHandler {
            override fun handle(context: Context, throwable: Throwable) = Unit
            override fun handleErrorType(context: Context, errorType: ErrorType) = Unit
            // Only this overload returns a value: the throwable's message.
            override fun handle(throwable: Throwable) = throwable.message
        },
        PreferencesImpl(app, gson),
        WebArgs("https://www.site-one.example/shop", null, null, WebViewType.SHOP, NavigationSource.ACTION_BUTTON, emptyList()))

    @Test
    fun trustedPagesLoadInsideWithATokenOwnLinksStayInTheWebViewAndOthersLeaveIt() = runBlocking {
        val loaded = mutableListOf<String>()
        // Observing starts before the looper is idled, so the initial load event is captured.
        // peekContent leaves the event unconsumed.
        viewModel.loadUrlResource.observeForever { loaded += it.peekContent().toString() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("https://www.site-one.example/shop"), loaded)
        // Two token requests were made, each with false as its first argument.
        assertEquals(listOf(false, false), tokenRequests)

        // The deeplink host's URL makes openUrl return false. Unlike the next two links, it is not
        // read back from navigationFlow.
        assertFalse(viewModel.openUrl("https://deeplink-main.example/promo", NavigationSource.ACTION_BUTTON))
        viewModel.openUrl("http://www.site-one.example/plain", NavigationSource.ACTION_BUTTON)
        // first() suspends until the flow gives a value, which is why the test runs inside
        // runBlocking. The plain http link on the starting host comes back unchanged.
        assertEquals("http://www.site-one.example/plain", viewModel.navigationFlow.first().toString())
        viewModel.openUrl("https://unknown.example/x", NavigationSource.ACTION_BUTTON)
        assertEquals("https://unknown.example/x", viewModel.navigationFlow.first().toString())
    }
}
