/*
 * Adapts one object to several callback interfaces so it can be handed to RxJava, Room/SQLite,
 * media3, camera futures and a Flutter message channel. Only `apply(Any)` and `invoke` look at
 * `kind` to choose a branch. The other methods ignore it and cast `target` to whatever type their
 * interface needs, so a `kind`/`target` pair that doesn't match fails with a ClassCastException on
 * first use.
 */
package app.dispatch

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Player
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import androidx.media3.common.text.Cue
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import io.flutter.plugins.urllauncher.Messages
import io.flutter.plugins.urllauncher.UrlLauncher
import io.flutter.plugin.common.BasicMessageChannel
import java.util.ArrayList
import androidx.media3.common.util.ListenerSet
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlin.Pair
import androidx.sqlite.db.SupportSQLiteOpenHelper
import io.reactivex.ObservableSource

/** Shared callback whose behaviour is chosen by [kind]; [target] is the wrapped object. */
class DispatchingCallback(
    val kind: Int,
    val target: Any
) : Consumer<Any?>, Function<Any, Any>, CallbackToFutureAdapter.Resolver<Void>, BasicMessageChannel.MessageHandler<Any?>,
    ListenerSet.Event<Any>,
    BiFunction<Any, Any, Pair<*, *>>,
    SupportSQLiteOpenHelper.Factory {

    /**
     * `target` must be a one-argument function in every branch, and `kind` decides only how its
     * result is checked: kind 2 must return an ObservableSource, kind 15 anything non-null (null
     * throws NullPointerException), and every other kind an Array.
     */
    override fun apply(t: Any): Any {
        return when (kind) {
            2 -> (target as (Any?) -> Any?).invoke(t) as ObservableSource<*>
            // Kind 15 was R8's SAM bridge (Owner.lambda(fn, value)), which returns fn.invoke(value).
            15 -> (target as (Any?) -> Any?).invoke(t)!!
            else -> (target as (Any?) -> Any?).invoke(t) as Array<*>
        }
    }

    /**
     * Ignores `kind`; `target` must be a Context.
     */
    override fun create(className: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = target as Context
        val callback = className.callback
        val name = className.name
        // A null name (in-memory database) or "" is rejected before any helper is built, since the
        // no-backup option needs a database file name.
        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        // Only the name and callback carry over from the incoming configuration; the no-backup
        // directory and data loss on recovery are always switched on in the rebuilt one.
        return FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback)
                .noBackupDirectory(true).allowDataLossOnRecovery(true).build()
        )
    }

    /**
     * `target` must be a two-argument function whose result is a Pair, or the cast throws.
     */
    override fun apply(statement: Any, callback: Any): Pair<*, *> {
        return (target as (Any?, Any?) -> Any?).invoke(statement, callback) as Pair<*, *>
    }

    /**
     * The completer is stored on `target` so that object can complete the close future later; the
     * returned string only labels the future in its toString.
     */
    override fun attachCompleter(err: CallbackToFutureAdapter.Completer<Void>): Any {
        // camera-core's SurfaceOutputImpl and its completer field are not public: set by reflection.
        Class.forName("androidx.camera.core.processing.SurfaceOutputImpl").getDeclaredField("mCloseFutureCompleter")
            .apply { isAccessible = true }.set(target, err)
        return "SurfaceOutputImpl close future complete"
    }

    /**
     * `session` must be a MediaLibrarySessionImpl and `target` the LibraryParams; a null result
     * from the handler throws here because of `!!`.
     */
    fun run(session: Any, state: MediaSession.ControllerInfo, errorType: Int): Any {
        val request = target as MediaLibraryService.LibraryParams
        // media3's MediaSessionStub.SessionTask and MediaLibrarySessionImpl are package-private: reached by reflection.
        return Class.forName("androidx.media3.session.MediaLibrarySessionImpl").getDeclaredMethod(
            "onGetLibraryRootOnHandler", MediaSession.ControllerInfo::class.java, MediaLibraryService.LibraryParams::class.java
        ).apply { isAccessible = true }.invoke(session, state, request)!!
    }

    override fun accept(status: Any?) {
        // Every kind's target is a Kotlin lambda: kinds 0, 1, 7 and unlisted ones call it directly,
        // kinds 8-24 were R8's SAM bridges (Owner.lambda(fn, value)), which only call fn.invoke(value).
        (target as (Any?) -> Any?).invoke(status)
    }

    /**
     * Delivers one event to each listener: kind 5 reports device volume and mute read from
     * `target`, and every other kind treats `target` as the cue list.
     */
    override fun invoke(message: Any) {
        val listener = message as Player.Listener
        when (kind) {
            5 -> {
                // media3's PlayerInfo is package-private: its fields are read by reflection.
                fun field(name: String) = target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target)
                // The field values are unboxed by the casts, so a missing field or a different
                // type throws here.
                val first = field("deviceVolume") as Int
                val second = field("deviceMuted") as Boolean
                listener.onDeviceVolumeChanged(first, second)
            }
            else -> @Suppress("DEPRECATION", "UNCHECKED_CAST") listener.onCues(target as List<Cue>)
        }
    }

    /**
     * The incoming message is a list whose element 0 is the URL. The reply is sent once: either
     * `[result]` or the error list built from the thrown exception.
     */
    override fun onMessage(methodCall: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val launcher = target as UrlLauncher
        var replyList: ArrayList<Any?>
        val arrayList = methodCall as ArrayList<*>
        val url = arrayList.get(0) as String
        try {
            val result = launcher.canLaunchUrl(url)
            replyList = ArrayList()
            // For example, if the launcher can open the URL the reply is the one-element list
            // `[true]`.
            replyList.add(0, result)
        } catch (error: Throwable) {
            replyList = Messages.wrapError(error)
        }
        reply.reply(replyList)
    }
}
