/*
 * Maps a single kind and target onto many listener callbacks: each interface method casts target
 * to the type it needs and calls into that object or a static handler, so an instance works only
 * through the callback matching its target. Four methods (accept, apply, onMessage and invoke)
 * branch further on kind, each with a fallback branch for unmatched kinds, while the rest ignore
 * kind. The callbacks cover camera postview images, Flutter platform messages, media session
 * updates, window insets, content committed from an input method, task completion and
 * pull-to-refresh.
 */
package app.bridge

import android.app.PendingIntent
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.camera.core.impl.ImageReaderProxy
import androidx.media3.session.A_2
import androidx.media3.session.B0_2
import androidx.media3.session.D1_2
import androidx.media3.session.j1_2
import androidx.media3.session.s0_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import camera.AnalysisImage
import camera.Logger
import capture.CaptureNode
import capture.ImagePacket
import checks.Assertions
import com.google.android.gms.tasks.Task
import common.Utils
import functions.Consumer
import functions.Function
import telnero.CategoryHandler
import inputcompat.InputContentInfoCompat
import io.flutter.plugins.pathprovider.Messages
import io.sentry.K0_2
import io.sentry.M_2
import java.util.ArrayList
import java.util.Objects
import lambdas.UnaryCallback
import androidx.media3.common.util.ListenerSet
import messaging.MessageChannel
import messaging.Reply
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.velviVia.DorteDorResultHandler
import my.beeline.hub.data.repository.velviVia.telneRo.category.TelneRoCategoryRepositoryImpl
import my.beeline.hub.data.repository.core.auth.AuthRepositoryImpl
import my.beeline.hub.data.repository.core.auth.AuthResultHandler
import my.beeline.hub.libraries.datepicker.slider.custom.MonthDayPicker
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.verification.VerificationRepositoryImpl
import my.beeline.selfservice.ui.buynumber.esim.EsimViewModel
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.CatalogViewModel
import my.beeline.selfservice.ui.buynumber.processstatus.ProcessStatusViewModel
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import my.beeline.selfservice.ui.mnp.deliveryinfo.MNPDeliveryInfoViewModel
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2Fragment
import my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel
import otp.OtpHandler
import player.PlaybackState
import androidx.media3.common.Player
import reactive.ObservableSource
import screens.CutoutAwareFragment
import sharedprefs.SharedPreferencesApi
import sharedprefs.SharedPreferencesPigeonOptions
import tasks.TaskCompleteListener
import viewcompat.ContentInfoCompat
import viewcompat.OnApplyWindowInsetsListener
import viewcompat.ViewCompat
import viewcompat.WindowInsetsCompat

/**
 * Implements many single-method listener interfaces at once; [kind] selects what the
 * invoked method does with [target].
 */
class MultiDispatchListener(val kind: Int, val target: Any?) : TaskCompleteListener,
    ImageReaderProxy.OnImageAvailableListener, MonthDayPicker.Listener, MessageChannel.MessageHandler, Consumer, ListenerSet.Event<Any>,
    B0_2.a_2, D1_2.f_2, Function, K0_2, SwipeRefreshLayout.OnRefreshListener, OnApplyWindowInsetsListener {

    /** Always uses kind 8, whatever [kind] is passed. */
    constructor(kind: Int, sessionActivity: PendingIntent) : this(8, sessionActivity as Any?)

    override fun a(value: s0_2) {
        // Nothing happens for a disconnected value, or when its current activity already equals
        // the target, compared null-safely through Objects.equals.
        if (value.isConnected) {
            val currentActivity = value.o
            val sessionActivity = target as PendingIntent
            if (!Objects.equals(currentActivity, sessionActivity)) {
                value.o = sessionActivity
                val instance = value.O0()
                // The state check compares the calling thread's looper with the looper of
                // instance.e.
                Assertions.checkState(Looper.myLooper() == instance.e.looper)
            }
        }
    }

    override fun accept(value: Any?) {
        // Kinds 5, 11 and 16 to 25 have explicit handlers; any other kind, for example 12, falls
        // to the OTP handler and needs an OtpHandler target.
        when (kind) {
            5 -> TelneRoCategoryRepositoryImpl.handleCategories(target as CategoryHandler, value)
            11 -> (target as UnaryCallback).invoke(value)
            16 -> VerificationRepositoryImpl.handleVerificationResult(target as UnaryCallback, value)
            17 -> DorteDorRepositoryImpl.handleResponse(target as DorteDorResultHandler, value)
            18 -> DorteDorRepositoryImpl.handleResult(target as DorteDorResultHandler, value)
            19 -> AuthRepositoryImpl.handleResponse(target as AuthResultHandler, value)
            20 -> EsimViewModel.handleResult(target as UnaryCallback, value)
            21 -> OrderContentV2ViewModel.handleResult(target as UnaryCallback, value)
            22 -> CatalogViewModel.handleResult(target as UnaryCallback, value)
            23 -> ProcessStatusViewModel.handleResult(target as UnaryCallback, value)
            24 -> UserDataBuyNumberViewModel.handleResult(target as UnaryCallback, value)
            25 -> MNPDeliveryInfoViewModel.handleResult(target as UnaryCallback, value)
            else -> MNPOtpViewModel.handleResult(target as OtpHandler, value)
        }
    }

    /**
     * Kinds 10 and 14 map through repository helpers; every other kind invokes the target as an
     * AuthResultHandler and casts what it returns to ObservableSource?.
     */
    override fun apply(value: Any?): Any? = when (kind) {
            10 -> ChangeSimAuthorizedRepositoryImpl.mapResult(target as UnaryCallback, value)
            14 -> MnpRepositoryImpl.mapResult(target as UnaryCallback, value)
            else -> (target as AuthResultHandler).invoke(value) as ObservableSource?
        }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The top edge of the insets for this type mask becomes the guideline's start, and the
        // insets are returned as received, so they are not consumed.
        val cutoutInsets = insets.impl.getInsets(128)
        (target as CutoutAwareFragment).binding.topGuideline.setGuidelineBegin(cutoutInsets.top)
        return insets
    }

    override fun onImageAvailable(reader: ImageReaderProxy) {
        val captureNode = target as CaptureNode
        // acquireLatestImage may return null, in which case nothing is done; an
        // IllegalStateException from acquiring is logged and swallowed.
        try { val image = reader.acquireLatestImage()
            if (image != null) {
                // With no request in flight the image has no destination, so it is closed here to
                // release the reader's buffer.
                if (captureNode.currentRequest == null) { Logger.w("CaptureNode", "Postview image is closed due to request completed or aborted"); image.close(); return }
                val output = captureNode.outputEdge
                // Throws NullPointerException if no output edge was set up, and that exception is
                // not caught below.
                Objects.requireNonNull(output)
                val postviewEdge = output.postviewImageEdge
                val request = captureNode.currentRequest
                // The packet pairs the image with the request current at this moment, and the
                // image passes on to the postview edge.
                postviewEdge.accept(ImagePacket(request, image))
                return
            }
        } catch (e: IllegalStateException) { Logger.e("CaptureNode", "Failed to acquire latest image of postview", e) }
    }

    override fun onMessage(value: Any?, reply: Reply) {
        when (kind) {
            // The message is a positional list with the key at 0, the values at 1 and the options
            // at 2; the reply is [null] on success or the wrapped error.
            4 -> { val api = target as SharedPreferencesApi; val list = value as List<*>; val key = list[0] as String; val values = list[1] as List<String>; val options = list[2] as SharedPreferencesPigeonOptions
            val response = try { api.setStringList(key, values, options); listOf(null) } catch (th: Throwable) { Utils.wrapError(th) }; reply.reply(response) }
            else -> { val plugin = target as io.flutter.plugins.pathprovider.a_2
            // On failure the list is replaced by the error list from Messages.a, so the reply
            // carries either the cache path or the error, never both.
            var list = ArrayList<Any?>(); try { list.add(0, plugin.a_5.getCacheDir().getPath()) } catch (th: Throwable) { list = Messages.a(th) }; reply.reply(list) }
        }
    }

    override fun e(value: j1_2.d_2) {
        (target as D1_2).g.t.D0()
    }

    fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        var bundle: Bundle? = opts
        val sdkInt = Build.VERSION.SDK_INT
        // From API 25, when flag bit 1 is set, permission is requested before the content is used;
        // if that request throws, false is returned and nothing is inserted.
        if (sdkInt >= 25 && (flags and 1) != 0) { try { inputContentInfo.impl.requestPermission() } catch (e: Exception) { Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e); return false }
            // A copy is made so the caller's opts bundle is not modified when the content info is
            // added.
            val parcelable = inputContentInfo.impl.getInputContentInfo() as Parcelable?; bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable) }
        val impl = inputContentInfo.impl
        val clip = ClipData(inputContentInfo.impl.description, ClipData.Item(impl.getContentUri()))
        // API 31 and above use the platform-backed builder, while older versions set the compat
        // builder's fields directly; both use source 2.
        val builder: ContentInfoCompat.BuilderCompat = if (sdkInt >= 31) ContentInfoCompat.BuilderCompat31Impl(clip, 2) else ContentInfoCompat.BuilderCompatImpl().also { it.clip = clip; it.source = 2 }
        builder.setLinkUri(impl.getLinkUri())
        builder.setExtras(bundle)
        val payload = builder.build()
        // performReceiveContent returns whatever part of the payload went unconsumed, so true
        // means the edit text took all of it.
        return ViewCompat.performReceiveContent(target as AppCompatEditText, payload) == null
    }

    override fun invoke(value: Any) {
        val listener = value as Player.Listener
        // Kind 6 reports the target's playback state; any other kind reports the w value of an
        // s0_2 target.
        when (kind) {
            6 -> listener.onPlaybackStateChanged(target as PlaybackState)
            else -> listener.onSessionValueChanged((target as s0_2).w)
        }
    }

    override fun j(scope: M_2) {
        val tracker = target as io.sentry.android.core.internal.gestures.d_2; scope.H(A_2(tracker, scope))
    }

    /**
     * The image is closed whatever the task's outcome, since the task's result is never inspected.
     */
    override fun onComplete(task: Task<*>) {
        (target as AnalysisImage).close()
    }

    override fun onRefresh() {
        MNPOrderContentV2Fragment.onRefreshRequested(target as MNPOrderContentV2Fragment)
    }
}
