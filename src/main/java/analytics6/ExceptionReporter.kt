package analytics6

/**
 * Records a caught exception with one crash-reporting backend.
 */
interface ExceptionReporter {
    fun reportException(throwable: Exception)
}
