/*
 * Decides whether a host name is allowed by exact, case-sensitive membership in fixed sets. The
 * instance method also admits the dev-only set when devChecker.isDev() returns true, while the
 * companion method checks only the main set.
 */
package my.beeline.hub.ui.web.utils

import my.beeline.hub.dev.DevChecker

class WebViewDomainChecker(
    private val devChecker: DevChecker,
) {

    fun isTrusted(domain: String?): Boolean {
        if (domain == null) return false
        if (devChecker.isDev() && domain in devOnlyDomains) return true

        return domain in trustedDomains
    }

    companion object {
        private val trustedDomains = setOf(
            "site-one.example",
            "site-two.example",
            "site-three.example",
            "site-four.example",
            "site-five.example",
        )

        private val devOnlyDomains = setOf(
            "dev-host.example",
        )

        /**
         * The static variant ignores the dev-only set, so dev hosts are untrusted through it even
         * when isDev() would be true.
         */
        @Deprecated("Используйте нестатическую функцию isTrusted")
        fun isTrusted(domain: String?): Boolean {
            if (domain == null) return false

            return domain in trustedDomains
        }
    }
}
