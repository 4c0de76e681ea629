/*
 * Routes one-argument calls to one of two static handlers, fixed by the type given at
 * construction. The target field holds the object that the chosen handler needs.
 */
package my.beeline.selfservice.ui.changesim.authorized.esim;

import kotlin.jvm.functions.Function1;

public final class CSEsimTaggedCallback implements Function1 {
    // Selects which of the two callbacks this instance runs.
    public final int type;
    /**
     * Its class must match the type: a CSAESimRecoveryOptionsFragment for type 0 and a
     * CSEsimViewModel for any other value, or the cast in invoke throws.
     */
    public final Object target;

    public CSEsimTaggedCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return CSAESimRecoveryOptionsFragment$onCreateView$1$1.invoke$lambda$3((CSAESimRecoveryOptionsFragment) this.target, (String) obj);
            // Any type other than 0 treats the argument as a Throwable.
            default:
                return CSEsimViewModel.onError$lambda$0((CSEsimViewModel) this.target, (Throwable) obj);
        }
    }
}
