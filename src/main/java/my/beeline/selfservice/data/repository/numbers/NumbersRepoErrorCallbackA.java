/*
 * Function1 that maps a Throwable for one NumbersRepositoryImpl: invoke casts its argument and
 * passes it with the stored repository to mapError when selector is 0, or to mapErrorFallback for
 * every other selector value.
 */
package my.beeline.selfservice.data.repository.numbers;

import kotlin.jvm.functions.Function1;

public final class NumbersRepoErrorCallbackA implements Function1 {

    public final int selector;
    public final NumbersRepositoryImpl repository;

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return NumbersRepositoryImpl.mapError(this.repository, (Throwable) obj);
            default:
                return NumbersRepositoryImpl.mapErrorFallback(this.repository, (Throwable) obj);
        }
    }

    public NumbersRepoErrorCallbackA(NumbersRepositoryImpl numbersRepositoryImpl, int selector) {
        this.selector = selector;
        this.repository = numbersRepositoryImpl;
    }
}
