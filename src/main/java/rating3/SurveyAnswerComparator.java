/*
 * A raw, unchecked Comparator over SurveyAnswer objects that delegates to Kotlin's compareValues
 * on the position getter.
 */
package rating3;

import java.util.Comparator;

import my.beeline.hub.feature.rating.api.models.SurveyAnswer;
import kotlin.comparisons.ComparisonsKt;

// Orders survey answers by position
public final class SurveyAnswerComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        // compareValues ranks a null position before any non-null one. Arguments that are not
        // SurveyAnswer objects throw ClassCastException.
        return ComparisonsKt.compareValues(((SurveyAnswer) o).getPosition(), ((SurveyAnswer) o1).getPosition());
    }
}
