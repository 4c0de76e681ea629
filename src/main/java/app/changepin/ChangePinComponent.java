/*
 * Declares the change-PIN component contract: a slot content renderer, a result type with a
 * stateless SuccessResult singleton, and a factory that builds the root component and receives a
 * callback for results.
 */
package app.changepin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.ui.contract.SlotContentRenderer;

import com.arkivanov.decompose.ComponentContext;

import my.beeline.hub.feature.pin.feature.change.root.DefaultChangePinRootComponent;

public interface ChangePinComponent extends SlotContentRenderer {

    public interface ChangePinResult {

        public static final class SuccessResult implements ChangePinResult {
            public static final SuccessResult INSTANCE = new SuccessResult();

            /**
             * Any SuccessResult equals any other, so a second instance still matches INSTANCE;
             * null and other types do not.
             */
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof SuccessResult)) {
                    return false;
                }
                return true;
            }

            /**
             * A constant hash keeps all equal instances hashing alike.
             */
            public int hashCode() {
                return 284076288;
            }

            public String toString() {
                return "Success";
            }
        }
    }

    public interface ChangePinRootFactory {
        /**
         * Builds the root component from a component context and a result callback.
         */
        DefaultChangePinRootComponent create(ComponentContext componentContext, Function1<? super ChangePinResult, Unit> viewActionCallback);
    }
}
