/*
 * Packs three callbacks into one `Function2` class chosen by `kind`. Kind 0 is a Koin definition
 * that wraps `payload` as a `Class` in a `HandlerEntry`. The other kinds are Compose content that
 * casts `payload` to the screen type it draws.
 */
package app.di52

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.compose.runtime.Composer
import app.fmc.constructor.FmcPricePlanConstructorFragment
import app.hitter.screen.HitterScreen

/**
 * `payload` must match `kind`: a `Class` for kind 0, a `FmcPricePlanConstructorFragment` for kind
 * 1, and the value `HitterScreen` takes for any other kind.
 */
class ModuleLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * The first `Int` is ignored, and `kind` and `payload` are passed through unchanged.
     */
    constructor(unused: Int, kind: Int, payload: Any?) : this(kind, payload)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Scope
                p2 as ParametersHolder
                return HandlerEntry(payload as Class<*>)
            }
            1 -> {
                val composer = p1 as Composer
                p2 as Int
                // The incoming `Int` is discarded, and the changed value is derived from 1
                // instead.
                val changed = Tg.B_2.t(1)
                (payload as FmcPricePlanConstructorFragment).screenContent(composer, changed)
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                p2 as Int
                val changed = Tg.B_2.t(1)
                HitterScreen(payload as androidx.compose.ui.e_2.a_2, composer, changed)
                return Unit
            }
        }
    }

    /**
     * Always builds a kind-0 entry from the given class.
     */
    constructor(payload: Class<*>) : this(0, payload)
}
