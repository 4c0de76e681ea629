/*
 * Twelve type parameters over kotlin.Function; it declares no invoke and adds no method.
 */
package app.di.function;

public interface Function12<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> extends kotlin.Function<R> {
}
