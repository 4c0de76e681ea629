package app.lambda;

import android.os.LocaleList;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import draganddrop.DragShadow;

public final class EditorDragHelper {
    public static void noOp() {
    }

    public static void setHintLocales(EditorInfo editorInfo, LocaleList localeList) {
        editorInfo.hintLocales = localeList;
    }

    public static boolean startDragAndDrop(View view, DragShadow dragShadow) {
        // No clip data, no local state, no flags; returns false if the drag could not start.
        return view.startDragAndDrop(null, dragShadow, null, 0);
    }
}
