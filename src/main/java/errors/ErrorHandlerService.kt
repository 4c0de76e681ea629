package errors

/**
 * The error-handling service the app's root component receives from its factory
 * (`DefaultRootComponent`'s `errorHandler`); the root component keeps it and calls nothing on it.
 */
interface ErrorHandlerService
