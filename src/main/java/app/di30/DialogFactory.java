/*
 * Builds an OrderDialogCommand from any number of Pair arguments.
 */
package app.di30;

import kotlin.Pair;
import my.beeline.hub.ui.dialog.OrderDialogCommand;

public interface DialogFactory {
    OrderDialogCommand createDialog(Pair... pairs);
}
