/*
 * Dispatches one argument by kind: kind 0 indexes the list in arg, kind 1 combines arg as a
 * Parcelable with the incoming list, kind 2 reads a MotionScope's current value and converted
 * vector and hands both to a callback, and every other kind turns an InputChange into an offset
 * for an OffsetReceiver. The callback constructor sets kind 2.
 */
package address

import android.os.Parcelable
import androidx.compose.runtime.State
import app.collections3.CollectionUtils2
import theme.AppTheme
import controls.OffsetReceiver
import input.InputChange
import kotlin.jvm.internal.Lambda
import motion.MotionScope
import motion.Resources2

class StateLambda : Lambda<Any?>, (Any?) -> Any? {
    @JvmField
    val kind: Int

    @JvmField
    val arg: Any?

    constructor(kind: Int, arg: Any?) : super(1) {
        this.kind = kind
        this.arg = arg
    }

    constructor(callback: (Any?, Any?) -> Unit) : super(1) {
        this.kind = 2
        Resources2.converter
        this.arg = callback
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val index = (p1 as Number).toInt()
                val items = arg as List<*>
                items[index]
                return null
            }
            1 -> {
                val list = p1 as List<*>
                return CollectionUtils2.combine(arg as Parcelable, list)
            }
            2 -> {
                val action = p1 as MotionScope
                val value = (action.valueState as State<*>).value
                val resolver = Resources2.converter.fromVector
                val state = action.vector
                val replacement = resolver.invoke(state)
                val callback = arg as (Any?, Any?) -> Unit
                callback.invoke(value, replacement)
                return Unit
            }
            else -> {
                val token = p1 as InputChange
                val theme = AppTheme.changeOffset(token, false)
                val c0 = arg as OffsetReceiver
                // The receiver gets the offset first, and only then is the change consumed.
                c0.receive(theme)
                token.consume()
                return Unit
            }
        }
    }
}
