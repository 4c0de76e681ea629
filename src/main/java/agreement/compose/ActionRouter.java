package agreement.compose;

import kotlinx.coroutines.CoroutineScope;

import obbefen.ui.MultiSelectFilterState;

import kotlin.Unit;

import my.beeline.selfservice.ui.buynumber.payment.OrderContentKt;

import app.syritro.order.DateTimeState;

import partners.agreement.PartnersAgreementContract;

import kotlinx.collections.immutable.ImmutableList;

import obtetec.screens.ContactCoroutine;

import app.services4.Service2;

import app.popup.ModalSheetState;

public final class ActionRouter implements uf.a_2 {
    public final Object target;
    public final int kind;
    public final Object data;

    /**
     * kind decides how target and data are cast in invoke, so both must match that case's types.
     */
    public ActionRouter(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
           case 0: {
               ((PartnersAgreementContract)this.target).sendAgreement((Service2)this.data);
               return Unit.INSTANCE;
           }
           case 1: {
               // Only the order ID is passed on, not the whole OrderCreated state.
               String arg = ((DateTimeState.OrderCreated)this.data).orderId;
               ((uf.l_2)this.target).invoke(arg);
               return Unit.INSTANCE;
           }
           case 2: {
               ContactCoroutine contactCoroutine = new ContactCoroutine((ModalSheetState)this.data, null);
               // Launches in the target scope with default arguments, selected by the mask value
               // 3.
               Tg.e_2.c((CoroutineScope)this.target, null, null, contactCoroutine, 3);
               return Unit.INSTANCE;
           }
            case 3: {
                ImmutableList event = ((MultiSelectFilterState)this.data).currentSelection;
                ((uf.l_2)this.target).invoke(event);
                return Unit.INSTANCE;
            }
            // Every kind from 4 upward goes here and returns whatever hideBottomSheet returns,
            // rather than Unit.INSTANCE.
            default: {
                ym.h_2 sheetState = (ym.h_2) this.data;
                return OrderContentKt.hideBottomSheet((CoroutineScope)this.target, sheetState);
            }
        }
    }
}
