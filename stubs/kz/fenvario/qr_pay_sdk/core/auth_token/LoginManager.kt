package kz.fenvario.qr_pay_sdk.core.auth_token

// Stand-in for the QR pay SDK's login store (the SDK is not served): the user login that
// RestClient sends with every request.
object LoginManager {

    @Volatile
    private var login: String? = null

    @JvmStatic
    fun setLogin(login: String?) {
        this.login = login
    }

    @JvmStatic
    fun getLogin(): String? = login
}
