/*
 * Two-argument function type that narrows Kotlin's Function2 invoke to P1, P2 and R.
 */
package app.di.function;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R invoke(P1 p1, P2 p2);
}
