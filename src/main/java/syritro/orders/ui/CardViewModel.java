/*
 * Holds order state for a card screen as a mutable flow that starts at Loading and is exposed
 * read-only through scope. mapState turns order details into an arrival state, checking in order:
 * a case order becomes ActiveOrder, missing visit info becomes Empty, and status 2 becomes
 * OnTheWay with date, time and worker contact. Any other status becomes Created, with date and
 * time parsed from the visit's slot text and date change allowed only for status 1.
 */
package syritro.orders.ui;

import androidx.lifecycle.ViewModel;

import my.beeline.android.syritro.utils.DateTimeUtilsKt;
import kotlinx.coroutines.flow.FlowKt;
import app.syritro.OrderDetails;
import app.syritro.OrderVisitInfo;
import app.syritro.OrderVisitWorker;
import app.syritro.order.OrderArrivalState;
import app.syritro.order.OrderState;
import source.CardSource;
import kotlin.text.StringsKt;
import app.wrap.DelegateHolder;

import java.util.List;

public final class CardViewModel extends ViewModel {

    public final CardSource repository;
    public final DelegateHolder source;
    public final kotlinx.coroutines.flow.MutableStateFlow state;
    public final kotlinx.coroutines.flow.StateFlow scope;

    public CardViewModel(CardSource repository, DelegateHolder source) {
        super();
        this.repository = repository;
        this.source = source;
        state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(OrderState.Loading.INSTANCE);
        // scope is a read-only view of state, so collectors see every value set on state but
        // cannot emit through it.
        scope = FlowKt.asStateFlow(state);
    }

    public static final OrderArrivalState mapState(CardViewModel cardViewModel, OrderDetails orderDetails) {
        if (orderDetails.isCase()) {
            return OrderArrivalState.ActiveOrder.INSTANCE;
        }

        OrderVisitInfo orderVisitInfo = orderDetails.getVisitInfo();

        if (orderVisitInfo == null) {
            return OrderArrivalState.Empty.INSTANCE;
        }

        Integer statusId = orderVisitInfo.getStatusId();

        // statusId is boxed, so the null check must come first; unboxing a null value would throw
        // NullPointerException.
        if (statusId != null && statusId == 2) {
            String str = orderDetails.getStatusDate();
            // On this path, date and time come from the order's status date rather than the visit
            // slot, and both stay null when it is null.
            String comingDate = str != null ? DateTimeUtilsKt.getDate(str) : null;
            String comingTime = str != null ? DateTimeUtilsKt.getTime(str) : null;

            OrderVisitWorker worker = orderVisitInfo.getMontageWorker();

            String name = worker != null ? worker.getFirstName() : null;
            String phone = worker != null ? worker.getPhone() : null;

            return new OrderArrivalState.OnTheWay(comingDate, comingTime, null, name, phone);
        } else {
            String dateTimeInfo = orderVisitInfo.getDateTimeInfoSlot();

            String[] delimiters = new String[]{" "};

            String comingDate = null;

            boolean changeDateAvailable = false;

            // The slot must have a space-separated second part, a first part with at least three
            // dash pieces, and a second part with at least two, or get throws
            // IndexOutOfBoundsException; for example, "a-b-c x-y" yields date "c.b.a" and time
            // "x-y".
            if (dateTimeInfo != null) {
                // First space-separated part, dash-separated pieces joined with dots in reverse order
                var str = StringsKt.split(dateTimeInfo, delimiters, false, 0);
                var serviceDateStr = str.get(0);

                List s = StringsKt.split((CharSequence) serviceDateStr, new String[]{"-"}, false, 0);

                Object o = s.get(2);
                comingDate = o + ".";
                o = s.get(1);
                comingDate += o;
                comingDate += ".";
                o = s.get(0);
                comingDate += o;
            }

            String comingTime = null;

            if (dateTimeInfo != null) {
                // Second space-separated part, first two dash-separated pieces
                var str = StringsKt.split(dateTimeInfo, delimiters, false, 0);
                var serviceTimeStr = str.get(1);

                List q = StringsKt.split((CharSequence) serviceTimeStr, new String[]{"-"}, false, 0);

                Object serviceTimeFrom = q.get(0);
                Object serviceTimeUntil = q.get(1);
                comingTime = serviceTimeFrom + "-" + serviceTimeUntil;
            }

            // statusId is unboxed and widened to long for this compare, so only status 1 enables
            // changing the date.
            if (statusId != null && statusId == 1L) {
                changeDateAvailable = true;
            }

            return new OrderArrivalState.Created(comingDate, comingTime, changeDateAvailable);
        }
    }
}
