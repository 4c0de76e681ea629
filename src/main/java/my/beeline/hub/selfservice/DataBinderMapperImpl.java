/*
 * Maps layout resource ids and root-view tags to the generated binding classes for twelve layouts,
 * so the data binding library can build the right binding for an inflated view. A layout id is
 * first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then checked against the one tag string the switch expects for that layout, and only then is the
 * matching binding constructed. InnerLayoutIdLookup runs the other way, from tag string back to
 * layout id, and InnerBrLookup turns binding-variable ids back into names. The tables and the
 * switch must list the same layouts with the same tag strings, or a lookup in one direction will
 * succeed where the other fails.
 */
package my.beeline.hub.selfservice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.hub.ui.binding.ActivityOtpBinding;
import app.core.hub.ui.binding.FragmentDeliveryFormBinding;
import app.core.hub.ui.binding.FragmentDeliveryStatusBinding;
import app.core.hub.ui.binding.FragmentEsimActivateBinding;
import app.core.hub.ui.binding.FragmentIINBinding;
import app.core.hub.ui.binding.FragmentMnpPhoneInputBinding;
import app.core.hub.ui.binding.FragmentNumbersBinding;
import app.core.hub.ui.binding.FragmentOnlineSimBinding;
import app.core.hub.ui.binding.FragmentOrderContentBinding;
import app.core.hub.ui.binding.FragmentOtpBinding;
import app.core.hub.ui.binding.FragmentUserContactBinding;
import app.core.hub.ui.binding.FragmentUserDataInfoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kz.brivarix.odp.selfservice.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 12 rather than from 0. SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYOTP = 1;

  private static final int LAYOUT_FRAGMENTDELIVERYFORM = 2;

  private static final int LAYOUT_FRAGMENTDELIVERYSTATUS = 3;

  private static final int LAYOUT_FRAGMENTESIMACTIVATE = 4;

  private static final int LAYOUT_FRAGMENTIIN = 5;

  private static final int LAYOUT_FRAGMENTMNPPHONEINPUT = 6;

  private static final int LAYOUT_FRAGMENTNUMBERS = 7;

  private static final int LAYOUT_FRAGMENTONLINESIM = 8;

  private static final int LAYOUT_FRAGMENTORDERCONTENT = 9;

  private static final int LAYOUT_FRAGMENTOTP = 10;

  private static final int LAYOUT_FRAGMENTUSERCONTACT = 11;

  private static final int LAYOUT_FRAGMENTUSERDATAINFO = 12;

  /**
   * Keyed by the R.layout value and valued by the local constant; the initial capacity of 12
   * matches the twelve entries put below. It is public and mutable, so any write to it changes
   * which layouts getDataBinder recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_form, LAYOUT_FRAGMENTDELIVERYFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_status, LAYOUT_FRAGMENTDELIVERYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_esim_activate, LAYOUT_FRAGMENTESIMACTIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_i_i_n, LAYOUT_FRAGMENTIIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mnp_phone_input, LAYOUT_FRAGMENTMNPPHONEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_numbers, LAYOUT_FRAGMENTNUMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_sim, LAYOUT_FRAGMENTONLINESIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_content, LAYOUT_FRAGMENTORDERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_contact, LAYOUT_FRAGMENTUSERCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_data_info, LAYOUT_FRAGMENTUSERDATAINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unlisted layoutId yields 0 here, which skips the switch and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a recognised layout whose root view has no tag fails
      // with a RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked example: R.layout.fragment_numbers maps to 7. The case for 7 requires the tag to
      // equal "layout/fragment_numbers_0" and only then builds a FragmentNumbersBinding; any other
      // tag raises IllegalArgumentException with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYOTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYFORM: {
          if ("layout/fragment_delivery_form_0".equals(tag)) {
            return new FragmentDeliveryFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYSTATUS: {
          if ("layout/fragment_delivery_status_0".equals(tag)) {
            return new FragmentDeliveryStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESIMACTIVATE: {
          if ("layout/fragment_esim_activate_0".equals(tag)) {
            return new FragmentEsimActivateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_esim_activate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIIN: {
          // The tag keeps the resource spelling fragment_i_i_n, with its underscores, unlike the
          // class name FragmentIINBinding; the matching InnerLayoutIdLookup key uses the same
          // resource spelling.
          if ("layout/fragment_i_i_n_0".equals(tag)) {
            return new FragmentIINBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_i_i_n is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMNPPHONEINPUT: {
          if ("layout/fragment_mnp_phone_input_0".equals(tag)) {
            return new FragmentMnpPhoneInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mnp_phone_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNUMBERS: {
          if ("layout/fragment_numbers_0".equals(tag)) {
            return new FragmentNumbersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_numbers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINESIM: {
          if ("layout/fragment_online_sim_0".equals(tag)) {
            return new FragmentOnlineSimBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_sim is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERCONTENT: {
          if ("layout/fragment_order_content_0".equals(tag)) {
            return new FragmentOrderContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTP: {
          if ("layout/fragment_otp_0".equals(tag)) {
            return new FragmentOtpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCONTACT: {
          if ("layout/fragment_user_contact_0".equals(tag)) {
            return new FragmentUserContactBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERDATAINFO: {
          if ("layout/fragment_user_data_info_0".equals(tag)) {
            return new FragmentUserDataInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_data_info is invalid. Received: " + tag);
        }
      }
    }
    // With the table as filled above, this is reached only for a layoutId that is absent from it;
    // every listed case either returns a binding or throws.
    return null;
  }

  /**
   * For a null or empty array this returns null before any lookup; otherwise only views[0] has its
   * tag checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here builds a binding from several views, so a listed layout with a tagged first
    // view still ends in null.
    return null;
  }

  /**
   * Returns the R.layout id whose tag string matches, or 0 for a null or unknown tag, the same
   * miss value the int lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag cannot cause a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in InnerBrLookup, and that null is passed
    // straight to the caller; only ids 0 and 8126464 have names.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An empty list with capacity 0: this mapper declares no other DataBinderMapper as a
    // dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Binding-variable id to name table read by convertBrIdToString; its capacity of 2 matches its
   * two entries.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(8126464, "viewModel");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, from root-view tag string to R.layout value, read by
   * getLayoutId. Each key must equal the string the matching case in getDataBinder compares
   * against: "layout/fragment_otp_0" maps to R.layout.fragment_otp, whose case also expects
   * "layout/fragment_otp_0".
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_otp_0", R.layout.activity_otp);
      sKeys.put("layout/fragment_delivery_form_0", R.layout.fragment_delivery_form);
      sKeys.put("layout/fragment_delivery_status_0", R.layout.fragment_delivery_status);
      sKeys.put("layout/fragment_esim_activate_0", R.layout.fragment_esim_activate);
      sKeys.put("layout/fragment_i_i_n_0", R.layout.fragment_i_i_n);
      sKeys.put("layout/fragment_mnp_phone_input_0", R.layout.fragment_mnp_phone_input);
      sKeys.put("layout/fragment_numbers_0", R.layout.fragment_numbers);
      sKeys.put("layout/fragment_online_sim_0", R.layout.fragment_online_sim);
      sKeys.put("layout/fragment_order_content_0", R.layout.fragment_order_content);
      sKeys.put("layout/fragment_otp_0", R.layout.fragment_otp);
      sKeys.put("layout/fragment_user_contact_0", R.layout.fragment_user_contact);
      sKeys.put("layout/fragment_user_data_info_0", R.layout.fragment_user_data_info);
    }
  }
}
