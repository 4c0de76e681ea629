package kz.galritro.jalvirix.sdk.ui.camera.recording

import android.content.Context
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.widget.FrameLayout
import app.handlers.MultiCallback
import io.fotoapparat.exception.camera.UnavailableSurfaceException
import java.util.concurrent.CountDownLatch
import kotlin.math.max
import params.PreviewScaleType
import io.fotoapparat.parameter.Resolution
import preview.CameraView
import preview.Preview
import render.CameraRenderer
import render.RenderSource
import render.SurfaceLayouts

/**
 * Camera preview view that draws frames through a GLSurfaceView and sizes that view to the preview
 * resolution according to the scale type.
 */
class RecordableCameraView (
    context: Context,
    attrs: AttributeSet?
): FrameLayout(context, attrs, 0), CameraView, SurfaceTexture.OnFrameAvailableListener {

    /**
     * Released when a surface texture is set or in onDetachedFromWindow, so a getPreview call made
     * before a surface texture exists blocks until either happens.
     */
    private val surfaceLatch = CountDownLatch(1)
    internal val glView: GLSurfaceView = GLSurfaceView(context)
    internal val renderer: CameraRenderer
    internal var surfaceTexture: SurfaceTexture? = null
        set(value) {
            field = value
            if (value != null) surfaceLatch.countDown()
        }

    @JvmField
    var previewResolution: Resolution? = null
    @JvmField
    var scaleType: PreviewScaleType? = null

    init {
        val temp = RenderSource()
        glView.setEGLContextClientVersion(2)
        renderer = CameraRenderer(temp)
        glView.setRenderer(renderer)
        // Frames are drawn only on requestRender, which onFrameAvailable issues for each new
        // camera frame.
        glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY)
        addView(glView)
        // No surface texture yet: register the renderer callback
        if (surfaceTexture == null) {
            // surfaceTexture is always null at this point, so this callback is registered for
            // every instance.
            renderer.callback = MultiCallback(15, this);
        }
        surfaceTexture = surfaceTexture
    }

    override fun setPreviewResolution(resolution: Resolution) {
        // Layout fields must be changed on the UI thread, while the renderer has to be told on the
        // GL thread through queueEvent.
        post {
            previewResolution = resolution
            requestLayout()
        }
        glView.queueEvent { renderer.onResolutionChanged(resolution) };
    }

    override fun setScaleType(scaleType: PreviewScaleType) {
        this.scaleType = scaleType
    }

    // Blocks until the latch is released, then wraps the surface texture if one is set
    @Throws(InterruptedException::class)
    private fun getPreviewAfterLatch(): Preview.View {
        // Wait for the latch to be released
        surfaceLatch.await();

        // Try to get the preview object
        val talkViewContainer = surfaceTexture?.let { Preview.View(it) }
        // Reached when the latch was released by detaching and no texture was ever set.
        return talkViewContainer ?: throw UnavailableSurfaceException();
    }

    /**
     * Returns at once when a texture is already present; otherwise it blocks the calling thread,
     * so it must not run on the UI thread.
     */
    @Throws(InterruptedException::class)
    override fun getPreview(): Preview {
        // Try to get the preview object from the surface texture
        val surface = surfaceTexture
        val view = surface?.let { Preview.View(surface) }

        // If we could retrieve the view then return it
        if (view != null) {
            return view;
        }

        // Otherwise we need to wait for a latch to be reached that indicates that the surface texture is available
        return getPreviewAfterLatch()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Frees any thread waiting in getPreview so it throws UnavailableSurfaceException instead
        // of hanging.
        surfaceLatch.countDown()
    }

    override fun onFrameAvailable(surface: SurfaceTexture?) {
        glView.requestRender()
    }


    /**
     * Left empty so size changes cause no work here; sizing happens in onLayout.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    }
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (!isInEditMode) {
            previewResolution?.let {size ->
                when(scaleType) {
                    PreviewScaleType.CENTER_CROP -> {
                        // Fill: the larger factor covers both axes. For a 1080x1920 view and a
                        // 720x1280 preview both factors are 1.5, so the scaled size is 1080x1920
                        // and no cropping is needed.
                        val x = measuredWidth / size.width.toFloat()
                        val y = measuredHeight / size.height.toFloat()
                        val scale = max(x, y)
                        val scaledWidth = (size.width * scale).toInt()
                        val scaledHeight = (size.height * scale).toInt()
                        // Compute deltas for adjusting the margins when laying out the children.
                        val deltaWidth = Math.max(0, scaledWidth - measuredWidth)
                        val deltaHeight = Math.max(0, scaledHeight - measuredHeight)
                        val deltaXMargin: Int = -deltaWidth / 2
                        val deltaYMargin: Int = -deltaHeight / 2
                        // Apply the crop rect to the view.
                        SurfaceLayouts.applyCropRect(this, Rect(
                            deltaXMargin,
                            deltaYMargin,
                            (scaledWidth - deltaWidth / 2),
                            (scaledHeight - deltaHeight / 2)
                        ))
                        // Returning skips super.onLayout, so children keep the placement from
                        // applyCropRect.
                        return
                    }
                    PreviewScaleType.CENTER_INSIDE -> {
                        // Fit: the smaller factor keeps the whole frame visible. A 1000x1000 view
                        // with a 640x480 preview scales by 1.5625 to 1000x750, leaving a 125 px
                        // band above and below.
                        val x = measuredWidth / size.width.toFloat()
                        val y = measuredHeight / size.height.toFloat()
                        val scale = Math.min(x, y)
                        val scaledWidth = (size.width * scale).toInt()
                        val scaledHeight = (size.height * scale).toInt()
                        // Compute deltas for adjusting the margins when laying out the children.
                        val deltaWidth = Math.max(0, measuredWidth - scaledWidth)
                        val deltaHeight = Math.max(0, measuredHeight - scaledHeight)
                        val deltaXMargin: Int = deltaWidth / 2
                        val deltaYMargin: Int = deltaHeight / 2
                        // Apply the crop rect to the view.
                        SurfaceLayouts.applyCropRect(this, Rect(
                            deltaXMargin,
                            deltaYMargin,
                            (scaledWidth + deltaXMargin),
                            (scaledHeight + deltaYMargin)
                        ))
                        return
                    }

                    // With no scale type set, layout falls through to the default FrameLayout
                    // pass.
                    null -> {}
                }
            }
        }
        super.onLayout(changed, l, t, r, b)
    }


    companion object {
        const val RENDER_MODE_WHEN_DIRTY = 0
    }
}
