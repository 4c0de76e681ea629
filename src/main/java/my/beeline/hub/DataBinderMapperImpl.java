/*
 * Resolves data binding objects for this module's layouts. getDataBinder turns a layout resource
 * id into a small case number through a SparseIntArray, checks the inflated root view's tag
 * against the expected "layout/<name>_0" string, and constructs the matching binding class.
 * getLayoutId works the other way, from a tag string to a layout id, through the HashMap in
 * LayoutIdLookup. convertBrIdToString turns a binding variable id into its name through
 * BrNameLookup, and collectDependencies hands the framework two further mappers. All tables are
 * static, filled once in class initializers and kept in step by hand, so a layout added to one
 * table but not the others is found by one path and missed by the other.
 */
package my.beeline.hub;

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

import my.beeline.hub.databinding.AdapterDortedorInvoiceFieldBindingImpl;
import my.beeline.hub.databinding.AdapterDortedorInvoiceInfoBindingImpl;
import my.beeline.hub.databinding.AdapterServicesOneTimeBindingImpl;
import app.binding2.FragmentFavoritesBinding;
import app.binding2.FragmentRefreshBinding;
import app.binding2.PaymentFormBinding;
import app.binding2.FrameBinding;
import app.binding2.TabsContainerBindingImpl;
import my.beeline.hub.databinding.DetailContainerBindingImpl;
import my.beeline.hub.databinding.DialogRoamingCountriesBindingImpl;
import my.beeline.hub.databinding.FragmentCustomServiceConfirmDortedorBindingImpl;
import my.beeline.hub.databinding.FragmentDetailingListBindingImpl;
import my.beeline.hub.databinding.FragmentDortedorAllCategoriesBindingImpl;
import my.beeline.hub.databinding.FragmentDortedorFavoriteServiceRenameBindingImpl;
import my.beeline.hub.databinding.FragmentDortedorServiceCategoriesBindingImpl;
import my.beeline.hub.databinding.FragmentDortedorServicesBindingImpl;
import my.beeline.hub.databinding.FragmentDortedorSubservicesBindingImpl;
import my.beeline.hub.databinding.FragmentHowPayTransportBindingImpl;
import my.beeline.hub.databinding.FragmentPriceplanDetailsBindingImpl;
import my.beeline.hub.databinding.FragmentQrScannerBindingImpl;
import my.beeline.hub.databinding.FragmentSelectRegionsBindingImpl;
import my.beeline.hub.databinding.FragmentServiceStatusDortedorBindingImpl;
import my.beeline.hub.databinding.FragmentSettingsBindingImpl;
import my.beeline.hub.databinding.FragmentSim2atmBindingImpl;
import my.beeline.hub.databinding.FragmentServiceConfirmDortedorBindingImpl;
import my.beeline.hub.databinding.FragmentSim2cardBindingImpl;
import my.beeline.hub.databinding.FragmentSim2cardConfirmBindingImpl;
import my.beeline.hub.databinding.FragmentSim2cardOtpBindingImpl;
import my.beeline.hub.databinding.FragmentSim2ibanBindingImpl;
import my.beeline.hub.databinding.FragmentSim2simRedesignBindingImpl;
import my.beeline.hub.databinding.FragmentTransportContainerBindingImpl;
import my.beeline.hub.databinding.FragmentTransportStatusBindingImpl;
import my.beeline.hub.databinding.FragmentVelviViaFttbBindingImpl;
import my.beeline.hub.databinding.FragmentVelviViaServiceBindingImpl;
import my.beeline.hub.databinding.ItemConstructorServiceBindingImpl;
import my.beeline.hub.databinding.ItemTulparBindingImpl;
import my.beeline.hub.databinding.ItemTurboButtonBindingImpl;
import my.beeline.hub.databinding.LayoutRequestPhoneContactBindingImpl;
import my.beeline.hub.databinding.MergeLoading3BindingImpl;
import my.beeline.hub.databinding.MergeLoadingBindingImpl;
import my.beeline.hub.databinding.MergeLoadingFullWhite2BindingImpl;
import my.beeline.hub.databinding.MergeLoadingFullWhite3BindingImpl;

/**
 * Extends the androidx DataBinderMapper so the data binding runtime can ask it for bindings by
 * layout id. Every method reads only the static tables, so an instance holds no state of its own
 * and any two instances answer alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the case numbers used in getDataBinder.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

    static {
        // Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder treats 0 as a layout it does not handle. The numbers are not contiguous:
        // 10, 30 and 32 are unused, and 43 to 46 are put between 23 and 24. Only the pairing of
        // each number with its switch case matters, not the order or the gaps.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dortedor_invoice_field, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dortedor_invoice_info, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_services_one_time, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_container, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_roaming_countries, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_beeline_pay_fttb, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_beeline_pay_service, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dortedor_all_categories, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dortedor_favorite_service_rename, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dortedor_service_categories, 11);
        // fragment_dortedor_service_history (12) and fragment_dortedor_service_pager (13) are
        // bound by classes from app.binding2, FragmentRefreshBinding and TabsContainerBindingImpl,
        // whose constructors take the view first.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dortedor_service_history, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dortedor_service_pager, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dortedor_services, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dortedor_subservices, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_service_confirm_dortedor, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detailing_list, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_how_pay_transport, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_priceplan_details, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_scanner, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_regions, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_confirm_dortedor, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_status_dortedor, 23);
        // Of entries 43 to 46, fragment_settings uses a my.beeline.hub.databinding class.
        // fragment_favorites, screen_transport_payment and fragment_confim_details_button resolve
        // to classes from app.binding2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_transport_payment, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confim_details_button, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sim2atm, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sim2card, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sim2card_confirm, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sim2card_otp, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sim2iban, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sim2sim_redesign, 29);
        // The jump from 29 to 31, and from 31 to 33, leaves 30 and 32 unassigned. The switch has
        // no case for them either.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transport_container, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transport_status, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_constructor_service, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tulpar, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_turbo_button, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_request_phone_contact, 37);
        // The merge_loading family runs from 38 to 42. merge_loading_full_white (40) is built by
        // app.binding2.FrameBinding, and the others by my.beeline.hub.databinding classes.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_loading, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_loading_3, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_loading_full_white, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_loading_full_white2, 41);
        // This is the 43rd put, one more than the capacity passed to the constructor.
        // SparseIntArray grows its arrays as needed, so the capacity is only a starting size.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_loading_full_white_3, 42);
    }

    /**
     * Returns the mappers of other modules: the androidx base adapters mapper and the
     * my.beeline.hub.libraries mapper. The data binding library also queries these when this class
     * answers null or 0. A layout defined in those modules therefore needs no entry here.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list and new mapper instances are created on every call. The capacity of 2 matches
        // the two adds.
        ArrayList<DataBinderMapper> result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new my.beeline.hub.libraries.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single inflated root view. It maps layoutId to a case number and
     * returns null if the id is not listed. It then requires a non-null tag, and requires the tag
     * to equal the layout's "layout/<name>_0" string before constructing the binding. Example:
     * R.layout.fragment_qr_scanner gives case 20. A root tagged "layout/fragment_qr_scanner_0"
     * yields a new FragmentQrScannerBindingImpl. The same root tagged
     * "layout/fragment_select_regions_0" throws IllegalArgumentException.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from the table reads as 0, which the next test turns into a null result
        // rather than an exception, leaving the id to the dependency mappers.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known to be one of these layouts, so views of
            // unrelated layouts are never rejected for lacking a tag.
            Object tag = view.getTag();
            if (tag == null) {
                // This is a plain RuntimeException, not an IllegalArgumentException like the
                // mismatch case, so a caller catching only IllegalArgumentException will not catch
                // a missing tag.
                throw new RuntimeException("view must have a tag");
            } else {
                // Each case compares the tag with one fixed string using String.equals, so the
                // match is exact and case-sensitive. A tag that is not a String, or a string with
                // any other suffix, fails and reaches the throw below it. Every case either
                // returns or throws, so no case falls through into the next.
                switch(localizedLayoutId) {
                    case 1:
                        if ("layout/adapter_dortedor_invoice_field_0".equals(tag)) {
                            return new AdapterDortedorInvoiceFieldBindingImpl(component, view);
                        }

                        // The exception message is built by UtilityHelpers.concatWithPrefix from
                        // the received tag and a fixed text naming the expected layout. Each case
                        // passes its own layout name.
                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for adapter_dortedor_invoice_field is invalid. Received: "));
                    case 2:
                        if ("layout/adapter_dortedor_invoice_info_0".equals(tag)) {
                            return new AdapterDortedorInvoiceInfoBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for adapter_dortedor_invoice_info is invalid. Received: "));
                    case 3:
                        if ("layout/adapter_services_one_time_0".equals(tag)) {
                            return new AdapterServicesOneTimeBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for adapter_services_one_time is invalid. Received: "));
                    case 4:
                        if ("layout/detail_container_0".equals(tag)) {
                            return new DetailContainerBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for detail_container is invalid. Received: "));
                    case 5:
                        if ("layout/dialog_roaming_countries_0".equals(tag)) {
                            return new DialogRoamingCountriesBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for dialog_roaming_countries is invalid. Received: "));
                    case 6:
                        if ("layout/fragment_beeline_pay_fttb_0".equals(tag)) {
                            // Layout fragment_beeline_pay_fttb is served by
                            // FragmentVelviViaFttbBindingImpl, and fragment_beeline_pay_service in
                            // the next case by FragmentVelviViaServiceBindingImpl. The tag strings
                            // and messages use the layout names, so renaming a class does not
                            // change the tag to match.
                            return new FragmentVelviViaFttbBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_beeline_pay_fttb is invalid. Received: "));
                    case 7:
                        if ("layout/fragment_beeline_pay_service_0".equals(tag)) {
                            return new FragmentVelviViaServiceBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_beeline_pay_service is invalid. Received: "));
                    case 8:
                        if ("layout/fragment_dortedor_all_categories_0".equals(tag)) {
                            return new FragmentDortedorAllCategoriesBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_dortedor_all_categories is invalid. Received: "));
                    case 9:
                        if ("layout/fragment_dortedor_favorite_service_rename_0".equals(tag)) {
                            return new FragmentDortedorFavoriteServiceRenameBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_dortedor_favorite_service_rename is invalid. Received: "));
                    // There is no case 10, and the lookup table never yields 10, so the step from
                    // 9 to 11 skips no layout.
                    case 11:
                        if ("layout/fragment_dortedor_service_categories_0".equals(tag)) {
                            return new FragmentDortedorServiceCategoriesBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_dortedor_service_categories is invalid. Received: "));
                    case 12:
                        if ("layout/fragment_dortedor_service_history_0".equals(tag)) {
                            // FragmentRefreshBinding takes (view, component), the reverse of most
                            // constructors in this switch. The argument order must follow each
                            // class's own constructor, not the pattern of neighbouring cases.
                            return new FragmentRefreshBinding(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_dortedor_service_history is invalid. Received: "));
                    case 13:
                        if ("layout/fragment_dortedor_service_pager_0".equals(tag)) {
                            // Like case 12, TabsContainerBindingImpl takes the view first.
                            return new TabsContainerBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_dortedor_service_pager is invalid. Received: "));
                    case 14:
                        if ("layout/fragment_dortedor_services_0".equals(tag)) {
                            return new FragmentDortedorServicesBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_dortedor_services is invalid. Received: "));
                    case 15:
                        if ("layout/fragment_dortedor_subservices_0".equals(tag)) {
                            return new FragmentDortedorSubservicesBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_dortedor_subservices is invalid. Received: "));
                    case 16:
                        if ("layout/fragment_custom_service_confirm_dortedor_0".equals(tag)) {
                            return new FragmentCustomServiceConfirmDortedorBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_custom_service_confirm_dortedor is invalid. Received: "));
                    case 17:
                        if ("layout/fragment_detailing_list_0".equals(tag)) {
                            return new FragmentDetailingListBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_detailing_list is invalid. Received: "));
                    case 18:
                        if ("layout/fragment_how_pay_transport_0".equals(tag)) {
                            return new FragmentHowPayTransportBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_how_pay_transport is invalid. Received: "));
                    case 19:
                        if ("layout/fragment_priceplan_details_0".equals(tag)) {
                            return new FragmentPriceplanDetailsBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_priceplan_details is invalid. Received: "));
                    case 20:
                        if ("layout/fragment_qr_scanner_0".equals(tag)) {
                            return new FragmentQrScannerBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_qr_scanner is invalid. Received: "));
                    case 21:
                        if ("layout/fragment_select_regions_0".equals(tag)) {
                            return new FragmentSelectRegionsBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_select_regions is invalid. Received: "));
                    case 22:
                        if ("layout/fragment_service_confirm_dortedor_0".equals(tag)) {
                            return new FragmentServiceConfirmDortedorBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_service_confirm_dortedor is invalid. Received: "));
                    case 23:
                        if ("layout/fragment_service_status_dortedor_0".equals(tag)) {
                            return new FragmentServiceStatusDortedorBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_service_status_dortedor is invalid. Received: "));
                    // Cases 43 to 46 sit between 23 and 24. A switch matches by value, so the
                    // order of the cases has no effect on which one runs.
                    case 43:
                        if ("layout/fragment_settings_0".equals(tag)) {
                            return new FragmentSettingsBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_settings is invalid. Received: "));
                    case 44:
                        if ("layout/fragment_favorites_0".equals(tag)) {
                            // FragmentFavoritesBinding takes (component, view), even though it
                            // comes from app.binding2 like the view-first classes in cases 12, 13
                            // and 45.
                            return new FragmentFavoritesBinding(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_favorites is invalid. Received: "));
                    case 45:
                        if ("layout/screen_transport_payment_0".equals(tag)) {
                            // PaymentFormBinding binds screen_transport_payment and takes the view
                            // first.
                            return new PaymentFormBinding(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for screen_transport_payment is invalid. Received: "));
                    case 46:
                        if ("layout/fragment_confim_details_button_0".equals(tag)) {
                            // Named in full because it is not among the imports. Like
                            // PaymentFormBinding, it takes the view first.
                            return new app.binding2.JalvoLorFormBinding(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_confim_details_button is invalid. Received: "));
                    case 24:
                        if ("layout/fragment_sim2atm_0".equals(tag)) {
                            return new FragmentSim2atmBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_sim2atm is invalid. Received: "));
                    // fragment_sim2card, fragment_sim2card_confirm and fragment_sim2card_otp are
                    // separate layouts with cases 25 to 27. Their tags share the
                    // "layout/fragment_sim2card" start and differ only before "_0", and the exact
                    // equals keeps them apart.
                    case 25:
                        if ("layout/fragment_sim2card_0".equals(tag)) {
                            return new FragmentSim2cardBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_sim2card is invalid. Received: "));
                    case 26:
                        if ("layout/fragment_sim2card_confirm_0".equals(tag)) {
                            return new FragmentSim2cardConfirmBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_sim2card_confirm is invalid. Received: "));
                    case 27:
                        if ("layout/fragment_sim2card_otp_0".equals(tag)) {
                            return new FragmentSim2cardOtpBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_sim2card_otp is invalid. Received: "));
                    case 28:
                        if ("layout/fragment_sim2iban_0".equals(tag)) {
                            return new FragmentSim2ibanBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_sim2iban is invalid. Received: "));
                    case 29:
                        if ("layout/fragment_sim2sim_redesign_0".equals(tag)) {
                            return new FragmentSim2simRedesignBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_sim2sim_redesign is invalid. Received: "));
                    // Case 31 follows 29. Numbers 30 and 32 have no layout, so no case exists for
                    // them.
                    case 31:
                        if ("layout/fragment_transport_container_0".equals(tag)) {
                            return new FragmentTransportContainerBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_transport_container is invalid. Received: "));
                    case 33:
                        if ("layout/fragment_transport_status_0".equals(tag)) {
                            return new FragmentTransportStatusBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_transport_status is invalid. Received: "));
                    case 34:
                        if ("layout/item_constructor_service_0".equals(tag)) {
                            return new ItemConstructorServiceBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for item_constructor_service is invalid. Received: "));
                    case 35:
                        if ("layout/item_tulpar_0".equals(tag)) {
                            return new ItemTulparBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for item_tulpar is invalid. Received: "));
                    case 36:
                        if ("layout/item_turbo_button_0".equals(tag)) {
                            return new ItemTurboButtonBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for item_turbo_button is invalid. Received: "));
                    case 37:
                        if ("layout/layout_request_phone_contact_0".equals(tag)) {
                            return new LayoutRequestPhoneContactBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for layout_request_phone_contact is invalid. Received: "));
                    case 38:
                        if ("layout/merge_loading_0".equals(tag)) {
                            return new MergeLoadingBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for merge_loading is invalid. Received: "));
                    case 39:
                        // The layout name itself ends in "_3", and the "_0" suffix is added after
                        // it, so the expected tag ends in "_3_0".
                        if ("layout/merge_loading_3_0".equals(tag)) {
                            return new MergeLoading3BindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for merge_loading_3 is invalid. Received: "));
                    case 40:
                        if ("layout/merge_loading_full_white_0".equals(tag)) {
                            // FrameBinding binds merge_loading_full_white and takes the view
                            // first. merge_loading_full_white2 and merge_loading_full_white_3 use
                            // their own classes below.
                            return new FrameBinding(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for merge_loading_full_white is invalid. Received: "));
                    case 41:
                        if ("layout/merge_loading_full_white2_0".equals(tag)) {
                            return new MergeLoadingFullWhite2BindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for merge_loading_full_white2 is invalid. Received: "));
                    case 42:
                        if ("layout/merge_loading_full_white_3_0".equals(tag)) {
                            return new MergeLoadingFullWhite3BindingImpl(component, view);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for merge_loading_full_white_3 is invalid. Received: "));
                }
            }
        }

        // Reached only when layoutId is not in the table, because every number put into the table
        // has a case above. Adding a table entry without a matching case would make that layout
        // return null silently.
        return null;
    }

    /**
     * Overload for an array of root views. Only the first view's tag is inspected, and only when
     * the array is non-empty and the layout id is listed. The method returns null in every case,
     * so no binding for an array of roots comes from this class.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // The null and length tests come first, so view[0] is never read from a null or empty
        // array. The lookup result is compared with 0 as in the single-view method.
        if (view != null && view.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    /**
     * Reverse lookup from a root view tag to a layout resource id. It returns 0 both for a null
     * tag and for an unknown tag, so a caller cannot tell the two apart. Example:
     * "layout/item_tulpar_0" gives R.layout.item_tulpar, and passing that id to getDataBinder
     * selects case 35 and builds an ItemTulparBindingImpl.
     */
    @Override
    public final int getLayoutId(String tag) {
        // The null test returns the same 0 that a missed lookup would give, without touching the
        // map.
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = LayoutIdLookup.INTERNAL_LAYOUT_ID_LOOKUP.get(tag);
            // The map value is an Integer that is null on a miss. Converting the miss to 0 before
            // the implicit unboxing to int avoids a NullPointerException.
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    /**
     * Turns a binding variable id into its name through BrNameLookup. SparseArray.get returns null
     * for an absent key, so an id outside 0 to 6 gives null rather than throwing. Example: 6 gives
     * "viewModel", and 7 gives null.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = BrNameLookup.INTERNAL_ID_TO_NAME.get(localId);
        return tmpVal;
    }

    /**
     * Binding variable ids and their names. Id 0 holds "_all", and ids 1 to 6 hold names in
     * alphabetical order.
     */
    public static final class BrNameLookup {
        /**
         * A capacity of 7 matches the seven puts for ids 0 to 6.
         */
        public static final SparseArray<String> INTERNAL_ID_TO_NAME = new SparseArray(7);

        static {
            INTERNAL_ID_TO_NAME.put(0, "_all");
            INTERNAL_ID_TO_NAME.put(1, "callback");
            INTERNAL_ID_TO_NAME.put(2, "item");
            INTERNAL_ID_TO_NAME.put(3, "pagerViewModel");
            INTERNAL_ID_TO_NAME.put(4, "position");
            INTERNAL_ID_TO_NAME.put(5, "uiField");
            INTERNAL_ID_TO_NAME.put(6, "viewModel");
        }
    }

    /**
     * Tag string to layout resource id. It holds the same layouts as the SparseIntArray above,
     * and each tag here must equal the string that getDataBinder compares against for that id.
     */
    public static final class LayoutIdLookup {
        /**
         * Keys are the exact tag strings, including the "layout/" prefix and the "_0" suffix. A
         * tag that differs in any character misses, and getLayoutId returns 0. The capacity of 42
         * is only a starting size for the 43 entries put below.
         */
        public static final HashMap<String, Integer> INTERNAL_LAYOUT_ID_LOOKUP = new HashMap(42);

        static {
            // Layouts whose bindings are not built yet have no entry (see README).
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/adapter_dortedor_invoice_field_0", R.layout.adapter_dortedor_invoice_field);
            // Values are the same R.layout ids that key the outer SparseIntArray. An id returned
            // by getLayoutId therefore passes the greater-than-zero test in getDataBinder and
            // reaches its case.
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/adapter_dortedor_invoice_info_0", R.layout.adapter_dortedor_invoice_info);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/adapter_services_one_time_0", R.layout.adapter_services_one_time);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/detail_container_0", R.layout.detail_container);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/dialog_roaming_countries_0", R.layout.dialog_roaming_countries);
            // These two keys carry the fragment_beeline_pay layout names. The bindings built for
            // them are FragmentVelviViaFttbBindingImpl and FragmentVelviViaServiceBindingImpl,
            // through cases 6 and 7.
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_beeline_pay_fttb_0", R.layout.fragment_beeline_pay_fttb);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_beeline_pay_service_0", R.layout.fragment_beeline_pay_service);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_dortedor_all_categories_0", R.layout.fragment_dortedor_all_categories);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_dortedor_favorite_service_rename_0", R.layout.fragment_dortedor_favorite_service_rename);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_dortedor_service_categories_0", R.layout.fragment_dortedor_service_categories);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_dortedor_service_history_0", R.layout.fragment_dortedor_service_history);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_dortedor_service_pager_0", R.layout.fragment_dortedor_service_pager);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_dortedor_services_0", R.layout.fragment_dortedor_services);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_dortedor_subservices_0", R.layout.fragment_dortedor_subservices);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_custom_service_confirm_dortedor_0", R.layout.fragment_custom_service_confirm_dortedor);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_detailing_list_0", R.layout.fragment_detailing_list);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_how_pay_transport_0", R.layout.fragment_how_pay_transport);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_priceplan_details_0", R.layout.fragment_priceplan_details);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_qr_scanner_0", R.layout.fragment_qr_scanner);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_select_regions_0", R.layout.fragment_select_regions);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_service_confirm_dortedor_0", R.layout.fragment_service_confirm_dortedor);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_service_status_dortedor_0", R.layout.fragment_service_status_dortedor);
            // The entries for fragment_settings, fragment_favorites, screen_transport_payment and
            // fragment_confim_details_button follow the put order of the outer table. Put order
            // has no effect on HashMap lookups.
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_settings_0", R.layout.fragment_settings);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/screen_transport_payment_0", R.layout.screen_transport_payment);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_confim_details_button_0", R.layout.fragment_confim_details_button);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_sim2atm_0", R.layout.fragment_sim2atm);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_sim2card_0", R.layout.fragment_sim2card);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_sim2card_confirm_0", R.layout.fragment_sim2card_confirm);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_sim2card_otp_0", R.layout.fragment_sim2card_otp);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_sim2iban_0", R.layout.fragment_sim2iban);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_sim2sim_redesign_0", R.layout.fragment_sim2sim_redesign);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_transport_container_0", R.layout.fragment_transport_container);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/fragment_transport_status_0", R.layout.fragment_transport_status);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/item_constructor_service_0", R.layout.item_constructor_service);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/item_tulpar_0", R.layout.item_tulpar);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/item_turbo_button_0", R.layout.item_turbo_button);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/layout_request_phone_contact_0", R.layout.layout_request_phone_contact);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/merge_loading_0", R.layout.merge_loading);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/merge_loading_3_0", R.layout.merge_loading_3);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/merge_loading_full_white_0", R.layout.merge_loading_full_white);
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/merge_loading_full_white2_0", R.layout.merge_loading_full_white2);
            // A new layout needs a line here, an entry in the outer SparseIntArray with an unused
            // case number, and a matching case in getDataBinder. Without all three, one of the two
            // lookup paths will miss it.
            INTERNAL_LAYOUT_ID_LOOKUP.put("layout/merge_loading_full_white_3_0", R.layout.merge_loading_full_white_3);
        }
    }
}
