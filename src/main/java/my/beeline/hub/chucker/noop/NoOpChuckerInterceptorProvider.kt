package my.beeline.hub.chucker.noop

import android.app.Application
import com.chuckerteam.chucker.api.ChuckerInterceptor
import my.beeline.hub.chucker.ChuckerInterceptorProvider
import okhttp3.Interceptor

/**
 * Provides a Chucker interceptor built with the application context.
 *
 * @property application Application context to be passed into Chucker builder
 */
class NoOpChuckerInterceptorProvider(private val application: Application) : ChuckerInterceptorProvider {

    /**
     * A custom getter, so every read builds a new ChuckerInterceptor; callers should read it once
     * per OkHttp client.
     */
    override val chuckerInterceptor: Interceptor
        get() = ChuckerInterceptor.Builder(application).build()
}
