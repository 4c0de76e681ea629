/*
 * Contract for a rewards block: a renderer interface that adds refreshRewards, a factory for its
 * component, and the immutable RewardsState the UI reads.
 */
package sollero;

import my.beeline.hub.core.common.UiText.Plain;
import app.ui.contract.SlotContentRenderer;
import com.arkivanov.decompose.ComponentContext;

public interface RewardsContract extends SlotContentRenderer {

    public interface PresenterFactory {
        DefaultSolleRoBlockComponent create(ComponentContext componentContext2);
    }

    public final class RewardsState {
        public final Plain buttonText;
        public final Plain description;
        public final boolean showButton;
        public final Plain title;

        public RewardsState(Plain plain, Plain plain2, Plain plain3, boolean z) {
            this.title = plain;
            this.description = plain2;
            this.buttonText = plain3;
            this.showButton = z;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof RewardsState) {
                RewardsState rewardsState = (RewardsState) obj;
                // Two states are equal only when all three texts, compared with Plain.equals, and
                // the button flag match; a null title, description or buttonText on this side
                // throws NullPointerException.
                return this.title.equals(rewardsState.title) && this.description.equals(rewardsState.description) && this.buttonText.equals(rewardsState.buttonText) && this.showButton == rewardsState.showButton;
            }
            return false;
        }

        public final int hashCode() {
            // Adds 1231 for true or 1237 for false, the values Boolean.hashCode uses, to
            // ((title*31 + description)*31 + buttonText)*31 over the getPlain hashes. For example,
            // hashes 1, 2 and 3 with true give ((31+2)*31+3)*31 = 31806, and 31806 + 1231 = 33037.
            return (this.showButton ? 1231 : 1237) + ((((this.title.getPlain().hashCode() * 31) + this.description.getPlain().hashCode()) * 31) + this.buttonText.getPlain().hashCode()) * 31;
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("State(title=");
            sb.append(this.title);
            sb.append(", description=");
            sb.append(this.description);
            sb.append(", buttonText=");
            sb.append(this.buttonText);
            // showButton prints under the label isShow.
            sb.append(", isShow=");
            sb.append(this.showButton);
            sb.append(")");
            return sb.toString();
        }
    }

    void refreshRewards();
}
