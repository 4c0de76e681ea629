/*
 * A callback that ignores every response, for calls whose result is not needed.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import java.util.HashMap

internal object NoOpFlyCallback : FlyCallback {
    override fun flyResponse(success: Boolean, error: Throwable?, data: HashMap<String, Any>) {}
}
