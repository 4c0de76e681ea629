/*
 * Zero-argument callback that forwards to the process status fragment's defaultAction helper and
 * returns its result.
 */
package my.beeline.selfservice.ui.buynumber.processstatus;

import kotlin.jvm.functions.Function0;

public final class ProcessStatusLambda implements Function0 {

    @Override
    public final Object invoke() {
        return ProcessStatusFragment$onCreateView$1$1$1.defaultAction();
    }

}
