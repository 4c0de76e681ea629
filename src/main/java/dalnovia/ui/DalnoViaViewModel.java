package dalnovia.ui;

import Wg.Z_2;
import Wg.n0_2;

import app.viewmodel2.ScopedViewModel;
import localization.Translator;

/**
 * Exposes the fixed internet moving screen state. Its localization is resolved once in the
 * constructor.
 */
public final class DalnoViaViewModel extends ScopedViewModel {
    public final Translator resources;
    public final Z_2 _uiState;

    public static final class DalnoViaStrings {
        public final Translator resources;

        public DalnoViaStrings(Translator translator) {
            this.resources = translator;
        }
    }

    public DalnoViaViewModel(Translator resources) {
        this.resources = resources;
        // All six strings are translated when the model is built, so a later language change is
        // not picked up until a new model is made.
        this._uiState = D9.d_2.f(n0_2.a(new QuareTecMainComponent.State(new QuareTecMainComponent.State.Localization(resources.translate("dashboard.fixed.internet.moving.top_bar_title"), resources.translate("dashboard.fixed.internet.moving.title"), resources.translate("dashboard.fixed.internet.moving.content"), resources.translate("dashboard.fixed.internet.moving.price"), resources.translate("dashboard.fixed.internet.moving.price_subtitle"), resources.translate("dashboard.fixed.internet.moving.order_button")))));
    }
}
