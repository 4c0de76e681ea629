/*
 * Zero-argument callback for the smart-SIM instructions page that returns the result of
 * getUnitFirst from the same holder that SmartSimInstructionsDefaultLambda uses.
 */
package my.beeline.selfservice.ui.buynumber.qrscanner;

import kotlin.jvm.functions.Function0;

public final class SmartSimInstructionsLambda implements Function0 {

    @Override
    public final Object invoke() {
        return ComposableSingletons$SmartSimInstructionsPageKt$lambda$1013530460$1.getUnitFirst();
    }

}
