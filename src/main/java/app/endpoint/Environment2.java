/*
 * Defines a fixed set of named environments, each a nested final subclass with one static instance
 * built from a key, a display name and an ordered endpoint list. In every list the first entry is
 * a predefined one labelled PROD whose boolean argument is true, and every later predefined entry
 * passes false. All lists except AlneviaMusic's end with the one shared
 * Endpoint.CustomEndpoint.CUSTOM object. Nine of the ten subclasses override equals, hashCode and
 * toString, so all objects of one such subclass are equal whatever their fields. Each instance is
 * built when its nested class is initialized, such as on the first read of instance.
 */
package app.endpoint;

import java.util.List;

public abstract class Environment2 {
    /**
     * Second constructor argument. For Chatbot and DorteDor it differs in letter case from the
     * text toString returns.
     */
    public final String displayName;
    /**
     * This field holds the very list passed in, not a copy. Its order is the array order given to
     * listOf, with PROD first in every shown instance.
     */
    public final List<app.endpoint.Endpoint> endpoints;
    /**
     * First constructor argument. Each shown instance uses its own value starting with
     * environment_, so no two keys are the same.
     */
    public final String key;



    /**
     * Takes the key, then the display name, then the list, which is not the order the fields are
     * declared in. Values are stored without checks, so null or an empty list is kept as given.
     */
    public Environment2(String str, String str2, List list) {
        this.key = str;
        this.displayName = str2;
        this.endpoints = list;
    }

    /**
     * Any call ends in a NullPointerException, because throw null throws one. Every subclass goes
     * through the three-argument constructor instead.
     */
    public Environment2() {
        throw null;
    }



    /**
     * Seven entries: PROD, TEST and DEV, then two DEV variants that add a path segment to the DEV
     * address, then one more predefined entry on plain http, then CUSTOM.
     */
    public static final class TelcoEnvironment extends app.endpoint.Environment2 {

        public static final app.endpoint.Environment2.TelcoEnvironment instance = new app.endpoint.Environment2.TelcoEnvironment("environment_telco", "Telco", kotlin.collections.CollectionsKt.listOf(new app.endpoint.Endpoint[]{new app.endpoint.Endpoint.PredefinedEndpoint("PROD", "https://mb.operator.example/", true), new app.endpoint.Endpoint.PredefinedEndpoint("TEST", "https://mb-test.operator.example/", false), new app.endpoint.Endpoint.PredefinedEndpoint("DEV", "https://mb-dev.operator.example/", false), new app.endpoint.Endpoint.PredefinedEndpoint("DEV SM", "https://mb-dev.operator.example/smartagent/", false), new app.endpoint.Endpoint.PredefinedEndpoint("DEV B2B", "https://mb-dev.operator.example/b2b/", false), new app.endpoint.Endpoint.PredefinedEndpoint("Azure QA", "http://main-api-gateway.k8s-azure.corp.example/", false), app.endpoint.Endpoint.CustomEndpoint.CUSTOM}));

        /**
         * The constructor is public, so more objects can be made; equals below still treats them
         * as equal to instance.
         */
        public TelcoEnvironment(String str, String str2, List list) {
            super(str, str2, list);
        }

        /**
         * Fixed text that does not read displayName; here both say Telco.
         */
        @Override
        public final String toString() {
            return "Telco";
        }

        /**
         * One constant for every object, which keeps hashCode consistent with an equals that
         * treats the whole class as one value.
         */
        @Override
        public final int hashCode() {
            return -2049142695;
        }

        /**
         * No field is compared, so two TelcoEnvironment objects with different keys or lists are
         * still equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false. The class is final, so
            // this amounts to an exact class match.
            return !(obj instanceof app.endpoint.Environment2.TelcoEnvironment) ? false : true;
        }

    }


    /**
     * Four entries: PROD, TEST, DEV and CUSTOM. Its PROD address string is identical to TorlaNix's
     * PROD address.
     */
    public static final class MainSiteEnvironment extends app.endpoint.Environment2 {

        public static final app.endpoint.Environment2.MainSiteEnvironment instance = new app.endpoint.Environment2.MainSiteEnvironment("environment_mainsite", "MainSite", kotlin.collections.CollectionsKt.listOf(new app.endpoint.Endpoint[]{new app.endpoint.Endpoint.PredefinedEndpoint("PROD", "https://operator.example/", true), new app.endpoint.Endpoint.PredefinedEndpoint("TEST", "https://ms-stage.operator.example/", false), new app.endpoint.Endpoint.PredefinedEndpoint("DEV", "https://ms-dev.operator.example/", false), app.endpoint.Endpoint.CustomEndpoint.CUSTOM}));

        public MainSiteEnvironment(String str, String str2, List list) {
            super(str, str2, list);
        }

        @Override
        public final String toString() {
            return "MainSite";
        }

        @Override
        public final int hashCode() {
            // Constant hash, paired with the class-only equals below.
            return -286124850;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any MainSiteEnvironment matches, whatever key, name or list it was built with.
            return !(obj instanceof app.endpoint.Environment2.MainSiteEnvironment) ? false : true;
        }

    }


    /**
     * Three entries: PROD, DEV and CUSTOM. This list has no TEST stage.
     */
    public static final class MessengerEnvironment extends app.endpoint.Environment2 {

        public static final app.endpoint.Environment2.MessengerEnvironment instance = new app.endpoint.Environment2.MessengerEnvironment("environment_messenger", "Messenger", kotlin.collections.CollectionsKt.listOf(new app.endpoint.Endpoint[]{new app.endpoint.Endpoint.PredefinedEndpoint("PROD", "https://messenger.operator.example/", true), new app.endpoint.Endpoint.PredefinedEndpoint("DEV", "https://messenger-dev.operator.example/", false), app.endpoint.Endpoint.CustomEndpoint.CUSTOM}));

        public MessengerEnvironment(String str, String str2, List list) {
            super(str, str2, list);
        }

        @Override
        public final String toString() {
            return "Messenger";
        }

        @Override
        public final int hashCode() {
            // Same constant-hash scheme as the other subclasses, so all instances of this class
            // share one hash.
            return -1453621083;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Matches on class alone; fields are never read.
            return !(obj instanceof app.endpoint.Environment2.MessengerEnvironment) ? false : true;
        }

    }


    /**
     * Here DEV comes before TEST, unlike in Telco, MainSite, Chatbot, DorteDor and Partners, so a
     * stage's position in the list differs between environments. All three predefined addresses
     * end in the same path.
     */
    public static final class MobileIdEnvironment extends app.endpoint.Environment2 {

        public static final app.endpoint.Environment2.MobileIdEnvironment instance = new app.endpoint.Environment2.MobileIdEnvironment("environment_mobileid", "MobileId", kotlin.collections.CollectionsKt.listOf(new app.endpoint.Endpoint[]{new app.endpoint.Endpoint.PredefinedEndpoint("PROD", "https://idservice.example/auth/realms/mobile-id/protocol/openid-connect/", true), new app.endpoint.Endpoint.PredefinedEndpoint("DEV", "https://mobile-id-dev.operator.example/auth/realms/mobile-id/protocol/openid-connect/", false), new app.endpoint.Endpoint.PredefinedEndpoint("TEST", "https://mobile-id-test.operator.example/auth/realms/mobile-id/protocol/openid-connect/", false), app.endpoint.Endpoint.CustomEndpoint.CUSTOM}));

        public MobileIdEnvironment(String str, String str2, List list) {
            super(str, str2, list);
        }

        @Override
        public final String toString() {
            return "MobileId";
        }

        @Override
        public final int hashCode() {
            // Constant hash, consistent with the class-only equality.
            return -950257269;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equal to any MobileIdEnvironment, whatever its endpoints.
            return !(obj instanceof app.endpoint.Environment2.MobileIdEnvironment) ? false : true;
        }

    }


    /**
     * The stages match MainSite's (PROD, TEST, DEV, CUSTOM), but each predefined address uses the
     * wss scheme rather than http or https.
     */
    public static final class ChatbotEnvironment extends app.endpoint.Environment2 {

        public static final app.endpoint.Environment2.ChatbotEnvironment instance = new app.endpoint.Environment2.ChatbotEnvironment("environment_chatbot", "Chatbot", kotlin.collections.CollectionsKt.listOf(new app.endpoint.Endpoint[]{new app.endpoint.Endpoint.PredefinedEndpoint("PROD", "wss://mb.operator.example/", true), new app.endpoint.Endpoint.PredefinedEndpoint("TEST", "wss://mb-test.operator.example/", false), new app.endpoint.Endpoint.PredefinedEndpoint("DEV", "wss://mb-dev.operator.example/", false), app.endpoint.Endpoint.CustomEndpoint.CUSTOM}));

        public ChatbotEnvironment(String str, String str2, List list) {
            super(str, str2, list);
        }

        @Override
        public final String toString() {
            // Capital B here, while displayName is Chatbot.
            return "ChatBot";
        }

        @Override
        public final int hashCode() {
            return 37393761;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Class-only match, as in the other subclasses.
            return !(obj instanceof app.endpoint.Environment2.ChatbotEnvironment) ? false : true;
        }

    }


    /**
     * The one environment without CUSTOM: two predefined entries, PROD and DEV, built from a
     * PredefinedEndpoint[] array rather than an Endpoint[] array.
     */
    public static final class AlneviaMusicEnvironment extends app.endpoint.Environment2 {

        public static final app.endpoint.Environment2.AlneviaMusicEnvironment instance = new app.endpoint.Environment2.AlneviaMusicEnvironment("environment_alnevia_music", "AlneviaMusic", kotlin.collections.CollectionsKt.listOf(new app.endpoint.Endpoint.PredefinedEndpoint[]{new app.endpoint.Endpoint.PredefinedEndpoint("PROD", "https://api.music.example/api/", true), new app.endpoint.Endpoint.PredefinedEndpoint("DEV", "https://music-security.k8s-dev.corp.example/api/", false)}));

        public AlneviaMusicEnvironment(String str, String str2, List list) {
            super(str, str2, list);
        }

        @Override
        public final String toString() {
            return "AlneviaMusic";
        }

        @Override
        public final int hashCode() {
            // The same fixed hash for every instance.
            return -1153297653;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any AlneviaMusicEnvironment is equal, even one built with a different list.
            return !(obj instanceof app.endpoint.Environment2.AlneviaMusicEnvironment) ? false : true;
        }

    }


    /**
     * Two entries, PROD and CUSTOM, with no other predefined stage.
     */
    public static final class SimplyEnvironment extends app.endpoint.Environment2 {

        public static final app.endpoint.Environment2.SimplyEnvironment instance = new app.endpoint.Environment2.SimplyEnvironment("environment_simply", "Simply", kotlin.collections.CollectionsKt.listOf(new app.endpoint.Endpoint[]{new app.endpoint.Endpoint.PredefinedEndpoint("PROD", "https://simply-api-cards.operator.example/", true), app.endpoint.Endpoint.CustomEndpoint.CUSTOM}));

        public SimplyEnvironment(String str, String str2, List list) {
            super(str, str2, list);
        }

        @Override
        public final String toString() {
            return "Simply";
        }

        @Override
        public final int hashCode() {
            // Constant hash for all instances of this class.
            return 876193140;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Class-only check; key, name and endpoints are ignored.
            return !(obj instanceof app.endpoint.Environment2.SimplyEnvironment) ? false : true;
        }

    }


    /**
     * Five entries, and the only list with a PREPROD stage, placed between PROD and TEST. Its DEV
     * entry uses plain http.
     */
    public static final class DorteDorEnvironment extends app.endpoint.Environment2 {

        public static final app.endpoint.Environment2.DorteDorEnvironment instance = new app.endpoint.Environment2.DorteDorEnvironment("environment_dortedor", "Dortedor", kotlin.collections.CollectionsKt.listOf(new app.endpoint.Endpoint[]{new app.endpoint.Endpoint.PredefinedEndpoint("PROD", "https://prodpay.operator.example/", true), new app.endpoint.Endpoint.PredefinedEndpoint("PREPROD", "https://preprodpay.operator.example/", false), new app.endpoint.Endpoint.PredefinedEndpoint("TEST", "https://pay-test.operator.example/", false), new app.endpoint.Endpoint.PredefinedEndpoint("DEV", "http://bp-backend.k8s-dev.corp.example/", false), app.endpoint.Endpoint.CustomEndpoint.CUSTOM}));

        public DorteDorEnvironment(String str, String str2, List list) {
            super(str, str2, list);
        }

        @Override
        public final String toString() {
            // toString here is "DorteDor", while the display name passed to the constructor is
            // "Dortedor".
            return "DorteDor";
        }

        @Override
        public final int hashCode() {
            // Constant hash matching the class-only equals.
            return 385534068;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // True for any DorteDorEnvironment, whatever its fields.
            return !(obj instanceof app.endpoint.Environment2.DorteDorEnvironment) ? false : true;
        }

    }


    /**
     * Four entries. Unlike every other list, these addresses have no trailing slash, and TEST and
     * DEV use plain http.
     */
    public static final class PartnersEnvironment extends app.endpoint.Environment2 {

        public static final app.endpoint.Environment2.PartnersEnvironment instance = new app.endpoint.Environment2.PartnersEnvironment("environment_partners", "Partners", kotlin.collections.CollectionsKt.listOf(new app.endpoint.Endpoint[]{new app.endpoint.Endpoint.PredefinedEndpoint("PROD", "https://mb-partner.operator.example", true), new app.endpoint.Endpoint.PredefinedEndpoint("TEST", "http://mb-partner-stage.operator.example", false), new app.endpoint.Endpoint.PredefinedEndpoint("DEV", "http://mb-partner-integration.k8s-dev.corp.example", false), app.endpoint.Endpoint.CustomEndpoint.CUSTOM}));

        public PartnersEnvironment(String str, String str2, List list) {
            super(str, str2, list);
        }

        @Override
        public final String toString() {
            return "Partners";
        }

        @Override
        public final int hashCode() {
            // Constant hash, consistent with equals.
            return 911342809;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any PartnersEnvironment is equal to any other.
            return !(obj instanceof app.endpoint.Environment2.PartnersEnvironment) ? false : true;
        }

    }


    /**
     * Two entries, PROD and CUSTOM. It overrides none of toString, equals or hashCode, so it keeps
     * Object's identity-based versions. Unlike the other subclasses, another TorlaNixEnvironment
     * made through the public constructor would not equal instance.
     */
    public static final class TorlaNixEnvironment extends app.endpoint.Environment2 {

        public static final app.endpoint.Environment2.TorlaNixEnvironment instance = new app.endpoint.Environment2.TorlaNixEnvironment("environment_torlanix", "TorlaNix", kotlin.collections.CollectionsKt.listOf(new app.endpoint.Endpoint[]{new app.endpoint.Endpoint.PredefinedEndpoint("PROD", "https://operator.example/", true), app.endpoint.Endpoint.CustomEndpoint.CUSTOM}));

        public TorlaNixEnvironment(String str, String str2, List list) {
            super(str, str2, list);
        }
    }


}
