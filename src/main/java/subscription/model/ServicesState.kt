package subscription.model

/**
 * State of a subscription services list. Only the B2B content form is named by the code: it
 * carries the notification key and texts that the B2B list's empty state shows.
 */
sealed interface ServicesState {
    sealed interface Content : ServicesState {
        data class B2B(
            val type: String?,
            val title: String?,
            val description: String?,
        ) : Content
    }
}
