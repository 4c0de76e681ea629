package agreement.compose;

import app.detailing.component.PlanComponent;

import kotlin.Unit;

public final class ToggleAction implements uf.a_2 {
    public final Object target;
    public final boolean enabled;
    public final int kind;

    public ToggleAction(PlanComponent planComponent, boolean enabled) {
        this.kind = 1;
        this.target = planComponent;
        this.enabled = enabled;
    }

    public ToggleAction(uf.a_2 function0, boolean enabled) {
        this.kind = 0;
        this.enabled = enabled;
        this.target = function0;
    }

    /**
     * kind 0 runs its action only while enabled is false. kind 1 sets loading to the inverse of
     * enabled.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                if (!enabled) {
                    ((uf.a_2)target).invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                PlanComponent planComponent = (PlanComponent) target;
                planComponent.setLoading(!enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
