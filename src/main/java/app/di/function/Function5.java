/*
 * Declares invokeComposable, whose five arguments have fixed types rather than the type parameters
 * P1 to P5.
 */
package app.di.function;

public interface Function5<P1, P2, P3, P4, P5, R> extends kotlin.Function<R> {
    Object invokeComposable(Float f, p6.h_2 item, app.di.function.Function3 function3, androidx.compose.runtime.Composer composer, Integer num);
}
