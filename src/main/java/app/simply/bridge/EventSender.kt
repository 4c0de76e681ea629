/*
 * Pushes text events to Dart over an event channel named by EventType and delivers them through
 * the binding's event sink. The channel is created lazily from dartExec, so dartExec must be
 * assigned before channelHolder is first read.
 */
package app.simply.bridge

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.EventChannel

class EventSender(val binding: EventStreamHandler) {

    val channelHolder = lazy {
        ChannelHolder(this)
    }
    lateinit var dartExec: DartExecutor

    fun sendEvent(type: EventType, text: String) {
        when (type) {
            EventType.LOCALE -> {
                // When no sink is set, the safe call drops the event without error.
                binding.eventSink?.success(text)
            }
        }
    }

    enum class EventType(val text: String) {
        LOCALE(text = "flutter_event_channel")
    }

    class ChannelHolder(
        events: EventSender
    ) {

        val channel = EventChannel(
            events.dartExec.binaryMessenger,
            EventType.LOCALE.text
        )
    }
}
