/*
 * Runs one of three zero-argument actions picked by kind, using first and second as operands. Kind
 * 0 sets the MutableState in second to false, then invokes the callback in first. Kind 1 passes
 * second as a PaymentCardModel to the callback in first. Any other kind returns a new
 * ObbeFenPagingSource built from the repository in first and the request in second, instead of
 * Unit.
 */
package app.compose.wrappers;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import obbefen.ui.ObbeFenPagingSource;

import elmetix.ObbeFenHistoryRequest;
import elmetix.ObbeFenRepository;

import kotlin.Unit;

import paymentcard.PaymentCardModel;

public final class ThunkLambda implements Function0 {
	public final Object first;
	public final int kind;
	public final Object second;


	public ThunkLambda(Object first, int kind, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override public final Object invoke() {
		switch (kind) {
			case 0:

				((MutableState) this.second).setValue(false);
				((Function0<Unit>) this.first).invoke();
				break;
			case 1:
				((Function1<PaymentCardModel, Unit>) this.first).invoke(
						(PaymentCardModel) this.second);
				break;
			default:
				return new ObbeFenPagingSource(((ObbeFenRepository) this.first).api, ((ObbeFenRepository) this.first).dataSource, (ObbeFenHistoryRequest) this.second);
		}
		return Unit.INSTANCE;
	}


}
