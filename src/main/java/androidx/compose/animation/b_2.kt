/*
 * Composes an animated switch between a transition's states: it keeps a list of the states
 * currently shown, builds one a_2 content lambda per shown state, adds a size animation when the
 * size spec calls for it, and emits a layout node whose children are those contents. Per-call
 * objects such as the scope, that list, the content map and the measure policy live in composer
 * slots read with y() and written with r(), so the slot reads must keep their order. The
 * shown-state list is shared with each a_2 child. A restart lambda holding the original arguments
 * is registered last so the composition can rerun this function.
 */
@file:JvmName("b_2")

package androidx.compose.animation

import androidx.collection.N_2
import androidx.collection.Z_2
import androidx.collection.a0_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.h_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q1_2
import arrays.ArrayViews
import callbacks.Callback1
import callbacks.Callback2
import clipping.Clipping
import composables.ComposableBlock
import composables.ComposableBlocks
import contentanim.ContentChange
import contentanim.RestartLambda
import app.size.SizeSpec
import contentanim.TransitionScope
import kz.galritro.jalvirix.sdk.ui.entities.Direction
import keys.CompositeKeys
import app.di.modules.Placement
import locals.Locals
import nodes.UiNode
import slots.SlotUpdates
import snapshots.StateList
import androidx.compose.runtime.snapshots.StateListIterator
import transitions.Converters
import transitions.StateTransition
import transitions.TransitionAnimations

@JvmField
val b: Int = 0

// Both 32-bit halves hold Int.MIN_VALUE.
@JvmField
val a: Long = Int.MIN_VALUE.toLong().let { half -> half and 0xffffffffL or (half shl 32) }

fun a(
    transition: StateTransition<Any?>,
    modifier: androidx.compose.ui.e_2,
    transitionFactory: Callback1<TransitionScope<Any?>, ContentChange>,
    alignment: Placement,
    contentKey: Callback1<Any?, Any?>,
    content: ComposableBlock,
    composer: h_2,
    changed: Int,
) {
    val comp = composer.j(-114689412)
    // Each parameter owns a 3-bit group of changed; when the caller left a group at 0, M or A
    // decides it, setting the higher bit if the argument changed and the lower one if not. For the
    // transition (bits 1–2), a changed transition with changed = 0 gives dirty = 4, an unchanged
    // one gives 2.
    var dirty = if ((changed and 6) == 0) (if (comp.M(transition)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.M(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.A(transitionFactory)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.M(alignment)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.A(contentKey)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.A(content)) 131072 else 65536)
    }
    // 0x12493 keeps bit 0 plus the lower bit of every group, and 74898 is that mask without bit 0,
    // so the second argument is false only when every group reads unchanged and bit 0 is clear;
    // when q returns false, F() runs and the body is skipped.
    if (comp.q(dirty and 1, (0x12493 and dirty) != 74898)) {
        var sizeModifier: androidx.compose.ui.e_2 = androidx.compose.ui.e_2.a_2.a
        if (n_2.h()) {
            n_2.l("androidx.compose.animation.AnimatedContent (AnimatedContent.kt:772)", -114689412, dirty, -1)
        }
        val direction = comp.m(Locals.layoutDirection) as Direction
        // A group value of exactly 4 means a new transition, which rebuilds the scope, the
        // shown-state list and the content map instead of reusing their slots.
        val transitionChanged = (dirty and 0xe) == 4
        var cachedScope = comp.y()
        val empty = h_2.a_2.a
        if (transitionChanged || cachedScope == empty) {
            cachedScope = AnimatedContentTransitionScopeImpl<Any?>(transition, alignment)
            comp.r(cachedScope)
        }
        val scope = cachedScope as AnimatedContentTransitionScopeImpl<Any?>
        var cachedStates = comp.y()
        if (transitionChanged || cachedStates == empty) {
            // The shown-state list starts with only the transition's current state.
            val initialStates = arrayOf(transition.transitionState.current())
            val states = StateList<Any?>()
            states.addAll(ArrayViews.asList(initialStates))
            comp.r(states)
            cachedStates = states
        }
        val currentlyVisible = cachedStates as StateList<Any?>
        var cachedContents = comp.y()
        if (transitionChanged || cachedContents == empty) {
            cachedContents = a0_2.b()
            comp.r(cachedContents)
        }
        val contentMap = cachedContents as N_2<Any?, Any?>
        val contains = currentlyVisible.contains(transition.transitionState.current())
        val transitionState = transition.transitionState
        // If the current state dropped out of the list, the list is reset to hold just that state.
        if (!contains) {
            currentlyVisible.clear()
            currentlyVisible.add(transitionState.current())
        }
        val current = transitionState.current()
        val targetState = transition.targetState as a1_2<Any?>
        // At rest, when the current state equals the target, the list is trimmed to the single
        // current state and scope.b is set to alignment; mid-transition that field is left as it
        // was.
        if (current == targetState.value) {
            if (currentlyVisible.size != 1 || currentlyVisible[0] != transitionState.current()) {
                currentlyVisible.clear()
                currentlyVisible.add(transitionState.current())
            }
            if (contentMap.e != 1 || contentMap.b(transitionState.current())) {
                contentMap.f()
            }
            scope.b = alignment
        }
        // A new target replaces the shown entry whose contentKey matches its own, keeping that
        // entry's position; with none matching it is appended. E.g. with list [A] and target B,
        // equal keys give [B] and different keys give [A, B].
        if (transitionState.current() != targetState.value && !currentlyVisible.contains(targetState.value)) {
            val iterator = currentlyVisible.listIterator()
            var index = 0
            while (true) {
                val stateIterator = iterator as StateListIterator<*>
                if (!stateIterator.hasNext()) {
                    index = -1
                    break
                }
                if (contentKey.invoke(stateIterator.next()) == contentKey.invoke(targetState.value)) {
                    break
                }
                index++
            }
            if (index == -1) {
                currentlyVisible.add(targetState.value)
            } else {
                currentlyVisible[index] = targetState.value
            }
        }
        val contents: Z_2<Any?, Any?>
        // The map is reused only when b() holds for both the target and the current state;
        // otherwise f() is called and l() receives each shown state paired with a fresh a_2 block.
        if (contentMap.b(targetState.value) && contentMap.b(transitionState.current())) {
            comp.N(919489879)
            comp.W(false)
            contents = contentMap
        } else {
            comp.N(916905750)
            contentMap.f()
            val size = currentlyVisible.size
            for (index in 0 until size) {
                val stateForContent = currentlyVisible[index]
                contentMap.l(
                    stateForContent,
                    ComposableBlocks.create(
                        885640742,
                        comp,
                        a_2(transition, stateForContent, transitionFactory, scope, currentlyVisible, content)
                    )
                )
            }
            contents = contentMap
            comp.W(false)
        }
        val segment = transition.segment()
        val scopeChanged = comp.M(scope)
        val segmentChanged = comp.M(segment) or scopeChanged
        var cachedTransform = comp.y()
        if (segmentChanged || cachedTransform == empty) {
            // The transform is re-derived from the factory when the segment or the scope differs
            // from the last run.
            cachedTransform = transitionFactory.invoke(scope)
            comp.r(cachedTransform)
        }
        val contentTransform = cachedTransform as ContentChange
        if (n_2.h()) {
            n_2.l(
                "androidx.compose.animation.AnimatedContentTransitionScopeImpl.createSizeAnimationModifier (AnimatedContent.kt:556)",
                93755870,
                0,
                -1
            )
        }
        val scopeChangedForSize = comp.M(scope)
        var cachedAnimating = comp.y()
        if (scopeChangedForSize || cachedAnimating == empty) {
            cachedAnimating = c1_2.g(false)
            comp.r(cachedAnimating)
        }
        val shouldAnimateSize = cachedAnimating as MutableState<Boolean>
        val sizeTransform = c1_2.h(0, comp, contentTransform.sizeSpec)
        val scopeTransition = scope.a
        // Size animation switches off once the transition is at rest and on while a non-null size
        // spec exists mid-transition; with neither, the stored flag keeps its last value.
        if (scopeTransition.transitionState.current() == (scopeTransition.targetState as a1_2<Any?>).value) {
            shouldAnimateSize.value = false
        } else if (sizeTransform.value != null) {
            shouldAnimateSize.value = true
        }
        val sizeAnimation: StateTransition.DeferredAnimation?
        if (shouldAnimateSize.value) {
            comp.N(249676467)
            val converter = Converters.sizeConverter
            sizeAnimation = TransitionAnimations.createDeferred(scope.a, converter, null, comp, 0, 2)
            val animationChanged = comp.M(sizeAnimation)
            var cachedModifier = comp.y()
            if (animationChanged || cachedModifier == empty) {
                val value = sizeTransform.value as SizeSpec?
                if (value == null || value.clips()) {
                    sizeModifier = Clipping.clipToBounds(sizeModifier)
                }
                comp.r(sizeModifier)
                cachedModifier = sizeModifier
            }
            sizeModifier = cachedModifier as androidx.compose.ui.e_2
            comp.W(false)
        } else {
            comp.N(249942509)
            comp.W(false)
            sizeAnimation = null
        }
        val sizeAnimationModifier = sizeModifier.k(
            AnimatedContentTransitionScopeImpl.SizeModifierElement(sizeAnimation, sizeTransform, scope)
        )
        if (n_2.h()) {
            n_2.k()
        }
        val contentModifier = modifier.k(sizeAnimationModifier)
        var cachedPolicy = comp.y()
        if (cachedPolicy == empty) {
            // The measure policy is built from the scope once per slot and has no change check.
            cachedPolicy = c_2(scope)
            comp.r(cachedPolicy)
        }
        val measurePolicy = cachedPolicy as c_2
        val keyHash = CompositeKeys.hashOf(comp)
        val compositionLocals = comp.S()
        val materialized = androidx.compose.ui.c_2.c(comp, contentModifier)
        val factory = UiNode.Setters.create
        comp.D()
        if (comp.O) {
            comp.g(factory)
        } else {
            comp.p()
        }
        q1_2.a(comp, measurePolicy, UiNode.Setters.setMeasurePolicy)
        q1_2.a(comp, compositionLocals, UiNode.Setters.setLocals)
        val setKeyHash = UiNode.Setters.setKeyHash
        // The key hash is written only when O is set or the slot value differs from it.
        if (comp.O || comp.y() != keyHash) {
            SlotUpdates.updateKeyHash(keyHash, comp, keyHash, setKeyHash)
        }
        q1_2.a(comp, materialized, UiNode.Setters.setModifier)
        comp.N(-1490874326)
        val count = currentlyVisible.size
        // Each shown state is composed in list order inside a group keyed by contentKey of that
        // state; a state for which d() yields null gets an empty group.
        for (index in 0 until count) {
            val stateForContent = currentlyVisible[index]
            comp.C(1908442329, contentKey.invoke(stateForContent))
            val child = contents.d(stateForContent) as Callback2<Any?, Any?, Any?>?
            if (child == null) {
                comp.N(-967793488)
            } else {
                comp.N(1908443505)
                child.invoke(comp, 0)
            }
            comp.W(false)
            comp.W(false)
        }
        // v0_2.q writes false and then true through W before reporting n_2.h().
        if (androidx.camera.core.impl.v0_2.q(comp, false, true)) {
            n_2.k()
        }
    } else {
        comp.F()
    }
    val scopeUpdate = comp.Y()
    if (scopeUpdate != null) {
        // The lambda captures the caller's changed rather than dirty, so a rerun recomputes the
        // flags.
        scopeUpdate.d = RestartLambda(transition, modifier, transitionFactory, alignment, contentKey, content, changed)
    }
}
