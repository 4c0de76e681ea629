/*
 * A coroutine context element that puts a fixed value into a ThreadLocal while a coroutine runs on
 * a thread and puts the previous value back afterwards. updateThreadContext returns the value it
 * replaced, and that value comes back as oldState in restoreThreadContext. The element acts as a
 * context with a single entry, found by a key built from the ThreadLocal.
 */
package app.coroutines2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;

public final class ThreadLocalElement<T> implements ThreadContextElement<T> {
    public final ThreadLocalKey key;
    public final ThreadLocal<T> threadLocal;
    public final T value;

    public ThreadLocalElement(T t, ThreadLocal<T> threadLocal) {
        this.value = t;
        this.threadLocal = threadLocal;
        this.key = new ThreadLocalKey(threadLocal);
    }

    @Override
    public final <R> R fold(final R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        return function2.invoke(r, this);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        if (this.key.equals(key)) {
            return (E) this;
        }
        return null;
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        // Removing this element's key leaves an empty context; any other key leaves the element
        // unchanged.
        return this.key.equals(key) ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public final void restoreThreadContext(CoroutineContext context, T oldState) {
        this.threadLocal.set(oldState);
    }

    @Override
    public final T updateThreadContext(CoroutineContext context) {
        ThreadLocal<T> threadLocal = this.threadLocal;
        // Example: the thread holds "a" and value is "b"; this sets "b" and returns "a", which
        // restoreThreadContext later writes back.
        T t = threadLocal.get();
        threadLocal.set(this.value);
        return t;
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ')';
    }
}
