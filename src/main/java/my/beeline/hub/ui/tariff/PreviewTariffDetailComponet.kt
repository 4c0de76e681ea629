/*
 * Supplies a TariffDetailComponent whose state never changes: one State built from the given
 * tariff plus hardcoded Russian texts for the home internet block and the localization. Every
 * click and deeplink handler has an empty body, so user actions have no effect and the flow emits
 * only that first value.
 */
package my.beeline.hub.ui.tariff

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.offers.BottomSheetItem
import my.beeline.hub.domain.tariff.WeldeTecBlockModel

class PreviewTariffDetailComponet(
    tariff: OfferData? = null
) : TariffDetailComponent {

    /**
     * The MutableStateFlow is exposed only as a StateFlow and kept in no other field, so nothing
     * in this class can update it.
     */
    override val state: StateFlow<TariffDetailComponent.State> =
        MutableStateFlow(
            TariffDetailComponent.State(
                tariff,
                weldeTecBlock = WeldeTecBlockModel(
                    title = "Подключите без доплат",
                    description = "Домашний интернет + TV",
                    internetVolume = null,
                    internetSpeed = "До 200 Мбит/cек",
                    checkTitle = "Максимальная скорость",
                    notificationTitle = "Домашний интернет доступен не везде. Проверьте адрес. Если его нет в списке, \n" +
                        "то подключение пока невозможно",
                    button = WeldeTecBlockModel.Button(
                        title = "Проверить свой адрес",
                        url = "https://operator.example"
                    )
                ),
                localization = TariffDetailComponent.State.Localization(
                    title = "Титулка",
                    connectButtonTitle = "Подключить",
                    connectedButtonTitle = "Уже в ключено",
                    subscriptionPlan = "К тарифу бесплатно"
                )
            )
        )

    /**
     * Left empty, as are all the handlers below; clicks on this component do nothing.
     */
    override fun onBackClick() {
    }

    override fun onSebClick() {
    }

    override fun onConnectClick() {
    }

    override fun onWeldeTecClick() {
    }

    override fun onPriorityClick(list: List<BottomSheetItem>) {
    }

    override fun onSuperpowerClick(name: String) {
    }

    override fun onDeeplink(url: String) {
    }
}
