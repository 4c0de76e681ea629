package app.lambda;

import text.PlatformTextStyle;

public final class SharedHolder {
    /**
     * One instance, created at class load and shared by every user.
     */
    public static final PlatformTextStyle sharedInstance = new PlatformTextStyle();
}
