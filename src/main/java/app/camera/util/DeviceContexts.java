/*
 * Builds an application-scoped context that keeps the device id and attribution tag of the given
 * context. On API 34 and up the device id is applied first. On API 30 and up the attribution tag
 * is then applied on top of that result. Below API 30 the tag step is skipped.
 */
package app.camera.util;

import android.content.Context;
import android.os.Build;

import java.util.Objects;

public final class DeviceContexts {

    /**
     * These methods are reached only behind the SDK_INT checks in getCompatContext.
     */
    public static final class DeviceContextApi34 {
        public static Context withDeviceId(Context context, int deviceId) {
            return context.createDeviceContext(deviceId);
        }

        public static int getDeviceId(Context context) {
            return context.getDeviceId();
        }
    }

    public static final class AttributionContextApi30 {
        public static Context withAttributionTag(Context context, String attributionTag) {
            return context.createAttributionContext(attributionTag);
        }

        public static String getAttributionTag(Context context) {
            return context.getAttributionTag();
        }
    }

    public static Context getCompatContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        int i = Build.VERSION.SDK_INT;
        if (i >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            int deviceId = DeviceContextApi34.getDeviceId(context);
            if (deviceId != DeviceContextApi34.getDeviceId(applicationContext)) {
                applicationContext = DeviceContextApi34.withDeviceId(applicationContext, deviceId);
            }
        }
        if (i < Build.VERSION_CODES.R) {
            return applicationContext;
        }
        String attributionTag = AttributionContextApi30.getAttributionTag(context);
        // Objects.equals treats two null tags as equal, so in that case no new context is created.
        return !Objects.equals(attributionTag, AttributionContextApi30.getAttributionTag(applicationContext)) ? AttributionContextApi30.withAttributionTag(applicationContext, attributionTag) : applicationContext;
    }
}
