package app.resolver;

import kotlin.coroutines.Continuation;

/**
 * Suspending lookup: the result may come back directly or through the continuation.
 */
public interface ValueResolver {
    /**
     * Приостанавливающая функция, возвращающая значение для заданной строки.
     *
     * @param key Строковый аргумент.
     * @param continuation Продолжение корутины.
     */
    Object resolve(String key, Continuation continuation);
}
