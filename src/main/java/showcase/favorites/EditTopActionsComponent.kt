/*
 * Declares the state shown on the favorites-editing screen. It holds the favorite and other action
 * lists, the flags that drive alerts, saving and the count check, and every text the screen shows.
 */
package showcase.favorites

import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction

interface EditTopActionsComponent {

    /**
     * isShowAlert is set when leaving with changed favorites. isFavoritesLess is set when saving
     * without exactly four favorites. isSaveRequestSend is set when a save is sent.
     */
    data class State(
        val elroVex: List<TopAction>,
        val otherTopActions: List<TopAction>,
        val isLoading: Boolean?,
        val isMaxTopActionsReached: Boolean,
        val isShowAlert: Boolean,
        val isFavoritesLess: Boolean?,
        val isSaveRequestSend: Boolean,
        val showSnackbar: Boolean,
        val titleText: String,
        val infoText: String,
        val favoriteTitleText: String,
        val otherTitleText: String,
        val betweenText: String,
        val buttonSaveText: String,
        val alertWarningTitle: String,
        val alertWarningSubtitle: String,
        val alertWarningButtonSave: String,
        val alertWarningButtonCancel: String,
        val alertErrorTitle: String,
        val alertErrorSubtitle: String,
        val alertErrorButtonOk: String,
        val emptyFavoriteListText: String,
        val errorText: String
    )
}
