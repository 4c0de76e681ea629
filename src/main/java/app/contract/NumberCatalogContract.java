/*
 * Declares a component contract that exposes localized state, a flow of contact items and a
 * mutable query string, and takes back, refresh and submit actions; a nested factory builds the
 * component.
 */
package app.contract;

import com.arkivanov.decompose.ComponentContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

import contact.component.DefaultContactsComponent;

import app.contacts.LocalBeelineContact;

import java.util.List;

import app.ui.contract.SlotContentRenderer;


public interface NumberCatalogContract extends SlotContentRenderer {

    interface Factory {


        /**
         * Builds the component; onContactClick receives two strings and actionChat takes no
         * arguments.
         */
        DefaultContactsComponent create(ComponentContext contextComponent, ContactsContentLocalization uiModel, Function2<String, String, kotlin.Unit> onContactClick, Function0<kotlin.Unit> actionChat);
    }

    ContactsContentLocalization getState();

    void onBack();

    StateFlow<List<LocalBeelineContact>> observeItems();

    String getQuery();

    void refresh();

    void setQuery(String str);

    void submit(String phone, String fullName);
}
