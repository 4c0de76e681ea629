/*
 * Wraps one click or event handler in a single Function0 whose behaviour is picked by kind, with
 * first and second holding the captured values that are cast back to their expected types only
 * when invoked. Kinds 0 to 4 each have a branch, and any other kind calls a ServiceItem callback.
 * A value of the wrong type for its kind fails with a ClassCastException at call time, not at
 * construction.
 */
package app.di

import androidx.compose.material3.DateRangePickerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.popup.ModalSheetState
import datepicker.DateRangeSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.feature.subscription.ui.component.ServiceItem
import my.beeline.hub.data.models.services.ServiceData
import sheets.SheetLaunchLambda
import app.tariff2.PriorityBottomSheetData

class ActionLambda(
  val first: Any,
  val kind: Int,
  val second: Any,
) : Function0<Unit> {

  /**
   * Takes the callback first but stores it as second, so the field layout stays first, kind,
   * second.
   */
  constructor(callback: Function1<*, *>, first: Any, kind: Int) : this(first, kind, callback)

  override fun invoke() {
    when(kind) {
      0 -> {
        first as PriorityBottomSheetData
      }
      1 -> {
        // Either end is null while the user has not picked it, and both are passed on as they are.
        val state: DateRangePickerState = (second as DateRangeSheet).state
        val start = state.selectedStartDateMillis
        val end = state.selectedEndDateMillis
        (first as Function2<Long?, Long?, Unit>).invoke(start, end)
      }
      2 -> {
        val visualTransformation = first as MutableState<VisualTransformation>
        // Toggles between masked and plain text; a fresh PasswordVisualTransformation with the
        // same mask char compares equal, so the check works without keeping the original instance.
        visualTransformation.value = if (visualTransformation.value == PasswordVisualTransformation(Char(0))) VisualTransformation.None else PasswordVisualTransformation(Char(0))
        val mutableInt = second as MutableIntState
        // Flips the wand icon in step with the mask toggle, so the icon tracks whether the text is
        // shown.
        mutableInt.intValue = if (mutableInt.intValue == R.drawable.ic_magic_wand) R.drawable.ic_magic_wand_selected else R.drawable.ic_magic_wand
      }
      3 -> {
        (second as (ServiceData) -> Unit).invoke(first as ServiceData)
      }
      4 -> {
        (first as CoroutineScope).launch(
          block = SheetLaunchLambda(second as ModalSheetState, null) as suspend CoroutineScope.() -> Unit)
      }
      else -> {
        (second as (ServiceItem) -> Unit).invoke(first as ServiceItem)
      }
    }
  }
}
