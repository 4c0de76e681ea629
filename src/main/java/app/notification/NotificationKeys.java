/*
 * Keeps fixed, class-wide sets of notification message keys grouped by family, alongside a
 * Translator supplied per instance. The sets are built once when the class loads and are shared by
 * all instances; the constructor only stores the Translator.
 */
package app.notification;

import kotlin.collections.ArraysKt;

import java.util.Set;

import localization.Translator;

import kotlin.collections.SetsKt;

public final class NotificationKeys {
    public final Translator repository;

    /**
     * Prepaid price-plan keys plus the two subscriber-status block keys, nine entries in all.
     */
    public static final Set<String> prepaidKeys = ArraysKt.toSet(new String[]{"uinotify.prepaid.priceplan.subscriptionexpired", "uinotify.prepaid.priceplan.dailyactive", "uinotify.prepaid.priceplan.baseactive", "uinotify.prepaid.priceplan.pay.tomorrow.balance.not.enough", "uinotify.prepaid.priceplan.pay.2days.balance.not.enough", "uinotify.subscriber.status.churn_blocked", "uinotify.subscriber.status.balance_blocked", "uinotify.prepaid.priceplan.pay.tomorrow.balance.not.enough.text", "uinotify.prepaid.priceplan.pay.2days.balance.not.enough.text"});
    /**
     * Eleven validity keys, one for each month count from 0 through 10; a count of 11 has no key.
     */
    public static final Set<String> validityKeys = ArraysKt.toSet(new String[]{"uinotify.validity.0.months_left", "uinotify.validity.1.months_left", "uinotify.validity.2.months_left", "uinotify.validity.3.months_left", "uinotify.validity.4.months_left", "uinotify.validity.5.months_left", "uinotify.validity.6.months_left", "uinotify.validity.7.months_left", "uinotify.validity.8.months_left", "uinotify.validity.9.months_left", "uinotify.validity.10.months_left"});
    public static final Set<String> postpaidBlockKeys = ArraysKt.toSet(new String[]{"uinotify.postpaid.block.account.text", "uinotify.postpaid.block.anotherNumber.text", "uinotify.postpaid.block.contact.text", "uinotify.postpaid.block.limit.text", "uinotify.postpaid.block.balance.text"});
    public static final Set<String> postpaidFirstDayKeys = SetsKt.setOf("uinotify.postpaid.block.firstDayOfMonth.text");
    /**
     * Only the black and grey IMEI states have keys.
     */
    public static final Set<String> postpaidImeiKeys = ArraysKt.toSet(new String[]{"uinotify.postpaid.imei.black.text", "uinotify.postpaid.imei.grey.text"});

    public NotificationKeys(Translator repository) {
        this.repository = repository;
    }
}
