/*
 * Ends the active composition by setting the buffer's composition range to -1, leaving text and
 * selection unchanged.
 */
package app.ime

/**
 * Command to finish current composing session.
 */
internal class FinishComposingTextCommand : ActionClickWrapper {
    override fun apply(buffer: EditingBuffer) {
        buffer.compositionStart = -1
        buffer.compositionEnd = -1
    }

    /**
     * The command has no state, so any two instances are equal.
     */
    override fun equals(other: Any?): Boolean = other is FinishComposingTextCommand

    override fun hashCode(): Int = FinishComposingTextCommand::class.hashCode()

    override fun toString(): String = "FinishComposingTextCommand()"
}
