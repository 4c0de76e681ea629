/*
 * Adapts an OkHttp web socket to Scarlet's Channel and MessageQueue. open hands an inner listener
 * to the factory, and the socket is stored only when onOpen fires, so send returns false until
 * then. Lifecycle callbacks go to channelListener, and incoming frames go to the one queue
 * listener set by createMessageQueue. close, forceClose, onClosed and onFailure each clear the
 * stored socket.
 */
package com.tinder.scarlet.websocket.okhttp

import com.tinder.scarlet.Channel
import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageQueue
import com.tinder.scarlet.Protocol
import com.tinder.scarlet.websocket.ShutdownReason
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class OkHttpWebSocketChannel(
  private val webSocketFactory: WebSocketFactory,
  private val channelListener: Channel.Listener
) : Channel, MessageQueue {

  private var messageQueueListener: MessageQueue.Listener? = null

  private var webSocket: WebSocket? = null

  override fun open(openRequest: Protocol.OpenRequest) {
    // A request of any other subtype throws ClassCastException here.
    val okhttpOpenRequest = openRequest as OkHttpWebSocket.OpenRequest
    val request = okhttpOpenRequest.okHttpRequest
    val listener = InnerWebSocketListener()

    // The returned socket is not kept here; the field is filled only by onOpen.
    webSocketFactory.createWebSocket(
        request = request,
        listener = listener
    )
  }

  override fun close(closeRequest: Protocol.CloseRequest) {
    val (code, reason) = (closeRequest as OkHttpWebSocket.CloseRequest).shutdownReason
    webSocket?.close(code, reason)
    // Clearing at once makes later sends return false, even though onClosing and onClosed can
    // still arrive.
    webSocket = null
  }

  override fun forceClose() {
    // Drops the connection without a close handshake.
    webSocket?.cancel()
    webSocket = null
  }

  override fun send(
    message: Message,
    messageMetaData: Protocol.MessageMetaData
  ): Boolean {
    // The result is OkHttp's enqueue result, or false when there is no open socket.
    return webSocket?.run {
      when (message) {
        is Message.Text -> send(message.value)
        is Message.Bytes -> {
          val bytes = message.value
          val byteString = ByteString.of(bytes, 0, bytes.size)
          send(byteString)
        }
      }
    } ?: false
  }

  override fun createMessageQueue(
    listener: MessageQueue.Listener
  ): MessageQueue {
    // Only one queue listener is allowed, so a second call throws IllegalArgumentException.
    require(messageQueueListener == null)
    messageQueueListener = listener

    // The channel serves as its own queue.
    return this
  }

  private inner class InnerWebSocketListener : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
      this@OkHttpWebSocketChannel.webSocket = webSocket
      channelListener.onOpened(this@OkHttpWebSocketChannel, OkHttpWebSocket.OpenResponse(webSocket, response))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
      messageQueueListener?.onMessageReceived(
          this@OkHttpWebSocketChannel,
          this@OkHttpWebSocketChannel,
          Message.Text(text)
      )
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
      messageQueueListener?.onMessageReceived(
          this@OkHttpWebSocketChannel,
          this@OkHttpWebSocketChannel,
          Message.Bytes(bytes.toByteArray())
      )
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
      channelListener.onClosing(this@OkHttpWebSocketChannel, OkHttpWebSocket.CloseResponse(ShutdownReason(code, reason)))
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
      channelListener.onClosed(this@OkHttpWebSocketChannel, OkHttpWebSocket.CloseResponse(ShutdownReason(code, reason)))
      this@OkHttpWebSocketChannel.webSocket = null
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
      channelListener.onFailed(this@OkHttpWebSocketChannel, true, t)
      this@OkHttpWebSocketChannel.webSocket = null
    }
  }

  class Factory(
    private val webSocketFactory: WebSocketFactory
  ) : Channel.Factory {
    /**
     * parent is ignored, and each call builds a new channel.
     */
    override fun create(
      listener: Channel.Listener,
      parent: Channel?
    ): Channel? = OkHttpWebSocketChannel(webSocketFactory, listener)
  }
}
