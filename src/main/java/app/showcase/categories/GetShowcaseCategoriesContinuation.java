package app.showcase.categories;

/**
 * Coroutine state for the suspend execute call; label and result persist across suspensions.
 */
@mf.e_2(c = "my.beeline.hub.ui.showcase.domain.GetShowcaseCategoriesUseCase", f = "GetShowcaseCategoriesUseCase.kt", l = 13, m = "execute")
public final class GetShowcaseCategoriesContinuation extends mf.c_2 {
    public Object result;
    public int label;
    public final GetShowcaseCategoriesUseCase useCase;

    public GetShowcaseCategoriesContinuation(GetShowcaseCategoriesUseCase useCase, mf.c_2 completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(this);
    }
}
