package app.ui.actions2

import io.reactivex.subjects.PublishSubject

/**
 * A click on one of the button holders of this package: the url its model carries.
 */
data class NotificationEvent(val url: String)

/**
 * Where the button holders publish their clicks; each click also runs its model's action.
 */
@JvmField
val event: PublishSubject<NotificationEvent> = PublishSubject.create()
