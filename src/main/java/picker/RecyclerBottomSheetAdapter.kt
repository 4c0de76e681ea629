/*
 * Shows a mixed list of objects as rows in a RecyclerView, with one row layout per object class.
 * getItemViewType maps each element's runtime class to an integer code, onCreateViewHolder
 * inflates the matching binding into one of the inner holder classes, and onBindViewHolder casts
 * the element back and fills that holder's views. All three methods must use the same integer
 * codes, so a new row kind has to be added to all three together. Each click listener set here
 * gets this adapter, the bound item and a small integer, and the response to a tap is handled
 * inside those listener classes.
 */
package picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.accountchange.AddToGroupClickListener
import app.accountchange.DismissClickListener
import app.accountchange.OfficeClickListener
import app.binding2.ConstraintLayoutBinding
import app.binding2.ContentFrameHolder
import app.binding2.DialogAnotherCardBinding
import app.binding2.CardItemBinding
import app.binding2.FramePairHolder
import app.binding2.InflatedLayoutBinding
import app.binding2.LoadingFrameHolder
import app.binding2.TwoFrameBinding
import androidx.core.content.ContextCompat
import app.language.LanguageClickListener
import app.ui.expandable.CardActionListener
import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.data.models.settings.Language
import my.beeline.hub.data.models.settings.Offices
import my.beeline.hub.data.models.settings.Region
import my.beeline.hub.ui.common.views.recyclerBottomSheet.DialogText
import my.beeline.hub.ui.oldsettings.accountchange.BottomMenuModel
import my.beeline.selfservice.ui.buynumber.adapters.PricePlanClickListener
import priceplan2.ClickListener
import java.util.Locale
import ui.favorites.ButtonClickListener
import ui.favorites.ItemClickListener
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.RecyclerBottomSheetCallback
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.DialogAnotherCard
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.DialogDismiss

/**
 * The list is read by position on every call and stored as passed in, so any change to it must be
 * followed by a RecyclerView notify call, or positions and type codes will no longer agree.
 */
internal class RecyclerBottomSheetAdapter(
    private val objects: ArrayList<Any>,
    internal val recyclerBottomSheetCallback: RecyclerBottomSheetCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes for the non-card rows; cards use the bare code 0. The literals in
     * onBindViewHolder and onCreateViewHolder repeat these values, so changing a value here means
     * changing those literals as well.
     */
    private val typeAnotherCard = 1
    private val typeDismiss = 2
    private val typeText = 3
    private val typeLanguage = 4
    private val typeRegion = 5
    private val typeOffices = 6
    private val typeBottomMenu = 7

    override fun getItemCount(): Int = objects.size

    /**
     * Branches are checked from top to bottom, so an object that matches more than one class gets
     * the first code. Any other element, for example a String added to the list, throws
     * IllegalStateException when its row is laid out.
     */
    override fun getItemViewType(position: Int): Int {
        return when (objects[position]) {
            is Card -> {
                0
            }
            is DialogAnotherCard -> {
                typeAnotherCard
            }
            is DialogDismiss -> {
                typeDismiss
            }
            is DialogText -> {
                typeText
            }
            is Region -> {
                typeRegion
            }
            is Language -> {
                typeLanguage
            }
            is Offices -> {
                typeOffices
            }
            is BottomMenuModel -> {
                typeBottomMenu
            }
            else -> {
                throw IllegalStateException("Incorrect ViewType found")
            }
        }
    }

    /**
     * The holder's type code came from the element at this same position, which is why each cast
     * below holds. If the list changes without a notify call, a cast can fail with
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val item = objects[position] as Card
                (holder as CardHolder).binding.apply {
                    nameText.text = item.name
                    panMaskedText.text = item.panMasked
                    // The two card actions get separate listeners for the same card. They differ
                    // in listener class and in the integer passed (2 and 1).
                    firstActionView.setOnClickListener(
                        CardActionListener(
                            this@RecyclerBottomSheetAdapter,
                            item,
                            2
                        )
                    )
                    secondActionView.setOnClickListener(
                        PricePlanClickListener(
                            this@RecyclerBottomSheetAdapter,
                            item,
                            1
                        )
                    )
                }
            }
            1 -> {
                // This row has no text to fill; binding only attaches the click listener to the
                // whole content view.
                val item = objects[position] as DialogAnotherCard
                (holder as AnotherCardHolder).binding.contentView.setOnClickListener(
                    ClickListener(
                        this@RecyclerBottomSheetAdapter,
                        2,
                        item
                    )
                )
            }
            2 -> {
                val item = objects[position] as DialogDismiss
                (holder as DismissHolder).binding.bottomFrame.setOnClickListener(
                    DismissClickListener(
                        this@RecyclerBottomSheetAdapter,
                        item,
                        1
                    )
                )
            }
            3 -> {
                val item = objects[position] as DialogText
                (holder as TextHolder).binding.apply {
                    contentView.setOnClickListener(
                        ButtonClickListener(
                            this@RecyclerBottomSheetAdapter,
                            2,
                            item
                        )
                    )
                    // The colour resource is resolved against the text view's own context. The
                    // drawable goes in the start slot, and the three zeros clear the top, end and
                    // bottom slots.
                    textView.apply {
                        text = item.label
                        setTextColor(ContextCompat.getColor(context, item.colorResId))
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            item.drawableResId, 0, 0, 0
                        )
                    }
                }
            }
            // The order of branches in this when does not matter, because each code matches
            // exactly one branch; this code-7 branch simply comes before code 4.
            7 -> {
                val model = objects[position] as BottomMenuModel
                (holder as BottomMenuHolder).binding.apply {
                    label.text = model.title
                    bottomFrame.setOnClickListener(
                        AddToGroupClickListener(
                            this@RecyclerBottomSheetAdapter,
                            1, model
                        )
                    )
                    label.apply {
                        // The colour is picked by comparing iconResId with 1: equal gives one
                        // fixed colour, anything else gives the other. Both colours are resolved
                        // through topFrame's context.
                        if (model.iconResId == 1) {
                            setTextColor(
                                ContextCompat.getColor(
                                    topFrame.context,
                                    2131100641
                                )
                            )
                        } else {
                            setTextColor(
                                ContextCompat.getColor(
                                    topFrame.context,
                                    2131099722
                                )
                            )
                        }

                        // labelResId is used as the start drawable, and the other slots are
                        // cleared with zeros.
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            model.labelResId, 0, 0, 0
                        )
                    }
                }
            }
            4 -> {
                val item = objects[position] as Language
                (holder as LanguageHolder).binding.apply {
                    bottomFrame.setOnClickListener(
                        LanguageClickListener(
                            this@RecyclerBottomSheetAdapter,
                            item,
                            2
                        )
                    )
                    // Both branches set all four drawable slots. A recycled row that last showed a
                    // selected language therefore loses its end mark when it is rebound to an
                    // unselected one.
                    if (item.selected) {
                        holder.binding.label.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, 2131231351, 0
                        )
                    } else {
                        holder.binding.label.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                    }
                    label.text = item.name
                }
            }
            5 -> {
                val item = objects[position] as Region
                (holder as RegionHolder).binding.apply {
                    textView.text = item.name
                    // The click listener goes on secondFrame, while the holder's root is
                    // firstFrame.
                    secondFrame.setOnClickListener(
                        ItemClickListener(
                            this@RecyclerBottomSheetAdapter,
                            item,
                            2
                        )
                    )
                    // As with languages, the unselected branch clears every slot, so reused rows
                    // do not keep a stale selection mark.
                    if (item.selected) {
                        holder.binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, 2131231351, 0
                        )
                    } else {
                        holder.binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                    }
                }
            }
            6 -> {
                val item = objects[position] as Offices
                (holder as OfficesHolder).binding.apply {
                    // The key is the device language when it is "kk" or "en", and "ru" otherwise.
                    // For example, a device set to "de" reads the "ru" entry. If name is null, the
                    // text is set to null and the view shows nothing.
                    subtitleText.text = item.name?.get(
                        when (Locale.getDefault().language) {
                            "kk" -> {
                                "kk"
                            }
                            "en" -> {
                                "en"
                            }
                            else -> {
                                "ru"
                            }
                        }
                    )
                    // The address is looked up with the same key as the name. Note that it fills
                    // titleText, while the name fills subtitleText.
                    titleText.text = item.address?.get(
                        when (Locale.getDefault().language) {
                            "kk" -> {
                                "kk"
                            }
                            "en" -> {
                                "en"
                            }
                            else -> {
                                "ru"
                            }
                        }
                    )
                    // The whole content layout is the tap target for an office row.
                    contentLayout.setOnClickListener(
                        OfficeClickListener(
                            this@RecyclerBottomSheetAdapter,
                            item,
                            1
                        )
                    )
                }

            }
        }
    }


    /**
     * Each code gets its own binding class, inflated with attachToParent false so that
     * RecyclerView can attach the row itself. An unknown code throws, in the same way as in
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                CardHolder(CardItemBinding.inflate(inflater, parent, false))
            }
            1 -> {
                AnotherCardHolder(DialogAnotherCardBinding.inflate(inflater, parent, false))
            }
            2 -> {
                DismissHolder(FramePairHolder.inflate(inflater, parent, false))
            }
            3 -> {
                TextHolder(InflatedLayoutBinding.inflate(inflater, parent, false))
            }
            4 -> {
                LanguageHolder(ContentFrameHolder.inflate(inflater, parent, false))
            }
            5 -> {
                RegionHolder(TwoFrameBinding.inflate(inflater, parent, false))
            }
            6 -> {
                OfficesHolder(ConstraintLayoutBinding.inflate(inflater, parent, false))
            }
            7 -> {
                BottomMenuHolder(LoadingFrameHolder.inflate(inflater, parent, false))
            }
            else -> {
                throw IllegalStateException("Incorrect ViewType found")
            }
        }
    }

    /**
     * Each holder keeps its binding so that binding can reach child views without looking them up
     * again. The view passed to the ViewHolder constructor differs per binding (rootView, root,
     * topFrame, firstFrame, rootLayout) and becomes the row's item view.
     */
    inner class CardHolder(val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    inner class AnotherCardHolder(val binding: DialogAnotherCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class DismissHolder(val binding: FramePairHolder) :
        RecyclerView.ViewHolder(binding.topFrame)

    inner class TextHolder(val binding: InflatedLayoutBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    inner class BottomMenuHolder(val binding: LoadingFrameHolder) :
        RecyclerView.ViewHolder(binding.topFrame)

    inner class LanguageHolder(val binding: ContentFrameHolder) :
        RecyclerView.ViewHolder(binding.rootView)

    inner class RegionHolder(val binding: TwoFrameBinding) :
        RecyclerView.ViewHolder(binding.firstFrame)

    inner class OfficesHolder(val binding: ConstraintLayoutBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

}
