/*
 * Shows a mixed list of mobile accounts, home internet accounts and two add-action buttons in one
 * RecyclerView. setItems swaps the whole list and redraws it. getItemViewType maps each item's
 * class to a code from 0 to 3, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the holder and item back by that code. Every row sends its taps to the
 * shared ChangeAccountCallback, and rows read their neighbours in items to decide whether to show
 * a section title.
 */
package my.beeline.hub.ui.oldsettings.accountchange

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import my.beeline.hub.data.models.fmc.Accounts
import my.beeline.hub.databinding.AdapterAddAccountBinding
import my.beeline.hub.databinding.AdapterAddAccountToGroupBinding
import my.beeline.hub.databinding.AdapterWeldeTecBinding
import my.beeline.hub.databinding.AdapterMobileBinding
import my.beeline.hub.domain.weldetec.WeldeTecAccount
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import my.beeline.hub.utils.getMaskedAccount

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChangeAccountAdapter(
    internal val callback: ChangeAccountCallback,
    private val localizationManager: LocalizationManager
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * May hold only Accounts, ActionAddAccount, ActionAddAccountToGroup or WeldeTecAccount. Any
     * other element makes getItemViewType throw.
     */
    private var items: List<Any> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * These codes must stay in step with the branches in onCreateViewHolder and onBindViewHolder,
     * which trust them when casting.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is Accounts -> 0
        is ActionAddAccount -> 1
        is ActionAddAccountToGroup -> 2
        is WeldeTecAccount -> 3
        else -> throw IllegalStateException("Incorrect ViewType found")
    }

    /**
     * The casts hold because RecyclerView only binds a holder to a position with the view type it
     * was created for. A type code with no branch is silently left unbound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> (holder as MobileViewHolder).initContent(items[position] as Accounts)
            1 -> (holder as AddAccountViewHolder).initContent(items[position] as ActionAddAccount)
            2 -> (holder as AddAccountToGroupViewHolder).initContent(items[position] as ActionAddAccountToGroup)
            3 -> (holder as WeldeTecAccountViewHolder).initContent(items[position] as WeldeTecAccount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> MobileViewHolder(AdapterMobileBinding.inflate(layoutInflater, parent, false))

            1 -> AddAccountViewHolder(
                AdapterAddAccountBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            2 -> AddAccountToGroupViewHolder(
                AdapterAddAccountToGroupBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
            )
            3 -> WeldeTecAccountViewHolder(
                AdapterWeldeTecBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    /**
     * A full rebind is needed because each row's title visibility depends on the item before it,
     * so inserting or removing one item can change a neighbour's row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class MobileViewHolder(var binding: AdapterMobileBinding) :
        ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun initContent(account: Accounts) {
            // A pending account shows the access text in place of the extra action button. Each
            // branch sets both views, so a recycled row never shows both.
            if (account.isPending) {
                binding.additionalBtn.isVisible = false
                binding.accessTv.isVisible = true
            } else {
                binding.additionalBtn.isVisible = true
                binding.accessTv.isVisible = false
            }
            // A row whose account is not linked has its main area disabled, so that area does not
            // react to taps.
            binding.layout2.isEnabled = account.isLinked
            binding.typeTitleTv.text = account.groupName
            // The group title is shown only at the start of each group
            binding.typeTitleTv.isVisible = adapterPosition == 0 || (items[adapterPosition - 1] !is Accounts || (items[adapterPosition - 1] as Accounts).groupName != account.groupName)
            binding.phoneNumberTv.text = account.getMaskedAccount()
            // Only a value equal to true appends a space and the localized "main" label after the
            // masked number. Otherwise the masked number stands alone.
            if (account.mainInGroup == true) binding.phoneNumberTv.text =
                binding.phoneNumberTv.text.toString() + " " + localizationManager.getString("main")
            // The name view is shown when a name exists and hidden otherwise, so a recycled row
            // does not keep an earlier name.
            account.name?.let {
                binding.usernameTv.text = it
                binding.usernameTv.isVisible = true
            } ?: run { binding.usernameTv.isVisible = false }
            // Listeners are set again on every bind, so a recycled row reports its current account
            // and not the one it showed before.
            binding.layout2.setOnClickListener { callback.onItemClick(account) }
            binding.additionalBtn.setOnClickListener { callback.onAdditionalActionClick(account) }
        }
    }

    inner class WeldeTecAccountViewHolder(var binding: AdapterWeldeTecBinding) :
        ViewHolder(binding.root) {

        fun initContent(account: WeldeTecAccount) {
            binding.accountTv.text = account.account
            binding.typeTitleTv.text = localizationManager.getString("home_internet")
            // The shared "home_internet" title appears only on the first of a run of WeldeTec
            // rows. For example, with [Accounts, WeldeTec, WeldeTec], only position 1 shows it.
            binding.typeTitleTv.isVisible = bindingAdapterPosition == 0 || (items[bindingAdapterPosition - 1] !is WeldeTecAccount)
            val address = account.address
            binding.addressTv.text = address
            // The address view is made visible whatever the address value is.
            binding.addressTv.isVisible = true
            binding.layout2.setOnClickListener { callback.onItemClick(account) }
        }
    }

    inner class AddAccountViewHolder(var binding: AdapterAddAccountBinding) :
        ViewHolder(binding.root) {

        fun initContent(item: ActionAddAccount) {
            binding.btnAddAccount.setOnClickListener { callback.onItemClick(item) }
        }
    }

    inner class AddAccountToGroupViewHolder(var binding: AdapterAddAccountToGroupBinding) :
        ViewHolder(binding.root), KoinComponent {

        val router: Router by inject()

        fun initContent(item: ActionAddAccountToGroup) {
            binding.btnAddAccountToGroup.setOnClickListener { callback.onItemClick(item) }
        }
    }

    companion object
}
