package service.search

import androidx.fragment.app.Fragment

/**
 * The static form page that the service search opens for a chosen catalog item (navigation action
 * `action_service_search_fragment_to_static_form_search_fragment`). Its page is not in the tree;
 * only the argument key under which `ServiceSearchFragment` hands over the selected item is written.
 */
class StaticFormSearchFragment : Fragment() {

    companion object {
        /** Bundle key of the selected catalog item. */
        const val ARG_SELECTED_ITEM = "selected_item"
    }
}
