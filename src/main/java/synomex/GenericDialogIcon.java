/*
 * Passes its number and icon value unchanged to DataHolder; ResultScreenFactory uses it with 3 and
 * null for unknown codes.
 */
package synomex;

import app.util.DataHolder;

public final class GenericDialogIcon extends DataHolder {
    public GenericDialogIcon(int i, Object icon) {
        super(i, icon);
    }
}
