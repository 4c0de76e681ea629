package analytics6

/**
 * An extra analytics backend the Koin graph may provide; the initializer adds it to the adapters.
 */
interface ReporterAdapter : EventReporter
