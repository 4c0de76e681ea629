package my.beeline.hub.ui.beeline_pay_services.service

/** A host activity that shows a screen-wide progress while its fragment loads. */
interface ActivityWithProgress {
    fun startProgressBar()
    fun stopProgressBar()
}
