/*
 * Wrappers for a job trigger content URI, setting an ICU formatter to GMT and clearing editor hint
 * locales.
 */
package app.lambda;

import android.app.job.JobInfo;
import android.icu.text.DateFormat;
import android.icu.util.TimeZone;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;

public final class TriggerAndEditorHelper {
    /**
     * Flags go to the platform unchanged.
     */
    public static JobInfo.TriggerContentUri newTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    /**
     * Formatting with GMT gives UTC wall-clock fields from millis.
     */
    public static void setGmtTimeZone(DateFormat dateFormat) {
        dateFormat.setTimeZone(TimeZone.GMT_ZONE);
    }

    /**
     * Null removes locale hints for the input method.
     */
    public static void clearHintLocales(EditorInfo editorInfo) {
        editorInfo.hintLocales = null;
    }
}
