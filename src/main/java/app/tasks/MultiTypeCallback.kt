/*
 * Implements many single-method callback interfaces with one class. Each override casts `target`
 * to what it needs, and `kind` chooses the helper for accept, apply and invoke. The largest path
 * is onComplete: it reads a downloaded model file into named float tensors, renames their keys
 * through Model.weightKeyMapping and builds a Model. It then, for each ModelInfo, either downloads
 * that info's rule file or hands the existing file to a RuleDownloadCallback. onMessage runs a
 * preferences API call and replies with a result list. The remaining overrides forward to a camera
 * owner, a form comparator, player listeners, a color transfer function or an activation barrier.
 */
package app.tasks

import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.dashboard.DashboardRepositoryImpl
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.hub.data.repository.core.order.OrderRepositoryImpl
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepositoryImpl
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.face.NumberPurchaseFacePhotoViewModel
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimMessageCallback
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimViewModel
import my.beeline.selfservice.ui.changesim.authorized.ordercontent.CSAOrderContentErrorHandler
import my.beeline.selfservice.ui.changesim.authorized.ordercontent.CSAOrderContentViewModel
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.CSAUserDataInfoViewModel
import my.beeline.selfservice.ui.changesim.old.startunauthorized.ChangeSimStartUnauthorizedViewModel
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2ViewModel
import my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel
import app.callbacks2.BranchingFunction1
import app.callbacks2.ResultLambda
import app.callbacks3.MultiActionFunction
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.registry.ErrorWrapper
import download.FileDownloadTask
import encoding.CharsetConstants
import graphics.colorspace.ColorSpaces
import graphics.colorspace.DoubleTransform
import graphics.colorspace.RgbColorSpace
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.b6_2
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import mapping.OrderResultMapper
import messaging.MessageChannel
import result.Result2
import app.analytics.event.Model
import app.analytics.event.ModelFiles
import app.analytics.event.ModelManager
import app.analytics.event.Tensor
import org.jivesoftware.smack.util.EqualsUtil
import org.jivesoftware.smackx.softwareinfo.form.SoftwareInfoForm
import org.json.JSONObject
import player.analytics2.AnalyticsListener
import androidx.media3.common.Player
import player.exo.PlaybackInfo
import player.source.LoadEventInfo
import player.source.MediaLoadData
import androidx.media3.common.util.ListenerSet
import io.reactivex.functions.Consumer
import reactive.ValueMapper
import rules.RuleDownloadCallback
import sharedpreferences.SharedPreferencesApi
import sharedpreferences.SharedPreferencesPigeonOptions

/**
 * `kind` is read only by accept, apply and invoke; every other override ignores it and casts
 * `target` directly.
 */
class MultiTypeCallback(val kind: Int, val target: Any?) :
    androidx.camera.core.impl.c0_2.a_2,
    DoubleTransform,
    MessageChannel.Handler2,
    Consumer<Any?>,
    ValueMapper,
    ActivationBarrierCallback,
    EqualsUtil.EqualsComperator<Any?>,
    ListenerSet.Event<Any?>,
    FileDownloadTask.Callback {

    /**
     * Keeps only mediaLoadData as target and fixes kind at 26, so invoke falls to its else branch.
     * For example, invoke(listener) then calls
     * listener.onTrackSelectionParametersChanged(mediaLoadData).
     */
    constructor(
        eventTime: AnalyticsListener.EventTime?,
        loadEventInfo: LoadEventInfo?,
        mediaLoadData: MediaLoadData?,
        error: IOException?,
        wasCanceled: Boolean
    ) : this(26, mediaLoadData)

    /**
     * Target must be the list of ModelInfo. The stages run in order: parse, rename, build the
     * Model, then resolve rule files. A failure at any stage skips the later ones, and no rule
     * callback fires.
     */
    override fun onComplete(file: File) {
        val modelInfos = target as ArrayList<ModelManager.ModelInfo>
        var weights: HashMap<String, Tensor>? = null
        // While CrashShieldHandler flags ModelFiles, parsing is skipped and weights stays null.
        if (!CrashShieldHandler.isObjectCrashing(ModelFiles::class.java)) {
            // Any Exception while reading or parsing is swallowed by the empty handler, leaving
            // weights null. Other throwables go to the crash shield.
            try {
                val stream: InputStream = FileInputStream(file)
                val bytes = try {
                    val dataStream = DataInputStream(stream)
                    // The buffer is sized by available() while the stream is still fresh, and
                    // readFully fills it exactly. close runs in finally, even when reading throws.
                    val buffer = ByteArray(stream.available())
                    dataStream.readFully(buffer)
                    buffer
                } finally {
                    stream.close()
                }
                val available = bytes.size
                // Layout: 4-byte little-endian JSON length, the JSON shape description, then the float data
                if (available >= 4) {
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    // jsonLength counts only the JSON bytes, so the data starts at jsonLength + 4.
                    // With a header of 20, the JSON occupies bytes 4 to 23 and the first float
                    // starts at byte 24.
                    val jsonLength = header.int
                    var offset = jsonLength + 4
                    // Only the JSON has to fit here; each tensor's bytes are bounds-checked
                    // separately below.
                    if (available >= offset) {
                        val json = JSONObject(String(bytes, 4, jsonLength, CharsetConstants.modelCharset))
                        val names = json.names()
                        val length = names.length()
                        val keys = arrayOfNulls<String>(length)
                        for (i in 0 until length) {
                            keys[i] = names.getString(i)
                        }
                        // Tensors are read from the data block in sorted key order, so the file
                        // must lay them out that way. Key "a" is read before "b", whatever their
                        // order in the JSON.
                        if (length > 1) {
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, Tensor>()
                        var complete = true
                        for (key in keys) {
                            if (key != null) {
                                val shapeArray = json.getJSONArray(key)
                                val rank = shapeArray.length()
                                val shape = IntArray(rank)
                                // count is the product of the dimensions, so shape [2, 3] gives 6
                                // floats and 24 bytes. An empty shape gives one float.
                                var count = 1
                                for (i in 0 until rank) {
                                    shape[i] = shapeArray.getInt(i)
                                    count *= shape[i]
                                }
                                val byteCount = count * 4
                                val end = offset + byteCount
                                // A single tensor running past the end discards the whole parse:
                                // weights stays null even if earlier tensors were read.
                                if (end > available) {
                                    complete = false
                                    break
                                }
                                val data = ByteBuffer.wrap(bytes, offset, byteCount)
                                data.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = Tensor(shape)
                                data.asFloatBuffer().get(tensor.data, 0, count)
                                parsed[key] = tensor
                                offset = end
                            }
                        }
                        if (complete) {
                            weights = parsed
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(th, ModelFiles::class.java)
            }
        }

        var renamedWeights: HashMap<String, Tensor>? = null
        if (weights != null) {
            val renamed = HashMap<String, Tensor>()
            var keyMapping: Map<String, String>? = null
            // If the crash shield has flagged Model, keyMapping stays null and every key keeps its
            // original name.
            if (!CrashShieldHandler.isObjectCrashing(Model::class.java)) {
                try {
                    keyMapping = Model.weightKeyMapping
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, Model::class.java)
                    keyMapping = null
                }
            }
            var complete = true
            for ((originalKey, tensor) in weights) {
                var key = originalKey
                // Keys absent from the mapping keep their names. A key present but mapped to null
                // aborts renaming, so no Model is built. If two keys map to one name, the last one
                // HashMap iteration reaches wins.
                if (keyMapping != null && keyMapping.containsKey(originalKey)) {
                    val mapped = keyMapping[originalKey]
                    if (mapped == null) {
                        complete = false
                        break
                    }
                    key = mapped
                }
                renamed[key] = tensor
            }
            if (complete) {
                renamedWeights = renamed
            }
        }

        var model: Model? = null
        if (renamedWeights != null) {
            // An exception from the constructor also ends the flow before any rule work.
            model = try {
                Model(renamedWeights)
            } catch (e: Exception) {
                null
            }
        }

        if (model != null) {
            for (info in modelInfos) {
                val sb = StringBuilder().append(info.name).append('_')
                // The rule file name comes from StringConcat.concat with the version, "_rule" and
                // a builder already holding the name and an underscore.
                val fileName = StringConcat.concat(info.version, "_rule", sb)
                val callback = RuleDownloadCallback(info, model)
                val ruleFile = File(ModelFiles.modelDirectory(), fileName)
                val ruleUrl = info.ruleUrl
                // A download starts only when a URL exists and the file is absent, and its
                // callback gets the same Model. Otherwise the callback runs at once on ruleFile,
                // even when there is no URL and the file is missing.
                if (ruleUrl != null && !ruleFile.exists()) {
                    FileDownloadTask(
                        ruleUrl,
                        ruleFile,
                        callback
                    ).execute()
                    continue
                }
                callback.onComplete(ruleFile)
            }
        }
    }

    /**
     * Kinds 4, 5, 7 and 10 to 21 pass target and the value to a static relay helper. Any other
     * kind, such as 6 or 9, casts target to BranchingFunction1 and invokes it with the value.
     */
    override fun accept(t: Any?) {
        when (kind) {
            4 ->
                OfferRepositoryImpl.offerRelay((target as BranchingFunction1<Any?>), t)

            5 ->
                OrderRepositoryImpl.orderRelay((target as OrderResultMapper), t)

            7 ->
                SubscriptionsRepositoryImpl.subscriptionsRelay((target as BranchingFunction1<Any?>), t)

            10 ->
                DorteDorRepositoryImpl.getElroVexRelay((target as OrderResultMapper), t)

            11 ->
                DorteDorRepositoryImpl.getServiceCatalogsRelay((target as OrderResultMapper), t)

            12 ->
                DashboardRepositoryImpl.invokeErrorCallback((target as BranchingFunction1<Any?>), t)

            14 ->
                NumberPurchaseFacePhotoViewModel.forwardSendFaceImageError(
                    (target as BranchingFunction1<Any?>),
                    t
                )

            15 ->
                NumberPurchaseOrderInfoViewModel.forwardOrderInfoResult((target as MultiActionFunction), t)

            16 ->
                CSEsimViewModel.acceptIsEsimSupportedResult((target as CSEsimMessageCallback), t)

            17 ->
                CSAOrderContentViewModel.acceptCheckExists((target as CSAOrderContentErrorHandler), t)

            18 ->
                CSAUserDataInfoViewModel.forwardProcessEvent(
                    (target as MultiActionFunction),
                    t
                )

            19 ->
                ChangeSimStartUnauthorizedViewModel.mapSendMnpIsEsimSupportedResult(
                    (target as MultiActionFunction),
                    t
                )

            20 ->
                MNPOrderContentV2ViewModel.invokeDeliveryTypes(
                    (target as MultiActionFunction),
                    t
                )

            21 ->
                MNPOtpViewModel.getMNPResultSwitchPayment((target as MultiActionFunction), t)

            else ->
                (target as BranchingFunction1<Any?>).invoke(t)
        }
    }

    /**
     * Kinds 6, 9 and 13 map the value through a repository's mapResponse with target. Any other
     * kind returns whatever target returns when invoked as a MultiActionFunction.
     */
    override fun apply(t: Any?): Any? {
        return when (kind) {
            6 ->
                ChangeSimAuthorizedRepositoryImpl.mapResponse((target as MultiActionFunction), t)

            9 ->
                MnpRepositoryImpl.mapResponse((target as MultiActionFunction), t)

            13 ->
                NumbersRepositoryImpl.mapResponse((target as ResultLambda), t)

            else ->
                (target as MultiActionFunction).invoke(t)
        }
    }

    /**
     * The counter owner.c is raised while holding the lock object owner.a. owner.i is then called
     * outside that lock with the same reader.
     */
    override fun c(imageReader: androidx.camera.core.impl.c0_2) {
        val owner = target as androidx.camera.core.g_2
        synchronized(owner.a) {
            owner.c++
        }
        owner.i(imageReader)
    }

    override fun compare(bVar: EqualsUtil.Builder, t: Any?) {
        SoftwareInfoForm.a((target as SoftwareInfoForm), bVar, t as SoftwareInfoForm?)
    }

    override fun onMessage(value: Any?, result: Result2) {
        val api = target as SharedPreferencesApi
        // value must be a list with a nullable key list at index 0 and the options at index 1. A
        // wrong shape throws before the try, and then no reply is sent.
        val list = value as List<Any?>
        val keys = list[0] as List<*>?
        val options = list[1] as SharedPreferencesPigeonOptions
        // Once execute starts, success replies with listOf(null) and any throwable replies with
        // ErrorWrapper.wrap's list, so result receives exactly one reply.
        val response: List<*> = try {
            api.execute(keys, options)
            listOf(null)
        } catch (e: Throwable) {
            ErrorWrapper.wrap(e)
        }
        result.reply(response)
    }

    override fun invoke(o: Any?) {
        // Kind 25 reports target's playWhenReady flag and its reason to a Player.Listener. Every
        // other kind, including the 26 set by the secondary constructor, treats target as
        // MediaLoadData.
        when (kind) {
            25 -> {
                val listener = o as Player.Listener
                val playbackInfo = target as PlaybackInfo
                val playWhenReady = playbackInfo.playWhenReady
                listener.onPlayWhenReadyChanged(playWhenReady, playbackInfo.playWhenReadyReason)
            }

            else -> {
                (o as AnalyticsListener).onTrackSelectionParametersChanged(target as MediaLoadData)
            }
        }
    }

    override fun transform(d: Double): Double {
        return ColorSpaces.applyTransfer(target as RgbColorSpace, d)
    }

    override fun onWaitFinished() {
        b6_2.a(target as b6_2)
    }
}
