/*
 * Icon holder for the code "question": 3 with the ic_question_qggl drawable.
 */
package synomex;

import app.util.DataHolder;
import my.beeline.hub.R;

public final class QuestionDialogIcon extends DataHolder {
    public QuestionDialogIcon() {
        super(3, Integer.valueOf(R.drawable.ic_question_qggl));
    }
}
