/*
 * Function1 that maps a failed registration's Throwable for one NumbersRepositoryImpl: invoke
 * casts its argument and passes it with the stored repository to mapRegisterError when selector is
 * 0, or to mapRegisterErrorFallback for any other selector.
 */
package my.beeline.selfservice.data.repository.numbers;

import kotlin.jvm.functions.Function1;

public final class NumbersRepoErrorCallbackC implements Function1 {

    public final int selector;
    public final NumbersRepositoryImpl repository;

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return NumbersRepositoryImpl.mapRegisterError(this.repository, (Throwable) obj);
            default:
                return NumbersRepositoryImpl.mapRegisterErrorFallback(this.repository, (Throwable) obj);
        }
    }

    public NumbersRepoErrorCallbackC(NumbersRepositoryImpl numbersRepositoryImpl, int selector) {
        this.selector = selector;
        this.repository = numbersRepositoryImpl;
    }
}
