/*
 * Holds the texts and success flag that the transport payment result screen binds to, plus the
 * LiveData events its fragment observes. init checks the concrete TransportFormModel subtype. It
 * copies route, city, date, amount, company and transaction id into observable fields, and sets
 * the Preferences dashboard-refresh flag in the cases described there. onGetTicketClick and
 * onOkClick post navigation events for the fragment's observers to act on.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.status

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.DateTimeUtils
import my.beeline.hub.utils.Event

class TransportStatusViewModel(val dorteDorRepository: DorteDorRepository,
                               private val preferences: Preferences) : BaseViewModel() {

    /**
     * Starts true, so the screen reads as successful unless init changes it. Only the SMS/Onay
     * branch can set it to false.
     */
    var status = ObservableBoolean(true)
    /**
     * Set only when an SMS/Onay model carries a non-empty message. A later model without a message
     * does not clear it.
     */
    var errorMessage = ObservableField("")

    var routeText = ObservableField("")
    var cityText = ObservableField("")
    var dateText = ObservableField("")
    var amountText = ObservableField("")
    var companyText = ObservableField("")

    private val mutableUpdateDetails = MutableLiveData<Event<LinkedHashMap<String, String>>>()
    val updateDetails: LiveData<Event<LinkedHashMap<String, String>>> get() = mutableUpdateDetails

    private val mutableGoToTicketPage = MutableLiveData<Event<Unit>>()
    val goToTicketPage: LiveData<Event<Unit>> get() = mutableGoToTicketPage

    private val mutableGoToMainPage = MutableLiveData<Event<Unit>>()
    val goToMainPage: LiveData<Event<Unit>> get() = mutableGoToMainPage

    private val mutableTicketInSms = MutableLiveData<Event<Boolean>>()
    val isTicketInSms: LiveData<Event<Boolean>> get() = mutableTicketInSms

    /**
     * Empty until init copies an id from a matching model. Tolem and Innoforce ids are converted
     * with toString.
     */
    var txnId = ""

    /**
     * Each branch handles one subtype. The two confirm models, and any other subtype, leave every
     * field and the refresh flag untouched.
     */
    fun init(item: TransportFormModel) {
        if (item is TransportFormModel.SMSAndOnayPayTransportModel) {

            routeText.set(item.route)
            cityText.set(item.city)
            dateText.set(item.time)
            // Puts the tenge sign after the amount, so an amount of 150 shows as "150 ₸".
            amountText.set(String.format("%s ₸", item.amount))
            companyText.set(item.company)
            txnId = item.txnId
            if (item.message.isNullOrEmpty().not()) {
                errorMessage.set(item.message)
            }
            status.set(item.status)

            // A successful payment marks the dashboard as needing a refresh.
            if (item.status) {
                preferences.isNeedRefreshDashboard = true
            }

            // A failed payment on the TICKET_IN_SMS channel also refreshes the dashboard and posts
            // true to isTicketInSms for the fragment's observer.
            if (item.status.not() && item.channel == "TICKET_IN_SMS") {
                preferences.isNeedRefreshDashboard = true
                // postValue delivers on the main thread after init returns, not during this call.
                mutableTicketInSms.postValue(Event(true))
            }

        } else if (item is TransportFormModel.TolemPayTransportModel) {
            // Reformats createdAt from a pattern with milliseconds and a numeric zone offset into
            // day.month.year hour:minute. What happens with a string that does not match depends
            // on DateTimeUtils.
            val formatter=  "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
            val destinationDateFormatter="dd.MM.yyyy HH:mm"
            val dateResult = DateTimeUtils.convertDateToString(DateTimeUtils.convertStringToDate(item.item.createdAt, formatter),destinationDateFormatter)

            routeText.set(item.item.payRouteNumber)
            cityText.set(item.item.cityName)
            dateText.set(dateResult)
            amountText.set(String.format("%s ₸", item.item.tariffValue))
            txnId = item.item.txnId.toString()
            // Tolem results always show as successful and always set the refresh flag.
            status.set(true)
            companyText.set("Толем")

            preferences.isNeedRefreshDashboard = true

        } else if (item is TransportFormModel.TolemPayConfirmModel) {
        }  else if (item is TransportFormModel.InnoforcePayTransportModel) {
            val formatter=  "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
            val destinationDateFormatter="dd.MM.yyyy HH:mm"
            // orEmpty replaces a null ticketDate before it reaches the parser.
            val dateResult = DateTimeUtils.convertDateToString(DateTimeUtils.convertStringToDate(item.item.ticketDate.orEmpty(), formatter),destinationDateFormatter)

            routeText.set(item.item.busNumber)
            cityText.set(item.item.merchant)
            dateText.set(dateResult)
            amountText.set("${item.item.price} ₸")
            txnId = item.item.txnId.toString()
            // Like Tolem, Innoforce results always show as successful and always refresh the
            // dashboard.
            status.set(true)
            companyText.set("INNOFORCE")

            preferences.isNeedRefreshDashboard = true

        } else if (item is TransportFormModel.InnoforceConfirmModel) {
        }
    }

    /**
     * Because postValue is used, these handlers can be called from any thread, and observers still
     * receive the event on the main thread.
     */
    fun onGetTicketClick() {
        mutableGoToTicketPage.postValue(Event(Unit))
    }

    fun onOkClick() {
        mutableGoToMainPage.postValue(Event(Unit))
    }
}
