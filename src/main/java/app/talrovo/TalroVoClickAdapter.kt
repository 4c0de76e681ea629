/*
 * Wraps three callables in one Function1, so a single object can act as a click callback or as a
 * key handler. The kind set at construction fixes which branch invoke takes on every call. Two
 * branches pass a ClickData on to a component. The key branch turns a key event into either a
 * committed character or an editing command, applied through the b1_2 receiver. That branch reads
 * and writes state held on the receiver, such as a stored accent in controller.i, selectionState
 * and the k and h members, so accents combine only across calls that share one receiver.
 */
package app.talrovo

import B1.L_2
import G1.J_2
import android.view.KeyCharacterMap
import app.showcase.component.ShowcaseClickComponent
import briretec.talrovo.TalroVoComponent
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import t0.E0_2
import t0.a1_2
import t0.b1_2
import t0.q0_2
import x0.S_2

/**
 * Function reference adapter whose invoke dispatches on kind: 0 calls
 * TalroVoComponent.onHighlightAllItemClick, 1 handles a key event for a b1_2 receiver, and any
 * other value calls ShowcaseClickComponent.onClick.
 */
class TalroVoClickAdapter : FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * Set once by either constructor and read on every invoke to pick the branch.
     */
    val kind: Int

    /**
     * Reflection metadata follows kind: 2 names ShowcaseClickComponent.onClick, and every other
     * kind names TalroVoComponent.onHighlightAllItemClick. Arity is always 1.
     */
    constructor(kind: Int, receiver: Any?) : super(
        1,
        receiver,
        if (kind == 2) ShowcaseClickComponent::class.java else TalroVoComponent::class.java,
        if (kind == 2) "onClick" else "onHighlightAllItemClick",
        if (kind == 2) "onClick(Lmy/beeline/hub/coredata/models/showcase/ui/ClickData;)V"
        else "onHighlightAllItemClick(Lmy/beeline/hub/coredata/models/showcase/ui/ClickData;)V",
        0
    ) {
        this.kind = kind
    }

    /**
     * Builds the key-handling variant: kind is always 1 here, and arity, owner, name, signature
     * and flags pass unchanged to the superclass, so reflection on this adapter reports whatever
     * the caller supplied.
     */
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(arity, receiver, owner, name, signature, flags) {
        kind = 1
    }

    /**
     * p1 and the bound receiver are cast to the types the chosen branch needs, so a mismatched
     * argument throws ClassCastException. The click branches return Unit, while the key branch
     * returns a Boolean.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (receiver as TalroVoComponent).onHighlightAllItemClick(p1 as ClickData)
                Unit
            }
            1 -> {
                // Text field key handling: a typed character is committed first, otherwise the key is mapped to an edit command
                val event = (p1 as i1.b_2).a
                val controller = receiver as b1_2
                var rawChar: Int? = null

                // Only events with action 0 whose unicodeChar is not an ISO control character can
                // produce text; every other event leaves rawChar null and goes straight to command
                // lookup.
                if (event.action == 0 && !java.lang.Character.isISOControl(event.unicodeChar)) {
                    val d = controller.i
                    val newUnicodeChar = event.unicodeChar
                    rawChar =
                        if ((newUnicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                            d.a = newUnicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                            null
                        } else {
                            d.a?.let { accent ->
                                d.a = null
                                val deadUnicodeChar = KeyCharacterMap.getDeadChar(accent, newUnicodeChar)
                                if (deadUnicodeChar != 0) deadUnicodeChar else null
                            } ?: newUnicodeChar
                        }
                }

                // appendCodePoint writes a surrogate pair for code points above 0xFFFF, so the
                // string given to G1.a_2 holds one or two chars.
                val keyEvent = rawChar?.let { codePoint ->
                    G1.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                }
                val selectionState = controller.f
                val editable = controller.d

                when {
                    // A resolved character never reaches command lookup. It is committed through
                    // controller.a, and selectionState.a is cleared, only when controller.d is
                    // true; otherwise the method returns false.
                    keyEvent != null -> {
                        if (editable) {
                            controller.a(listOf(keyEvent))
                            selectionState.a = null
                            true
                        } else false
                    }
                    i1.c_2.t(event) == 2 -> {
                        // Lookup runs in three passes, each used only when the earlier ones gave
                        // null. In each pass the combined-modifier test comes before the
                        // single-modifier test, because the single test would also match. For
                        // example, Shift+Alt with the key matching E0_2.i yields SELECT_LINE_LEFT,
                        // not LINE_LEFT.
                        val command = when {
                            event.isShiftPressed && event.isAltPressed -> {
                                val key = M2.b_2.c(event.keyCode)
                                when {
                                    i1.a_2.a(key, E0_2.i) -> q0_2.SELECT_LINE_LEFT
                                    i1.a_2.a(key, E0_2.j) -> q0_2.SELECT_LINE_RIGHT
                                    i1.a_2.a(key, E0_2.k) -> q0_2.SELECT_HOME
                                    i1.a_2.a(key, E0_2.l) -> q0_2.SELECT_END
                                    else -> null
                                }
                            }
                            event.isAltPressed -> {
                                val key = M2.b_2.c(event.keyCode)
                                when {
                                    i1.a_2.a(key, E0_2.i) -> q0_2.LINE_LEFT
                                    i1.a_2.a(key, E0_2.j) -> q0_2.LINE_RIGHT
                                    i1.a_2.a(key, E0_2.k) -> q0_2.HOME
                                    i1.a_2.a(key, E0_2.l) -> q0_2.END
                                    else -> null
                                }
                            }
                            else -> null
                        }

                        // Second pass. A Ctrl+Alt event whose key matched nothing in the first
                        // pass's Alt table still reaches the Ctrl table here, because that test
                        // checks only isCtrlPressed.
                        val keyCommand = command ?: when {
                            event.isShiftPressed && event.isCtrlPressed -> {
                                val key = M2.b_2.c(event.keyCode)
                                when {
                                    i1.a_2.a(key, E0_2.i) -> q0_2.SELECT_LEFT_WORD
                                    i1.a_2.a(key, E0_2.j) -> q0_2.SELECT_RIGHT_WORD
                                    i1.a_2.a(key, E0_2.k) -> q0_2.SELECT_PREV_PARAGRAPH
                                    i1.a_2.a(key, E0_2.l) -> q0_2.SELECT_NEXT_PARAGRAPH
                                    else -> null
                                }
                            }
                            event.isCtrlPressed -> {
                                val key = M2.b_2.c(event.keyCode)
                                when {
                                    i1.a_2.a(key, E0_2.i) -> q0_2.LEFT_WORD
                                    i1.a_2.a(key, E0_2.j) -> q0_2.RIGHT_WORD
                                    i1.a_2.a(key, E0_2.k) -> q0_2.PREV_PARAGRAPH
                                    i1.a_2.a(key, E0_2.l) -> q0_2.NEXT_PARAGRAPH
                                    i1.a_2.a(key, E0_2.c) -> q0_2.DELETE_PREV_CHAR
                                    i1.a_2.a(key, E0_2.u) -> q0_2.DELETE_NEXT_WORD
                                    i1.a_2.a(key, E0_2.t) -> q0_2.DELETE_PREV_WORD
                                    i1.a_2.a(key, E0_2.h) -> q0_2.DESELECT
                                    else -> null
                                }
                            }
                            event.isShiftPressed -> {
                                val key = M2.b_2.c(event.keyCode)
                                when {
                                    i1.a_2.a(key, E0_2.o) -> q0_2.SELECT_LINE_START
                                    i1.a_2.a(key, E0_2.p) -> q0_2.SELECT_LINE_END
                                    else -> null
                                }
                            }
                            event.isAltPressed -> {
                                val key = M2.b_2.c(event.keyCode)
                                when {
                                    i1.a_2.a(key, E0_2.t) -> q0_2.DELETE_FROM_LINE_START
                                    i1.a_2.a(key, E0_2.u) -> q0_2.DELETE_TO_LINE_END
                                    else -> null
                                }
                            }
                            else -> null
                        } ?: run {
                            // Final pass, and the only one that handles keys with no modifier.
                            // With Ctrl+Shift held, only the key matching E0_2.g maps to a command
                            // here (REDO).
                            if (event.isCtrlPressed && event.isShiftPressed) {
                                if (i1.a_2.a(M2.b_2.c(event.keyCode), E0_2.g)) q0_2.REDO else null
                            } else if (event.isCtrlPressed) {
                                // This is the only lookup that matches on i1.c_2.r(event); all the
                                // others use M2.b_2.c(event.keyCode).
                                val key = i1.c_2.r(event)
                                when {
                                    i1.a_2.a(key, E0_2.b) || i1.a_2.a(key, E0_2.q) -> q0_2.COPY
                                    i1.a_2.a(key, E0_2.d) -> q0_2.PASTE
                                    i1.a_2.a(key, E0_2.f) -> q0_2.CUT
                                    i1.a_2.a(key, E0_2.a) -> q0_2.SELECT_ALL
                                    i1.a_2.a(key, E0_2.e) -> q0_2.REDO
                                    i1.a_2.a(key, E0_2.g) -> q0_2.UNDO
                                    else -> null
                                }
                            } else if (event.isShiftPressed) {
                                val key = M2.b_2.c(event.keyCode)
                                when {
                                    i1.a_2.a(key, E0_2.i) -> q0_2.SELECT_LEFT_CHAR
                                    i1.a_2.a(key, E0_2.j) -> q0_2.SELECT_RIGHT_CHAR
                                    i1.a_2.a(key, E0_2.k) -> q0_2.SELECT_UP
                                    i1.a_2.a(key, E0_2.l) -> q0_2.SELECT_DOWN
                                    i1.a_2.a(key, E0_2.m) -> q0_2.SELECT_PAGE_UP
                                    i1.a_2.a(key, E0_2.n) -> q0_2.SELECT_PAGE_DOWN
                                    i1.a_2.a(key, E0_2.o) -> q0_2.SELECT_LINE_START
                                    i1.a_2.a(key, E0_2.p) -> q0_2.SELECT_LINE_END
                                    i1.a_2.a(key, E0_2.q) -> q0_2.PASTE
                                    else -> null
                                }
                            } else {
                                val key = M2.b_2.c(event.keyCode)
                                when {
                                    i1.a_2.a(key, E0_2.i) -> q0_2.LEFT_CHAR
                                    i1.a_2.a(key, E0_2.j) -> q0_2.RIGHT_CHAR
                                    i1.a_2.a(key, E0_2.k) -> q0_2.UP
                                    i1.a_2.a(key, E0_2.l) -> q0_2.DOWN
                                    i1.a_2.a(key, E0_2.m) -> q0_2.PAGE_UP
                                    i1.a_2.a(key, E0_2.n) -> q0_2.PAGE_DOWN
                                    i1.a_2.a(key, E0_2.o) -> q0_2.LINE_START
                                    i1.a_2.a(key, E0_2.p) -> q0_2.LINE_END
                                    i1.a_2.a(key, E0_2.r) || i1.a_2.a(key, E0_2.s) -> q0_2.NEW_LINE
                                    i1.a_2.a(key, E0_2.t) -> q0_2.DELETE_PREV_CHAR
                                    i1.a_2.a(key, E0_2.u) -> q0_2.DELETE_NEXT_CHAR
                                    i1.a_2.a(key, E0_2.v) -> q0_2.PASTE
                                    i1.a_2.a(key, E0_2.w) -> q0_2.CUT
                                    i1.a_2.a(key, E0_2.x) -> q0_2.COPY
                                    i1.a_2.a(key, E0_2.y) -> q0_2.TAB
                                    else -> null
                                }
                            }
                        }

                        // A null command returns false. Commands whose editsText is false run even
                        // when controller.d is false; commands that edit need it true and
                        // otherwise return false.
                        if (keyCommand != null) {
                            if (!keyCommand.editsText || editable) {
                                // changed starts true and is passed to a1_2, so the Boolean
                                // returned below is whatever it holds after the command has run.
                                val changed = Ref.BooleanRef()
                                changed.element = true
                                val layoutResult = controller.a.d()
                                // Built from controller.c, controller.g, the current
                                // controller.a.d() result and selectionState; a1_2 runs on it, and
                                // its f and g are read afterwards.
                                val selectionAfter = S_2(
                                    controller.c,
                                    controller.g,
                                    layoutResult,
                                    selectionState,
                                )

                                a1_2(keyCommand, controller, changed).invoke(selectionAfter)
                                // controller.k is called only if selectionAfter.f differs from
                                // controller.c.b_5 by L_2.a, or if g differs from
                                // controller.c.a_5. A command that changes neither value skips the
                                // call.
                                if (!L_2.a(
                                        selectionAfter.f,
                                        controller.c.b_5
                                    ) || selectionAfter.g != controller.c.a_5
                                ) {
                                    val acceptedInput = selectionAfter.f
                                    controller.k.invoke(
                                        J_2.a(
                                            controller.c,
                                            selectionAfter.g,
                                            acceptedInput,
                                            4
                                        )
                                    )
                                }
                                // Set after every command that ran, whether or not k was called.
                                controller.h?.let { it.f = true }
                                changed.element
                            } else false
                        } else false
                    }
                    else -> {
                        false
                    }
                }
            }
            else -> {
                (receiver as ShowcaseClickComponent).onClick(p1 as ClickData)
                Unit
            }
        }
    }
}
