/*
 * Compose content lambda that builds the user data page: it holds the id data, translator, four
 * callbacks and a title state, and on each invocation reads the title's current value and hands it
 * with the other captured values to PageContent. When the low two bits of changed are 2 and the
 * composer is skipping, it only skips to the group end.
 */
package identification2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import localization.Translator;

import model.UserDataResult;

import my.beeline.selfservice.data.IdData;

public final class UserDataInfoContent implements Function2 {
    public final IdData idData;
    public final Translator strings;
    public final Function1<UserDataResult, Unit> onResult;
    public final Function1<IdData, Unit> onIdDataChange;
    public final Function0<Unit> onClick;
    public final Function1<Unit, Unit> onDismiss;
    /**
     * Read through getValue during composition, so a change to this state invalidates the scope
     * and reruns invoke with the new title.
     */
    public final MutableState<String> title;

    public UserDataInfoContent(IdData idData, Translator strings, Function1<? super UserDataResult, Unit> onResult, Function1<? super IdData, Unit> onIdDataChange, Function0<Unit> onClick, Function1<? super Unit, Unit> onDismiss, MutableState<String> title) {
        this.idData = idData;
        this.strings = strings;
        // These casts narrow the wildcard callback types to exact ones; within this class each
        // callback is only stored and then forwarded to PageContent.
        this.onResult = (Function1<UserDataResult, Unit>) onResult;
        this.onIdDataChange = (Function1<IdData, Unit>) onIdDataChange;
        this.onClick = onClick;
        this.onDismiss = (Function1<Unit, Unit>) onDismiss;
        this.title = title;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int changed = ((Number) o2).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(452561790, changed, -1, "my.beeline.hub.identification.selfservice.UserDataInfo.<anonymous> (UserDataInfo.kt:96)");
            }
            String value = title.getValue();
            Function1<UserDataResult, Unit> resultHandler = onResult;
            Function1<IdData, Unit> idDataHandler = onIdDataChange;
            UserDataInfoKt.PageContent(idData, strings, resultHandler, idDataHandler, onClick, onDismiss, value, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
