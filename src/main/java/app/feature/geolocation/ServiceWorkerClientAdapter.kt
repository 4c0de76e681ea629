package app.feature.geolocation

import Tg.j
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.zalderio.flycommons.e_2
import d5.f_2
import e0.y_2
import h0.n0_2
import i0.a_2
import i0.b_2
import i0.n_2
import java.util.HashMap
import org.chromium.support_lib_boundary.ServiceWorkerClientBoundaryInterface

// One wrapper serving three callback roles; the delegate's type depends on the role used
class ServiceWorkerClientAdapter(
    private val delegate: Any
) : ServiceWorkerClientBoundaryInterface, e_2, b_2 {
    override suspend fun a(
        appInfo: n0_2.a,
        offset: Float,
        velocity: Float,
        repo: i0.f_2.b
    ): a_2 =
        n_2.a(
            appInfo,
            offset,
            // Starts from zero with the given velocity, remaining arguments left at their defaults
            AH.n_2.e(0f, velocity, 28),
            delegate as y_2,
            repo
        )

    /**
     * The delegate must be a j<Boolean> continuation; the result map is ignored, and only the
     * success flag resumes it.
     */
    override fun d(result: HashMap<*, *>, success: Boolean) {
        (delegate as j<Boolean>).resumeWith(Result.success(success))
    }

    /**
     * Only request interception is advertised, so the WebView should call no other service-worker
     * callback.
     */
    override fun getSupportedFeatures(): Array<String> = arrayOf(
        "SERVICE_WORKER_SHOULD_INTERCEPT_REQUEST",
    )

    /**
     * A null return lets the WebView load the request normally, and a ClassCastException is thrown
     * if the delegate is not an f_2.
     */
    override fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? =
        (delegate as f_2).shouldInterceptRequest(request)
}
