/*
 * Renders a mixed list of objects as rows of a bottom sheet and reports taps on them.
 * getItemViewType maps each element's runtime class to an integer. onCreateViewHolder inflates the
 * matching binding for that integer, and onBindViewHolder casts the holder and the element back
 * and calls the holder's initContent. All three must agree on the same integers, or a cast fails.
 * Every holder reports taps to the one shared callback, passing its own item.
 */
package my.beeline.hub.ui.common.views.recycler_bottom_sheet

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import my.beeline.hub.R
import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.data.models.settings.Language
import my.beeline.hub.data.models.settings.Offices
import my.beeline.hub.data.models.settings.Region
import my.beeline.hub.databinding.AdapterDialogAnotherCardBinding
import my.beeline.hub.databinding.AdapterDialogCardBinding
import my.beeline.hub.databinding.AdapterDialogChangeAccountBinding
import my.beeline.hub.databinding.AdapterDialogDismissBinding
import my.beeline.hub.databinding.AdapterDialogLanguageBinding
import my.beeline.hub.databinding.AdapterDialogOfficeBinding
import my.beeline.hub.databinding.AdapterDialogRegionBinding
import my.beeline.hub.databinding.AdapterDialogTextBinding
import my.beeline.hub.ui.oldsettings.accountchange.BottomMenuModel
import my.beeline.hub.utils.LocaleUtils
import my.beeline.hub.ui.common.views.recyclerBottomSheet.DialogText

/**
 * objects is a public var with no notifying setter. A caller that replaces it or changes it must
 * call a RecyclerView notify method itself, or positions and view types go stale.
 */
class RecyclerBottomSheetAdapter(
        var objects: List<Any>,
        var recyclerBottomSheetCallback: RecyclerBottomSheetCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each row class has its own view type id. A Card uses the literal 0, so 0 must stay free of
     * these constants. All ids must stay distinct because the three dispatch blocks match on them.
     */
    private val anotherCardViewType = 1
    private val dismissViewType = 2
    private val textViewType = 3
    private val languageViewType = 4
    private val regionViewType = 5
    private val officeViewType = 6
    private val changeAccountViewType = 7

    override fun getItemCount(): Int {
        return objects.size
    }

    /**
     * The first matching `is` branch wins. Any element outside these eight classes throws, so the
     * list may only hold them. For example, [Card, DialogDismiss, Region] yields types 0, 2 and 5.
     */
    override fun getItemViewType(position: Int): Int {
        return when (objects[position]) {
            is Card -> 0
            is DialogAnotherCard -> anotherCardViewType
            is DialogDismiss -> dismissViewType
            is DialogText -> textViewType
            is Region -> regionViewType
            is Language -> languageViewType
            is Offices -> officeViewType
            is BottomMenuModel -> changeAccountViewType
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    /**
     * The cached holder.itemViewType is used instead of re-checking the element. If objects
     * changed at this position without a notify, the `as` casts throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This block has no else branch, but an unknown type never reaches it because
        // onCreateViewHolder throws first.
        when (holder.itemViewType) {
            0 -> (holder as CardViewHolder).initContent(objects[position] as Card)
            anotherCardViewType -> (holder as AnotherCardViewHolder).initContent(objects[position] as DialogAnotherCard)
            dismissViewType -> (holder as DismissViewHolder).initContent(objects[position] as DialogDismiss)
            textViewType -> (holder as TextViewHolder).initContent(objects[position] as DialogText)
            languageViewType -> (holder as LanguageViewHolder).initContent(objects[position] as Language)
            regionViewType -> (holder as RegionViewHolder).initContent(objects[position] as Region)
            officeViewType -> (holder as OfficeViewHolder).initContent(objects[position] as Offices)
            changeAccountViewType -> (holder as ChangeAccountViewHolder).initContent(objects[position] as BottomMenuModel)
        }
    }

    /**
     * Each branch inflates with attachToRoot false. The parent's layout params still apply, while
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val binding = AdapterDialogCardBinding.inflate(inflater, parent, false)
            viewHolder = CardViewHolder(binding)
        } else if (viewType == anotherCardViewType) {
            val binding = AdapterDialogAnotherCardBinding.inflate(inflater, parent, false)
            viewHolder = AnotherCardViewHolder(binding)
        } else if (viewType == dismissViewType) {
            val binding = AdapterDialogDismissBinding.inflate(inflater, parent, false)
            viewHolder = DismissViewHolder(binding)
        } else if (viewType == textViewType) {
            val binding = AdapterDialogTextBinding.inflate(inflater, parent, false)
            viewHolder = TextViewHolder(binding)
        } else if (viewType == languageViewType) {
            val binding = AdapterDialogLanguageBinding.inflate(inflater, parent, false)
            viewHolder = LanguageViewHolder(binding)
        } else if (viewType == regionViewType) {
            val binding = AdapterDialogRegionBinding.inflate(inflater, parent, false)
            viewHolder = RegionViewHolder(binding)
        } else if (viewType == officeViewType) {
            val binding = AdapterDialogOfficeBinding.inflate(inflater, parent, false)
            viewHolder = OfficeViewHolder(binding)
        } else if (viewType == changeAccountViewType) {
            val binding = AdapterDialogChangeAccountBinding.inflate(inflater, parent, false)
            viewHolder = ChangeAccountViewHolder(binding)
        } else {
            throw IllegalStateException("Incorrect ViewType found")
        }
        return viewHolder
    }

    /**
     * A tap on the row reports the card as chosen, and a tap on the remove icon reports it for
     * deletion. This is the only holder that calls onDeleteItemClick.
     */
    inner class CardViewHolder(var binding: AdapterDialogCardBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun initContent(item: Card) {
            binding.nameTv.text = item.name
            binding.cardNumberTv.text = item.panMasked
            // Listeners are replaced on every bind, so a recycled holder reports the card it now
            // shows and not an earlier one.
            binding.relativeLayout.setOnClickListener { recyclerBottomSheetCallback.onItemClick(item) }
            binding.removeCardIv.setOnClickListener { recyclerBottomSheetCallback.onDeleteItemClick(item) }
        }
    }

    /**
     * The dismiss row shows no item data. It only passes its marker object to onItemClick, so the
     * callback can tell it apart by type.
     */
    inner class DismissViewHolder(var binding: AdapterDialogDismissBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun initContent(item: DialogDismiss) {
            binding.frameLayout.setOnClickListener {
                recyclerBottomSheetCallback.onItemClick(item)
            }
        }
    }

    /**
     * Like the dismiss row, this row only reports its marker object, with no text bound from the
     * item.
     */
    inner class AnotherCardViewHolder(var binding: AdapterDialogAnotherCardBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun initContent(item: DialogAnotherCard) {
            binding.frameLayout.setOnClickListener {
                recyclerBottomSheetCallback.onItemClick(item)
            }
        }
    }

    inner class RegionViewHolder(var binding: AdapterDialogRegionBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun initContent(item: Region) {
            binding.tvText.text = item.name
            binding.frameLayout.setOnClickListener {
                recyclerBottomSheetCallback.onItemClick(item)
            }
            // A selected region gets the check drawable in the end slot. The else branch clears
            // all four slots, so a recycled row never keeps an old check mark.
            if (item.selected) {
                binding.tvText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_checked_black_24,
                    0
                )
            } else {
                binding.tvText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
            }
        }
    }

    /**
     * The menu row's text, colour and icon are all set on every bind from the BottomMenuModel, and
     * a tap passes the model back.
     */
    inner class ChangeAccountViewHolder(var binding: AdapterDialogChangeAccountBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun initContent(item: BottomMenuModel) {
            binding.tvText.text = item.title
            binding.frameLayout.setOnClickListener {
                recyclerBottomSheetCallback.onItemClick(item)
            }
            // iconResId carries the menu id: an id of 1 is drawn in red and every other id in black. The black branch resets the
            // colour a recycled holder may still carry from a red row.
            if (item.iconResId == 1) {
                binding.tvText.setTextColor(
                    ContextCompat.getColor(
                            binding.root.context,
                        R.color.red_light
                    )
                )
            } else {
                binding.tvText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    )
                )
            }
            // The start drawable is set on every bind, so a recycled row never keeps the previous
            // item's icon. A 0 labelResId (the icon) clears it.
            binding.tvText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                item.labelResId,
                0,
                0,
                0
            )

        }
    }

    inner class LanguageViewHolder(var binding: AdapterDialogLanguageBinding) :
            RecyclerView.ViewHolder(binding.root) {
        /**
         * Same selection marking as the region row. The name is set after the drawable, and that
         * order does not change the result.
         */
        fun initContent(item: Language) {
            binding.frameLayout.setOnClickListener {
                recyclerBottomSheetCallback.onItemClick(item)
            }
            if (item.selected) {
                binding.tvText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_checked_black_24,
                    0
                )
            } else {
                binding.tvText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
            }
            binding.tvText.text = item.name
        }
    }

    /**
     * A generic text row whose title, text colour and start drawable all come from the DialogText
     * item.
     */
    inner class TextViewHolder(var binding: AdapterDialogTextBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun initContent(item: DialogText) {
            binding.frameLayout.setOnClickListener {
                recyclerBottomSheetCallback.onItemClick(item)
            }
            binding.tvText.text = item.title
            // textColor and textSize hold a colour and a drawable resource id and are resolved against the row's own
            // context. The start drawable is replaced on every bind.
            binding.tvText.setTextColor(ContextCompat.getColor(binding.tvText.context, item.textColor))
            binding.tvText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                item.textSize,
                0,
                0,
                0
            )
        }
    }

    /**
     * The office name and address are looked up with the current LocaleUtils.language as key. A
     * null name or address, or a missing entry, gives null text, which the TextView shows as
     * empty.
     */
    inner class OfficeViewHolder(var binding: AdapterDialogOfficeBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun initContent(office: Offices) {
            binding.apply {
                officeTv.text = office.name?.get(LocaleUtils.language)
                addressTv.text = office.address?.get(LocaleUtils.language)
                constraintLayout.setOnClickListener {
                    recyclerBottomSheetCallback.onItemClick(office)
                }
            }
        }
    }
}
