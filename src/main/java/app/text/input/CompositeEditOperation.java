/*
 * Groups several edit commands into one command that applies them to the same buffer in array
 * order.
 */
package app.text.input;

import app.ime.EditCommand;

import app.ime.EditingBuffer;

public final class CompositeEditOperation implements EditCommand {

    public final EditCommand[] operations;

    public CompositeEditOperation(EditCommand[] editCommandArr) {
        this.operations = editCommandArr;
    }

    @Override
    public final void apply(EditingBuffer editingBuffer) {
        // Later commands see the buffer as earlier ones left it; an empty array leaves the buffer
        // unchanged.
        for (EditCommand editCommand : this.operations) {
            editCommand.apply(editingBuffer);
        }
    }
}
