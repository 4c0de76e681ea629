/*
 * Defers a call to one of two composables until Compose invokes it with a Composer and an Integer.
 * The date-picker form stores its Longs, calendar model, year range, colors and input state, and
 * the login form stores state, content, callbacks and a modifier. Each constructor fixes
 * selectorId, so the casts in invoke line up with what that constructor stored. The composable is
 * called with freshly computed changed flags, not with the integer passed in.
 */
package app.di.modules;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.lambda.CalendarModel;
import kotlin.Unit;
import datepicker.DateInputState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import mobileid.login.LoginView;
import ui.login.content.LoginContentKt2;
import ranges.IntRange;
import recompose.ComposeUtils;

public final class DeferredComposableLambda implements Function2 {

    /**
     * Set to 0 by the date-picker constructor and to 1 by the login one. invoke treats any
     * non-zero value as the login form.
     */
    public final int selectorId;
    public final Object state;
    public final Function2 content;
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Object fifthValue;
    public final Object sixthValue;
    public final Object seventhValue;

    /**
     * Field names only mark position, and their types change with the constructor. For example,
     * state is a LoginView.State here but a Long in the date-picker form.
     */
    public DeferredComposableLambda(LoginView.State state, Function2 content, Function0 firstValue, Function0 secondValue, Function0 thirdValue, Function1 fourthValue, Function1 fifthValue, Function1 sixthValue, Modifier.Companion seventhValue, int flags) {
        this.selectorId = 1;
        this.state = state;
        this.content = content;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.seventhValue = seventhValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selectorId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The callee receives changedFlags(1) whatever the caller passed, so the caller's
                // change tracking is not forwarded.
                int flags = ComposeUtils.changedFlags(1);
                DatePickerColors datePickerColors = (DatePickerColors) this.sixthValue;
                DateInputState dateInputState = (DateInputState) this.seventhValue;
                // Here state and firstValue hold the two Longs and content comes third, which
                // matches the date-picker constructor's parameter order.
                DatePickerLayout.content((Long) this.state, (Long) this.firstValue, (Function2) this.content, (CalendarModel) this.secondValue, (IntRange) this.thirdValue, (GenderLambda) this.fourthValue, (DateSelectionRules) this.fifthValue, datePickerColors, dateInputState, (Composer) composer, flags);
                Unit result = Unit.INSTANCE;
                return result;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = ComposeUtils.changedFlags(1);
                Function1 sixthCallback = (Function1) this.sixthValue;
                Modifier.Companion modifier = (Modifier.Companion) this.seventhValue;
                LoginContentKt2.LoginContent((LoginView.State) this.state, (Function2) this.content, (Function0) this.firstValue, (Function0) this.secondValue, (Function0) this.thirdValue, (Function1) this.fourthValue, (Function1) this.fifthValue, sixthCallback, modifier, composer2, flags2);
                Unit result2 = Unit.INSTANCE;
                return result2;
        }
    }

    /**
     * Date-picker form. Unlike the login form, firstValue comes before content in the parameter
     * list, and selectorId is set to 0.
     */
    public DeferredComposableLambda(Long state, Long firstValue, Function2 content, CalendarModel secondValue, IntRange thirdValue, GenderLambda fourthValue, DateSelectionRules fifthValue, DatePickerColors sixthValue, DateInputState seventhValue, int flags) {
        this.selectorId = 0;
        this.state = state;
        this.firstValue = firstValue;
        this.content = content;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.seventhValue = seventhValue;
    }
}
