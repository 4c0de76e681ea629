/*
 * Shows contacts in a RecyclerView and narrows them by a search string. allContacts holds the full
 * source list, and visibleContacts holds the rows that are bound. ContactFilter builds a new list
 * from allContacts on a worker thread, and publishResults then replaces visibleContacts and
 * redraws the list. Tapping a row hands its ContactModel to the selection callback. Only view type
 * 0 exists, and onCreateViewHolder throws for any other type.
 */
package payment.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ContactItemBinding
import app.selection.BaseSelectionCallback
import coil.load
import java.util.Locale
import java.util.regex.Pattern
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.ContactModel

class ContactAdapter(
    objects: ArrayList<ContactModel>,
    val callback: BaseSelectionCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Holds the list passed in, not a copy, so later changes to that list also change what the
     * filter searches.
     */
    var allContacts: ArrayList<ContactModel> = arrayListOf()
    /**
     * Copy of the contacts currently shown; it starts with every contact and is rewritten by each
     * filter result.
     */
    val visibleContacts: ArrayList<ContactModel> = arrayListOf()

    init {
        allContacts = objects
        visibleContacts.addAll(objects)
    }

    override fun getFilter(): Filter = ContactFilter()

    override fun getItemCount() = visibleContacts.size

    override fun getItemViewType(position: Int): Int {
        // Every contact uses the same row layout; the lookup only checks the position.
        visibleContacts[position]
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val viewHolder = holder as ContactViewHolder
                val model: ContactModel = visibleContacts[position]
                viewHolder.run {
                    // The listener is set again on every bind because a recycled row would
                    // otherwise keep the previous contact.
                    binding.root.setOnClickListener { callback.onSelected(model) }
                    binding.name.text = model.name
                    binding.phone.text = model.phone
                    // The same default icon is shown while the image loads and also if loading
                    // fails.
                    binding.image.load(model.imageUrl) {
                        placeholder(R.drawable.ic_service_default)
                        error(R.drawable.ic_service_default)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ContactViewHolder(ContactItemBinding.inflate(inflater, parent, false))
            else -> error("Incorrect ViewType found")
        }
    }

    inner class ContactFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val charString = charSequence.toString()
            val filteredList: ArrayList<ContactModel> = ArrayList()
            // An empty query restores the full list.
            if (charString.isEmpty()) {
                filteredList.addAll(allContacts)
            } else {
                // Strips dashes, plus signs, parentheses and spaces so a typed number can be
                // matched against phoneDigits; for example "+7 (701)" becomes "7701".
                val pattern = Pattern.compile("[-+( )]")
                val matcher = pattern.matcher(charString)
                val output = matcher.replaceAll("")
                for (contact in allContacts) {
                    // A contact matches when its name contains the query ignoring case, when its
                    // phone contains the raw query, or when phoneDigits contains the stripped
                    // query. The last test is skipped when stripping leaves only blanks, as with a
                    // query of "()".
                    if (contact.name.lowercase(Locale.getDefault())
                            .contains(charSequence.toString().lowercase(Locale.getDefault()))
                        || contact.phone.contains(charSequence)
                        || output.isNotBlank() && contact.phoneDigits.contains(output)
                    ) {
                        filteredList.add(contact)
                    }
                }
            }
            // values carries the new list to publishResults, which Filter calls on the UI thread.
            return FilterResults().apply { values = filteredList }
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Clearing and refilling keeps the same visibleContacts object, and
            // notifyDataSetChanged redraws every row.
            visibleContacts.clear()
            visibleContacts.addAll(filterResults.values as ArrayList<ContactModel>)
            notifyDataSetChanged()
        }
    }

    inner class ContactViewHolder(val binding: ContactItemBinding) : RecyclerView.ViewHolder(binding.root)
}
