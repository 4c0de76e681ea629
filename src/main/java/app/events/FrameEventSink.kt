/*
 * Declares a callback contract for frame events tied to a Session. Notification methods take the
 * session, a FrameBatch or ClassDescriptor key and either an untyped frame list or a FrameResult,
 * and return nothing. Query methods return an ArrayList<Any> for a key, so callers must cast its
 * elements. Parameter names do not follow the types: requestId is a FrameBatch in one method and a
 * ClassDescriptor in others. The companion holds a DEFAULT value built by k_2 with a fixed
 * argument.
 */
package app.events

import session.Session
import batch.FrameBatch
import androidx.media3.common.FrameInfo
import descriptors.ClassDescriptor
import results.FrameResult
import java.util.ArrayList
import kotlin.jvm.internal.k_2

/**
 * Консьюмер событий Session.
 */
interface FrameEventSink {

    fun onFrameStart(
        session: Session,
        requestId: FrameBatch,
        frameInfo: FrameInfo,
        frames: ArrayList<Any>,
    )

    fun onFrameEnd(
        session: Session,
        result: ClassDescriptor,
        frames: ArrayList<Any>,
    )

    fun onFrameUpdate(
        session: Session,
        requestId: ClassDescriptor,
        frameInfo: FrameInfo,
        frames: ArrayList<Any>,
    )

    fun getFrames(
        session: Session,
        requestId: FrameBatch,
    ): ArrayList<Any>

    fun getPendingFrames(
        session: Session,
        result: ClassDescriptor,
    ): ArrayList<Any>

    fun onFrameResult(
        session: Session,
        requestId: ClassDescriptor,
        frameInfo: FrameInfo,
        result: FrameResult,
    )

    fun getCompletedFrames(
        session: Session,
        result: ClassDescriptor,
    ): ArrayList<Any>

    companion object {
        val DEFAULT = k_2(15)
    }
}
