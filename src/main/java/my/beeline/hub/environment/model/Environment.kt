/*
 * Defines the fixed set of backend environments, each with a preferences key, a display name and
 * an ordered list of options. Each environment lists its predefined URLs first and ends with
 * Custom. Exactly one of its options, always PROD, is marked isDefault.
 * AndroidEnvironmentPreferences falls back to that default when nothing is saved, and
 * firstOptionByUrl maps a stored URL back to one of these options.
 */
package my.beeline.hub.environment.model

/**
 * key is used directly as the shared preferences key, so keys must stay distinct across objects or
 * two environments would overwrite each other's saved URL.
 */
sealed class Environment(
    val key: String,
    val name: String,
    val options: List<EnvironmentOption>,
) {
    /**
     * Offers PROD, TEST and DEV. Its PROD URL is identical to TorlaNix's, but each is saved under
     * its own key.
     */
    data object MainSite : Environment(
        key = "environment_mainsite",
        name = "MainSite",
        options = listOf(
            EnvironmentOption.Predefined(
                name = "PROD",
                url = "https://operator.example/",
                isDefault = true,
            ),
            EnvironmentOption.Predefined(
                name = "TEST",
                url = "https://ms-stage.operator.example/",
            ),
            EnvironmentOption.Predefined(
                name = "DEV",
                url = "https://ms-dev.operator.example/",
            ),
            EnvironmentOption.Custom,
        ),
    )

    /**
     * DEV SM and DEV B2B share DEV's host and differ only by path, which still gives
     * firstOptionByUrl distinct exact matches. Azure QA uses plain http.
     */
    data object Telco : Environment(
        key = "environment_telco",
        name = "Telco",
        options = listOf(
            EnvironmentOption.Predefined(
                name = "PROD",
                url = "https://mb.operator.example/",
                isDefault = true,
            ),
            EnvironmentOption.Predefined(
                name = "TEST",
                url = "https://mb-test.operator.example/",
            ),
            EnvironmentOption.Predefined(
                name = "DEV",
                url = "https://mb-dev.operator.example/",
            ),
            EnvironmentOption.Predefined(
                name = "DEV SM",
                url = "https://mb-dev.operator.example/smartagent/",
            ),
            EnvironmentOption.Predefined(
                name = "DEV B2B",
                url = "https://mb-dev.operator.example/b2b/",
            ),
            EnvironmentOption.Predefined(
                name = "Azure QA",
                url = "http://main-api-gateway.k8s-azure.corp.example/",
            ),
            EnvironmentOption.Custom,
        ),
    )

    /**
     * Adds PREPROD between PROD and TEST. The name "Dortedor" is what the load error message
     * shows.
     */
    data object DorteDor : Environment(
        key = "environment_dortedor",
        name = "Dortedor",
        options = listOf(
            EnvironmentOption.Predefined(
                name = "PROD",
                url = "https://prodpay.operator.example/",
                isDefault = true,
            ),
            EnvironmentOption.Predefined(
                name = "PREPROD",
                url = "https://preprodpay.operator.example/",
            ),
            EnvironmentOption.Predefined(
                name = "TEST",
                url = "https://pay-test.operator.example/",
            ),
            EnvironmentOption.Predefined(
                name = "DEV",
                url = "http://bp-backend.k8s-dev.corp.example/",
            ),
            EnvironmentOption.Custom,
        ),
    )

    /**
     * These URLs use the wss WebSocket scheme rather than https.
     */
    data object ChatBot : Environment(
        key = "environment_chatbot",
        name = "Chatbot",
        options = listOf(
            EnvironmentOption.Predefined(
                name = "PROD",
                url = "wss://mb.operator.example/",
                isDefault = true,
            ),
            EnvironmentOption.Predefined(
                name = "TEST",
                url = "wss://mb-test.operator.example/",
            ),
            EnvironmentOption.Predefined(
                name = "DEV",
                url = "wss://mb-dev.operator.example/",
            ),
            EnvironmentOption.Custom,
        ),
    )

    /**
     * Has no TEST option, only PROD, DEV and Custom.
     */
    data object Messenger : Environment(
        key = "environment_messenger",
        name = "Messenger",
        options = listOf(
            EnvironmentOption.Predefined(
                name = "PROD",
                url = "https://messenger.operator.example/",
                isDefault = true,
            ),
            EnvironmentOption.Predefined(
                name = "DEV",
                url = "https://messenger-dev.operator.example/",
            ),
            EnvironmentOption.Custom,
        ),
    )

    /**
     * PROD is its only predefined option, so any other saved URL resolves to Custom. As a plain
     * object, it gets no generated toString.
     */
    object TorlaNix : Environment(
        key = "environment_torlanix",
        name = "TorlaNix",
        options = listOf(
            EnvironmentOption.Predefined(
                name = "PROD",
                url = "https://operator.example/",
                isDefault = true,
            ),
            EnvironmentOption.Custom,
        ),
    )
}
