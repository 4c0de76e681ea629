package elroVex.ui.settings

import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction

/**
 * Реализует [Function1]<[TopAction], Unit> (onTopActionClick), вызывает переданный колбэк [onClick].
 */
class TopActionClickAdapter(
    private val onClick: (TopAction) -> Unit
) : Function1<TopAction, Unit> {

    /**
     * Passes every action to onClick unchanged, with no filtering.
     */
    override fun invoke(action: TopAction) {
        onClick(action)
    }
}
