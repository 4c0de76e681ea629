package app.dispatch

import androidx.media3.session.MediaSession
import game.ui.flip.MainGameFragment
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import io.reactivex.CompletableSource
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import com.google.common.collect.ImmutableList
import com.google.firebase.perf.config.RemoteConfigManager
import my.beeline.hub.game.ui.custom.EasyFlipView

/**
 * Callback adapter for several interfaces; [kind] selects the behaviour and [target] the object it forwards to.
 */
class DispatchCallback(
    val kind: Int,
    val target: Any?,
) : Consumer<Any?>,
    Function<Any?, Any?>,
    OnSuccessListener<Any?>,
    ListenerSet.Event<Any?>,
    EasyFlipView.OnFlipListener,
    Predicate<Any?> {

    override fun accept(p1: Any?) {
        // Every kind's target is a Kotlin lambda: kinds 0, 2, 8-10 call it directly, the other kinds
        // were R8's SAM bridges (Owner.lambda(fn, value)), which only call fn.invoke(value).
        (target as (Any?) -> Any?).invoke(p1)
    }

    /**
     * Wraps the single MediaItem in a one-element list before passing it to the receiver; index
     * is not used.
     */
    fun run(
        receiver: Any,
        info: MediaSession.ControllerInfo,
        index: Int
    ): Any? = Class.forName("androidx.media3.session.MediaSessionImpl")
        // media3's MediaSessionStub.SessionTask and MediaSessionImpl are package-private: reached by reflection.
        .getDeclaredMethod("onAddMediaItemsOnHandler", MediaSession.ControllerInfo::class.java, List::class.java)
        .apply { isAccessible = true }.invoke(receiver, info, ImmutableList.of(target as MediaItem))

    /**
     * The flip listener only shows the game's result, whatever the flip state is.
     */
    override fun onFlipFinished() {
        (target as MainGameFragment).viewModel.showResult()
    }

    override fun apply(p: Any): Any? = when (kind) {
        1 -> (target as (Any?) -> Any?).invoke(p) as CompletableSource
        // Kinds 11, 12, 17, 19, 22 and the rest were R8's SAM bridges, which return fn.invoke(value).
        else -> (target as (Any?) -> Any?).invoke(p)
    }

    /**
     * This listener path ignores kind and always reports the playback parameters.
     */
    override fun invoke(p1: Any) {
        // media3's ControllerInfo and PlayerInfo are package-private: their fields are read by reflection.
        val info = target!!.javaClass.getDeclaredField("playerInfo").apply { isAccessible = true }.get(target)!!
        (p1 as Player.Listener).onPlaybackParametersChanged(
            info.javaClass.getDeclaredField("playbackParameters").apply { isAccessible = true }.get(info) as PlaybackParameters
        )
    }

    /**
     * The predicate ignores kind; R8's bridge unboxes the Boolean its lambda returns.
     */
    override fun test(p1: Any): Boolean = (target as (Any?) -> Any?).invoke(p1) as Boolean

    /**
     * A null Boolean is passed through unchanged for the manager to handle.
     */
    override fun onSuccess(p1: Any?) {
        (target as RemoteConfigManager).onFetchAndActivateSuccess(p1 as Boolean?)
    }
}
