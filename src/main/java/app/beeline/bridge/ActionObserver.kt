package app.beeline.bridge

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.click.ClickGroup
import app.click.ClickItem
import my.beeline.hub.utils.Event
import app.phone.createPaymentIntent
import app.jalvolor.TransportPaymentFragment
import app.ui.fragment.FragmentViewLifecycleObserver.ClearOnDestroyObserver
import app.phone.TransferResult
import app.ui.fragment.FragmentLifecycleProperty
import velvivia.fields.LambdaFunction
import app.callbacks2.ActionRunner
import dialog.ListDialogFragment
import my.beeline.hub.data.models.velviVia.SelectorModel
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem
import payment.transfer.PhonePaymentFragment
import payment.transfer.SelectorClickListener

/**
 * Value type depends on kind: kind 1 receives a LifecycleOwner, and every other kind receives an
 * Event that is consumed once.
 */
class ActionObserver(val kind: Int, val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                if ((value as Event<*>).getContentIfNotHandled() != null) {
                    (target as PaymentFragment).binding.infoBlock.visibility = View.VISIBLE
                }
            }
            1 -> {
                (value as LifecycleOwner?)?.lifecycle?.addObserver(ClearOnDestroyObserver(target as FragmentLifecycleProperty<Any>))
            }
            2 -> {
                ((value as Event<*>).getContentIfNotHandled() as CatalogItem?)?.let {
                    val f = target as TransportPaymentFragment
                    val intent = createPaymentIntent(f.context, it)
                    // A null intent means the catalog item could not be turned into a screen, so a
                    // default error is shown instead.
                    if (intent == null) {
                        f.errorReporter.reportError(f.requireContext(), TransferResult.GENERIC_ERROR)
                    } else {
                        f.startActivity(intent)
                    }
                }
            }
            else -> {
                (value as Event<*>).getContentIfNotHandled()?.let {
                    val f = target as PhonePaymentFragment
                    val vm = f.viewModel
                    val list = arrayListOf<SelectorModel>()
                    // Contract type 1 gets a reduced operator list
                    if (vm.contractType != 1) {
                        list.add(SelectorModel("200", "Homenet"))
                    }
                    list.add(SelectorModel("4", "Activ"))
                    list.add(SelectorModel("1", "Kcell"))
                    if (vm.contractType != 1) {
                        list.add(SelectorModel("120", "Altel"))
                    }
                    if (vm.contractType != 1) {
                        list.add(SelectorModel("3", "Tele2"))
                    }
                    if (vm.contractType != 1) {
                        list.add(SelectorModel("604", "Quickmo"))
                    }
                    // Only the first entry matching selectedOperatorId is marked; no match leaves
                    // nothing selected.
                    for (i in list) {
                        if (i.id == vm.selectedOperatorId) {
                            i.selected = true
                            break
                        }
                    }
                    val items = arrayListOf<Any>()
                    val dialog = ListDialogFragment.Factory.create(LambdaFunction(25))
                    list.forEach {
                        // The id string is parsed with toLong, so every operator id must be
                        // numeric or this throws NumberFormatException.
                        items.add(ClickItem.Selectable(it.name, it.id.toLong(),
                                SelectorClickListener(f, it, 0, dialog)))
                    }
                    // The action group is added after all operators, so it appears below them in
                    // the list.
                    items.add(ClickGroup.Action(ActionRunner(6, dialog)))
                    dialog.setItems(items)
                    dialog.show(f.parentFragmentManager, "FieldMenu")
                }
            }
        }
    }
}
