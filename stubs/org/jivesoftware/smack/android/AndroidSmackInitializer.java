// Stand-in for smack-android's AndroidSmackInitializer (smack-android 4.4.x is not served; the chat
// SDK calls only initialize(Context)): it runs Smack's own initialisation, which the library does
// before its Android-specific setup.
package org.jivesoftware.smack.android;

import android.content.Context;

import org.jivesoftware.smack.SmackConfiguration;

public final class AndroidSmackInitializer {

    private AndroidSmackInitializer() {
    }

    public static void initialize(Context context) {
        SmackConfiguration.getVersion();
    }
}
