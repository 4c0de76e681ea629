package my.beeline.hub.ui.main.dashboard.viewholders

/**
 * Both callbacks do nothing by default, so subclasses override only the ones they need.
 */
abstract class DisplayOnEventListener {
    open fun onClick(item: Any) {}
    open fun onClick(service: Any, isChecked: Boolean) {}
}
