package agreementdata

import app.services4.Service
import data.agreement.AgreementLoader
import data.agreement.AgreementSaver
import my.beeline.hub.data.preferences.Preferences

/**
 * What the partner agreement screen works with: the user's stored number, loading and saving of
 * the agreement, and who is told once it is saved.
 */
class AgreementRepository(
    val userStorage: Preferences,
    val agreementLoader: AgreementLoader,
    val agreementSaver: AgreementSaver,
    val agreementListener: AgreementListener
) {
    fun interface AgreementListener {
        fun onAgreementSaved(service: Service)
    }
}
