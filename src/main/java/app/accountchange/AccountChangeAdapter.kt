/*
 * Renders a mixed list as four kinds of RecyclerView rows: account rows, an add-account button, an
 * add-to-group button and home-internet rows. getItemViewType maps each element's class to a code
 * from 0 to 3. onCreateViewHolder inflates the binding for that code, and onBindViewHolder casts
 * the element back and wires its clicks to the callback. Group headers depend on the element
 * before each row, so the order of items decides which headers appear. Assigning items does not
 * notify the RecyclerView by itself.
 */
package app.accountchange

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AccountItemBinding
import app.binding2.WeldeTecItemBinding
import app.binding2.ViewTextBinding
import layoutbinding.GroupItemBinding
import localization.Translator
import my.beeline.hub.data.models.fmc.Accounts
import my.beeline.hub.domain.weldetec.WeldeTecAccount
import navigation4.Router
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.phone.PaymentFormatter
import my.beeline.hub.ui.oldsettings.accountchange.ActionAddAccount
import my.beeline.hub.ui.oldsettings.accountchange.ActionAddAccountToGroup

class AccountChangeAdapter(
    internal val callback: AccountChangeViewModel.AccountChangeListener,
    private val localizationManager: Translator
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The elements must be Accounts, ActionAddAccount, ActionAddAccountToGroup or
     * WeldeTecAccount, or getItemViewType throws.
     */
    var items: List<Any> = emptyList()

    override fun getItemCount() = items.size

    /**
     * These codes must match the branches in onCreateViewHolder and onBindViewHolder. For example,
     * a WeldeTecAccount gives 3, which inflates WeldeTecItemBinding and binds through the WeldeTec
     * branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Accounts -> 0
            is ActionAddAccount -> 1
            is ActionAddAccountToGroup -> 2
            is WeldeTecAccount -> 3
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    inner class AccountViewHolder(val binding: AccountItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    inner class AddAccountViewHolder(val binding: ViewTextBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> AccountViewHolder(AccountItemBinding.inflate(inflater, parent, false))
            1 -> AddAccountViewHolder(
                ViewTextBinding.inflate(inflater, parent, false)
            )
            2 -> AddToGroupViewHolder(
                GroupItemBinding.inflate(inflater, parent, false)
            )
            3 -> WeldeTecViewHolder(
                WeldeTecItemBinding.inflate(inflater, parent, false)
            )
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val accounts = items[position] as Accounts
                (holder as AccountViewHolder).binding.apply {
                    // Both visibilities are set in each branch, so a recycled holder never keeps
                    // the previous row's pending or delete state.
                    if (accounts.isPending) {
                        btDelete.visibility = View.GONE
                        pendingLayout.visibility = View.VISIBLE
                    } else {
                        pendingLayout.visibility = View.GONE
                        btDelete.visibility = View.VISIBLE
                    }
                    // An unlinked account gets a disabled item view, but its click listener is
                    // still attached below.
                    item.isEnabled = accounts.isLinked
                    tvGroupName.text = accounts.groupName
                    // The group header is shown only where a new group starts
                    tvGroupName.visibility = if (
                        holder.adapterPosition == 0 ||
                        items[holder.adapterPosition - 1] !is Accounts ||
                        (items[holder.adapterPosition - 1] as Accounts).groupName != accounts.groupName
                    ) View.VISIBLE else View.GONE
                    // Mobile accounts go through PaymentFormatter.formatRussianPhone, and other
                    // accounts show the raw value. A null account becomes an empty string in both
                    // cases.
                    tvPhoneNumber.text = if (accounts.isUserTypeMobile) PaymentFormatter.formatRussianPhone(
                        accounts.account ?: ""
                    ) else accounts.account ?: ""
                    // The formatted text is read back so the translated "main" label can be
                    // appended after a space. Because mainInGroup is compared with true, a null
                    // value counts as not main.
                    val formattedNumber = tvPhoneNumber.text
                    if (accounts.mainInGroup == true) tvPhoneNumber.text = "$formattedNumber ${localizationManager.translate("main")}"
                    // The name view is shown when a name is present and hidden otherwise, so a
                    // recycled holder does not keep the previous row's name.
                    accounts.name?.let {
                        tvPhoneName.apply {
                            text = it
                            visibility = View.VISIBLE
                        }
                    } ?: run { tvPhoneName.visibility = View.GONE }
                    // Both listeners capture the accounts value from this bind and are replaced on
                    // every rebind, so a recycled holder reports its current row.
                    item.setOnClickListener { callback.handleResult(accounts) }
                    btDelete.setOnClickListener { callback.onAccountDelete(accounts) }
                }
            }
            1 -> {
                val addAccount = items[position] as ActionAddAccount
                (holder as AddAccountViewHolder).binding.btAddAccount.apply {
                    setOnClickListener { callback.onAddAccountClick(addAccount) }
                }
            }
            2 -> {
                // The cast only checks that the element has the expected type; its value is not
                // used.
                items[position] as ActionAddAccountToGroup
                with(holder as AddToGroupViewHolder) {
                    binding.groupBtn.setOnClickListener {
                        // The list is read when the button is clicked, not when the row is bound.
                        // If any Accounts row is linked, every Accounts row is passed to
                        // onGroupClick. Otherwise the router shows the translated alert.
                        val account = items.filterIsInstance<Accounts>()
                        account.find { it.isLinked == true }
                            ?.let { callback.onGroupClick(account) }
                            ?: service.showAlertMessage(localizationManager.translate("no_active_account_in_group"))
                    }
                }
            }
            3 -> {
                val account = items[position] as WeldeTecAccount
                (holder as WeldeTecViewHolder).binding.apply {
                    tvPhone.text = account.phone
                    val text = localizationManager.translate("home_internet")
                    tvGroupName.apply {
                        this.text = text
                        // The "home_internet" header appears only on the first WeldeTec row of a
                        // run, that is, at position 0 or when the previous element is not a
                        // WeldeTecAccount. This uses bindingAdapterPosition, while account rows
                        // use adapterPosition.
                        visibility = if (
                            holder.bindingAdapterPosition == 0 ||
                            items[holder.bindingAdapterPosition - 1] !is WeldeTecAccount
                        ) View.VISIBLE else View.GONE
                    }
                    tvAddress.text = account.address
                    // The address view is made visible on every bind, even when the address is
                    // empty.
                    tvAddress.visibility = View.VISIBLE
                    item.setOnClickListener {
                        callback.onWeldeTecClick(account)
                    }
                }
            }
        }
    }

    inner class WeldeTecViewHolder(val binding: WeldeTecItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    inner class AddToGroupViewHolder(val binding: GroupItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ),
        KoinComponent {
        /**
         * Koin resolves the Router lazily, on first access, which happens only when the group
         * button is clicked and no linked account exists.
         */
        val service by inject<Router>()
    }
}
