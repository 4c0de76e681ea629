/*
 * A camera view that inflates its layout, builds a CameraController writing into an external
 * "jalvirix" directory, and relays the controller's liveness events to an optional
 * cameraCaptureListener. Request fields go into PricePlanPaymentHolder.Settings through the
 * setters. setConfig parses JSON, keeps only one language's hints and passes the result to the
 * view holder and the controller. The passed, failed and error callbacks each finish recording;
 * the failed and error paths also delete the cached files. onLayout places every child of the
 * container inside one centred 16:9 box.
 */
package kz.galritro.jalvirix.sdk.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.forEach

import Cq.CallbackAdapter
import EC.MultiDispatchListener

import ek.HintType
import ek.PricePlanPaymentHolder

import ik.CameraCaptureListener

import java.io.File

import app.camera4.CameraController

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

import app.recording.EncoderParams

import ui.widget.Alignment
import ui.widget.ImageScaleType

import pk.CameraViewHolder

import app.frames.FileProvider2

import kz.galritro.jalvirix.sdk.R
import kz.galritro.jalvirix.sdk.domain.JsonFormatException
import kz.galritro.jalvirix.sdk.domain.config.Config

class CameraCaptureComponent(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), CameraCaptureListener {

    private companion object {
        /**
         * Passed as both defStyleAttr and defStyleRes; zero means no default style is looked up.
         */
        val DEFAULT_FLAG = 0
        /**
         * Unknown keys are ignored, so extra fields in a config do not fail decoding; lenient mode
         * also accepts unquoted strings.
         */
        val JsonSettings: (JsonBuilder) -> Unit = {
            it.ignoreUnknownKeys = true
            it.isLenient = true
            it.encodeDefaults = true
        }

        /**
         * Deletes each entry inside the external "jalvirix" directory but keeps the directory
         * itself; it does nothing when storage is unavailable or the directory is missing. Each
         * deletion has its own catch, so one failure does not stop the rest.
         */
        fun clearCacheFiles(context: Context) {
            val jalvirixPath = context.getExternalFilesDir("jalvirix")
            if (jalvirixPath?.exists() == true) {
                val files = jalvirixPath.list()
                for (i in files.indices) {
                    try {
                        File(jalvirixPath, files[i]).deleteRecursively()
                    } catch (e: Exception) {
                        Log.d("<-- TAG_DEL", e.message.toString())
                    }
                }
            }
        }

    }

    /**
     * Used as height over width in onLayout (actualHeight = actualWidth * aspectRatio), so the box
     * is 9 wide by 16 tall.
     */
    private val aspectRatio = (16F / 9F)
    private var scaleType = ImageScaleType.CenterCrop
    var cameraCaptureListener: CameraCaptureListener? = null
    private val viewHolder: CameraViewHolder
    private val controller: CameraController
    private val sdkSettings: PricePlanPaymentHolder.Settings
    private val logTag = "<-- Jalvirix"
    private val showOverlay: Boolean

    /**
     * The initial 0 is handed to the controller constructor; later values go to both zoomLevel and
     * setZoom.
     */
    var zoom = 0F
        set(value) {
            field = value
            controller.zoomLevel = value
            controller.setZoom(value)
        }

    init {
        sdkSettings = PricePlanPaymentHolder.Settings
        sdkSettings.version = "1.10.13"

        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CameraCaptureComponent,
            DEFAULT_FLAG,
            DEFAULT_FLAG
        )
        try {
            // Indexes the enum by ordinal with a default of 1; a value outside the enum range
            // throws ArrayIndexOutOfBoundsException.
            scaleType = ImageScaleType.values()[attributes.getInteger(2, 1)]
            showOverlay = attributes.getBoolean(
                0,
                false,
            )
            attributes.getBoolean(1, false)
        } finally {
            // In finally, so the TypedArray is released even if reading an attribute throws.
            attributes.recycle()
        }

        LayoutInflater.from(context).inflate(R.layout.camera_capture, this)
        // The layout must be inflated first, or these findViewById calls return null.
        viewHolder = CameraViewHolder(
            findViewById(R.id.tv_instructionsHint),
            findViewById(R.id.iv_directionHint_center),
            findViewById(R.id.iv_directionHint_left),
            findViewById(R.id.iv_directionHint_right),
            findViewById(R.id.loader),
            findViewById(R.id.tv_status),
            findViewById(R.id.iv_status),
            findViewById(R.id.component_camera_capture_base_view)
        )
        // If external storage is unavailable the path becomes "null/jalvirix/"; mkdir only creates
        // the last level, so a missing parent leaves the directory absent.
        val dir = context.getExternalFilesDir(null)?.absolutePath + "/jalvirix/"
        // The result of mkdir is ignored; FileProvider2 gets the path whether or not the directory
        // exists.
        File(dir).mkdir()
        val provider = FileProvider2(dir)

        // zoom is still 0 at this point, because the setter has not run yet.
        controller = CameraController(
            provider,
            findViewById(R.id.component_camera_capture_base_view),
            findViewById(R.id.btnSwitchCamera),
            when (scaleType) {
                ImageScaleType.CenterInside -> oe.ScaleType.CenterInside
                ImageScaleType.CenterCrop -> oe.ScaleType.CenterCrop
            },
            zoom
        )
        // The controller gets this component through three references, so its events reach the
        // overrides below.
        controller.componentRef = CallbackAdapter(10, this)
        controller.cameraHolder = MultiDispatchListener(15, this)
        controller.captureComponent = this
    }

    /**
     * Returns a raw resource id, not the JSON; the caller must read the resource and pass the text
     * to setConfig.
     */
    fun getDefaultConfig() = R.raw.jalvirix_default_config

    /**
     * The listener hears first; then recording is finished and the preview stopped. Cached files
     * are not deleted here, unlike the failure and error paths.
     */
    override fun onLivenessPassed(bestFrame: String?) {
        Log.d(logTag, "onLivenessPassed")
        cameraCaptureListener?.onLivenessPassed(bestFrame)
        controller.finishRecording(context, false)
        stopPreview()
    }

    override fun onLivenessFailed(reason: Throwable?) {
        Log.d(logTag, "onLivenessFailed")
        cameraCaptureListener?.onLivenessFailed(reason)
        controller.finishRecording(context, false)
        stopPreview()
        clearCacheFiles(context)
    }

    /**
     * Unlike the other outcomes, this passes true to finishRecording and resets the view holder
     * instead of stopping the preview.
     */
    override fun onLivenessError(e: Throwable) {
        Log.e(logTag, "onLivenessError", e)
        cameraCaptureListener?.onLivenessError(e)
        controller.finishRecording(context, true)

        viewHolder.reset()
        clearCacheFiles(context)
    }

    override fun onDirectionHint(direction: Alignment, hint: HintType) {
        cameraCaptureListener?.onDirectionHint(direction, hint) ?: return
    }

    fun stopPreview() {
        controller.stopPreview()
    }

    /**
     * Worked example for a 1080x1600 container. CenterInside: 1600/1.778 = 900, min(900,
     * 1080)/1080 = 0.833, width 900, height about 1600, box (90, 0, 990, 1600). CenterCrop: max
     * gives scale 1, width 1080, height about 1920, heightDiff -320, box (0, -160, 1080, 1760),
     * which overflows the container. A zero-width container gives NaN, which toInt turns into 0.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Without the container, children keep the positions set by super.onLayout.
        val container = findViewById<ViewGroup>(R.id.container) ?: return
        // Centers a 16:9 box that fits inside (CenterInside) or covers (CenterCrop) the container.
        val boundBox: Rect
        when (scaleType) {
            ImageScaleType.CenterInside -> {
                val scaleFactor = minOf(container.height / aspectRatio, container.width.toFloat()) / container.width
                val actualWidth = (container.width * scaleFactor).toInt()
                val widthDiff = (container.width - actualWidth)
                val actualHeight = (actualWidth * aspectRatio).toInt()
                val heightDiff = (container.height - actualHeight)
                boundBox = Rect(
                    (widthDiff / 2),
                    (heightDiff / 2),
                    (container.width + (widthDiff / -2)),
                    (container.height + (heightDiff / -2))
                )
            }
            ImageScaleType.CenterCrop -> {
                val scaleFactor = maxOf(container.height / aspectRatio, container.width.toFloat()) / container.width
                val actualWidth = (container.width * scaleFactor).toInt()
                val widthDiff = (container.width - actualWidth)
                val actualHeight = (actualWidth * aspectRatio).toInt()
                val heightDiff = (container.height - actualHeight)
                boundBox = Rect(
                    (widthDiff / 2),
                    (heightDiff / 2),
                    (container.width + (widthDiff / -2)),
                    (container.height + (heightDiff / -2))
                )
            }
        }
        // Each direct child gets the same box, in the container's coordinates.
        container.forEach { it.layout(boundBox.left, boundBox.top, boundBox.right, boundBox.bottom) }
    }

    /**
     * Setters store values as given, with no validation.
     */
    fun setAPIKey(apiKey: String) {
        sdkSettings.apiKey = apiKey
    }

    /**
     * Example: lang "kz" selects hints["kk"], and the map is rebuilt as {"kz": those hints}. Any
     * unlisted lang falls back to "ru". If the chosen entry is missing, the original hints map is
     * kept.
     */
    fun setConfig(configJson: String) {
        try {
            var config = Json(builderAction = JsonSettings).decodeFromString(Config.serializer(), configJson)
            val hints = when (config.lang) {
                "ru" -> config.hints?.get("ru")
                "kz", "kk" -> config.hints?.get("kk")
                "en" -> config.hints?.get("en")
                else -> config.hints?.get("ru")
            }
            if (hints != null) {
                config = config.copy(hints = mapOf(config.lang to hints))
            }
            viewHolder.setConfig(config)
            controller.bestFrame = config.bestFrame
            controller.recordVideo = config.recordVideo
            // Width and height are kept; only the bitrate comes from the config.
            val params = controller.encoderParams
            controller.encoderParams = EncoderParams(params.width, params.height, config.videoBitrate)
        } catch (e: SerializationException) {
            // Only SerializationException is wrapped; other exceptions propagate unchanged.
            throw JsonFormatException(e.message)
        }
    }

    fun setIIN(iin: String) {
        sdkSettings.iin = iin
    }

    fun setOperationType(type: String) {
        sdkSettings.operationType = type
    }

    fun setPhone(phone: String) {
        sdkSettings.phone = phone
    }

    fun setProcessType(type: String) {
        sdkSettings.processType = type
    }

    fun setServerURL(serverURL: String) {
        sdkSettings.serverUrl = serverURL
    }

}
