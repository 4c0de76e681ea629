/*
 * Three-argument function type from (P1, P2, P3) to R, extending Kotlin's Function3.
 */
package app.di.function;

public interface Function3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
