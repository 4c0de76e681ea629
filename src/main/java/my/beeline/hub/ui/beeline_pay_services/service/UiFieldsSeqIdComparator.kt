/*
 * Orders UI fields by ascending seqId, which is the order the fragment uses to lay out its dynamic
 * fields.
 */
package my.beeline.hub.ui.beeline_pay_services.service

import my.beeline.hub.data.models.beeline_pay.service.UiFields

class UiFieldsSeqIdComparator : Comparator<UiFields> {
    override fun compare(p0: UiFields, p1: UiFields): Int {
        return compareValues(p0.seqId, p1.seqId)
    }
}
