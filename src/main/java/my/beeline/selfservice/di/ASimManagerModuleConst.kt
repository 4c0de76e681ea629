/*
 * Holds the qualifier strings that link the ASimManager definitions to one another.
 */
package my.beeline.selfservice.di

object ASimManagerModuleConst {

    const val HTTPS_CLIENT = "httpClient_ASimManagerModuleModule"
    const val RTI = "refreshTokenInterceptor_ASimManagerModuleModule"
    const val RETROFIT = "retrofit_ASimManagerModuleModule"
    const val ASIM_MANAGER_API = "ASimManagerApi_ASimManagerModuleModule"
}
