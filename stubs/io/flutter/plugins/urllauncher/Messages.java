// Stand-in for the url_launcher plugin's pigeon-generated Messages (pub plugin, not served here): only
// the error reply it builds for the channel.
package io.flutter.plugins.urllauncher;

import android.util.Log;
import java.util.ArrayList;

public final class Messages {
    public static ArrayList<Object> wrapError(Throwable exception) {
        ArrayList<Object> errorList = new ArrayList<>(3);
        errorList.add(exception.toString());
        errorList.add(exception.getClass().getSimpleName());
        errorList.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        return errorList;
    }
}
