/*
 * Holds one call's arguments as plain objects and, when Compose re-runs the scope, calls one of
 * two composables chosen by id again with them and the current composer.
 */
package error;

import app.dashboard.WeldeTecTariffModel;
import app.di5.DashboardView;
import ui.dashboard.components.DashboardNewTariffBlockKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.feature.error.api.ErrorContentState;

public final class ErrorLambda implements Function2 {

	public final Modifier modifier;
	public final int changed;
	public final int id;
	/**
	 * An error content state when id is 0, otherwise a dashboard view; the cast in invoke throws
	 * ClassCastException if it does not fit the id.
	 */
	public final Object state;
	/**
	 * A callback when id is 0, otherwise a tariff model.
	 */
	public final Object showAllServicesTariffParameters;

	public ErrorLambda(int changed, int id, Modifier modifier, Object state, Object showAllServicesTariffParameters) {
		this.id = id;
		this.state = state;
		this.showAllServicesTariffParameters = showAllServicesTariffParameters;
		this.modifier = modifier;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		int i = this.id;
		Composer $composer = (Composer) obj;
		((Number) obj2).intValue();
		int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		Modifier modifier = this.modifier;
		// Only 0 selects the error content; every other id, 1 or -1 for example, draws the tariff
		// block.
		switch (i) {
			case 0:
				ErrorContentKt.ErrorContent((ErrorContentState) this.state, (Function0) this.showAllServicesTariffParameters, modifier, $composer, i2, 0);
				return Unit.INSTANCE;
			default:
				DashboardNewTariffBlockKt.WeldeTecTariffBlock((DashboardView) this.state, (WeldeTecTariffModel) this.showAllServicesTariffParameters, modifier, $composer, i2);
				return Unit.INSTANCE;
		}
	}
}
