/*
 * Gives a new NumberItemPageSource on every invoke call. Each one is built from the owner's
 * numbers repository plus the excluded-id set and query fixed at construction, so it can serve any
 * caller that needs a fresh source per call.
 */
package app.selfservice.flow;

import kotlin.jvm.functions.Function0;

import java.util.HashSet;

import my.beeline.selfservice.data.repository.numbers.NumbersRepository;
import my.beeline.selfservice.ui.buynumber.numbers.paging_source.NumberItemPageSource;

public final class NumberItemPageSourceFactory implements Function0 {
    public final HashSet excludedIds;
    public final NumberPurchaseUseCase owner;
    public final CharSequence query;

    public NumberItemPageSourceFactory(NumberPurchaseUseCase numberPurchaseUseCase, HashSet hashSet, CharSequence charSequence) {
        this.owner = numberPurchaseUseCase;
        this.excludedIds = hashSet;
        this.query = charSequence;
    }

    @Override
    public final Object invoke() {
        // The repository is read from the owner at each call, not captured when the factory is
        // made.
        NumbersRepository numbersRepository = this.owner.numbersRepository;
        return new NumberItemPageSource(numbersRepository, this.excludedIds, this.query);
    }
}
