/*
 * Base for remote models whose equality, hash and text ignore all instance data. equals gives the
 * same answer for any two AbstractRemoteModel instances. hashCode is one constant, and toString
 * prints the same three names each time. The static block builds two EnumMaps keyed by
 * VisionFeature when the class loads and keeps neither.
 */
package model.remote;

import app.parcel.HelperService;
import app.vision.VisionFeature;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedList;

public abstract class AbstractRemoteModel {

    // The compared, hashed and printed properties are always null here.
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AbstractRemoteModel)) {
            return false;
        }
        return HelperService.equal(null, null) && HelperService.equal(null, null) && HelperService.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode of three nulls is 31*(31*(31*1+0)+0)+0 = 29791 for every instance.
        return Arrays.hashCode(new Object[] { null, null, null });
    }

    @Override
    public final String toString() {
        LinkedList<String> fieldList = new LinkedList<String>();
        fieldList.add("modelName");
        fieldList.add("baseModel");
        fieldList.add("modelType");
        final StringBuilder builder = new StringBuilder(32);
        builder.append("RemoteModel{");
        final Iterator<String> it = (Iterator<String>)fieldList.iterator();
        // The separator starts empty and becomes ", " after the first name, giving
        // RemoteModel{modelName=null, baseModel=null, modelType=null}.
        for (String separatorOrEmptyString = ""; it.hasNext(); separatorOrEmptyString = ", ") {
            builder.append(separatorOrEmptyString);
            final String fieldName = it.next();
            if (fieldName != null) {
                builder.append(fieldName).append('=');
            }
            builder.append((java.lang.Object)null);
        }
        builder.append('}');
        return builder.toString();
    }

    static {
        final EnumMap<VisionFeature, String> enumMap = new EnumMap<VisionFeature, String>(VisionFeature.class);
        final EnumMap<VisionFeature, String> enumMap2 = new EnumMap<VisionFeature, String>(VisionFeature.class);
    }
}
