/*
 * Turns an ImageRequest plus a resolved size into RequestOptions, and adjusts those options again
 * just before they are used. resolveRequest picks the bitmap config, the scale and the RGB_565
 * permission. It relies on canUseConfig and on the bitmapPolicy chosen once at construction from
 * the API level. normalizeParams later downgrades hardware configs the policy forbids, and it
 * disables network-cache reads while airplane mode is on by checking the shared waiter under a
 * lock. errorResult pairs a failure with the request's error drawable.
 */
package app.imagerequest

import android.graphics.Bitmap
import android.os.Build
import app.imagerequest.CachePolicy
import app.imageloader.ImageLoader2
import app.imagerequest.util.BitmapPolicy
import app.imagerequest.util.BuildFlags
import app.imagerequest.util.ConfigConstants
import app.imagerequest.util.ConfigUtils
import app.imagerequest.util.DefaultBitmapPolicy
import app.imagerequest.util.RequestUtils
import app.imagerequest.util.RequestWaiter
import app.size.Scale
import app.size.Size2
import app.size.SizeSpec
import app.ui.image.ViewTarget
import coil.request.NullRequestDataException
import com.google.android.gms.internal.measurement.M2_2

class RequestResolver(
    private val imageLoader: ImageLoader2,
    private val waiter: RequestWaiter,
) {
    /**
     * Picked once per instance from the SDK level: below 26, or with BuildFlags.MAX_BITMAP_SIZE
     * set, the policy disallows hardware; API 26 and 27 use M2_2(10); newer levels allow hardware.
     */
    private val bitmapPolicy: BitmapPolicy = when {
        // Hardware bitmaps are not used before API 26 or when the flag is set.
        Build.VERSION.SDK_INT < 26 || BuildFlags.MAX_BITMAP_SIZE -> {
            DefaultBitmapPolicy(false)
        }
        Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27 -> {
            M2_2(10)
        }
        else -> {
            DefaultBitmapPolicy(true)
        }
    }

    /**
     * Resolves the error drawable from request.errorResId and wraps it with the request and the
     * throwable.
     */
    fun errorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
        val drawable = if (throwable is NullRequestDataException) {
            RequestUtils.getDrawable(request, null, request.errorResId)
        } else {
            RequestUtils.getDrawable(request, null, request.errorResId)
        }
        return ErrorResult(drawable, request, throwable)
    }

    fun resolveRequest(request: ImageRequest, size: Size2): RequestOptions {
        val transformations = request.transformations

        var config: Bitmap.Config = request.config
        // Because && binds tighter than ||, the config falls back to ARGB_8888 in two cases: when
        // transformations exist and the config is outside ConfigConstants, or when a hardware
        // config can't be used for this target or the policy rejects this size.
        if (transformations.isNotEmpty() && config !in ConfigConstants ||
            ConfigUtils.isHardware(config) && (!canUseConfig(request, config) || !bitmapPolicy.isValid(size))
        ) {
            config = Bitmap.Config.ARGB_8888
        }

        // Compute the scale.
        val scale = if (size.width == SizeSpec.Undefined || size.height == SizeSpec.Undefined) Scale.FIT else request.scale
        // RGB_565 stays allowed only if the request allows it, there are no transformations and
        // the config is not ALPHA_8.
        val allowRgb565 = request.allowRgb565 && transformations.isEmpty() && config !== Bitmap.Config.ALPHA_8
        val preferHardware = RequestUtils.isDownsampled(request)

        // The scale computed above becomes FIT whenever either dimension is SizeSpec.Undefined.
        // colorSpace and key are left null, and headers, tags, parameters and cache policies come
        // straight from the request.
        return RequestOptions(
            context = request.context,
            config = config,
            colorSpace = null,
            size = size,
            scale = scale,
            preferHardware = preferHardware,
            allowRgb565 = allowRgb565,
            allowConversion = request.allowConversion,
            key = null,
            headers = request.headers,
            tags = request.tags,
            parameters = request.parameters,
            memoryCachePolicy = request.memoryCachePolicy,
            diskCachePolicy = request.diskCachePolicy,
            networkCachePolicy = request.networkCachePolicy
        )
    }

    /**
     * Returns options with the config and the network cache policy adjusted to what
     * can be used right now, or [params] itself when nothing had to change.
     */
    fun normalizeParams(params: RequestOptions): RequestOptions {
        // Works on local copies and sets isUpdated on any change, so an unchanged input returns
        // the same params instance rather than a copy.
        var config = params.config
        var networkPolicy = params.networkCachePolicy
        var isUpdated = false

        // Normalize the config.
        if (ConfigUtils.isHardware(config) && !bitmapPolicy.allowsHardware) {
            // Hardware configs are downgraded whenever the policy built at construction disallows
            // hardware, for example on API 25.
            config = Bitmap.Config.ARGB_8888
            isUpdated = true
        }

        // Normalize the network cache policy.
        if (params.networkCachePolicy.readEnabled) {
            // Disable reads from the network cache if the user is offline.
            val isOnline = synchronized(waiter) {
                // prepare and the airplane-mode read run under one lock on waiter, so another
                // caller can't interleave between them.
                waiter.prepare()
                !waiter.isAirplaneModeOn
            }
            if (!isOnline) {
                // Only the read flag is checked: with airplane mode on, the network policy becomes
                // DISABLED even if it also allowed writes.
                networkPolicy = CachePolicy.DISABLED
                isUpdated = true
            }
        }

        return if (isUpdated) RequestOptions(
            context = params.context,
            config = config,
            colorSpace = params.colorSpace,
            size = params.size,
            scale = params.scale,
            preferHardware = params.preferHardware,
            allowRgb565 = params.allowRgb565,
            allowConversion = params.allowConversion,
            key = params.key,
            headers = params.headers,
            tags = params.tags,
            parameters = params.parameters,
            memoryCachePolicy = params.memoryCachePolicy,
            diskCachePolicy = params.diskCachePolicy,
            networkCachePolicy = networkPolicy
        ) else params
    }

    /**
     * Returns true for any non-hardware config. A hardware config needs allowHardware plus either
     * a non-view target or a view that is detached or hardware accelerated, so an attached,
     * non-accelerated view returns false.
     */
    private fun canUseConfig(request: ImageRequest, config: Bitmap.Config): Boolean {
        if (!ConfigUtils.isHardware(config)) return true
        if (request.allowHardware) {
            val target = request.target
            if (target !is ViewTarget) return true
            val view = target.view
            if (!view.isAttachedToWindow || view.isHardwareAccelerated) return true
        }
        return false
    }
}
