package app.simply.bridge

import io.flutter.plugin.common.EventChannel

/**
 * The stream handler of the Simply event channel: it keeps the sink Dart hands over when it starts
 * listening, so EventSender can push events; until then, and after Dart cancels, the sink is null.
 */
class EventStreamHandler : EventChannel.StreamHandler {

    var eventSink: EventChannel.EventSink? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }
}
