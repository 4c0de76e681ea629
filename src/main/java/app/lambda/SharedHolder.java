/*
 * One shared PlatformTextStyle with includeFontPadding false, built once at class load.
 */
package app.lambda;

import androidx.compose.ui.text.PlatformTextStyle;

public final class SharedHolder {
    public static final PlatformTextStyle sharedInstance = new PlatformTextStyle(false);
}
