/*
 * Wrappers for a no-op, setting editor hint locales and starting a view drag.
 */
package app.lambda;

import android.os.LocaleList;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import android.view.View.DragShadowBuilder;

public final class EditorDragHelper {
    public static void noOp() {
    }

    public static void setHintLocales(EditorInfo editorInfo, LocaleList localeList) {
        editorInfo.hintLocales = localeList;
    }

    /**
     * Starts a drag with no clip data, no local state and flags 0, returning the platform's
     * success result.
     */
    public static boolean startDragAndDrop(View view, DragShadowBuilder dragShadow) {
        return view.startDragAndDrop(null, dragShadow, null, 0);
    }
}
