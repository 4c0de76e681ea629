package servicepayment

import my.beeline.hub.utils.Event
import my.beeline.hub.data.repository.velviVia.DorteDorRepository

/**
 * Kind 0 handles an Event by clearing the OTP field of a ServiceFormFragment owner; any other kind
 * treats the input as a Long id and asks a DorteDorRepository owner for a transport ticket PDF.
 */
class ResultHandler<T, R>(private val kind: Int, private val owner: Any) : (T) -> R {
    override fun invoke(p1: T): R {
        when (kind) {
            0 -> {
                val event = p1 as Event<*>
                // getContentIfNotHandled returns content only once, so the field is cleared once
                // per event.
                if (event.getContentIfNotHandled() != null) {
                    val frag = owner as ServiceFormFragment
                    frag.binding.otpView.setText("")
                }
                return Unit as R
            }
            else -> {
                val id = p1 as Long
                return (owner as DorteDorRepository).getTransportTicketPdf(id) as R
            }
        }
    }
}
