/*
 * Adds a single-key pointerInput extension that appends a SuspendPointerInputElement holding the
 * key and handler to the modifier chain. Also exposes a shared defaultModifier built by m_2 from
 * an empty list and null.
 */
package app.ui.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import app.ui.pointer.m_2

public fun Modifier.pointerInput(
    key1: Any?,
    pointerInputHandler: PointerInputEventHandler,
): Modifier =
    this.then(SuspendPointerInputElement(key1 = key1, pointerInputEventHandler = pointerInputHandler))

public val defaultModifier = m_2(emptyList(), null)
