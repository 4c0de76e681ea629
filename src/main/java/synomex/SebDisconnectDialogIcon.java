/*
 * Icon holder for the code "seb_disconnect": 3 with ic_ellipse_success, shared with seb_connect.
 */
package synomex;

import app.util.DataHolder;
import my.beeline.hub.R;

public final class SebDisconnectDialogIcon extends DataHolder {
    public SebDisconnectDialogIcon() {
        super(3, Integer.valueOf(R.drawable.ic_ellipse_success));
    }
}
