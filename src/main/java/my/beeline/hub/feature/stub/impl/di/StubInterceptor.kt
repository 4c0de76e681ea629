/*
 * OkHttp interceptor that passes each request on unchanged. When the server answers with status
 * 540, it parses the body as a JSON title and message. If both are present, it navigates through
 * the router to the screen that StubApi builds from them. The response itself is returned to the
 * caller as it is, not replaced.
 */
package my.beeline.hub.feature.stub.impl.di

import com.google.gson.Gson

import my.beeline.hub.feature.api.StubApi
import my.beeline.hub.navigation.Router

import okhttp3.Interceptor
import okhttp3.Response

internal class StubInterceptor(
    private val router: Router,
    private val stubApi: StubApi,
    private val gson: Gson,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code == 540) {
            // peekBody copies the whole body without consuming it, so the caller can still read
            // the same response.
            val responseBody = response.body?.let { response.peekBody(Long.MAX_VALUE).string() }

            val stubMessage: StubMessage? = gson.fromJson(responseBody, StubMessage::class.java)

            // Missing or empty body yields no message to show
            if (stubMessage == null || stubMessage.title == null || stubMessage.message == null) {
                return response
            }

            router.navigateTo(
                stubApi.getScreen(
                    stubMessage.title,
                    stubMessage.message,
                ),
            )
        }

        return response
    }
}
