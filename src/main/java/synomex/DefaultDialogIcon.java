/*
 * Icon holder for the code "default": 3 with the ic_candlestick drawable.
 */
package synomex;

import app.util.DataHolder;
import my.beeline.hub.R;

public final class DefaultDialogIcon extends DataHolder {
    public DefaultDialogIcon() {
        super(3, Integer.valueOf(R.drawable.ic_candlestick));
    }
}
