/*
 * Base for a platform text input modifier that is attached to at most one TextInputModifierNode at
 * a time. Focus events use that node's keyboard controller to show or hide the keyboard. The
 * layout, bounds and reset callbacks do nothing by default. The node sets modifierNode on attach
 * and clears it through detachModifier on detach. Focus events that arrive while no node is
 * attached are ignored.
 */
package app.text.input;

import app.ime.PlatformTextInputModifier;

import app.ime.TextFieldState;

import app.ime.ImeOptions;

import checks.StateChecks;

import androidx.compose.ui.text.TextLayoutResult;

import layout.LayoutContext;

import geometry.Rect2;

import platform.KeyboardControllerHolder;

public abstract class TextInputModifierBase implements PlatformTextInputModifier {
    /**
     * Written by TextInputModifierNode during attach and read by the focus handlers; null means
     * detached.
     */
    public TextInputModifierNode modifierNode;

    public abstract void onDisposed();

    @Override
    public void onBoundsChanged(Rect2 rect) {
    }

    @Override
    public void onLayoutChanged(TextFieldState textFieldState, ImeOptions imeOptions,
                                TextLayoutResult textLayoutResult, LayoutContext layoutContext,
                                Rect2 rect, Rect2 rect2) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public final void onFocusGained() {
        KeyboardControllerHolder keyboardController;
        TextInputModifierNode textInputModifierNode = this.modifierNode;
        // Does nothing when detached or when the composition provides no keyboard controller.
        if (!(textInputModifierNode == null || (keyboardController = textInputModifierNode.getLayoutNode()) == null)) {
            keyboardController.show();
        }
    }

    @Override
    public final void onFocusLost() {
        KeyboardControllerHolder keyboardController;
        TextInputModifierNode textInputModifierNode = this.modifierNode;
        if (!(textInputModifierNode == null || (keyboardController = textInputModifierNode.getLayoutNode()) == null)) {
            keyboardController.hide();
        }
    }

    /**
     * Detach must pass the same node that attached. A mismatch is reported through
     * StateChecks.fail, and on a match the field is cleared to null.
     */
    public final void detachModifier(TextInputModifierNode textInputModifierNode) {
        if (this.modifierNode != textInputModifierNode) {
            StateChecks.fail("Expected textInputModifierNode to be " + textInputModifierNode + " but was " + this.modifierNode);
        }
        this.modifierNode = null;
    }
}
