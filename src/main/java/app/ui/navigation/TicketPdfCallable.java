/*
 * Saves a PDF response body to a file whose name carries the ticket number and returns what
 * ContactsFileHelper.saveResponseToFile returns. The number comes from the fragment's view model,
 * and the fragment's betId stands in when that number is null.
 */
package app.ui.navigation;

import java.util.concurrent.Callable;

import my.beeline.hub.ui.velviViaServices.telneRo.tickets.detail.TicketDetailFragment;

import app.phone.ContactsFileHelper;

import okhttp3.ResponseBody;

public final class TicketPdfCallable implements Callable {
    public final TicketDetailFragment detailState;
    public final ResponseBody source;

    public TicketPdfCallable(ResponseBody responseBody, TicketDetailFragment ticketDetailFragment) {
        this.source = responseBody;
        this.detailState = ticketDetailFragment;
    }

    @Override
    public final Object call() {
        TicketDetailFragment.Companion companion = TicketDetailFragment.Companion;
        Long number = this.detailState.getViewModel().ticketNumber;
        // For example a null ticketNumber with betId 7 gives билет_alnevia_7.pdf.
        long ticketId = number != null ? number.longValue() : this.detailState.betId;
        StringBuilder sb = new StringBuilder();
        // Example: ticket number 42 gives the file name билет_alnevia_42.pdf.
        sb.append("билет_alnevia_");
        sb.append(ticketId);
        sb.append(".pdf");
        return ContactsFileHelper.INSTANCE.saveResponseToFile(this.source, sb.toString());
    }
}
