/*
 * Pairs an AnalyticsTracker with two static host-name sets, one of external domains and one of
 * local hosts.
 */
package download;

import tracking.AnalyticsTracker;

import kotlin.collections.SetsKt;

import java.util.Set;

public final class DomainFilter {
    public final AnalyticsTracker config;
    /**
     * Built with setOf, so a repeated entry would collapse into one element and the set size would
     * shrink.
     */
    public static final Set<String> allowedDomains = SetsKt.setOf(new String[]{"carrier-short.example", "carrier.example", "carrier-tv.example", "homecredit.kz", "home.kz", "kundelik.kz", "tickets.kz", "fatpayments.net", "daribar.kz", "forte.kz", "fortebank.com", "freedompay.kz", "bankrbk.kz", "halykbank.kz", "kaspi.kz", "paysimply.online", "npck.kz", "bcc.kz"});
    public static final Set<String> localDomains = SetsKt.setOf(new String[]{"intranet.example", "devhost.example"});

    public DomainFilter(AnalyticsTracker tracker) {
        this.config = tracker;
    }
}
