package app.callbacks2;

import kotlin.jvm.functions.Function1;

import ui.offers.ServicesViewModel;

/**
 * One-argument callback picked by kind. Kind 12 is the offer-id switchMap of
 * {@link ServicesViewModel}: each new offer id is loaded through the view model's offer
 * repository, and the mediator follows that load's LiveData.
 */
public final class ClickHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 12:
                return ((ServicesViewModel) this.target).offerRepository.getContentOfferById((String) value);
            default:
                throw new IllegalStateException("no callback of kind " + this.kind);
        }
    }
}
