/*
 * Draws camera preview frames from an external-texture SurfaceTexture onto a GLSurfaceView and
 * passes the same texture to a TextureMovieEncoder on every frame. onSurfaceCreated builds the
 * texture and SurfaceTexture and hands them to the camera view. onDrawFrame latches each new
 * frame, starts the encoder on the first frame after startRecording, and draws only once a preview
 * size is known. notifyPausing releases the GL objects and clears the size. startRecording and
 * stopRecording only change the recording fields, which onDrawFrame reads.
 */
package kz.galritro.jalvirix.sdk.ui.camera.recording

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi

import callbacks.CameraViewRef

import java.io.File

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

import kz.galritro.jalvirix.sdk.ui.camera.recording.gles.FullFrameRect
import kz.galritro.jalvirix.sdk.ui.camera.recording.gles.Texture2dProgram

/**
 * Renderer object for our GLSurfaceView.
 */
internal class CameraSurfaceRenderer(private val encoder: TextureMovieEncoder) : GLSurfaceView.Renderer {
    private var fullFrameRect: FullFrameRect? = null
    private val transformMatrix = FloatArray(16)

    private var textureId = -1
    private var surfaceTexture: SurfaceTexture? = null
    private var availabilityListener: AvailabilityListener? = null

    /**
     * Starts at 0, which equals START_RECORDING, so the first frame drawn while recording is true
     * starts the encoder.
     */
    private var recordingStatus = 0
    private var recording = false
    private var outputFile: File? = null
    private var encoderParams: EncoderParams? = null

    // width/height of the incoming camera preview frames
    private var previewWidth = -1
    private var previewHeight = -1
    /**
     * Set by setCameraPreviewSize so that the next onDrawFrame passes the new size to the program
     * once.
     */
    private var previewSizeChanged = false

    /**
     * Notifies the renderer that the activity is pausing.
     */
    fun notifyPausing() {
        if (surfaceTexture != null) {
            Log.d(TAG, "renderer pausing -- releasing SurfaceTexture")
            surfaceTexture!!.release()
            surfaceTexture = null
        }
        if (fullFrameRect != null) {
            fullFrameRect!!.release(false)
            fullFrameRect = null
        }
        // Values of -1 make onDrawFrame skip drawing until setCameraPreviewSize is called again.
        previewWidth = -1
        previewHeight = -1
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onDrawFrame(unused: GL10?) {
        synchronized(this) {
            // Latches the newest camera frame into textureId, which the encoder hand-off and the
            // draw below then use.
            surfaceTexture!!.updateTexImage()
        }

        if (recording) {
            when (recordingStatus) {
                START_RECORDING -> {
                    // The encoder receives this GL thread's current EGL context, plus the size and
                    // bitrate from encoderParams. outputFile and encoderParams must already have
                    // been set by startRecording.
                    Log.d(TAG, "START recording")
                    // start recording
                    encoder.startRecording(TextureMovieEncoder.RecordingConfig(
                        outputFile = outputFile!!,
                        width = encoderParams!!.width,
                        height = encoderParams!!.height,
                        bitRate = encoderParams!!.bitrate,
                        eglContext = EGL14.eglGetCurrentContext()
                    ))
                    recordingStatus = RECORDING_IN_PROGRESS
                }

                RECORDING_IN_PROGRESS -> {
                    // already recording
                }
                else -> throw RuntimeException("unknown status $recordingStatus")
            }
        }

        val mat = transformMatrix

        // The texture and frame are handed to the encoder on every draw, whether or not recording
        // is active.
        encoder.setTextureId(textureId)
        encoder.frameAvailable(surfaceTexture)

        // For example, after setCameraPreviewSize(1280, 720), the next frame calls
        // setTexSize(1280, 720) once and then draws. While either value is -1, nothing is drawn.
        if (previewWidth > 0 && previewHeight > 0) {
            if (previewSizeChanged) {
                // Set the video program's texture size.

                fullFrameRect!!.program.setTexSize(previewWidth, previewHeight)
                previewSizeChanged = false
            }
            // Draw the video frame.
            surfaceTexture!!.getTransformMatrix(mat)
            // The matrix comes from the SurfaceTexture for the frame latched above, so it stays in
            // step with that frame's texture contents.
            fullFrameRect!!.drawFrame(textureId, mat)
        } else {
            // We have no frame data yet.
            Log.i(TAG, "Drawing before incoming texture size set; skipping")
        }
    }

    override fun onSurfaceChanged(unused: GL10?, width: Int, height: Int) {
        Log.d(TAG, "onSurfaceChanged ${width}x$height")
        // The viewport always covers the whole surface.
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onSurfaceCreated(unused: GL10?, config: EGLConfig?) {
        Log.d(TAG, "onSurfaceCreated")

        // Set up the texture blitter that will be used for on-screen display.
        fullFrameRect = FullFrameRect(
            Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT)
        )
        // The texture is an external one, matching the TEXTURE_EXT program.
        textureId = fullFrameRect!!.createTextureObject()
        // Create a SurfaceTexture, with an external texture, in this EGL context.
        surfaceTexture = SurfaceTexture(textureId)
        // The listener must be a CameraViewRef whose view is a RecordableCameraView, or this cast
        // throws.
        val view = (availabilityListener as CameraViewRef).view as RecordableCameraView

        // Hand the new texture to the camera view and signal that it is available.
        surfaceTexture!!.setOnFrameAvailableListener(view)
        view.surfaceTexture = surfaceTexture
        // Releases any thread waiting on the view's latch for the SurfaceTexture.
        view.availableLatch.countDown()
    }

    fun setCameraPreviewSize(width: Int, height: Int) {
        Log.d(TAG, "setCameraPreviewSize: ${width}x${height}")
        previewWidth = width
        previewHeight = height
        previewSizeChanged = true
    }

    fun startRecording(outputFile: File?, encoderParams: EncoderParams) {
        Log.d(TAG, "startRecording")
        this.outputFile = outputFile
        // This only sets flags; the encoder itself is started on the GL thread in the next
        // onDrawFrame.
        recording = true
        this.encoderParams = encoderParams
    }

    fun stopRecording(stopListener: TextureMovieEncoder.StopListener?) {
        // Only an encoder already started by onDrawFrame is stopped; before that, this only clears
        // recording so the encoder is never started.
        if (recordingStatus != RECORDING_IN_PROGRESS) {
            recording = false
            return
        }

        recording = false
        encoder.stopRecording(stopListener)
        // Resetting to START_RECORDING makes a later startRecording start the encoder again.
        recordingStatus = 0
    }

    fun setAvailabilityListener(listener: AvailabilityListener?) {
        availabilityListener = listener
    }

    /**
     * Has no members; it is used only through the cast in onSurfaceCreated.
     */
    interface AvailabilityListener

    companion object {
        val TAG = "<-- cameraRenderer"
        const val START_RECORDING = 0
        const val RECORDING_IN_PROGRESS = 1
    }
}
