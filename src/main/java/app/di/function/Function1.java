/*
 * One-argument function type from P1 to R, also accepted as Kotlin's Function1.
 */
package app.di.function;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    R invoke(P1 p1);
}
