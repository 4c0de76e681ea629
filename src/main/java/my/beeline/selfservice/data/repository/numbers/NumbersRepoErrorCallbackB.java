/*
 * Function1 that maps a failed reservation's Throwable for one NumbersRepositoryImpl: invoke casts
 * its argument and passes it with the stored repository to mapReserveError when selector is 0, or
 * to mapReserveErrorFallback for any other selector.
 */
package my.beeline.selfservice.data.repository.numbers;

import kotlin.jvm.functions.Function1;

public final class NumbersRepoErrorCallbackB implements Function1 {

    public final int selector;
    public final NumbersRepositoryImpl repository;

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return NumbersRepositoryImpl.mapReserveError(this.repository, (Throwable) obj);
            default:
                return NumbersRepositoryImpl.mapReserveErrorFallback(this.repository, (Throwable) obj);
        }
    }

    public NumbersRepoErrorCallbackB(NumbersRepositoryImpl numbersRepositoryImpl, int selector) {
        this.selector = selector;
        this.repository = numbersRepositoryImpl;
    }
}
