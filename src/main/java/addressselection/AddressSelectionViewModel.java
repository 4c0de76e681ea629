/*
 * Keeps the address-selection screen state in a MutableStateFlow and exposes it read-only as
 * uiState. The constructor seeds the state with a fixed default city, no street or house, empty
 * apartment and contact number, and both flags off. It also sets no error or sheet, empty street
 * and house lists, and sixteen localized strings fetched through the Translator.
 * updateSubmitEnabled recomputes the submit flag from street, house and contact number and writes
 * it back with a compare-and-set loop.
 */
package addressselection;

import app.viewmodel2.ScopedViewModel;
import kotlinx.coroutines.flow.FlowKt;
import localization.Translator;

public final class AddressSelectionViewModel extends ScopedViewModel {
    /**
     * The only writable holder of the state; updates replace the whole immutable state object.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow<AddressSelectionController.AddressSelectionState> stateFlow;
    /**
     * Read-only view of stateFlow for the UI, so collectors cannot overwrite the state.
     */
    public final kotlinx.coroutines.flow.StateFlow<AddressSelectionController.AddressSelectionState> uiState;
    public final Translator resources;

    public AddressSelectionViewModel(Translator resources, kotlin.jvm.functions.Function1<? super AddressSelectionController.AddressSelectionEvent, kotlin.Unit> router) {
        this.resources = resources;
        // Every translate call runs once, here. The Localization built from the results stays the
        // same for the life of this instance unless a later copy replaces it.
        kotlinx.coroutines.flow.MutableStateFlow<AddressSelectionController.AddressSelectionState> mutableStateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new AddressSelectionController.AddressSelectionState(
                "Алматы", null, null, "", "", false, false, null,
                new AddressSelectionController.AddressSelectionState.Localization(
                        resources.translate("fix.service.relocation.address.title"),
                        resources.translate("fix.service.relocation.new.address.title"),
                        resources.translate("fix.service.relocation.city.placeholder"),
                        resources.translate("fix.service.relocation.street.placeholder"),
                        resources.translate("fix.service.relocation.house.placeholder"),
                        resources.translate("fix.service.relocation.apartment.placeholder"),
                        resources.translate("fix.service.relocation.contact.number.title"),
                        resources.translate("fix.service.relocation.not.in.list.title"),
                        resources.translate("fix.service.relocation.operator.contact.title"),
                        resources.translate("fix.service.relocation.submit.call.request.title"),
                        resources.translate("fix.service.relocation.call.request.button.title"),
                        resources.translate("fix.service.relocation.create.request.title"),
                        resources.translate("fix.service.relocation.choose.street.title"),
                        resources.translate("fix.service.relocation.choose.home.title"),
                        resources.translate("fix.service.relocation.street.not.found.title"),
                        resources.translate("fix.service.relocation.street.not.found.subtitle")
                ),
                null, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList()
        ));
        this.stateFlow = mutableStateFlow;
        this.uiState = FlowKt.asStateFlow(mutableStateFlow);
    }

    /**
     * Sets createOrderEnabled to true only when street and house are both non-null and the contact
     * number has at least one non-whitespace character. Example: street and house chosen with
     * contact number "  " gives isBlank true, so the flag becomes false; with "7701" it becomes
     * true.
     */
    public final void updateSubmitEnabled() {
        kotlinx.coroutines.flow.MutableStateFlow<AddressSelectionController.AddressSelectionState> stateFlow = this.stateFlow;
        AddressSelectionController.AddressSelectionState current = stateFlow.getValue();
        // The flag is first computed from the state read before the update loop.
        boolean enabled = current.getStreet() != null && current.getHouse() != null && !kotlin.text.StringsKt.isBlank(current.getContactNumber());

        // Compare-and-set loop: on a concurrent change the copy is retried from the newest value,
        // and the flag is recomputed from that same value.
        while(true) {
            // A fresh read on each pass, so the computed flag matches exactly the object handed to
            // compareAndSet.
            AddressSelectionController.AddressSelectionState state = stateFlow.getValue();
            enabled = state.getStreet() != null && state.getHouse() != null && !kotlin.text.StringsKt.isBlank(state.getContactNumber());
            // Only the enabled flag is replaced; every other field is kept.
            if (stateFlow.compareAndSet(state, state.copy(state.getCity(), state.getStreet(), state.getHouse(), state.getApartment(),
                    state.getContactNumber(), enabled, state.isLoading(), state.getError(), state.getLocalization(),
                    state.getBottomSheetType(), state.getAvailableStreets(), state.getAvailableHouses()))) {
                // Returns after the first successful swap. A failed swap means another writer
                // replaced the state, and the loop repeats with that newer value.
                return;
            }
        }
    }

    /**
     * Holds only a Translator reference, assigned once in its constructor.
     */
    public static final class AddressSelectionResources {
        public final Translator resources;

        public AddressSelectionResources(Translator resources) {
            this.resources = resources;
        }
    }
}
