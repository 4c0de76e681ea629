/*
 * Reports Success at once and never touches any security provider.
 */
package my.beeline.hub.security

internal class NoOpSecurityProviderInstaller : SecurityProviderInstaller {

    override suspend fun installIfNeeded(): SecurityProviderInstaller.Result {
        return SecurityProviderInstaller.Result.Success
    }
}
