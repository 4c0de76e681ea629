/*
 * Implements several unrelated callback and task interfaces in one class, and the constructor's
 * type value chooses how apply converts its input; the other overrides ignore type. The companion
 * holds static helpers that pass their arguments straight on to a builder, an element chain, an
 * upload manager or a map.
 */
package app.misc2

import androidx.media3.common.StreamKey
import androidx.media3.session.MediaControllerStub
import androidx.media3.session.MediaControllerImplBase
import builder.BuildResult
import builder.Builder
import com.talvotra.model.MessageDetail
import core.AppInstance
import events.Dispatcher
import mapping.Mapper
import math.Element
import notifications.Notifier
import options.BuildOptions
import androidx.media3.exoplayer.analytics.AnalyticsListener
import proto.ProtoMessage
import results.ResultHandler
import results.TaskResult
import tasks.ControllerTask
import transform.Transformer
import upload.UploadManager

class MixedAdapter(private val type: Int) : MediaControllerStub.ControllerTask<MediaControllerImplBase>, ResultHandler, Mapper, Transformer, Dispatcher.Event, Notifier.Action {

    /**
     * Both arguments are ignored and type is always 9, so apply on such an instance casts its
     * input to ProtoMessage.
     */
    constructor(eventInfo: AnalyticsListener.EventTime, error: Exception) : this(9)

    /**
     * Type 5 casts the input to StreamKey, and any other value, including 9, casts it to
     * ProtoMessage; input of the wrong class throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        return when (type) {
            5 -> (input as StreamKey).toBundle()
            else -> (input as ProtoMessage).toByteArray()
        }
    }

    override fun run(session: MediaControllerImplBase) {
        val controller = session.O0()
        val target = session.O0()
        controller.Q0(ControllerTask(1, target))
    }

    /**
     * The payload must be a List, or the cast throws. Only the first element is checked and
     * deleted, later elements are ignored, and an empty list does nothing.
     */
    override fun handle(result: TaskResult) {
        val list = result.payload() as List<*>
        if (list.isNotEmpty() && list[0] is MessageDetail) {
            AppInstance.daoSession.messageDetailDao.delete(list[0] as MessageDetail)
        }
    }

    /**
     * A non-AnalyticsListener argument throws ClassCastException.
     */
    override fun invoke(listener: Any?) {
        // The listener is only type-checked; no callback is delivered.
        listener as AnalyticsListener
    }

    companion object {

        /**
         * For example, mask 12 sets both bits, so options become null and enabled becomes false,
         * while mask 4 nulls only options and keeps enabled; other mask bits have no effect.
         */
        @JvmStatic
        fun buildWithDefaults(
            builder: Builder,
            content: Function2<*, *, *>,
            target: BuildTarget,
            options: BuildOptions?,
            enabled: Boolean,
            mask: Int,
        ): BuildResult {
            // Mask bits 4 and 8 replace the options and the flag with their defaults
            return builder.build(
                content,
                target,
                if ((mask and 4) != 0) null else options,
                if ((mask and 8) != 0) false else enabled,
            )
        }

        @JvmStatic
        fun combine(first: Element, second: Element, third: Element): Element {
            // Each plus is called on the result of the previous step, so the order first, second,
            // third is kept.
            return first.start().plus(second).plus(third)
        }

        @JvmStatic
        fun releaseSession(manager: UploadManager) {
            // The session is taken from the manager and released before finish is called on the
            // manager.
            manager.currentSession().release()
            manager.finish()
        }

        @JvmStatic
        fun putEntry(label: String, key: String, code: Int, map: HashMap<String, Entry>) {
            // HashMap.put replaces any entry already stored under the same key; note that the
            // argument order label, key, code differs from Entry(code, label).
            map.put(key, Entry(code, label))
        }
    }
}
