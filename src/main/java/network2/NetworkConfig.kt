/*
 * Holds gateway hosts, realm, port and mutable token and locale values; DEFAULT keeps the
 * constructor's realm, port, empty tokens and "ru" locale but points the host and web paths at
 * partner_app instead of client_app.
 */
package network2

data class NetworkConfig(
    val baseUrl: String = "apigw.bank.example/",
    val hostname: String = "apigw.bank.example/client_app/",
    val hostnameWebService: String = "web.bank.example/client_app/",
    val idRealm: String = "mainRealm",
    val port: Int = 443,
    var accessToken: String = "",
    var scopeToken: String = "",
    var locale: String = "ru",
) {

    companion object {
        val DEFAULT = NetworkConfig(
            "apigw.bank.example/",
            "apigw.bank.example/partner_app/",
            "web.bank.example/partner_app/",
            "mainRealm",
        )
    }
}
