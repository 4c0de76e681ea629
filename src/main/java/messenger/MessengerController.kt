package messenger

/**
 * The messenger's lifecycle entry points, resolved from Koin by FlyMessengerLifecycleObserver:
 * initialize() once when the owner is created, resume() each time it resumes.
 */
interface MessengerController {
    fun initialize()

    fun resume()
}
