/*
 * Composes the content for one state of an animated-content transition, invoked with a composer
 * and change flags. Unless the composer lets it skip, it memoizes the content change, the exit
 * spec, per-child data and the layout, key and exit lambdas in composer slots. Each slot is read
 * with y(), compared with the empty sentinel and stored with r(), so the reads must keep the same
 * order on every run. These values, plus a content block built from the captured list, state,
 * scope and content, are handed to d_2.a with the transition.
 */
package androidx.compose.animation

import androidx.compose.runtime.a1_2
import androidx.compose.runtime.h_2
import androidx.compose.runtime.n_2
import callbacks.Callback1
import callbacks.Callback2
import callbacks.Callback3
import composables.ComposableBlock
import composables.ComposableBlocks
import contentanim.ContentChange
import contentanim.ContentLambda
import contentanim.ExitLambda
import contentanim.ExitSpec
import contentanim.KeyLambda
import contentanim.LayoutLambda
import contentanim.TransitionScope
import kotlin.jvm.internal.Lambda
import results.Done
import snapshots.StateList
import transitions.StateTransition

class a_2(
    @JvmField val e: StateTransition<Any?>,
    @JvmField val f: Any?,
    @JvmField val g: Callback1<TransitionScope<Any?>, ContentChange>,
    @JvmField val h: AnimatedContentTransitionScopeImpl<Any?>,
    @JvmField val i: StateList<Any?>,
    @JvmField val j: ComposableBlock,
) :
    Lambda<Any?>(2), Callback2<Any?, Any?, Any?> {
    override fun invoke(composerObj: Any?, changed: Any?): Any? {
        val composer = composerObj as h_2
        val intValue = (changed as Number).toInt()
        // q receives bit 0 of changed and whether bits 0–1 differ from 2; for changed = 2 the
        // second argument is false. When q returns false, F() runs instead and nothing is
        // composed.
        if (composer.q(intValue and 1, (intValue and 3) != 2)) {
            if (n_2.h()) {
                n_2.l(
                    "androidx.compose.animation.AnimatedContent.<anonymous>.<anonymous> (AnimatedContent.kt:817)",
                    885640742,
                    intValue,
                    -1
                )
            }
            var cachedChange = composer.y()
            val empty = h_2.a_2.a
            val factory = g
            val scope = h
            if (cachedChange == empty) {
                // The content change is built from the factory only on the first run; no change
                // check guards this slot.
                cachedChange = factory.invoke(scope)
                composer.r(cachedChange)
            }
            val contentChange = cachedChange as ContentChange
            val transition = e
            val current = (transition.targetState as a1_2<Any?>).value
            val targetState = f
            // a() is given whether this child's state is the current target; a true result forces
            // the exit spec below to be recomputed.
            val targetChanged = composer.a(current == targetState)
            var cachedExit = composer.y()
            if (targetChanged || cachedExit == empty) {
                // A child whose state equals the transition's target state gets ExitSpec.NONE; any
                // other child takes its exit from the factory. The value is recomputed when a()
                // reports that this equality changed.
                cachedExit = if ((transition.targetState as a1_2<Any?>).value == targetState) {
                    ExitSpec.NONE
                } else {
                    factory.invoke(scope).exit
                }
                composer.r(cachedExit)
            }
            val exit = cachedExit as ExitSpec

            var cachedData = composer.y()
            val target = transition.targetState
            if (cachedData == empty) {
                // The child data is created once with the target flag from first composition; the
                // assignment to its visible field further down refreshes that flag on every run.
                cachedData = AnimatedContentTransitionScopeImpl.a_2(targetState == (target as a1_2<Any?>).value)
                composer.r(cachedData)
            }
            val childData = cachedData as AnimatedContentTransitionScopeImpl.a_2
            val enter = contentChange.enter
            val companion = androidx.compose.ui.e_2.a_2.a
            val changeChanged = composer.A(contentChange)
            var cachedLayout = composer.y()
            // The layout lambda is rebuilt only when A() reports a different content change
            // object.
            if (changeChanged || cachedLayout == empty) {
                cachedLayout = LayoutLambda(0, contentChange)
                composer.r(cachedLayout)
            }
            val layoutModifier = androidx.compose.ui.layout.b_2.a(
                companion,
                cachedLayout as Callback3<Any?, Any?, Any?, Any?>
            )
            val isTarget = targetState == (target as a1_2<Any?>).value
            val visible = childData.a
            (visible as a1_2<Any?>).value = isTarget
            val childModifier = layoutModifier.k(childData)

            val keyChanged = composer.A(targetState)
            var cachedKey = composer.y()
            // The key lambda captures this child's state and is rebuilt when A() flags that state
            // as changed.
            if (keyChanged || cachedKey == empty) {
                cachedKey = KeyLambda(0, targetState)
                composer.r(cachedKey)
            }
            val keyFn = cachedKey as Callback1<Any?, Any?>
            val exitChanged = composer.M(exit)
            var cachedExitFn = composer.y()
            if (exitChanged || cachedExitFn == empty) {
                cachedExitFn = ExitLambda(0, exit)
                composer.r(cachedExitFn)
            }
            val exitFn = cachedExitFn as Callback2<Any?, Any?, Any?>
            val block = ComposableBlocks.create(-616195562, composer, ContentLambda(i, targetState, scope, j))
            d_2.a(e, keyFn, childModifier, enter, exit, exitFn, block, composer, 12582912)
            if (n_2.h()) {
                n_2.k()
            }
        } else {
            composer.F()
        }
        // Done.INSTANCE is returned whether the body ran or was skipped.
        return Done.INSTANCE
    }
}
