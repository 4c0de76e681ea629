/*
 * Turns handwriting gestures into edit commands sent through an EditCallback. If a gesture has
 * fallback text, that text is committed. A selection gesture can be widened over nearby spaces
 * when it is a deletion, and the final range is then sent as one composite command.
 */
package app.text.input;

import text.AnnotatedText;

import androidx.compose.ui.text.TextRange;

import android.view.inputmethod.HandwritingGesture;

import app.ime.CommitTextCommand;

import app.ime.EditCommand;

import app.ime.SetCursorCommand;

import app.ime.SetSelectionCommand;

import androidx.compose.ui.text.TextRangeKt;

public final class HandwritingGestures {

    /**
     * Returns 3 without sending any edit when the gesture has no fallback text. Otherwise it
     * commits the text through a CommitTextCommand built with argument 1 and returns 5.
     */
    public static int handleFallbackGesture(
            HandwritingGesture handwritingGesture,
            EditCallback editCallback
    ) {
        String fallbackText = handwritingGesture.getFallbackText();

        if (fallbackText == null) {
            return 3;
        }

        editCallback.invoke(new CommitTextCommand(fallbackText, 1));

        return 5;
    }

    /**
     * The selection arrives packed: start in the upper 32 bits and end in the lower 32 bits.
     */
    public static void handleSelectionGesture(
            long selection,
            AnnotatedText annotatedText,
            boolean isDeleteSelection,
            EditCallback editCallback
    ) {
        // A newline code point stands in when there is no character on that side.
        int defaultCodePoint = 10;

        // Only deletions are widened; a plain selection goes straight to the callback unchanged.
        if (isDeleteSelection) {
            int start = (int) (selection >> 32);
            int end = (int) (selection & 0xffffffffL);

            int previousChar = start > 0 ? Character.codePointBefore(annotatedText, start) : defaultCodePoint;
            int nextChar = end < annotatedText.text.length() ? Character.codePointAt(annotatedText, end) : defaultCodePoint;

            // Case one: a space before the range and whitespace or punctuation after it. Spaces
            // before the range are then absorbed. For example, in "foo  bar." deleting "bar"
            // (5..8) walks back over both spaces, giving 3..8. At the very end of the text, the
            // newline default counts as whitespace, so the last word also pulls in its leading
            // spaces.
            if (TextGestureUtils.isSpaceCharacter(previousChar) &&
                (
                    TextGestureUtils.isWhitespaceOrNbsp(nextChar) ||
                    TextGestureUtils.isPunctuation(nextChar)
                )
            ) {
                int modStart = start;

                do {
                    modStart -= Character.charCount(previousChar);

                    // Stops at the text start, where there is no code point before it to read.
                    if (modStart == 0) {
                        break;
                    }

                    previousChar = Character.codePointBefore(annotatedText, modStart);
                } while (TextGestureUtils.isSpaceCharacter(previousChar));

                selection = TextRangeKt.of(modStart, end);
            } else if (TextGestureUtils.isSpaceCharacter(nextChar) &&
                (
                    TextGestureUtils.isWhitespaceOrNbsp(previousChar) ||
                    TextGestureUtils.isPunctuation(previousChar)
                )
            ) {
                // Case two, reached for example for the first word of the text, because the
                // newline default before it passes isWhitespaceOrNbsp. Trailing spaces are
                // absorbed until a non-space or the text end.
                for (int modEnd = end; ; modEnd += Character.charCount(nextChar)) {
                    if (modEnd == annotatedText.text.length() ||
                        !TextGestureUtils.isSpaceCharacter(Character.codePointAt(annotatedText, modEnd))
                    ) {
                        selection = TextRangeKt.of(start, modEnd);
                        break;
                    }
                }
            }
        }

        // Both commands go in one CompositeEditOperation, so the callback receives them as a
        // single edit applied in this order.
        editCallback.invoke(
            new CompositeEditOperation(new EditCommand[]{
                new SetSelectionCommand((int) (4294967295L & selection), (int) (4294967295L & selection)),
                new SetCursorCommand(TextRange.getLength(selection), 0)
            })
        );
    }
}
