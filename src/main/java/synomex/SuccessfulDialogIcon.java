/*
 * Icon holder for the code "successful": 3 with ic_ellipse_success_2, unlike the seb codes.
 */
package synomex;

import app.util.DataHolder;
import my.beeline.hub.R;

public final class SuccessfulDialogIcon extends DataHolder {
    public SuccessfulDialogIcon() {
        super(3, Integer.valueOf(R.drawable.ic_ellipse_success_2));
    }
}
