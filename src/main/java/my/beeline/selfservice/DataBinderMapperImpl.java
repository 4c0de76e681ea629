/*
 * Maps layout resource ids to data-binding classes for this module. getDataBinder looks up the
 * layout id in layoutIdIndex to get a case number, checks that the root view carries the expected
 * tag, and builds the matching binding. getLayoutId goes the other way, turning a tag string into
 * a resource id. convertBrIdToString turns a binding-variable id into its name.
 * collectDependencies lists the mappers of other modules, which the data-binding runtime can
 * consult as well.
 */
package my.beeline.selfservice;

import app.callbacks2.UtilityHelpers;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import my.beeline.selfservice.databinding.ActivityOtpBindingImpl;
import my.beeline.selfservice.databinding.FragmentOtpBindingImpl;
import my.beeline.selfservice.databinding.FragmentMnpPhoneInputBindingImpl;
import my.beeline.selfservice.databinding.EnterImsiLayoutBindingImpl;
import my.beeline.selfservice.databinding.FragmentDeliveryStatusBindingImpl;
import my.beeline.selfservice.databinding.FragmentEnterSimNumberBindingImpl;
import my.beeline.selfservice.databinding.FragmentOnlineSimBindingImpl;
import my.beeline.selfservice.databinding.FragmentOrderContentV2BindingImpl;
import my.beeline.selfservice.databinding.FragmentUserContactBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a case number for getDataBinder's switch, so the stored numbers
     * must match the switch labels. For example, fragment_online_sim maps to 8, which builds
     * FragmentOnlineSimBindingImpl. SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as not handled here.
     */
    public static final SparseIntArray layoutIdIndex = new SparseIntArray(13);

    public static final class LayoutNameIdMap {
        /**
         * Maps a tag string to a layout id. Each key must equal the tag that getDataBinder accepts
         * for that layout; 13 is only the starting capacity.
         */
        public static final HashMap<String, Integer> layoutNameToId = new HashMap<>(13);

        static {
            // Layouts whose bindings are not built yet have no entry (see README).
            layoutNameToId.put("layout/activity_otp_0", Integer.valueOf(R.layout.activity_otp));
            layoutNameToId.put("layout/enter_imsi_layout_0", Integer.valueOf(R.layout.enter_imsi_layout));
            layoutNameToId.put("layout/fragment_delivery_status_0", Integer.valueOf(R.layout.fragment_delivery_status));
            layoutNameToId.put("layout/fragment_enter_sim_number_0", Integer.valueOf(R.layout.fragment_enter_sim_number));
            layoutNameToId.put("layout/fragment_mnp_phone_input_0", Integer.valueOf(R.layout.fragment_mnp_phone_input));
            layoutNameToId.put("layout/fragment_online_sim_0", Integer.valueOf(R.layout.fragment_online_sim));
            layoutNameToId.put("layout/fragment_order_content_v2_0", Integer.valueOf(R.layout.fragment_order_content_v2));
            layoutNameToId.put("layout/fragment_otp_0", Integer.valueOf(R.layout.fragment_otp));
            layoutNameToId.put("layout/fragment_user_contact_0", Integer.valueOf(R.layout.fragment_user_contact));
        }
    }

    public static final class BrIdNameMap {
        /**
         * Maps a binding-variable id to its name, from 0 "_all" to 6 "viewModel". Ids outside 0..6
         * give null from convertBrIdToString.
         */
        public static final SparseArray<String> brIdToName = new SparseArray<>(7);

        static {
            brIdToName.put(0, "_all");
            brIdToName.put(1, "callback");
            brIdToName.put(2, "item");
            brIdToName.put(3, "pagerViewModel");
            brIdToName.put(4, "position");
            brIdToName.put(5, "uiField");
            brIdToName.put(6, "viewModel");
        }
    }

    static {
        layoutIdIndex.put(R.layout.activity_otp, 1);
        layoutIdIndex.put(R.layout.enter_imsi_layout, 2);
        layoutIdIndex.put(R.layout.fragment_delivery_status, 4);
        layoutIdIndex.put(R.layout.fragment_enter_sim_number, 5);
        layoutIdIndex.put(R.layout.fragment_mnp_phone_input, 7);
        layoutIdIndex.put(R.layout.fragment_online_sim, 8);
        layoutIdIndex.put(R.layout.fragment_order_content_v2, 9);
        layoutIdIndex.put(R.layout.fragment_otp, 10);
        layoutIdIndex.put(R.layout.fragment_user_contact, 12);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Returns a new list on each call, holding the base-adapters mapper and the mappers of the
        // two other listed modules.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new my.beeline.hub.DataBinderMapperImpl());
        arrayList.add(new my.beeline.hub.libraries.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int i11) {
        // SparseArray.get returns null for an id with no entry.
        return BrIdNameMap.brIdToName.get(i11);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i11) {
        // A layout id not in the index gives 0, so this returns null and leaves the layout to
        // another mapper.
        int i12 = layoutIdIndex.get(i11);
        if (i12 <= 0) {
            return null;
        }
        // A view without a tag cannot be matched to a layout variant, so this throws instead of
        // returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts exactly one tag and throws on a mismatch, with a message built from
        // the case's prefix text and the received tag. For example, the fragment_otp layout id
        // gives case 10, the tag "layout/fragment_otp_0" passes, and FragmentOtpBindingImpl is
        // built.
        switch (i12) {
            case 1:
                if (!"layout/activity_otp_0".equals(tag)) {
                    throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for activity_otp is invalid. Received: "));
                }
                return new ActivityOtpBindingImpl(dataBindingComponent, view);
            case 2:
                if (!"layout/enter_imsi_layout_0".equals(tag)) {
                    throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for enter_imsi_layout is invalid. Received: "));
                }
                return new EnterImsiLayoutBindingImpl(dataBindingComponent, view);
            case 4:
                if (!"layout/fragment_delivery_status_0".equals(tag)) {
                    throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_delivery_status is invalid. Received: "));
                }
                return new FragmentDeliveryStatusBindingImpl(dataBindingComponent, view);
            case 5:
                if (!"layout/fragment_enter_sim_number_0".equals(tag)) {
                    throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_enter_sim_number is invalid. Received: "));
                }
                return new FragmentEnterSimNumberBindingImpl(dataBindingComponent, view);
            case 7:
                if (!"layout/fragment_mnp_phone_input_0".equals(tag)) {
                    throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_mnp_phone_input is invalid. Received: "));
                }
                return new FragmentMnpPhoneInputBindingImpl(dataBindingComponent, view);
            case 8:
                if (!"layout/fragment_online_sim_0".equals(tag)) {
                    throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_online_sim is invalid. Received: "));
                }
                return new FragmentOnlineSimBindingImpl(dataBindingComponent, view);
            case 9:
                if (!"layout/fragment_order_content_v2_0".equals(tag)) {
                    throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_order_content_v2 is invalid. Received: "));
                }
                return new FragmentOrderContentV2BindingImpl(dataBindingComponent, view);
            case 10:
                if (!"layout/fragment_otp_0".equals(tag)) {
                    throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_otp is invalid. Received: "));
                }
                return new FragmentOtpBindingImpl(dataBindingComponent, view);
            case 12:
                if (!"layout/fragment_user_contact_0".equals(tag)) {
                    throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_user_contact is invalid. Received: "));
                }
                return new FragmentUserContactBindingImpl(dataBindingComponent, view);
            // Every number now stored in layoutIdIndex has a case label. A number added to the
            // index without a label lands here and returns null.
            default:
                return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i11) {
        // Multi-root variant: a null or empty array returns null.
        if (viewArr == null || viewArr.length == 0) {
            return null;
        }
        // For a layout known here, only the first view's tag is checked. Every path that does not
        // throw returns null, so no layout here gets a multi-root binding.
        if (layoutIdIndex.get(i11) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null or unknown tag returns 0, the not-found value, instead of throwing.
        if (str == null || (num = LayoutNameIdMap.layoutNameToId.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
