/*
 * Zero-argument function that returns AppStartupGraph.create() for kind 0 and Unit for every other
 * kind. Each kind-0 invocation calls create again, with no caching here.
 */
package app.providers2;

import app.startup.AppStartupGraph;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderLambda implements Function0 {
    public final int kind;

    public ProviderLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return AppStartupGraph.create();
            default:
                return Unit.INSTANCE;
        }
    }
}
