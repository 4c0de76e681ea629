/*
 * Lists contacts in a RecyclerView and supports searching them through Filterable. The full list
 * is kept in contacts, and only filteredContacts is displayed. A filter run builds a new match
 * list in performFiltering, and publishResults then copies it into filteredContacts and redraws
 * every row. Binding a row sets its name, phone and avatar, which Coil loads, and wires a tap on
 * the row to callback.onItemClick with that contact.
 */
package my.beeline.hub.ui.sim2sim.redesign

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.ContactModel
import my.beeline.hub.databinding.AdapterDortedorContactBinding
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import java.util.Locale

class DorteDorContactsAdapter(objects: ArrayList<ContactModel>, private val callback: RecyclerItemClickCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    companion object {
        private const val VIEW_TYPE_CARD = 0
    }

    /**
     * This keeps the caller's list itself, while filteredContacts starts as a separate copy of its
     * items.
     */
    private var contacts: ArrayList<ContactModel> = objects
    private val filteredContacts: ArrayList<ContactModel> = ArrayList()

    init {
        filteredContacts.addAll(objects)
    }

    /**
     * Return the contact filter
     * @return contact filter
     */
    override fun getFilter(): Filter = contactFilter

    private val contactFilter: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
            val filteredList: ArrayList<ContactModel> = ArrayList()

            // An empty query restores the full list.
            if (charSequence.isEmpty()) {
                filteredList.addAll(contacts)
            } else {
                // Removes dashes, plus signs, brackets and spaces, so "+7 (701)" becomes "7701"
                // for matching against phoneDigits.
                val cleanCharSequence = charSequence.toString().replace("[-+( )]".toRegex(), "")
                contacts.forEach {
                    // A name matches without regard to case, while phone is checked against the
                    // raw query. The digit check is skipped when the cleaned query is blank, so a
                    // query such as "+-" does not match through it.
                    if (it.name.lowercase(Locale.getDefault()).contains(charSequence.toString().lowercase(Locale.getDefault()))
                        || it.phone.contains(charSequence)
                        || (cleanCharSequence.isNotBlank() && it.phoneDigits.contains(cleanCharSequence))
                    ) filteredList.add(it)
                }
            }

            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            filteredContacts.clear()
            // The list is cleared and refilled in place, and notifyDataSetChanged redraws every
            // row.
            filteredContacts.addAll(filterResults.values as ArrayList<ContactModel>)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return filteredContacts.size
    }

    /**
     * Every position returns the same single view type.
     */
    override fun getItemViewType(position: Int): Int {
        val contactModel = filteredContacts[position]
        return VIEW_TYPE_CARD
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_CARD -> {
                (holder as CardViewHolder).initContent(filteredContacts[position])
            }
        }
    }

    /**
     * Any view type other than the card type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_CARD -> {
                CardViewHolder(
                    AdapterDortedorContactBinding.inflate(inflater, parent, false)
                )
            }
            else -> error("Incorrect ViewType found")
        }
    }

    internal inner class CardViewHolder(var binding: AdapterDortedorContactBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
        fun initContent(item: ContactModel) {
            // The listener is set again on each bind, so it always reports the contact currently
            // shown in that row.
            binding.relativeLayout.setOnClickListener { callback.onItemClick(item) }
            binding.nameTv.text = item.name
            binding.phoneNumberTv.text = item.phone

            val ivContact: ImageView = binding.ivContact
            // Each bind enqueues a new request for this view, and the same drawable serves as the
            // placeholder while loading and as the fallback on error.
            val imageLoader = Coil.imageLoader(ivContact.context)
            val builder = ImageRequest.Builder(ivContact.context).data(item.imageUrl).target(ivContact)
            builder.placeholder(R.drawable.ic_group_contact)
            builder.error(R.drawable.ic_group_contact)
            imageLoader.enqueue(builder.build())
        }
    }
}
