package providers

/**
 * A player service created once by its Koin module; it adds no members, the implementing class
 * does its work in its constructor (app.player.ProviderInitializer).
 */
interface ProviderService
