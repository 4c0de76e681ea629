/*
 * Holds hard-coded dashboard sample data built only from literal strings, numbers and drawable
 * resources. Every value is created once, when the object is first accessed, and the same
 * instances are shared by every reader. The special offer list is private, so callers reach it
 * only through the mobile dashboard state.
 */
package my.beeline.hub.ui.dashboard.utils

import my.beeline.hub.R
import my.beeline.hub.data.models.fmc.WeldeTecStatus
import my.beeline.hub.domain.weldetec.WeldeTecAddress
import my.beeline.hub.ui.dashboard.domain.Balance
import my.beeline.hub.ui.dashboard.domain.DashboardAction
import my.beeline.hub.ui.dashboard.domain.DashboardSpec
import my.beeline.hub.ui.dashboard.domain.MobileDashboardServiceType
import my.beeline.hub.ui.dashboard.domain.MobileDashboardState
import my.beeline.hub.ui.dashboard.domain.Notification
import my.beeline.hub.ui.dashboard.domain.NotificationList
import my.beeline.hub.ui.dashboard.domain.PricePlanServiceModel
import my.beeline.hub.ui.dashboard.domain.ServiceModel
import my.beeline.hub.ui.dashboard.domain.SpecialOffer
import my.beeline.hub.ui.dashboard.domain.SpecialOfferList
import my.beeline.hub.ui.dashboard.domain.TariffModel
import my.beeline.hub.ui.dashboard.presentation.agnostic.AgnosticDashboardState
import my.beeline.hub.ui.dashboard.presentation.weldetec.WeldeTecState

/**
 * Marked internal, so only code in this module can read these values.
 */
internal object DashboardMock {
    /**
     * Fills every text slot of the agnostic state, from the header and content titles and
     * subtitles to the button label.
     */
    val agnosticDashboardState = AgnosticDashboardState(
        headerTitle = "Подключить мобильный номер",
        headerSubtitle = "Telco будет с Вами не только дома!",
        contentTitle = "Переходите на светлую сторону",
        contentSubtitle = "Можно, купить номер Telco с доставкой, с eSIM или даже перейти с текущим номером",
        buttonText = "Подключить"
    )

    /**
     * Holds one offer of each subtype. The V2 entry carries discount, type, title and both prices.
     * The V1 entry sets only an empty deeplink and icon URL.
     */
    private val specialOfferList = SpecialOfferList(
        title = "Специальные предложения",
        value = listOf(
            SpecialOffer.SpecialOfferV2(
                deeplink = "",
                iconUrl = "",
                discount = "20%",
                type = "Услуга",
                title = "Ночной безлимитище",
                price = "за 4 990 ₸",
                discountPrice = "за 2 495 ₸ \uD83D\uDCA5",
            ),
            SpecialOffer.SpecialOfferV1(
                deeplink = "",
                iconUrl = "",
            )
        )
    )

    /**
     * Three specs with progress values 0.5, 0.8 and 1, all between 0 and 1. The icon lists hold
     * three, two and zero drawables, which covers both the multi-icon case and the empty case.
     */
    val specs = listOf(
        DashboardSpec(
            id = "internet",
            title = "Интернет",
            value = "20 ГБ",
            progress = 0.5f,
            icons = listOf(
                R.drawable.ic_exchange_circle_yellow,
                R.drawable.ic_plus_circle_yellow,
                R.drawable.ic_plane_circle_yellow
            ),
        ),
        DashboardSpec(
            id = "calls",
            title = "Звонки",
            value = "80 Мин",
            progress = 0.8f,
            icons = listOf(
                R.drawable.ic_exchange_circle_yellow,
                R.drawable.ic_plus_circle_yellow
            ),
        ),
        DashboardSpec(
            id = "sms",
            title = "SMS",
            value = "80 SMS",
            progress = 1f,
            icons = listOf()
        )
    )

    /**
     * Each entry passes a fourth, unnamed argument as null. Only the key, name and icon differ
     * between the two entries.
     */
    val services = listOf(
        ServiceModel(
            key = MobileDashboardServiceType.SERVICES,
            name = "Услуги",
            icon = R.drawable.ic_services,
            null,
        ),
        ServiceModel(
            key = MobileDashboardServiceType.ROAMING,
            name = "Роуминг",
            icon = R.drawable.ic_roaming,
            null,
        )
    )

    /**
     * The amount is split into two strings, value 200 and subValue 00, plus a currency sign.
     * isNegative is false.
     */
    val balance = Balance(
        value = "200",
        subValue = "00",
        currency = "₸",
        isNegative = false
    )

    /**
     * The two notifications use ids 1 and 3, and their colors are hex strings. The first has a
     * null icon and a null deeplink. The second sets both, so both the filled and the empty form
     * are present.
     */
    val notificationList = NotificationList(
        value = listOf(
            Notification(
                id = "1",
                icon = null,
                text = "На логине «Интернет Дома» 0012345678 есть 10 564 Т. Этого достаточно для следующей абонпл...",
                backgroundColor = "#B3DEFF",
                textColor = "#333333",
                deeplink = null,
            ),
            Notification(
                id = "3",
                icon = "https://telecom.example/static/media/logo.5d5d9eef.svg",
                text = "Пополните счет на 1000 рублей и получите 1000 рублей на счет бонусами",
                backgroundColor = "#F5F5F5",
                textColor = "#000000",
                deeplink = "https://telecom.example",
            )
        )
    )

    /**
     * Both service entries share the same key and icon and differ only in name. The spec ids here
     * are 1 and 2, unlike the named ids in specs.
     */
    val telcoTariff = TariffModel(
        name = "Tariff name",
        nextSubscription = "Next subscription label",
        isBlocked = false,
        serviceList = listOf(
            PricePlanServiceModel(
                key = DashboardAction.SEB,
                name = "Добавить участника в тариф",
                icon = R.drawable.ic_seb_tariff,
                image = null,
            ),
            PricePlanServiceModel(
                key = DashboardAction.SEB,
                name = "Добавить участника в тариф 2",
                icon = R.drawable.ic_seb_tariff,
                image = null,
            )
        ),
        specList = listOf(
            DashboardSpec(
                id = "1",
                title = "Интернет",
                value = "10 ГБ",
                progress = 0.8f,
                icons = listOf(
                    R.drawable.ic_exchange_circle_yellow,
                    R.drawable.ic_plus_circle_yellow,
                    R.drawable.ic_plane_circle_yellow
                ),
            ),
            DashboardSpec(
                id = "2",
                title = "SMS",
                value = "500",
                progress = 0.5f,
                icons = listOf(
                    R.drawable.ic_exchange_circle_yellow
                )
            ),
        )
    )

    /**
     * Sets only name, nextSubscription and isBlocked. Every other TariffModel field keeps its
     * default.
     */
    val weldeTecTariff = TariffModel(
        name = "Tariff name",
        nextSubscription = "Next subscription label",
        isBlocked = false,
    )

    /**
     * Session status is Online, and the address is split into primary and secondary lines. offers
     * and services are null.
     */
    val weldeTecState = WeldeTecState(
        sessionStatus = WeldeTecStatus.Online,
        address = WeldeTecAddress(
            primary = "ул. Абая, 123",
            secondary = "кв. 123"
        ),
        headerSubtitle = "Интернет Дома",
        statusTitle = "Recommendations",
        contactNumber = "7 777 777 77 77",
        offers = null,
        services = null,
    )

    /**
     * Sets only the user name and the private special offer list. All other state fields keep
     * their defaults.
     */
    val mobileDashboardState = MobileDashboardState(
        userName = "Chuck Norris",
        specialOffers = specialOfferList,
    )
}
