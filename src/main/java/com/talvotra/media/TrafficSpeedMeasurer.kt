/*
 * Samples the TrafficStats byte counters, mobile only or all interfaces, on a private
 * HandlerThread and turns each pair of samples into bytes per second. startMeasuring records a
 * baseline and posts a message that reschedules itself every second. stopMeasuring cancels it and
 * quits the thread, and the next start builds a new thread. Listeners are called on that
 * background thread, not the main one.
 */
package com.talvotra.media

import android.net.TrafficStats
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Measures the device's upload and download speed once a second from [TrafficStats] and reports
 * it, in bytes per second, to the registered [ITrafficSpeedListener]s.
 */
class TrafficSpeedMeasurer(private val trafficType: TrafficType) {

    enum class TrafficType { MOBILE, ALL }

    private val listeners = CopyOnWriteArrayList<ITrafficSpeedListener>()
    private var handler: Handler
    private var threadQuit = false
    private var lastTxBytes = 0L
    private var lastRxBytes = 0L
    private var lastTime = 0L

    init {
        handler = createHandler()
    }

    private fun createHandler(): Handler {
        val thread = HandlerThread("TrafficSpeedMeasurer")
        thread.start()
        return object : Handler(thread.looper) {
            override fun handleMessage(msg: Message) {
                if (msg.what != MSG_MEASURE) return
                measure()
                sendEmptyMessageDelayed(MSG_MEASURE, INTERVAL_MS)
            }
        }
    }

    fun registerListener(listener: ITrafficSpeedListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: ITrafficSpeedListener) {
        listeners.remove(listener)
    }

    fun startMeasuring() {
        if (threadQuit) {
            handler = createHandler()
            threadQuit = false
        }
        // Dropping pending messages keeps a repeated start from running two loops.
        handler.removeMessages(MSG_MEASURE)
        lastTxBytes = txBytes()
        lastRxBytes = rxBytes()
        lastTime = SystemClock.elapsedRealtime()
        handler.sendEmptyMessageDelayed(MSG_MEASURE, INTERVAL_MS)
    }

    fun stopMeasuring() {
        handler.removeMessages(MSG_MEASURE)
        // A quit looper cannot be restarted, so threadQuit makes the next startMeasuring create a
        // new thread and handler.
        handler.looper.quitSafely()
        threadQuit = true
    }

    private fun txBytes() = if (trafficType == TrafficType.MOBILE) TrafficStats.getMobileTxBytes() else TrafficStats.getTotalTxBytes()

    private fun rxBytes() = if (trafficType == TrafficType.MOBILE) TrafficStats.getMobileRxBytes() else TrafficStats.getTotalRxBytes()

    private fun measure() {
        val tx = txBytes()
        val rx = rxBytes()
        val now = SystemClock.elapsedRealtime()
        // Elapsed time is floored at 1 ms so the division cannot be by zero; for example 50000
        // bytes over 2000 ms gives 25000 bytes per second.
        val seconds = (now - lastTime).coerceAtLeast(1) / 1000.0
        // A counter that went down reports 0 rather than a negative speed.
        val upSpeed = (tx - lastTxBytes).coerceAtLeast(0) / seconds
        val downSpeed = (rx - lastRxBytes).coerceAtLeast(0) / seconds
        lastTxBytes = tx
        lastRxBytes = rx
        lastTime = now
        listeners.forEach { it.onTrafficSpeedMeasured(upSpeed, downSpeed) }
    }

    private companion object {
        const val MSG_MEASURE = 1
        const val INTERVAL_MS = 1000L
    }
}
