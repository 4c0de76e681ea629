package app.remote;

import mf.c_2;
import mf.e_2;

/**
 * Continuation state for the suspending execute call; result and label are read back by execute on
 * resumption.
 */
@e_2(c = "my.beeline.hub.feature.agnostic.domain.GetAgnosticSpecialOffersUseCase", f = "GetAgnosticSpecialOffersUseCase.kt", l = 14, m = "execute")
public final class GetSpecialOffersContinuation extends c_2 {

    public Object result;

    public int label;

    public final ChangePasswordViewModel useCase;

    public GetSpecialOffersContinuation(
        ChangePasswordViewModel useCase,
        c_2 completion
    ) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;

        // Sets the sign bit of label before re-entering execute, so the resumed call can tell it
        // is a continuation.
        label |= 0x80000000;

        return useCase.execute(null, this);

    }

}
