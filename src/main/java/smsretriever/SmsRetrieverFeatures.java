/*
 * Declares the named, versioned Feature values that SmsRetrieverClient reports: an array of five
 * entries, one of which is also held in smsRetrieveFeature.
 */
package smsretriever;

import com.google.android.gms.common.Feature;

public final class SmsRetrieverFeatures {
    public static final Feature[] features;
    public static final Feature smsRetrieveFeature;

    static {
        Feature feature = new Feature("sms_code_autofill", 2L);
        Feature feature2 = new Feature("sms_code_browser", 2L);
        // Assigned before the array is built, so the array's third slot holds this same instance.
        smsRetrieveFeature = new Feature("sms_retrieve", 1L);
        features = new Feature[]{feature, feature2, smsRetrieveFeature, new Feature("user_consent", 3L), new Feature("missed_call_retriever", 2L)};
    }
}
