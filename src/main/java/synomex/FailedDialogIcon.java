/*
 * Icon holder for the code "failed": 3 with the ic_ellipse_close drawable.
 */
package synomex;

import app.util.DataHolder;
import my.beeline.hub.R;

public final class FailedDialogIcon extends DataHolder {
    public FailedDialogIcon() {
        super(3, Integer.valueOf(R.drawable.ic_ellipse_close));
    }
}
