package app.contract;

import Wg.l0_2;

import contact.component.DefaultContactsComponent;

import contacts.LocalContact;

import java.util.List;

import app.ui.contract.SlotContentRenderer;

import app.di.function.p_2;

/**
 * Contacts list screen with a search query; observeItems emits the current contact list.
 */
public interface NumberCatalogContract extends SlotContentRenderer {

    interface Factory {


        /**
         * Builds the contacts component from the given context, localization and click handlers.
         */
        DefaultContactsComponent create(k6.b_2 contextComponent, ContactsContentLocalization uiModel, p_2 onContactClick, uf.a_2 actionChat);
    }

    ContactsContentLocalization getState();

    void onBack();

    l0_2<List<LocalContact>> observeItems();

    String getQuery();

    void refresh();

    void setQuery(String str);

    /**
     * Sends the chosen contact's phone and full name.
     */
    void submit(String phone, String fullName);
}
