/*
 * Icon holder for the code "seb_connect": 3 with ic_ellipse_success, the same drawable as
 * seb_disconnect.
 */
package synomex;

import app.util.DataHolder;
import my.beeline.hub.R;

public final class SebConnectDialogIcon extends DataHolder {
    public SebConnectDialogIcon() {
        super(3, Integer.valueOf(R.drawable.ic_ellipse_success));
    }
}
