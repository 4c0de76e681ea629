/*
 * Zero-argument function type whose invoke returns R, usable as Kotlin's Function0.
 */
package app.di.function;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
    R invoke();
}
