package tariff.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import my.beeline.hub.data.models.offers.PriorityService;

/**
 * Recomposition callback that re-invokes InternetBlockComponent.
 */
public final class PriorityServiceLambda implements uf.p_2 {
    public final int changed;
    public final int changedMask;
    public final O0.n_2 modifier;
    public final uf.l_2 onAction;
    public final uf.l_2 onClick;
    public final PriorityService priorityService;
    public final Modifier state;
    public final FreeSocialMedia title;
    public final String view;

    /**
     * The fields are named differently from the parameters; the call below passes them back in
     * parameter order.
     */
    public PriorityServiceLambda(String view, O0.n_2 items, uf.l_2 onClick, Modifier modifier, FreeSocialMedia freeSocialMedia, uf.l_2 onAction, PriorityService priorityService, int changed, int changedMask) {
        this.view = view;
        this.modifier = items;
        this.onClick = onClick;
        this.state = modifier;
        this.title = freeSocialMedia;
        this.onAction = onAction;
        this.priorityService = priorityService;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).getClass();
        // Force bit added to the caller's changed flags; changedMask passes through.
        int updatedFlags = Tg.B_2.t(this.changed | 1);
        int mask = this.changedMask;
        InternetBlockComponentKt.InternetBlockComponent(this.view, this.modifier, this.onClick, this.state, this.title, this.onAction, this.priorityService, (Composer) composer, updatedFlags, mask);
        return kotlin.Unit.INSTANCE;
    }
}
