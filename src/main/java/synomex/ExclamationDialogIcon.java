/*
 * Icon holder for the code "exclamation": 3 with the ic_warning_money_bag drawable.
 */
package synomex;

import app.util.DataHolder;
import my.beeline.hub.R;

public final class ExclamationDialogIcon extends DataHolder {
    public ExclamationDialogIcon() {
        super(3, Integer.valueOf(R.drawable.ic_warning_money_bag));
    }
}
