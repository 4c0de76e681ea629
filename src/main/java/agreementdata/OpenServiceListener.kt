package agreementdata

import android.net.Uri
import app.services4.Service
import navigation4.Router
import navigation4.ViewUriScreen

/**
 * Once the partner agreement is saved, the service it was asked for opens, as the services
 * catalogue opens a service whose agreement check passes.
 */
class OpenServiceListener(private val router: Router) : AgreementRepository.AgreementListener {
    override fun onAgreementSaved(service: Service) {
        router.navigateTo(ViewUriScreen(Uri.parse(service.link)))
    }
}
