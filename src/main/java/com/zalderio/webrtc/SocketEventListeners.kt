package com.zalderio.webrtc

import com.github.nkzawa.emitter.Emitter
import org.json.JSONObject

/*
 * The signalling socket's event listeners: each hands the event's first argument on, typed, to
 * the one method that its user implements.
 */

interface SubscribedEventListener : Emitter.Listener {
    fun onSubscribed(string: JSONObject)

    override fun call(vararg args: Any?) = onSubscribed(args[0] as JSONObject)
}

interface ExitEventListener : Emitter.Listener {
    fun onExit(message: JSONObject)

    override fun call(vararg args: Any?) = onExit(args[0] as JSONObject)
}

interface CreatedEventListener : Emitter.Listener {
    fun onCreatedListener(message: JSONObject)

    override fun call(vararg args: Any?) = onCreatedListener(args[0] as JSONObject)
}

interface JoinEventListener : Emitter.Listener {
    fun onJoinListener(message: JSONObject)

    override fun call(vararg args: Any?) = onJoinListener(args[0] as JSONObject)
}

interface JoinedEventListener : Emitter.Listener {
    fun onJoinedListener(message: JSONObject)

    override fun call(vararg args: Any?) = onJoinedListener(args[0] as JSONObject)
}

interface MessageEventListener : Emitter.Listener {
    fun onReceiceMessage(data: JSONObject)

    override fun call(vararg args: Any?) = onReceiceMessage(args[0] as JSONObject)
}

interface SocketIdEventListener : Emitter.Listener {
    fun onSocketIdEvent(socketId: String)

    override fun call(vararg args: Any?) = onSocketIdEvent(args[0].toString())
}

interface FailureEventListener : Emitter.Listener {
    fun onFailure(data: JSONObject)

    override fun call(vararg args: Any?) = onFailure(args[0] as JSONObject)
}

/** Logs the socket's connection. */
class ConnectListener(private val client: SocketIOClient) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Logger.d("SocketIOClient", "#avcall Socket connected: ${client.isConnected()}")
    }
}

/** A failed connection is tried again. */
class ConnectErrorListener(private val client: SocketIOClient) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Logger.i("SocketIOClient", "#avcall Socket connect error: ${args.firstOrNull()}")
        client.scheduleReconnect()
    }
}

/** A connection that timed out is tried again. */
class ConnectTimeoutListener(private val client: SocketIOClient) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Logger.i("SocketIOClient", "#avcall Socket connect timeout")
        client.scheduleReconnect()
    }
}

/** A lost connection is tried again, unless the client was closed. */
class DisconnectListener(private val client: SocketIOClient) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Logger.i("SocketIOClient", "#avcall Socket disconnected: ${args.firstOrNull()}")
        client.scheduleReconnect()
    }
}
