/*
 * Shows a camera preview with an overlay and a status line, and turns each preview frame into one
 * byte buffer that goes to JCore.nextImage along with the overlay crop rectangle and the first
 * frame's rotation. The frame processor does the conversion and recognition call, then uses post
 * to hand the returned RecognitionStatus to the UI thread, where it becomes an overlay colour, a
 * localized message, a result effect and a listener callback. Once a status other than IN_PROGRESS
 * arrives, shouldFrameProcessingBeBlockedByUIThread drops later frames until retry clears it.
 * start needs a listener to be set first; it resets the current scan and opens the camera, and
 * stop closes it. The setters pass the document type, mode and check flags to JCore and rebuild
 * the prompt text.
 */
package kz.galritro.veridoc.sdk.ui

import helpers.LocaleStrings
import android.content.Context
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.media.Image
import android.os.Parcelable
import android.text.Html
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import java.util.concurrent.atomic.AtomicInteger
import kz.galritro.veridoc.sdk.R
import kz.galritro.veridoc.sdk.cameraview.frame.Frame
import kz.galritro.veridoc.sdk.cameraview.frame.FrameProcessor
import kz.galritro.veridoc.sdk.core.JCore
import kz.galritro.veridoc.sdk.databinding.CameraCaptureComponentLayoutBinding
import kz.galritro.veridoc.sdk.dependency.ICameraCaptureListener
import kz.galritro.veridoc.sdk.model.DocumentSide
import kz.galritro.veridoc.sdk.model.DocumentType
import kz.galritro.veridoc.sdk.model.Language
import kz.galritro.veridoc.sdk.model.RecognitionMode
import kz.galritro.veridoc.sdk.model.RecognitionWarning
import kz.galritro.veridoc.sdk.model.SavedState
import kz.galritro.veridoc.sdk.utils.GeometricUtils
import kz.galritro.veridoc.sdk.utils.ResourcesUtils

class CameraCaptureComponent : RelativeLayout {

    /**
     * When true, the prompt uses generic "document" wording, and setRecognitionMode is applied
     * even for non-identity document types.
     */
    private var isAutoDocTypeMode: Boolean = false
    /**
     * Chooses between a per-side prompt (TWO_SIDED_DOCUMENT) and a "point the camera at" prompt in
     * invalidateStatusLayout.
     */
    private var recognitionMode: RecognitionMode = RecognitionMode.TWO_SIDED_DOCUMENT
    private var documentType: DocumentType? = null
    private var isTranslitCheckNeeded: Boolean = false
    private var isGlareCheckNeeded: Boolean = false

    private var ui: CameraCaptureComponentLayoutBinding

    private var language: Language = Language.DEFAULT
    private var cameraCaptureListener: ICameraCaptureListener? = null
    private var started: Boolean = false
    private var statusText: String = ""
    /**
     * Side the prompt asks for. Frame results move it FRONT to BACK after a front-side success,
     * and back to FRONT after a finish or a cross-side failure.
     */
    private var currentRecognitionSide: DocumentSide

    /**
     * Set to true on the frame thread as soon as a non-IN_PROGRESS status arrives. While it is
     * true every frame returns at once; only retry sets it back to false.
     */
    internal var shouldFrameProcessingBeBlockedByUIThread: Boolean = false

    /**
     * If the hosting context implements the listener it becomes the default, and
     * setCameraCaptureListener can replace it later.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        currentRecognitionSide = FIRST_SIDE_TO_RECOGNIZE
        Log.d(TAG, "init")
        if (context is ICameraCaptureListener) {
            cameraCaptureListener = context
        }

        // Inflating with attach set to true puts the layout inside this RelativeLayout, so all ui
        // views are children of this component.
        ui = CameraCaptureComponentLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        // The camera was closed by stop when the result arrived, so this resets the current scan,
        // unblocks frames and reopens the camera through start.
        ui.retakeButton.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                stopResultEffect()

                retry()
                start()
            }
        })

        currentRecognitionSide = FIRST_SIDE_TO_RECOGNIZE

        invalidateStatusLayout()

        GeometricUtils.setupStatusTextView(resources, ui)

        // Clears JCore's scan state before the default document type is applied.
        JCore.resetWholeScan()
        // IDENTITY_DOCUMENT keeps the TWO_SIDED_DOCUMENT default. This call also turns auto type
        // off and schedules the overlay configuration.
        setDocumentType(DocumentType.IDENTITY_DOCUMENT)

        invalidateStatusLayout()

        // Registered last, after ui and the default type exist, because the processor reads
        // ui.overlay and resources.
        initFrameProcessor()
    }

    private fun initFrameProcessor() {

        // These locals are captured by the processor. croppingRegion and initialAngle are filled
        // once on the UI thread and reused for every later frame.
        var croppingRegion: Rect? = null
        val cameraView = ui.cameraView
        val borderPath = Path()
        // -1 means no rotation has been captured yet, so frames are skipped until the first post
        // has run.
        var initialAngle = -1
        // Out-parameter that JCore.getPath fills with the number of detected fields.
        val detectedFieldsCount = AtomicInteger(0)

        cameraView.addFrameProcessor(object : FrameProcessor {
            override fun process(frame: Frame) {
                if (shouldFrameProcessingBeBlockedByUIThread) {
                    return
                }
                val previewSize = frame.size
                val previewFormat = frame.format
                val rotationToView = frame.rotationToView

                val frameWidth =  previewSize.width
                val frameHeight = previewSize.height

                val data: ByteArray
                val rowStride: Int
                val allPlanesHandled: Boolean

                // Image frames are copied as YUV 4:2:0 into one array of 1.5 × height × rowStride
                // bytes. For example, height 720 and rowStride 1280 gives 921600 bytes of padded
                // luma plus 460800 bytes of room for chroma, 1382400 in total.
                when (frame.dataClass) {
                    Image::class.java -> {
                        val image = frame.getData<Image>()
                        val yArray = image.planes[0].buffer
                        val uArray = image.planes[1].buffer
                        val vArray = image.planes[2].buffer
                        val yLength = yArray.remaining()
                        val uLength = uArray.remaining()
                        val vLength = vArray.remaining()
                        rowStride = image.planes[0].rowStride
                        data = ByteArray((1.5 * frameHeight * rowStride).toInt())

                        val ySizeWithPadding = rowStride * frameHeight

                        // A chroma pixelStride of 2 means the chroma samples are interleaved. In
                        // that case only the V plane buffer is copied, right after the padded
                        // luma, and allPlanesHandled is true.
                        if (image.planes[1].pixelStride == 2) {
                            yArray.get(data, 0, yLength)
                            vArray.get(data, ySizeWithPadding, vLength)

                            allPlanesHandled = true
                        } else {
                            // For planar chroma, V starts at height × rowStride and U starts a
                            // quarter of the luma size later. With 720 × 1280 that is 921600 and
                            // 1152000. allPlanesHandled = false passes this layout to nextImage.
                            yArray.get(data, 0, yLength)
                            vArray.get(data, ySizeWithPadding, vLength)
                            uArray.get(
                                data,
                                (1.25 * frameHeight * rowStride).toInt(),
                                uLength
                            )

                            allPlanesHandled = false
                        }
                    }
                    else -> {
                        // Byte-array frames go through unchanged, with rowStride 0.
                        data = frame.getData<ByteArray>()
                        rowStride = 0

                        allPlanesHandled = true
                    }
                }

                // Measuring the overlay needs the views, so it runs on the UI thread. Its results
                // are only seen by later frames, which means the first frame or frames skip
                // recognition.
                post{
                    if (croppingRegion == null) {
                        croppingRegion = ResourcesUtils.getMeasuredOverlayBoundaries(
                            frameWidth,
                            frameHeight,
                            resources,
                            ui.overlay
                        )
                    }

                    if (initialAngle == -1) {
                        initialAngle = rotationToView
                    }
                }

                // A missing or empty crop rectangle, or a rotation not yet captured, skips
                // recognition for this frame.
                if (croppingRegion != null && !croppingRegion!!.isEmpty && initialAngle != -1) {
                    val status = JCore.nextImage(
                        data,
                        frameWidth,
                        frameHeight,
                        croppingRegion!!.left,
                        croppingRegion!!.top,
                        croppingRegion!!.right,
                        croppingRegion!!.bottom,
                        initialAngle,
                        rowStride,
                        allPlanesHandled
                    )

                    // Blocks frames here on the processing thread, before the UI post runs, so no
                    // further frame reaches nextImage after a final status.
                    if (status != RecognitionStatus.IN_PROGRESS) {
                        shouldFrameProcessingBeBlockedByUIThread = true
                    }

                    // Log entries go to the listener on the frame thread, not through post.
                    val logs = JCore.getLogs()
                    for (log in logs) {
                        cameraCaptureListener?.onLogEventCallback(log)
                    }

                    if (status == RecognitionStatus.FINISHED ||
                        status == RecognitionStatus.CROSS_SIDE_CHECK_FAIL) {
                        currentRecognitionSide = DocumentSide.FRONT
                    } else if (status == RecognitionStatus.SUCCESS_FRONT_SIDE) {
                        currentRecognitionSide = DocumentSide.BACK
                    }

                    // The count and the path are cleared first so that getPath fills them only
                    // with this frame's detection.
                    detectedFieldsCount.set(0)
                    borderPath.rewind()
                    JCore.getPath(borderPath, detectedFieldsCount)

                    // The overlay stroke is green when at least one field was detected, otherwise
                    // white.
                    val colorCode = if (detectedFieldsCount.get() > 0) {
                        Color.argb(255, 30, 255, 88)
                    } else {
                        Color.argb(
                            255,
                            255,
                            255,
                            255
                        )
                    }

                    val detectionCode = status
                    // Everything below touches views, so it runs on the UI thread.
                    post {
                        // Any status other than IN_PROGRESS closes the camera. Retake or the
                        // front-side flow reopens it through start.
                        if (detectionCode != RecognitionStatus.IN_PROGRESS) {
                            stop()
                        }
                        ui.overlay.setStrokeColor(colorCode)
                        ui.overlay.invalidate()

                        // IN_PROGRESS and SUCCESS_FRONT_SIDE fall to the empty branch and leave
                        // statusText unchanged. On success the text is hidden by startResultEffect
                        // in any case.
                        when (detectionCode) {
                            RecognitionStatus.FINISHED -> {
                                statusText = LocaleStrings.getLocaleString(
                                    this@CameraCaptureComponent,
                                    "context",
                                    ResourcesUtils,
                                    language,
                                    R.string.recognition_succeeded
                                )
                            }
                            RecognitionStatus.FAILURE -> {
                                statusText = LocaleStrings.getLocaleString(
                                    this@CameraCaptureComponent,
                                    "context",
                                    ResourcesUtils,
                                    language,
                                    R.string.recognition_error_repeat
                                )
                                // A FAILURE whose "iin" field is marked "empty_field" replaces the
                                // generic retry message with the more specific one.
                                val fieldsWithErrors = JCore.getFieldsWithErrors()
                                if (fieldsWithErrors.containsKey("iin") && fieldsWithErrors.get("iin") == "empty_field") {
                                    statusText = LocaleStrings.getLocaleString(
                                        this@CameraCaptureComponent,
                                        "context",
                                        ResourcesUtils,
                                        language,
                                        R.string.id_has_no_iin
                                    )
                                }
                            }
                            RecognitionStatus.FIELDS_CHECK_FAIL -> {
                                statusText = LocaleStrings.getLocaleString(
                                    this@CameraCaptureComponent,
                                    "context",
                                    ResourcesUtils,
                                    language,
                                    R.string.recognition_error_repeat
                                )
                            }
                            RecognitionStatus.CROSS_SIDE_CHECK_FAIL -> {
                                statusText = LocaleStrings.getLocaleString(
                                    this@CameraCaptureComponent,
                                    "context",
                                    ResourcesUtils,
                                    language,
                                    R.string.error_two_side_check
                                )
                            }
                            RecognitionStatus.SHOW_FRONT_FAIL -> {
                                statusText = LocaleStrings.getLocaleString(
                                    this@CameraCaptureComponent,
                                    "context",
                                    ResourcesUtils,
                                    language,
                                    R.string.error_show_front
                                )
                            }
                            RecognitionStatus.SHOW_BACK_FAIL -> {
                                statusText = LocaleStrings.getLocaleString(
                                    this@CameraCaptureComponent,
                                    "context",
                                    ResourcesUtils,
                                    language,
                                    R.string.error_show_back
                                )
                            }
                            RecognitionStatus.BLURRY_ERROR -> {
                                statusText = LocaleStrings.getLocaleString(
                                    this@CameraCaptureComponent,
                                    "context",
                                    ResourcesUtils,
                                    language,
                                    R.string.blurry_error
                                )
                            }
                            RecognitionStatus.GLARE_ERROR -> {
                                statusText = LocaleStrings.getLocaleString(
                                    this@CameraCaptureComponent,
                                    "context",
                                    ResourcesUtils,
                                    language,
                                    R.string.glare_error
                                )
                            }
                            RecognitionStatus.DOCUMENT_NOT_FOUND_ERROR -> {
                                statusText = LocaleStrings.getLocaleString(
                                    this@CameraCaptureComponent,
                                    "context",
                                    ResourcesUtils,
                                    language,
                                    R.string.document_not_found_error
                                )
                            }
                            RecognitionStatus.UNDEFINED_ERROR -> {
                                statusText = LocaleStrings.getLocaleString(
                                    this@CameraCaptureComponent,
                                    "context",
                                    ResourcesUtils,
                                    language,
                                    R.string.undefined_error
                                )
                            }
                            else -> {}
                        }

                        if (detectionCode != RecognitionStatus.IN_PROGRESS) {
                            startResultEffect(detectionCode)

                            // Results are read now, before the delay, so the callback gets the
                            // state as of this status.
                            val result = JCore.getExtractedResults()

                            // On success the tick stays up for K_RESULT_DISPLAY_TIME. After that
                            // FINISHED reports the result. SUCCESS_FRONT_SIDE instead resets the
                            // current scan and reopens the camera for the back side, since
                            // currentRecognitionSide is already BACK.
                            if (detectionCode == RecognitionStatus.FINISHED ||
                                detectionCode == RecognitionStatus.SUCCESS_FRONT_SIDE
                            ) {
                                postDelayed({
                                    stopResultEffect()

                                    if (detectionCode == RecognitionStatus.FINISHED) {
                                        cameraCaptureListener?.onSuccessCallback(result)
                                    } else { //must be SUCCESS_FRONT_SIDE
                                        retry()
                                        start()
                                    }
                                }, K_RESULT_DISPLAY_TIME.toLong())
                            } else {
                                // Every other final status reports an error at once. The error
                                // icon, message and retake button stay on screen until the user
                                // retakes or start is called.
                                cameraCaptureListener?.onErrorCallback(result)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds the prompt from the mode, the current side, the auto flag and the document type, then
     * renders it as HTML. The retake label is refreshed here too, so setLanguage updates both.
     */
    private fun invalidateStatusLayout() {
        if (recognitionMode == RecognitionMode.TWO_SIDED_DOCUMENT) {
            if (isAutoDocTypeMode) {
                statusText =
                    if ((currentRecognitionSide == DocumentSide.FRONT)) LocaleStrings.getLocaleString(
                        this,
                        "context",
                        ResourcesUtils,
                        language,
                        R.string.show_front_doc
                    ) else LocaleStrings.getLocaleString(
                        this,
                        "context",
                        ResourcesUtils,
                        language,
                        R.string.show_back_doc
                    )
            } else {
                statusText =
                    if ((currentRecognitionSide == DocumentSide.FRONT)) LocaleStrings.getLocaleString(
                        this,
                        "context",
                        ResourcesUtils,
                        language,
                        R.string.show_front_id
                    ) else LocaleStrings.getLocaleString(
                        this,
                        "context",
                        ResourcesUtils,
                        language,
                        R.string.show_back_id
                    )
            }
        } else {
            // Types not matched below keep this generic wording.
            var docType =
                LocaleStrings.getLocaleString(this, "context", ResourcesUtils, language, R.string.point_document)
            if (documentType == DocumentType.IDENTITY_DOCUMENT) {
                docType = LocaleStrings.getLocaleString(
                    this,
                    "context",
                    ResourcesUtils,
                    language,
                    R.string.point_identity_document
                )
            } else if (documentType == DocumentType.MRZ) {
                docType = LocaleStrings.getLocaleString(
                    this,
                    "context",
                    ResourcesUtils,
                    language,
                    R.string.point_mrz_document
                )
            } else if (documentType == DocumentType.PASSPORT) {
                docType =
                    LocaleStrings.getLocaleString(this, "context", ResourcesUtils, language, R.string.point_passport)
            } else if (documentType == DocumentType.SIM || documentType == DocumentType.SIM2) {
                docType =
                    LocaleStrings.getLocaleString(this, "context", ResourcesUtils, language, R.string.point_simcard)
            }

            // Auto type overrides any type-specific wording with the generic document string.
            if (isAutoDocTypeMode) {
                docType =
                    LocaleStrings.getLocaleString(this, "context", ResourcesUtils, language, R.string.point_document)
            }
            // With strings "Point", "passport" and "here" this produces "Point <b>passport</b>
            // here", with the type shown in bold.
            statusText = ("${LocaleStrings.getLocaleString(this, "context", ResourcesUtils, language, R.string.point_camera)} <b>${
                docType
            }</b> ") + "${LocaleStrings.getLocaleString(this, "context", ResourcesUtils, language, R.string.point_at)}"
        }

        ui.statusTextView.text = Html.fromHtml(statusText)
        ui.retakeButton.text =
            LocaleStrings.getLocaleString(this, "context", ResourcesUtils, language, R.string.retake_scan)
    }

    /**
     * Success shows the tick and hides the text. Failure shows the error icon, the message the
     * caller just put in statusText, and the retake button. In landscape the text view grows to
     * K_STATUS_TEXTVIEW_HEIGHT_LARGE dp to fit the longer error.
     */
    internal fun startResultEffect(status: RecognitionStatus) {
        if (status == RecognitionStatus.FINISHED ||
            status == RecognitionStatus.SUCCESS_FRONT_SIDE
        ) {
            ui.statusImageView.setImageDrawable(context.getDrawable(R.drawable.tick_icon))
            ui.statusTextView.visibility = View.GONE
        } else {
            ui.statusImageView.setImageDrawable(context.getDrawable(R.drawable.error_icon))

            if (ResourcesUtils.isLandscapeScreenOrientation(resources)) {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        K_STATUS_TEXTVIEW_HEIGHT_LARGE.toFloat(),
                        resources.displayMetrics
                    ).toInt()
                )
                ui.statusTextView.layoutParams = params
            }

            ui.statusTextView.text = Html.fromHtml(statusText)
            ui.retakeButton.visibility = View.VISIBLE
        }

        // Runs for both outcomes: shows the icon and switches the overlay into its result look.
        ui.statusImageView.visibility = View.VISIBLE
        ui.overlay.startResultEffect()
        ui.overlay.invalidate()
    }


    /**
     * Reverses startResultEffect. It restores the small landscape height and rebuilds the prompt,
     * so statusText stops holding the last error message.
     */
    internal fun stopResultEffect() {
        ui.statusImageView.visibility = View.INVISIBLE
        ui.retakeButton.visibility = View.GONE
        ui.overlay.stopResutlsEffect()
        ui.overlay.invalidate()

        if (ResourcesUtils.isLandscapeScreenOrientation(resources)) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    K_STATUS_TEXTVIEW_HEIGHT_SMALL.toFloat(),
                    resources.displayMetrics
                ).toInt()
            )
            ui.statusTextView.layoutParams = params
        }

        invalidateStatusLayout()

        ui.statusTextView.visibility = View.VISIBLE
    }

    /**
     * Only releases the camera view; listener and JCore state are left as they are.
     */
    fun destroy() {
        Log.d(TAG, "destroy")
        ui.cameraView.destroy()
    }

    fun getFieldsWithErrors(): HashMap<String, String> {
        return JCore.getFieldsWithErrors()
    }

    fun getRecognitionWarnings(): ArrayList<RecognitionWarning> {
        return JCore.getRecognitionWarnings()
    }

    /**
     * The order matters here. setDocumentType may force SINGLE_IMAGE mode and always switches
     * auto-type off. The auto flag is restored before the recognition mode, which setRecognitionMode
     * would otherwise ignore, and again last so neither value is overwritten.
     */
    public override fun onRestoreInstanceState(state: Parcelable) {
        // A Parcelable that is not a SavedState throws ClassCastException here.
        val savedState = state as SavedState

        super.onRestoreInstanceState(savedState.getSuperState())

        // Throws if no document type was saved; recognitionMode below has the same requirement.
        setDocumentType(savedState.documentType!!)
        setAutoDocTypeMode(savedState.isAutoDocTypeMode)
        setRecognitionMode(savedState.recognitionMode!!)
        setIsTranslitCheckNeeded(savedState.isTranslitCheckNeeded)
        setIsGlareCheckNeeded(savedState.isGlareCheckNeeded)
        setAutoDocTypeMode(savedState.isAutoDocTypeMode)
    }

    /**
     * Saves the same five values that onRestoreInstanceState reapplies, and nothing else.
     */
    public override fun onSaveInstanceState(): Parcelable? {
        val state = SavedState(super.onSaveInstanceState())

        state.documentType = documentType
        state.recognitionMode = recognitionMode
        state.isTranslitCheckNeeded = isTranslitCheckNeeded
        state.isGlareCheckNeeded = isGlareCheckNeeded
        state.isAutoDocTypeMode = isAutoDocTypeMode

        return state
    }

    /**
     * Resets the current scan and lets frames through again, but does not open the camera; start
     * does that.
     */
    fun retry() {
        JCore.resetCurrentScan()
        shouldFrameProcessingBeBlockedByUIThread = false
    }

    fun setAutoDocTypeMode(isAutoDocTypeMode: Boolean) {
        JCore.setAutoDocTypeMode(isAutoDocTypeMode)
        this.isAutoDocTypeMode = isAutoDocTypeMode

        invalidateStatusLayout()
    }

    fun setCameraCaptureListener(captureListener: ICameraCaptureListener) {
        cameraCaptureListener = captureListener
    }

    /**
     * For any type other than IDENTITY_DOCUMENT the mode is forced to SINGLE_IMAGE. Auto type is
     * always turned off, so callers must enable it after this call.
     */
    fun setDocumentType(doc_type: DocumentType) {
        documentType = doc_type

        JCore.setDocumentType(doc_type)

        if (documentType != DocumentType.IDENTITY_DOCUMENT) {
            recognitionMode = RecognitionMode.SINGLE_IMAGE
        }
        setAutoDocTypeMode(false)

        invalidateStatusLayout()

        // The camera view size is only known after layout, so the overlay is configured in a post
        // with the fixed 1.42f ratio.
        post {
            val frameWidth = ui.cameraView.width
            val frameHeight = ui.cameraView.height

            GeometricUtils.configureOverlay(frameWidth, frameHeight, 1.42f, ui, resources)
        }
    }

    fun setIsGlareCheckNeeded(isGlareCheckNeeded: Boolean) {
        this.isGlareCheckNeeded = isGlareCheckNeeded
        JCore.setIsGlareCheckNeeded(isGlareCheckNeeded)
    }

    fun setIsTranslitCheckNeeded(isTranslitCheckNeeded: Boolean) {
        this.isTranslitCheckNeeded = isTranslitCheckNeeded
        JCore.setIsTranslitCheckNeeded(isTranslitCheckNeeded)
    }

    fun setLanguage(language: Language) {
        this.language = language

        invalidateStatusLayout()
    }

    /**
     * Ignored for non-identity types unless auto type is on, which keeps the SINGLE_IMAGE mode
     * that setDocumentType forced.
     */
    fun setRecognitionMode(recognitionMode: RecognitionMode) {
        if (documentType != DocumentType.IDENTITY_DOCUMENT &&
            !isAutoDocTypeMode
        ) {
            return
        }

        this.recognitionMode = recognitionMode

        JCore.setRecognitionMode(recognitionMode)
    }

    /**
     * Throws RuntimeException when no listener is set. Any result still on screen is cleared on
     * every call, but only a call made while stopped resets the scan and opens the camera.
     */
    fun start() {
        if (cameraCaptureListener == null) {
            throw RuntimeException("CameraCaptureListener was not set!")
        }
        if (ui.overlay.getIsShowingResult()) {
            stopResultEffect()
        }

        if (!started) {
            started = true

            retry()

            ui.cameraView.open()
        }
    }

    /**
     * Calling it again while already stopped does nothing.
     */
    fun stop() {
        if (started) {
            started = false
            ui.cameraView.close()
        }
    }

    companion object {
        private val TAG = CameraCaptureComponent::class.simpleName

        private val FIRST_SIDE_TO_RECOGNIZE = DocumentSide.FRONT

        /**
         * How long the success tick stays visible before the callback or the switch to the back
         * side.
         */
        private const val K_RESULT_DISPLAY_TIME = 1500 // milliseconds

        /**
         * Status text heights in dp, used only in landscape: large while an error is shown, small
         * otherwise.
         */
        private const val K_STATUS_TEXTVIEW_HEIGHT_LARGE = 45 // dp
        const val K_STATUS_TEXTVIEW_HEIGHT_SMALL: Int = 30 // dp
    }
}
