/*
 * Connects a TextInputModifierBase to the node tree. On attach, the node registers itself as the
 * modifier's node, and on detach it unregisters. This lets the modifier reach the keyboard
 * controller from the composition. Incoming node events are kept in an observable state value. The
 * node also holds the text layout state and input session for the field.
 */
package app.text.input;

import androidx.compose.runtime.a1_2;
import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.h0_2;
import androidx.compose.ui.e_2;

import checks.StateChecks;

import ui.node.LayoutAwareNode;
import ui.node.NodeConsumer;
import ui.node.NodeEvent;
import ui.node.NodeUtils;

import platform.CompositionLocals;
import platform.KeyboardControllerHolder;
import platform.ObserverNode;

import textfield.TextLayoutState;

import session.TextInputSession;

public final class TextInputModifierNode extends e_2.c_2 implements ObserverNode, LayoutAwareNode, NodeConsumer {
    public TextInputModifierBase inputModifier;
    public final h0_2 layoutCoordinatesState;
    public TextLayoutState textLayoutState;
    public TextInputSession textFieldState;

    public TextInputModifierNode(TextInputModifierBase textInputModifierBase, TextLayoutState textLayoutState2, TextInputSession textInputSession) {
        this.inputModifier = textInputModifierBase;
        this.textLayoutState = textLayoutState2;
        this.textFieldState = textInputSession;
        this.layoutCoordinatesState = c1_2.g(null);
    }

    /**
     * Reads the keyboard controller composition local that TextInputModifierBase uses on focus
     * changes.
     */
    public final KeyboardControllerHolder getLayoutNode() {
        return (KeyboardControllerHolder) NodeUtils.readLocal(this, CompositionLocals.LocalKeyboardController);
    }

    /**
     * Each dispatched NodeEvent replaces the value held in layoutCoordinatesState.
     */
    @Override
    public final void dispatch(NodeEvent nodeEvent) {
        ((a1_2) this.layoutCoordinatesState).setValue(nodeEvent);
    }

    /**
     * Attaching a second node to a modifier that is already attached is reported through
     * StateChecks.fail before this node takes its place.
     */
    @Override
    public final void u1() {
        TextInputModifierBase modifier = this.inputModifier;
        if (modifier.modifierNode != null) {
            StateChecks.fail("Expected textInputModifierNode to be null");
        }
        modifier.modifierNode = this;
    }

    /**
     * Runs the matching check in detachModifier; it expects this node to be the one registered by
     * u1.
     */
    @Override
    public final void w1() {
        this.inputModifier.detachModifier(this);
    }
}
