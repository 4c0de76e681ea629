/*
 * Factory contract that builds a DefaultConfirmPinComponent from a component context, PIN
 * arguments and a result callback.
 */
package pin2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pinconfirm.PinResultArgs;

import com.arkivanov.decompose.ComponentContext;

public interface StateReducer {
    DefaultConfirmPinComponent reduce(ComponentContext componentContext, PinArgs pinArgs, Function1<? super PinResultArgs, Unit> onResult);
}
