/*
 * Lists where a navigation started and maps each source to a fixed lowercase string for the UTM
 * source value. Callers read source.utmSourceValue rather than the enum name, since the two
 * differ, for example PRODUCT_ITEM gives "product_card".
 */
package my.beeline.hub.data

enum class NavigationSource {
    ACTION_BUTTON {
        override val utmSourceValue: String
            get() = "button"
    },

    PRODUCT_ITEM {
        override val utmSourceValue: String
            get() = "product_card"
    },

    SERVICES {
        override val utmSourceValue: String
            get() = "services"
    },

    PUSH {
        override val utmSourceValue: String
            get() = "push"
    },

    NOTIFICATIONS {
        override val utmSourceValue: String
            get() = "notifications"
    },

    STORIES {
        override val utmSourceValue: String
            get() = "stories"
    },
    BANNER_FINANCES {
        override val utmSourceValue: String
            get() = "banner_finance"
    },
    BANNER_FULLSCREEN {
        override val utmSourceValue: String
            get() = "fullscreen"
    },
    DASHBOARD {
        override val utmSourceValue: String
            get() = "dashboard"
    },
    /**
     * OTHER gives "webview", a value unrelated to its own name.
     */
    OTHER {
        override val utmSourceValue: String
            get() = "webview"
    };

    /**
     * Because this is abstract, every constant must override it, so adding a constant without a
     * value fails to compile.
     */
    abstract val utmSourceValue: String
}
