/*
 * View model holding the lifestyle screen state. The mutable flow is created in the constructor
 * with translated title and info texts, and the same flow is exposed read-only for observers.
 */
package lifestyle;

import app.dashboard3.LifestyleCategoriesUseCase;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import app.lifestyle.di.LifestyleComponent;
import app.lifestyle.LifestyleCategories;
import app.lifestyle.LifestyleCategoryInfo;
import localization.Translator;
import kotlinx.coroutines.flow.FlowKt;
import app.viewmodel2.ScopedViewModel;

public final class LifestyleBannerState extends ScopedViewModel {
    /**
     * The only writable holder of the state. Anything set here shows up in contentFlow.
     */
    public final MutableStateFlow content;
    /**
     * A read-only view of content, not a separate copy, so observers cannot write through it.
     */
    public final StateFlow contentFlow;
    public final LifestyleCategoriesUseCase navigator;
    public final Translator resources;

    /**
     * Bundles the same two dependencies the constructor takes.
     */
    public static final class Params {
        public final LifestyleCategoriesUseCase navigator;
        public final Translator resources;

        public Params(LifestyleCategoriesUseCase navigator, Translator resources) {
            this.navigator = navigator;
            this.resources = resources;
        }
    }

    public LifestyleBannerState(LifestyleCategoriesUseCase navigator, Translator resources) {
        this.navigator = navigator;
        this.resources = resources;
        // The initial state is built once from two translated keys; the first three State
        // fields keep their defaults (mask 7): empty categories, loading, not refreshing.
        this.content = StateFlowKt.MutableStateFlow(new LifestyleComponent.State(new LifestyleCategories(new LifestyleCategoryInfo(null, null, null), java.util.Collections.emptyList()), true, false, resources.translate("lifestyle.title"), resources.translate("lifestyle.info.text")));
        this.contentFlow = FlowKt.asStateFlow(this.content);
    }
}
