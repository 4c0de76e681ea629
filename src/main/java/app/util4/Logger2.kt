/*
 * Collects static helpers in a companion object beside a BarcodeWriter that turns text into an
 * Aztec symbol. The helpers cover switchable Logcat output, two Compose screens, and
 * alignment-line lookup for a layout node. They also cover per-view tag storage and release
 * callbacks, raw coroutine creation and interception, CameraX quirk detection, a synchronous token
 * refresh, and small conversions for colors, spans, serialization errors and byte escaping. Only
 * two pieces of state are shared: the loggingEnabled flag, and the TaggedHelpers object kept in
 * each view's tag, which dispatchDetachCallbacks reaches through tagHolder. encode keeps nothing
 * between calls: it searches for the cheapest bit sequence, sizes the symbol, draws data, mode
 * message and marks, then scales the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util4

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.AfRegionFlipHorizontallyQuirk
import androidx.camera.camera2.internal.compat.quirk.AspectRatioLegacyApi21Quirk
import androidx.camera.camera2.internal.compat.quirk.CamcorderProfileResolutionQuirk
import androidx.camera.camera2.internal.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureNoResponseQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckQuirk
import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk
import androidx.camera.camera2.internal.compat.quirk.FlashTooSlowQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFlashNotFireQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWashedOutImageQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk
import androidx.camera.camera2.internal.compat.quirk.IncorrectCaptureStateQuirk
import androidx.camera.camera2.internal.compat.quirk.JpegCaptureDownsizingQuirk
import androidx.camera.camera2.internal.compat.quirk.JpegHalCorruptImageQuirk
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraOutputConfigNullPointerQuirk
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraSurfaceCleanupQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.TemporalNoiseQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.camera2.internal.compat.quirk.YuvImageOnePixelShiftQuirk
import androidx.camera.core.Logger
import androidx.camera.core.impl.QuirkSettingsHolder
import androidx.camera.core.impl.Quirks
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.R
import androidx.compose.ui.unit.dp
import androidx.core.view.allViews
import androidx.navigation.NavArgument
import selfservice.welrenor.RefreshTokenApi
import aztec.AztecEncoder
import aztec.HighLevelEncoder
import aztec.State
import aztec.Token
import barcode.BarcodeWriter
import bottomsheet.InitiumBottomSheet
import bottomsheet.rememberInitiumBottomSheetState
import camera.CameraCharacteristicsWrapper
import checks.Preconditions
import com.google.android.gms.internal.play_billing.ByteString
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitArray
import com.google.zxing.common.BitMatrix
import di.Provider
import app.lifecycle3.ErrorReporter
import fontscaling.FontScaleLookup
import graphics.ColorUtils
import intrinsics.ContextContinuation
import intrinsics.EmptyContextContinuation
import intrinsics.EmptyContextCoroutine
import intrinsics.RestrictedContinuationImpl
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.EnumMap
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.ExceptionHandling
import kotlinx.coroutines.withContext
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import level.ApiLevel
import my.beeline.android.syritro.features.diagnostic.ui.ActionClickWrapper
import my.beeline.android.syritro.features.diagnostic.ui.SyriTroSheetContent
import app.compose.wrappers.ProcessScreenContent
import app.permission.PermissionScreenContent
import app.permission.PermissionScreenScaffold
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.RefreshRequestV2
import node.PlaceableNode
import org.koin.compose.koinInject
import app.dispatch4.TaggedHelpers
import scaffold.AppScaffold
import scaffold.rememberAppScaffoldState
import unit.DensityScale
import unit.FontScaleFallback

class Logger2 : BarcodeWriter {

    companion object {

        @JvmField
        var loggingEnabled: Boolean = true

        /**
         * Builds a DensityScale from the display density and the configuration's font scale. The
         * third argument comes from FontScaleLookup for that factor. When the lookup returns null,
         * a FontScaleFallback built from the same factor takes its place, so a converter is always
         * supplied.
         */
        @JvmStatic
        fun createDisplayScale(
            context: Context
        ): DensityScale {
            val fontScale = context.resources.configuration.fontScale
            return DensityScale(
                context.resources.displayMetrics.density,
                fontScale,
                FontScaleLookup.forScale(fontScale) ?: FontScaleFallback(fontScale)
            )
        }

        /**
         * Shows the process content under a bottom sheet with zero peek height and swiping
         * disabled, so only the LaunchedEffect below moves the sheet. The sheet content can ask
         * for the cancel dialog through onShowCancelDialog, which sets the local flag that drives
         * the sheet position.
         */
        @JvmStatic
        @Composable
        fun SyriTroProcessScreen(
            lm: Provider,
            syriTroProcessController: ActionClickWrapper,
            processState: MutableState<Boolean>,
            onStatus: (String?) -> Unit,
            onCancelDiagnosticClick: () -> Unit,
            openOrderList: () -> Unit
        ) {
            val scaffoldState = rememberInitiumBottomSheetState()

            // The flag is remembered across recompositions: false means the sheet should be shown,
            // true means hidden. Only onShowCancelDialog sets it, and nothing here sets it back to
            // false.
            var state by remember {
                mutableStateOf(false)
            }

            InitiumBottomSheet(
                sheetPeekHeight = 0.dp,
                containerColor = InitiumTheme.colors.surface.container.bottomBar.color,
                sheetContent = {
                    SyriTroSheetContent(
                        lm = lm,
                        openOrderList = openOrderList,
                        syriTroProcessController = syriTroProcessController,
                        onCancelDiagnosticClick = onCancelDiagnosticClick,
                        onShowCancelDialog = { state = true }
                    )
                },
                scaffoldState = scaffoldState,
                sheetSwipeEnabled = false,
            ) {
                ProcessScreenContent(
                    process = processState,
                    lm = lm,
                    syriTroProcessController = syriTroProcessController,
                    onCancelDiagnosticClick = onCancelDiagnosticClick,
                    onStatus = onStatus
                )
            }

            // Runs on first composition and again whenever the flag changes. With the initial
            // false it calls show(), so the sheet appears as soon as the screen is composed; after
            // a cancel request it calls hide(). A key change cancels a show or hide still running
            // and starts the new one.
            LaunchedEffect(key1 = state) {
                if (state) scaffoldState.hide() else scaffoldState.show()
            }
        }

        /**
         * Places PermissionScreenContent in the top bar slot and PermissionScreenScaffold in the
         * content slot of an AppScaffold. The parameters cross over: contentTitle and contentDesc
         * go to the top bar, while title becomes permissionName and desc becomes t in the body.
         * The Int named modifier is passed as permissionRequest. Both slots share one provider,
         * which defaults to the instance Koin injects.
         */
        @JvmStatic
        @Composable
        fun PermissionScreen(
            modifier: Int,
            title: String,
            desc: String,
            contentDesc: String?,
            contentTitle: String?,
            provider: Provider = koinInject(),
            onCancel: () -> Unit,
            onSuccess: () -> Unit
        ) {
            AppScaffold(
                scaffoldState = rememberAppScaffoldState(),
                topBar = {
                    PermissionScreenContent(
                        provider = provider,
                        title = contentTitle,
                        onClickBack = onCancel,
                        desc = contentDesc,
                        onSuccess = onSuccess
                    )
                },
                content = {
                    PermissionScreenScaffold(
                        permissionRequest = modifier,
                        provider = provider,
                        permissionName = title,
                        t = desc
                    )
                },
            )
        }

        /**
         * Returns an alignment line's position relative to this node, or Int.MIN_VALUE when
         * neither the node's measure result nor its child supplies it. A line recorded in
         * measureResult is returned directly. A key that is present but maps to null also ends in
         * Int.MIN_VALUE, without asking the child.
         */
        @JvmStatic
        fun getAlignmentLine(node: PlaceableNode, line: AlignmentLine): Int {
            val child = node.child
            // The child is required. A missing one is reported through Preconditions before the
            // measure result is consulted.
            if (child == null) {
                Preconditions.throwIllegalState("Child of $node cannot be null when calculating alignment line")
            }
            if (node.measureResult.alignmentLines.containsKey(line)) {
                val value = node.measureResult.alignmentLines[line]
                if (value != null) {
                    return value
                }
            } else {
                // Reached only when the node did not record the line itself. The child reports the
                // line in its own coordinates, so the child's offset is added below.
                val result = child!!.positionOf(line)
                if (result != Int.MIN_VALUE) {
                    // Both flags are set only around node.replace() and cleared right after, so
                    // the placement that call performs sees them and later passes do not. The
                    // child's position is read only after replace() returns.
                    child.isPlacingForAlignment = true
                    node.isShallowPlacing = true
                    node.replace()
                    child.isPlacingForAlignment = false
                    node.isShallowPlacing = false
                    // The position packs x into the high and y into the low 32 bits.
                    return if (line is HorizontalAlignmentLine) {
                        // A horizontal line is a y value, so the low half is added. For example,
                        // with position (10 shl 32) or 20 and a child line at 5, the result is 25.
                        result + (child.position and 0xffffffffL).toInt()
                    } else {
                        // Other lines are x values, so the high half is added. With the same
                        // position and line, the result is 5 + 10 = 15.
                        result + (child.position shr 32).toInt()
                    }
                }
            }
            return Int.MIN_VALUE
        }

        /**
         * Calls the release listeners of this view and all its descendants, newest listener first.
         */
        @JvmStatic
        fun View.dispatchDetachCallbacks() {
            // allViews yields this view and then its descendants, so a parent's listeners run
            // before its children's. Reading tagHolder on a view that has no holder yet creates
            // and stores one.
            allViews.forEach {
                val remembered = it.tagHolder.remembered
                for (i in remembered.lastIndex downTo 0) {
                    remembered[i].onRelease()
                }
            }
        }

        /**
         * Builds a Continuation<Unit> for a suspend lambda with a receiver; nothing in this method
         * runs the body. A compiled suspend lambda is a BaseContinuationImpl and makes its own
         * continuation through create. Any other implementation is wrapped: an empty completion
         * context picks EmptyContextCoroutine, any other context goes to
         * RestrictedContinuationImpl together with the context.
         */
        @JvmStatic
        fun <R, T> (suspend R.() -> T).createCoroutine(
            receiver: R,
            completion: Continuation<T>
        ): Continuation<Unit> =
            if (this is BaseContinuationImpl) {
                create(receiver, completion)
            } else {
                val context = completion.context
                if (context === EmptyCoroutineContext)
                    EmptyContextCoroutine(this, receiver, completion)
                else
                    RestrictedContinuationImpl(completion, context, this, receiver)
            }

        @JvmStatic
        fun logDebug(tag: String, msg: String) {
            if (loggingEnabled) Log.d(tag, msg)
        }

        @JvmStatic
        fun logError(tag: String, msg: String) {
            if (loggingEnabled) Log.e(tag, msg)
        }

        /**
         * Writes the stack trace under the fixed tag "error::", frames joined by CRLF, whether or
         * not loggingEnabled is set. Only the second line is gated: the message prefixed with
         * ERROR and no separator. A null message prints as ERRORnull.
         */
        @JvmStatic
        fun logErrorWithStack(tag: String, e: Throwable) {
            Log.e("error::", TextUtils.join("\r\n", e.stackTrace));
            if (loggingEnabled) Log.e(tag, "ERROR" + e.message)
        }

        /**
         * Splits the output the same way as logErrorWithStack, but the message goes under the tag
         * "ERROR:" and a null message is replaced by a fixed fallback text.
         */
        @JvmStatic
        fun logException(e: Throwable) {
            Log.e("error::", TextUtils.join("\r\n", e.stackTrace));
            if (loggingEnabled) Log.e("ERROR:", e.message ?: "Eorror ")
        }

        /**
         * Builds the camera2 quirk list for one camera from the device's Build fields and that
         * camera's characteristics. Each check first computes whether the device matches, then
         * passes that to the process-wide settings from QuirkSettingsHolder, which decide whether
         * the quirk is enabled; only then is an instance added. Quirks appear in the result in the
         * order checked, and the finished set is logged before it is returned.
         */
        @JvmStatic
        fun getCameraQuirks(
            characteristics: CameraCharacteristicsWrapper,
        ): Quirks {
            val defaultQuirkSettings = QuirkSettingsHolder.instance().get()
            val quirkList: ArrayList<Any> = ArrayList<Any>()
            // The only condition here is the legacy hardware level, and this quirk's instance
            // receives the characteristics.
            if (defaultQuirkSettings.shouldEnableQuirk(
                    AeFpsRangeLegacyQuirk::class.java,
                    characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                            == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
                )
            ) {
                quirkList.add(AeFpsRangeLegacyQuirk(characteristics))
            }
            // Currently we only add the quirk for Android API level 21 devices.
            if (defaultQuirkSettings.shouldEnableQuirk(
                    AspectRatioLegacyApi21Quirk::class.java,
                    characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                            == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
                            && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                )
            ) {
                quirkList.add(AspectRatioLegacyApi21Quirk())
            }
            // Build.DEVICE is lowercased with Locale.US before the lookup, so the match does not
            // depend on the default locale. Later list checks lowercase or uppercase MODEL as each
            // call does.
            if (defaultQuirkSettings.shouldEnableQuirk(
                    JpegHalCorruptImageQuirk::class.java,
                    JpegHalCorruptImageQuirk.KNOWN_AFFECTED_DEVICES.contains(
                        Build.DEVICE.lowercase(
                            Locale.US
                        )
                    )
                )
            ) {
                quirkList.add(JpegHalCorruptImageQuirk())
            }
            // Needs both a model match and a front-facing lens; the same model's back camera gets
            // no quirk.
            if (defaultQuirkSettings.shouldEnableQuirk(
                    JpegCaptureDownsizingQuirk::class.java,
                    JpegCaptureDownsizingQuirk.KNOWN_AFFECTED_DEVICES.contains(
                        Build.MODEL.lowercase(
                            Locale.US
                        )
                    ) && characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
                )
            ) {
                quirkList.add(JpegCaptureDownsizingQuirk())
            }
            if (defaultQuirkSettings.shouldEnableQuirk(
                    CamcorderProfileResolutionQuirk::class.java,
                    characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                            == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
                )
            ) {
                val camcorderProfileResolutionQuirk = CamcorderProfileResolutionQuirk()
                characteristics.getStreamConfigurationMapCompat()
                quirkList.add(camcorderProfileResolutionQuirk)
            }
            // Matches either of two hardware names, case-insensitively, and only for the
            // back-facing lens.
            if (defaultQuirkSettings.shouldEnableQuirk(
                    CaptureNoResponseQuirk::class.java,
                    (("samsungexynos7420".equals(Build.HARDWARE, ignoreCase = true)
                            || "universal7420".equals(
                        Build.HARDWARE,
                        ignoreCase = true
                    )) && characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK)
                )
            ) {
                quirkList.add(CaptureNoResponseQuirk())
            }
            // Applies on legacy hardware from API 24 upward, with no upper bound, unlike the next
            // check.
            if (defaultQuirkSettings.shouldEnableQuirk(
                    LegacyCameraOutputConfigNullPointerQuirk::class.java,
                    Build.VERSION.SDK_INT > Build.VERSION_CODES.M &&
                            (characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                                    == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
                )
            ) {
                quirkList.add(LegacyCameraOutputConfigNullPointerQuirk())
            }
            // Same condition as the previous check but capped below API 29, so only API 24 to 28
            // on legacy hardware.
            if (defaultQuirkSettings.shouldEnableQuirk(
                    LegacyCameraSurfaceCleanupQuirk::class.java,
                    (Build.VERSION.SDK_INT > Build.VERSION_CODES.M &&
                            Build.VERSION.SDK_INT < 29 &&
                            (characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                                    == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY))
                )
            ) {
                quirkList.add(LegacyCameraSurfaceCleanupQuirk())
            }
            if (defaultQuirkSettings.shouldEnableQuirk(
                    ImageCaptureWashedOutImageQuirk::class.java,
                    (ImageCaptureWashedOutImageQuirk.BUILD_MODELS.contains(
                        Build.MODEL.uppercase(
                            Locale.US
                        )
                    ) &&
                            characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK)
                )
            ) {
                quirkList.add(ImageCaptureWashedOutImageQuirk())
            }
            if (defaultQuirkSettings.shouldEnableQuirk(
                    CameraNoResponseWhenEnablingFlashQuirk::class.java,
                    (CameraNoResponseWhenEnablingFlashQuirk.AFFECTED_MODELS.contains(
                        Build.MODEL.uppercase(
                            Locale.US
                        )
                    ) &&
                            characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK)
                )
            ) {
                quirkList.add(CameraNoResponseWhenEnablingFlashQuirk())
            }
            // Matches a fixed set of brand and model pairs, each compared case-insensitively; lens
            // facing does not matter for this quirk.
            if (defaultQuirkSettings.shouldEnableQuirk(
                    YuvImageOnePixelShiftQuirk::class.java,
                    (("motorola".equals(Build.BRAND, ignoreCase = true)
                            && "MotoG3".equals(
                        Build.MODEL,
                        ignoreCase = true
                    )) || ("samsung".equals(Build.BRAND, ignoreCase = true)
                            && "SM-G532F".equals(Build.MODEL, ignoreCase = true))
                            || ("samsung".equals(Build.BRAND, ignoreCase = true)
                            && "SM-J700F".equals(Build.MODEL, ignoreCase = true)) ||
                            "samsung".equals(Build.BRAND, ignoreCase = true) && "SM-A920F".equals(
                        Build.MODEL,
                        ignoreCase = true
                    ) ||
                            "samsung".equals(Build.BRAND, ignoreCase = true) && "SM-J415F".equals(
                        Build.MODEL,
                        ignoreCase = true
                    ) ||
                            "xiaomi".equals(Build.BRAND, ignoreCase = true) && "Mi A1".equals(
                        Build.MODEL,
                        ignoreCase = true
                    ))
                )
            ) {
                quirkList.add(YuvImageOnePixelShiftQuirk())
            }
            // Prefix match on the uppercased model. The loop stops at the first matching prefix
            // and only then checks the lens, so a match on a front-facing camera leaves shouldAdd
            // false.
            var shouldAdd = false
            for (model in FlashTooSlowQuirk.AFFECTED_MODEL_PREFIXES) {
                if (Build.MODEL.uppercase(Locale.US).startsWith(model)) {
                    shouldAdd = (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK)
                    break
                }
            }
            if (defaultQuirkSettings.shouldEnableQuirk(FlashTooSlowQuirk::class.java, shouldAdd)) {
                quirkList.add(FlashTooSlowQuirk())
            }
            // Brand match, only before API 33 and only on the front lens.
            if (defaultQuirkSettings.shouldEnableQuirk(AfRegionFlipHorizontallyQuirk::class.java,
                    Build.BRAND.equals("SAMSUNG", true) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) && characteristics.get(
                        CameraCharacteristics.LENS_FACING
                    ) == CameraCharacteristics.LENS_FACING_FRONT
                )
            ) {
                quirkList.add(AfRegionFlipHorizontallyQuirk())
            }
            // This check and the next two share the same legacy-hardware condition, so on such a
            // camera all three are proposed together, and the settings decide each one separately.
            if (defaultQuirkSettings.shouldEnableQuirk(ConfigureSurfaceToSecondarySessionFailQuirk::class.java,
                    (characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                            == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
                )
            ) {
                quirkList.add(ConfigureSurfaceToSecondarySessionFailQuirk())
            }
            if (defaultQuirkSettings.shouldEnableQuirk(PreviewOrientationIncorrectQuirk::class.java,
                    (characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                            == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
                )
            ) {
                quirkList.add(PreviewOrientationIncorrectQuirk())
            }
            if (defaultQuirkSettings.shouldEnableQuirk(CaptureSessionStuckQuirk::class.java,
                    (characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                            == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
                )
            ) {
                quirkList.add(CaptureSessionStuckQuirk())
            }
            // Enabled either for the front camera of a model in the front-camera list, or for any
            // lens of a model in the general list.
            if (defaultQuirkSettings.shouldEnableQuirk(ImageCaptureFlashNotFireQuirk::class.java,
                    ((ImageCaptureFlashNotFireQuirk.BUILD_MODELS_FRONT_CAMERA.contains(Build.MODEL.lowercase(Locale.US))
                            && characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) ||
                            ImageCaptureFlashNotFireQuirk.BUILD_MODELS.contains(Build.MODEL.lowercase(Locale.US)))
                )
            ) {
                quirkList.add(ImageCaptureFlashNotFireQuirk())
            }
            if (defaultQuirkSettings.shouldEnableQuirk(ImageCaptureWithFlashUnderexposureQuirk::class.java,
                    (ImageCaptureWithFlashUnderexposureQuirk.BUILD_MODELS.contains(
                        Build.MODEL.lowercase(
                            Locale.US
                        )
                    ) &&
                            characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK)
                )
            ) {
                quirkList.add(ImageCaptureWithFlashUnderexposureQuirk())
            }
            if (defaultQuirkSettings.shouldEnableQuirk(ImageCaptureFailWithAutoFlashQuirk::class.java,
                    (ImageCaptureFailWithAutoFlashQuirk.BUILD_MODELS_FRONT_CAMERA.contains(
                        Build.MODEL.lowercase(
                            Locale.US
                        )
                    ) &&
                            characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT)
                )
            ) {
                quirkList.add(ImageCaptureFailWithAutoFlashQuirk())
            }
            // Another quirk proposed for every legacy-hardware camera regardless of model.
            if (defaultQuirkSettings.shouldEnableQuirk(IncorrectCaptureStateQuirk::class.java,
                    (characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                            == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
                )
            ) {
                quirkList.add(IncorrectCaptureStateQuirk())
            }
            // Unlike the prefix loop above, this needs an exact match on the uppercased model, and
            // the lens must face front; this quirk's instance receives the characteristics.
            var shouldAdd3 = false
            for (model in TorchFlashRequiredFor3aUpdateQuirk.AFFECTED_PIXEL_MODELS) {
                if (Build.MODEL.uppercase(Locale.US).equals(model)) {
                    shouldAdd3 = characteristics.get(CameraCharacteristics.LENS_FACING) ==
                            CameraCharacteristics.LENS_FACING_FRONT
                    break
                }
            }
            if (defaultQuirkSettings.shouldEnableQuirk(TorchFlashRequiredFor3aUpdateQuirk::class.java, shouldAdd3)) {
                quirkList.add(
                    TorchFlashRequiredFor3aUpdateQuirk(
                        characteristics
                    )
                )
            }
            // Checks MANUFACTURER rather than BRAND, against a fixed set of manufacturer and model
            // pairs; lens facing is ignored.
            if (defaultQuirkSettings.shouldEnableQuirk(PreviewStretchWhenVideoCaptureIsBoundQuirk::class.java,
                    ("HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true)
                            && "HUAWEI ALE-L04".equals(Build.MODEL, ignoreCase = true)) ||
                            ("Samsung".equals(
                                Build.MANUFACTURER,
                                ignoreCase = true
                            ) && "sm-j320f".equals(Build.MODEL, ignoreCase = true)) ||
                            ("Samsung".equals(
                                Build.MANUFACTURER,
                                ignoreCase = true
                            ) && "sm-j700f".equals(Build.MODEL, ignoreCase = true)) ||
                            ("Samsung".equals(
                                Build.MANUFACTURER,
                                ignoreCase = true
                            ) && "sm-j111f".equals(Build.MODEL, ignoreCase = true)) ||
                            ("OPPO".equals(
                                Build.MANUFACTURER,
                                ignoreCase = true
                            ) && "A37F".equals(Build.MODEL, ignoreCase = true)) ||
                            ("Samsung".equals(
                                Build.MANUFACTURER,
                                ignoreCase = true
                            ) && "sm-j510fn".equals(
                                Build.MODEL,
                                ignoreCase = true
                            ))
                )
            ) {
                quirkList.add(PreviewStretchWhenVideoCaptureIsBoundQuirk())
            }
            // Every camera from this one manufacturer qualifies, whatever the model.
            if (defaultQuirkSettings.shouldEnableQuirk(PreviewDelayWhenVideoCaptureIsBoundQuirk::class.java,
                    ("Huawei".equals(Build.MANUFACTURER, ignoreCase = true)))
            ) {
                quirkList.add(PreviewDelayWhenVideoCaptureIsBoundQuirk())
            }
            // Mostly brand and model pairs. One entry matches a model only on API 29 exactly, and
            // one matches the DEVICE name instead of the model.
            if (defaultQuirkSettings.shouldEnableQuirk(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk::class.java,
                    (("blu".equals(Build.BRAND, ignoreCase = true)
                            && "studio x10".equals(Build.MODEL, ignoreCase = true)) ||
                            ("itel".equals(
                                Build.BRAND,
                                ignoreCase = true
                            ) && "itel w6004".equals(Build.MODEL, ignoreCase = true)) ||
                            ("vivo".equals(
                                Build.BRAND,
                                ignoreCase = true
                            ) && "vivo 1805".equals(Build.MODEL, ignoreCase = true)) ||
                            ("positivo".equals(
                                Build.BRAND,
                                ignoreCase = true
                            ) && "twist 2 pro".equals(Build.MODEL, ignoreCase = true)) ||
                            ("pixel 4 xl".equals(
                                Build.MODEL, ignoreCase = true
                            ) && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) ||
                            ("motorola".equals(
                                Build.BRAND,
                                ignoreCase = true
                            ) && "moto e13".equals(Build.MODEL, ignoreCase = true)) ||
                            ("samsung".equals(Build.BRAND, ignoreCase = true) && ("gta8".equals(
                                Build.DEVICE,
                                ignoreCase = true
                            ) || "gta8wifi".equals(Build.DEVICE, ignoreCase = true))))
                )
            ) {
                quirkList.add(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk())
            }
            // A single model, front lens only.
            if (defaultQuirkSettings.shouldEnableQuirk(TemporalNoiseQuirk::class.java,
                    ("Pixel 8".equals(
                        Build.MODEL,
                        ignoreCase = true
                    ) && characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT)
                )
            ) {
                quirkList.add(TemporalNoiseQuirk())
            }
            // SOC_MANUFACTURER exists only from API 31, and the short-circuiting SDK check keeps
            // it from being read on older releases. The other alternatives match a model list,
            // hardware-name prefixes, or a brand and model pair.
            if (defaultQuirkSettings.shouldEnableQuirk(ImageCaptureFailedForVideoSnapshotQuirk::class.java,
                    (ImageCaptureFailedForVideoSnapshotQuirk.PROBLEMATIC_UNI_SOC_MODELS.contains(
                        Build.MODEL.lowercase(
                            Locale.US
                        )
                    ) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && "Spreadtrum".equals(
                        Build.SOC_MANUFACTURER,
                        true
                    )) ||
                            Build.HARDWARE.lowercase(Locale.US).startsWith("ums") ||
                            ("itel".equals(
                                Build.BRAND,
                                ignoreCase = true
                            ) && Build.HARDWARE.lowercase(Locale.US).startsWith("sp")) ||
                            ("HUAWEI".equals(Build.BRAND, ignoreCase = true) && "FIG-LX1".equals(
                                Build.MODEL,
                                ignoreCase = true
                            )))
                )
            ) {
                quirkList.add(ImageCaptureFailedForVideoSnapshotQuirk())
            }
            // Brand match plus a lowercased model prefix, for any lens.
            if (defaultQuirkSettings.shouldEnableQuirk(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk::class.java,
                    "samsung".equals(
                        Build.BRAND,
                        true
                    ) && Build.MODEL.lowercase(Locale.US).startsWith("sm-m556")
                )
            ) {
                quirkList.add(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk())
            }
            // Logger here is the CameraX logger, so this line is not governed by loggingEnabled.
            val quirks: Quirks = Quirks(quirkList)
            Logger.d(
                "CameraQuirks",
                "camera2 CameraQuirks = " + Quirks.toString(quirks)
            )
            return quirks
        }

        /**
         * Packs two conditions into bits: bit 0 is set from API N upward, bit 1 when surfaceUsage
         * is 1. API N with surfaceUsage 1 gives 3, an older API with surfaceUsage 1 gives 2, API N
         * with any other usage gives 1, and neither gives 0.
         */
        @JvmStatic
        fun computeQuirkFlags(
            apiLevel: ApiLevel,
            surfaceUsage: Int
        ): Int {
            val isApiLevelAtLeastN = apiLevel >= ApiLevel.N
            val isPreviewSurface = (surfaceUsage == 1)
            return if (isPreviewSurface && isApiLevelAtLeastN) {
                3
            } else if (isApiLevelAtLeastN) {
                1
            } else if (isPreviewSurface) {
                2
            } else {
                0
            }
        }

        /**
         * Sends the stored refresh token and blocks the calling thread until execute() returns, so
         * the caller chooses the thread.
         */
        @JvmStatic
        fun refreshAccessToken(
            api: RefreshTokenApi,
            preferences: SelfServicePreferences
        ): String? {
            val call = api.refresh(
                RefreshRequestV2(
                    preferences.selfServiceRefreshToken
                )
            )

            val response = call.execute()
            // 401 and 503 both wipe the stored tokens and return null, so later refreshes have no
            // token to send. Any other code uses the body: an AuthResponseV2 is saved and its
            // access token returned, while a null body returns null and leaves the stored tokens
            // as they were.
            return when (response.raw.code) {
                401,
                503 -> {
                    preferences.clearSelfServiceTokens()
                    null
                }

                else -> {
                    (response.body as AuthResponseV2?)?.let {
                        // Both tokens and both expiry values are stored before the access token is
                        // returned, so the caller never gets a token that preferences do not hold.
                        preferences.auth(
                            it.accessToken,
                            it.refreshToken,
                            it.expiresIn,
                            it.refreshExpiresIn
                        )
                        it.accessToken
                    }
                }
            }
        }

        /**
         * Lazily attaches one TaggedHelpers to each view under a fixed tag id and returns the same
         * instance on later reads, so anything added to it stays with the view. A value of another
         * type stored under that id would make the cast throw ClassCastException.
         */
        @JvmStatic
        val View.tagHolder: TaggedHelpers
            get() {
                var holder = getTag(R.id.inspection_slot_table_set) as TaggedHelpers?
                if (holder == null) {
                    holder = TaggedHelpers()
                    setTag(R.id.inspection_slot_table_set, holder)
                }
                return holder
            }

        /**
         * Cancellation is dropped as a normal outcome; kotlin's CancellationException is an alias
         * of this java.util.concurrent type, so coroutine cancellations match. Other errors go to
         * ErrorReporter. If reporting throws, that failure is attached to the original as
         * suppressed, and the original goes to ExceptionHandling.handleUncaught with the context,
         * so neither is lost.
         */
        @JvmStatic
        fun handleCoroutineException(e: Throwable, context: CoroutineContext) {
            if (e is CancellationException) {
                return
            }
            try {
                ErrorReporter.report(e)
            } catch (t: Throwable) {
                e.addSuppressed(t)
                ExceptionHandling.handleUncaught(e, context)
            }
        }

        /**
         * nextSpanTransition returns the first offset after start, below the limit, where a span
         * of the type begins or ends, or the limit when there is none. Starting at -1 lets a span
         * beginning at offset 0 count. A span of clazz anywhere in the text therefore makes the
         * result true; empty text gives false.
         */
        @JvmStatic
        fun hasSpanOfType(
            spanned: Spanned,
            clazz: Class<*>,
        ): Boolean {
            return spanned.nextSpanTransition(/* start = */
                -1, /* limit = */
                spanned.length,  /* type = */
                clazz
            ) != spanned.length
        }

        @JvmStatic
        fun logInfo(tag: String, msg: String) {
            if (loggingEnabled) Log.i(tag, msg)
        }

        /**
         * A ContinuationImpl returns the continuation wrapped by the context's interceptor, which
         * it caches. Any other continuation comes back unchanged.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> Continuation<T>.intercepted(): Continuation<T> =
            ((this as? ContinuationImpl)?.intercepted() as Continuation<T>?) ?: this

        /**
         * Keeps the keys whose argument is neither nullable nor has a default value, then applies
         * function to those keys. Values are dereferenced with !!, so each entry needs a non-null
         * NavArgument.
         */
        @JvmStatic
        fun filterEnabledKeys(
            map: Map<String, NavArgument?>,
            function: (String) -> Boolean,
        ): List<String> = map.filterValues { !it?.isNullable!! && !it!!.isDefaultValuePresent }.keys.filter(function)

        /**
         * Scales the existing alpha by f rather than replacing it: alpha 0.8 with f 0.5 becomes
         * 0.4. NaN, or any f of 1 or more, returns the color untouched, so this path never raises
         * alpha.
         */
        @JvmStatic
        fun applyAlpha(l: Long, f: Float): Long {
            if (f.isNaN() || f >= 1.0f)
                return l
            return ColorUtils.copyWithAlpha(l, ColorUtils.alpha(l) * f)
        }

        /**
         * Adding EmptyCoroutineContext leaves the caller's context unchanged, so function runs on
         * the caller's dispatcher. withContext still checks for cancellation when the block
         * returns.
         */
        @JvmStatic
        suspend fun <T> runInBackground(
            function: () -> T,
        ): T = withContext(EmptyCoroutineContext) {
            function()
        }

        /**
         * Always throws a MissingFieldException that names every element bitMask requires but
         * seenFields lacks.
         */
        @JvmStatic
        fun throwMissingFields(
            seenFields: Int,
            bitMask: Int,
            descriptor: SerialDescriptor,
        ): Nothing {
            val fields: MutableList<String> = mutableListOf()

            // Bits set in the mask but not among the seen fields mark the missing fields.
            var absent = seenFields.inv() and bitMask
            // All 32 positions are scanned, and ushr shifts in zeros, so bit 31 is handled like
            // the others. For example, seenFields 0b101 with bitMask 0b111 leaves absent 0b010 and
            // reports element 1 only.
            for (i in 0 until Int.SIZE_BITS) {
                val rightmostBitIsSet = (absent and 1) == 1
                if (rightmostBitIsSet) fields.add(descriptor.getElementName(i))
                absent = absent ushr 1
            }

            val serialName = descriptor.serialName
            // Singular wording is used for exactly one missing field, plural list wording
            // otherwise, including an empty list.
            val message = if (fields.size == 1) {
                "Field '${fields[0]}' is required for type with serial name '$serialName', but it was missing"
            } else {
                "Fields $fields are required for type with serial name '$serialName', but they were missing"
            }
            throw MissingFieldException(fields, message, null)
        }

        @JvmStatic
        fun logVerbose(tag: String, msg: String) {
            if (loggingEnabled) Log.v(tag, msg)
        }

        /**
         * Starts the body at once on the calling thread by invoking its compiled form with the
         * receiver and a completion wrapped for its context. The return value is either the body's
         * result or the suspension marker; after suspension, completion later receives the result
         * through the wrapper.
         */
        @JvmStatic
        fun <R, T> (suspend R.() -> T).startCoroutineWith(
            receiver: R,
            completion: Continuation<T>
        ): Any? {
            val context = completion.context
            // An empty context gets the lighter wrapper; any other context is passed along to
            // ContextContinuation.
            val wrappedCompletion = if (context === EmptyCoroutineContext) {
                EmptyContextContinuation(completion)
            } else {
                ContextContinuation(completion, context)
            }
            @Suppress("UNCHECKED_CAST")
            return (this as Function2<R, Continuation<*>, Any?>).invoke(receiver, wrappedCompletion)
        }

        /**
         * Renders bytes as text with backslash escapes: ten control and quote bytes get named
         * escapes, other printable ASCII passes through, and every remaining byte becomes three
         * octal digits. The builder is sized to the input length, the smallest the output can be.
         */
        @JvmStatic
        fun escapeBytes(input: ByteString): String {
            val builder = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                val b = input.byteAt(i)
                when (b.toInt()) {
                    0x07 -> builder.append("\\a")
                    0x08 -> builder.append("\\b")
                    0x0c -> builder.append("\\f")
                    0x0a -> builder.append("\\n")
                    0x0d -> builder.append("\\r")
                    0x09 -> builder.append("\\t")
                    0x0b -> builder.append("\\v")
                    0x5c -> builder.append("\\\\")
                    0x27 -> builder.append("\\\'")
                    0x22 -> builder.append("\\\"")
                    else ->
                        if (b >= 0x20 && b <= 0x7e) {
                            builder.append(b.toInt().toChar())
                        } else {
                            // Octal escape of the byte.
                            builder.append('\\')
                            // The masks keep only the low eight bits of the sign-extended value,
                            // and 48 is the code of '0'. Byte 0x80 (-128) gives the digits 2, 0,
                            // 0, written as \200.
                            builder.append((48 + ((b.toInt() ushr 6) and 3)).toChar())
                            builder.append((48 + ((b.toInt() ushr 3) and 7)).toChar())
                            builder.append((48 + (b.toInt() and 7)).toChar())
                        }
                }
            }
            return builder.toString()
        }
    }

    /**
     * Converts s to bytes in the hinted charset, ISO-8859-1 by default, and searches for the
     * cheapest bit sequence; it then picks a layer count, adds check words and draws the symbol.
     * Hints are parsed before the format check, so a non-numeric ERROR_CORRECTION or AZTEC_LAYERS
     * hint throws NumberFormatException even for another format. A null s throws at the
     * conversion.
     */
    override fun encode(
        s: String?,
        format: BarcodeFormat,
        enumMap: EnumMap<EncodeHintType, Any>
    ): BitMatrix {
        var charset = StandardCharsets.ISO_8859_1
        if (enumMap.containsKey(EncodeHintType.CHARACTER_SET)) {
            charset = Charset.forName(enumMap[EncodeHintType.CHARACTER_SET]!!.toString())
        }
        // Error correction is a percentage of the data bits, 33 when not hinted.
        val eccPercent =
            if (enumMap.containsKey(EncodeHintType.ERROR_CORRECTION)) enumMap[EncodeHintType.ERROR_CORRECTION]!!.toString()
                .toInt() else 33

        // 0 asks for automatic sizing; a negative value asks for that many compact layers and a
        // positive one for full-size layers, as checked further down.
        val layers =
            if (enumMap.containsKey(EncodeHintType.AZTEC_LAYERS)) enumMap[EncodeHintType.AZTEC_LAYERS]!!.toString()
                .toInt() else 0
        if (format != BarcodeFormat.AZTEC) {
            throw IllegalArgumentException("Can only encode AZTEC, but got $format")
        }
        val bytes = s!!.toByteArray(charset)

        val encoder = HighLevelEncoder(bytes)
        val text = encoder.text

        // Each State is one candidate encoding of the bytes seen so far, carrying a mode, a bit
        // count and a token chain. The search starts from the single initial state and keeps a
        // pruned set after every byte.
        var states: List<State> = Collections.singletonList(State.INITIAL_STATE)
        val len = text.size
        var index = 0
        while (index < len) {
            val pairCode: Int
            val nextIndex = index + 1
            // A zero stands in past the end and never completes a pair, so the last byte always
            // takes the single-byte path.
            val nextChar = if (nextIndex < len) text[nextIndex] else 0.toByte()

            // Two-byte sequences get codes 2 to 5: CR LF is 2, period space 3, comma space 4,
            // colon space 5. Any other pair gets 0.
            pairCode = when (text[index].toInt().toChar()) {
                '\r' -> if (nextChar.toInt().toChar() == '\n') 2 else 0
                '.' -> if (nextChar.toInt().toChar() == ' ') 3 else 0
                ',' -> if (nextChar.toInt().toChar() == ' ') 4 else 0
                ':' -> if (nextChar.toInt().toChar() == ' ') 5 else 0
                else -> 0
            }

            if (pairCode > 0) {
                // One of the special punctuation pairs.
                val newStates = LinkedList<State>()
                for (state in states) {
                    // Every option for a pair first closes any open binary shift at index. The
                    // options are: latch to mode 4; shift into mode 4 for one code when not
                    // already in it; for codes 3 and 4, latch to mode 2, append 16 minus the code
                    // (13 or 12), then append 1; and extend an open binary shift by both bytes.
                    val tmpState = state.endBinaryShift(index)
                    newStates.add(tmpState.latchAndAppend(4, pairCode))
                    if (state.mode != 4) {
                        newStates.add(tmpState.shiftAndAppend(4, pairCode))
                    }
                    if (pairCode == 3 || pairCode == 4) {
                        newStates.add(tmpState.latchAndAppend(2, 16 - pairCode).latchAndAppend(2, 1))
                    }
                    if (state.binaryShiftByteCount > 0) {
                        newStates.add(state.addBinaryShiftChar(index).addBinaryShiftChar(nextIndex))
                    }
                }
                // simplifyStates drops candidates made redundant by others, keeping the set small.
                // The pair covers two positions, so index moves to nextIndex here and the loop's
                // index++ steps past it.
                states = HighLevelEncoder.simplifyStates(newStates)
                index = nextIndex // Skip next character - it is part of this pair
            } else {
                val newStates = LinkedList<State>()
                for (state in states) {
                    // The byte is masked to 0..255 so bytes above 0x7F index CHAR_MAP correctly;
                    // an entry of 0 means the mode has no code for that byte.
                    val charAt = 0xFF and text[index].toInt()
                    val charInCurrentTable = HighLevelEncoder.CHAR_MAP[state.mode][charAt] > 0
                    // The state with its binary shift closed is computed at most once per
                    // candidate, and only when some mode can encode the byte.
                    var tmpState: State? = null
                    for (newMode in 0..4) {
                        val cost = HighLevelEncoder.CHAR_MAP[newMode][charAt]
                        if (cost > 0) {
                            if (tmpState == null) {
                                tmpState = state.endBinaryShift(index)
                            }
                            // A latch is kept when the current mode lacks the byte, when it stays
                            // in the same mode, or always for mode 2. A one-code shift is added
                            // only when the current mode lacks the byte and SHIFT_TABLE allows
                            // shifting from the current mode into newMode.
                            if (!charInCurrentTable || newMode == state.mode || newMode == 2) {
                                newStates.add(tmpState.latchAndAppend(newMode, cost))
                            }
                            if (!charInCurrentTable && HighLevelEncoder.SHIFT_TABLE[state.mode][newMode] >= 0) {
                                newStates.add(tmpState.shiftAndAppend(newMode, cost))
                            }
                        }
                    }
                    // Binary shift is the fallback: it is extended while one is open, or opened
                    // when the current mode cannot encode the byte at all.
                    if (state.binaryShiftByteCount > 0 || HighLevelEncoder.CHAR_MAP[state.mode][charAt] == 0) {
                        newStates.add(state.addBinaryShiftChar(index))
                    }
                }
                states = HighLevelEncoder.simplifyStates(newStates)
            }

            index++
        }

        // Pick the state with the fewest bits and collect its tokens in order.
        val minState = Collections.min(states, Comparator<State> { first, second -> first.bitCount - second.bitCount })
        val bitset = LinkedList<Token>()
        // Closing any open binary shift at the end of the text completes the last token. Tokens
        // link backwards through previous, so addFirst rebuilds them in encoding order.
        var current = minState.endBinaryShift(text.size).token
        while (current != null) {
            bitset.addFirst(current)
            current = current.previous
        }

        val bitArray = BitArray()
        for (g in bitset) {
            g.appendTo(bitArray, text)
        }

        val totalBits = bitArray.size
        // For example, 100 data bits at 33 percent need 100*33/100 + 11 = 44 check bits, so at
        // least 144 bits must fit.
        val minEccBits = totalBits * eccPercent / 100 + 11
        val totalSizeBits = totalBits + minEccBits
        val layerSizes = AztecEncoder.WORD_SIZE
        var flag = false // flag means compact
        var shift = 0 // number of layers
        var totalSymbolBits = 0
        var wordSize = 0
        var stuffedBits: BitArray? = null

        // Automatic sizing tries i from 0 to 32: i from 0 to 3 means compact with 1 to 4 layers, i
        // from 4 up means full size with i layers. With 144 bits needed, compact 1 offers
        // (88+16)*1 = 104 and fails, while compact 2 offers (88+32)*2 = 240 and is then checked
        // after stuffing.
        if (layers == 0) {
            var found = false
            for (i in 0..32) {
                flag = i <= 3
                shift = if (flag) i + 1 else i
                totalSymbolBits = ((if (flag) 88 else 112) + (shift shl 4)) * shift
                if (totalSizeBits <= totalSymbolBits) {
                    // Stuffing depends only on the word size, so it is redone only when the new
                    // layer count changes the word size.
                    if (stuffedBits == null || wordSize != layerSizes[shift]) {
                        wordSize = layerSizes[shift]
                        stuffedBits = AztecEncoder.stuffBits(bitArray, wordSize)
                    }
                    // Only whole words count, so bits after the last full word are left out.
                    // Compact symbols also cap the stuffed data at 64 words.
                    val usableBitsInLayers = totalSymbolBits - totalSymbolBits % wordSize
                    if ((!flag || stuffedBits!!.size <= wordSize shl 6) &&
                        stuffedBits!!.size + minEccBits <= usableBitsInLayers) {
                        found = true
                        break
                    }
                }
            }
            if (!found) {
                throw IllegalArgumentException("Data too large for an Aztec code")
            }
        } else {
            // An explicit layer count skips the search: negative selects compact with up to 4
            // layers, positive selects full size with up to 32. Data that does not fit after
            // stuffing throws instead of growing the symbol.
            flag = layers < 0
            shift = Math.abs(layers)
            if (shift > (if (flag) 4 else 32)) {
                throw IllegalArgumentException(
                    String.format(
                        "Illegal value %s for layers",
                        layers
                    )
                )
            }
            totalSymbolBits = ((if (flag) 88 else 112) + (shift shl 4)) * shift
            wordSize = layerSizes[shift]
            val usableBitsInLayers = totalSymbolBits - totalSymbolBits % wordSize
            stuffedBits = AztecEncoder.stuffBits(bitArray, wordSize)
            val stuffedSize = stuffedBits.size
            if (minEccBits + stuffedSize > usableBitsInLayers) {
                throw IllegalArgumentException("Data to large for user specified layer")
            }
            if (flag && stuffedSize > wordSize shl 6) {
                throw IllegalArgumentException("Data to large for user specified layer")
            }
        }

        val stuffed = stuffedBits!!
        // generateCheckWords receives totalSymbolBits as its target size; the drawing loop below
        // reads bit positions up to that count.
        val stuffedMessageBits = AztecEncoder.generateCheckWords(stuffed, totalSymbolBits, wordSize)

        // Build the mode message.
        var messageSizeInWords = stuffed.size / wordSize
        val modeMessage = BitArray()
        val modeMessageBits: BitArray
        // Layers and word count are both stored minus one. Compact uses 2 + 6 bits expanded to 28
        // with 4-bit check words; full size uses 5 + 11 bits expanded to 40.
        if (flag) {
            modeMessage.appendBits(shift - 1, 2)
            messageSizeInWords--
            modeMessage.appendBits(messageSizeInWords, 6)
            modeMessageBits = AztecEncoder.generateCheckWords(modeMessage, 28, 4)
        } else {
            modeMessage.appendBits(shift - 1, 5)
            messageSizeInWords--
            modeMessage.appendBits(messageSizeInWords, 11)
            modeMessageBits = AztecEncoder.generateCheckWords(modeMessage, 40, 4)
        }

        // This is the logical size without reference lines: compact with 1 layer gives 11 + 4 =
        // 15, and full size with 4 layers gives 14 + 16 = 30.
        val baseMatrixSize = (if (flag) 11 else 14) + (shift shl 2)
        val centeredPos = IntArray(baseMatrixSize)
        val matrixSize: Int
        if (flag) {
            // Compact symbols have no reference grid, so logical and physical positions match.
            for (i in 0 until baseMatrixSize) centeredPos[i] = i
            matrixSize = baseMatrixSize
        } else {
            val half = baseMatrixSize / 2
            // Full-size symbols insert a center line plus one reference line every 15 cells on
            // each side. With base 30, half is 15 and matrixSize is (14/15)*2 + 31 = 31.
            // centeredPos then maps logical 14 to 14 and 15 to 16, leaving physical 15, the
            // center, free.
            matrixSize = (half - 1) / 15 * 2 + (baseMatrixSize + 1)
            val origCenter = matrixSize / 2
            for (i in 0 until half) {
                val newOffset = i / 15 + i
                centeredPos[half - i - 1] = origCenter - newOffset - 1
                centeredPos[half + i] = newOffset + origCenter + 1
            }
        }

        val matrix = BitMatrix(matrixSize, matrixSize)
        var offset = 0

        //draw data bits
        for (i in 0 until shift) {
            // Each layer is two cells thick with four sides of rowSize cells, taking 8*rowSize
            // bits, and layer 0 is the outermost. Compact with 1 layer gives rowSize 4 + 9 = 13
            // and 104 bits, matching totalSymbolBits above.
            val rowSize = ((shift - i) shl 2) + (if (flag) 9 else 12)
            for (j in 0 until rowSize) {
                val columnOffset = j shl 1
                for (k in 0 until 2) {
                    // The four tests draw the same two-cell column on the four sides in turn, each
                    // side reading the next 2*rowSize bits of this layer.
                    if (stuffedMessageBits.get(offset + columnOffset + k)) {
                        matrix.set(centeredPos[i * 2 + k], centeredPos[i * 2 + j])
                    }
                    if (stuffedMessageBits.get((rowSize shl 1) + offset + columnOffset + k)) {
                        matrix.set(centeredPos[i * 2 + j], centeredPos[baseMatrixSize - 1 - i * 2 - k])
                    }
                    if (stuffedMessageBits.get((rowSize shl 2) + offset + columnOffset + k)) {
                        val edge = baseMatrixSize - 1 - i * 2
                        matrix.set(centeredPos[edge - k], centeredPos[edge - j])
                    }
                    if (stuffedMessageBits.get(rowSize * 6 + offset + columnOffset + k)) {
                        matrix.set(centeredPos[baseMatrixSize - 1 - i * 2 - j], centeredPos[i * 2 + k])
                    }
                }
            }
            offset += rowSize shl 3
        }

        //draw mode message
        val center = matrixSize / 2
        // The mode message ring sits just outside the bullseye: 7 bits per side at distance 5 for
        // compact (28 in all), 10 per side at distance 7 for full size (40 in all). The last two
        // sides read their bits in reverse order.
        if (flag) {
            for (i in 0 until 7) {
                val position = center - 3 + i
                if (modeMessageBits.get(i)) {
                    matrix.set(position, center - 5)
                }
                if (modeMessageBits.get(i + 7)) {
                    matrix.set(center + 5, position)
                }
                if (modeMessageBits.get(20 - i)) {
                    matrix.set(position, center + 5)
                }
                if (modeMessageBits.get(27 - i)) {
                    matrix.set(center - 5, position)
                }
            }
        } else {
            for (i in 0 until 10) {
                // i / 5 skips one cell after the first five bits, leaving the center row and
                // column free for the reference grid.
                val position = i / 5 + (center - 5 + i)
                if (modeMessageBits.get(i)) {
                    matrix.set(position, center - 7)
                }
                if (modeMessageBits.get(i + 10)) {
                    matrix.set(center + 7, position)
                }
                if (modeMessageBits.get(29 - i)) {
                    matrix.set(position, center + 7)
                }
                if (modeMessageBits.get(39 - i)) {
                    matrix.set(center - 7, position)
                }
            }
        }

        //draw alignment marks
        if (flag) {
            // drawBullsEye draws the finder rings around center at the given size; full-size
            // symbols then add the reference grid.
            AztecEncoder.drawBullsEye(matrix, center, 5)
        } else {
            AztecEncoder.drawBullsEye(matrix, center, 7)
            var i = 0
            var j = 0
            // Grid lines run through the center and every 16 cells outward, with alternate cells
            // set, starting at the center's parity. i advances 15 logical cells per step, so the
            // number of lines follows the logical half size.
            while (i < baseMatrixSize / 2 - 1) {
                var k = center and 1
                while (k < matrixSize) {
                    matrix.set(center - j, k)
                    matrix.set(center + j, k)
                    matrix.set(k, center - j)
                    matrix.set(k, center + j)
                    k += 2
                }
                i += 15
                j += 16
            }
        }

        // Scale the symbol up to at least 200x200 and center it.
        val inputWidth = matrix.width
        val minWidth = Math.max(200, inputWidth)
        val inputHeight = matrix.height
        val minHeight = Math.max(200, inputHeight)

        // The scale is an integer that fits both sides: a 31 by 31 symbol gets 200/31 = 6, filling
        // 186 cells with 7 cells of padding on each side. A symbol wider than 200 keeps scale 1
        // and no padding.
        val scale = Math.min(minWidth / inputWidth, minHeight / inputHeight)
        val leftPadding = (minWidth - inputWidth * scale) / 2
        val topPadding = (minHeight - inputHeight * scale) / 2

        val bitmatrix = BitMatrix(minWidth, minHeight)

        var y = 0
        var outputY = topPadding
        while (y < inputHeight) {
            var x = 0
            var outputX = leftPadding
            while (x < inputWidth) {
                if (matrix.get(x, y)) {
                    // Each set module becomes a scale-by-scale block in the output.
                    bitmatrix.setRegion(outputX, outputY, scale, scale)
                }
                x++
                outputX += scale
            }
            y++
            outputY += scale
        }
        return bitmatrix
    }
}
