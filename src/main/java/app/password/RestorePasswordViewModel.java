/*
 * Keeps the password-rule state shared by the text watchers and the click listener in this
 * package. The watchers call updateChecks on each edit, which publishes five flags through a
 * StateFlow. The click listener reads the flow's latest value and posts its outcomes to
 * resultLiveData. Every flag except latin is true if either the password or the confirmation
 * satisfies it; latin needs both.
 */
package app.password;

import androidx.lifecycle.MutableLiveData;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.ErrorHandler;
import my.beeline.hub.data.repository.core.auth.RestorePasswordRepository;
import my.beeline.hub.ui.common.base.BaseViewModel;
import my.beeline.hub.utils.Event;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import navigation4.Router;

public final class RestorePasswordViewModel extends BaseViewModel {

    public final Preferences preferences;
    public final ErrorHandler errorHandler;
    public final RestorePasswordRepository repository;
    public final Router session;

    public String login;
    public String email;

    /**
     * Starts with every flag false; updateChecks always stores a new list instead of changing the
     * current one.
     */
    public final MutableStateFlow<PasswordCheckList> checkListFlow;

    /**
     * RegisterClickListener posts PasswordsMismatch and EmptyFields here.
     */
    public final MutableLiveData<Event<RestoreResult>> resultLiveData;

    public RestorePasswordViewModel(
            Preferences preferences,
            ErrorHandler errorHandler,
            RestorePasswordRepository repository,
            Router session
    ) {
        this.preferences = preferences;
        this.errorHandler = errorHandler;
        this.repository = repository;
        this.session = session;
        this.login = "";
        this.email = "";

        this.checkListFlow = StateFlowKt.MutableStateFlow(new PasswordCheckList());


        this.resultLiveData = new MutableLiveData<>();
    }

    // Any character other than a digit or a Latin letter
    public static boolean isSymbol(char it) {
        // '[' and '{' follow 'Z' and 'z', so the two range tests exclude A–Z and a–z;
        // Character.isDigit also accepts non-ASCII digits. Example: '_' gives true, 'q' gives
        // false.
        return !Character.isDigit(it) && ('A' > it || it >= '[') && ('a' > it || it >= '{');
    }

    public final void updateChecks(String password, String confirmation) {
        boolean passwordBlank = StringsKt.isBlank(password);
        boolean digit = false;
        MutableStateFlow<PasswordCheckList> checkListFlow = this.checkListFlow;
        // Blank means empty or whitespace only; when both fields are blank, every flag resets to
        // false.
        if (passwordBlank && StringsKt.isBlank(confirmation)) {
            checkListFlow.setValue(new PasswordCheckList());
            return;
        }
        PasswordCheckList currentList = new PasswordCheckList();
        // This flag depends on length alone: an 8-character password with an empty confirmation
        // sets it, and 7 characters in both fields do not.
        currentList.symbol = password.length() > 7 || confirmation.length() > 7;

        // Only digits and Latin letters are allowed in both fields
        boolean latin = true;
        for (int i = 0; i < password.length(); i++) {
            if (isSymbol(password.charAt(i))) {
                latin = false;
                break;
            }
        }
        // The confirmation is scanned only when the password passed. An empty field passes
        // trivially, so an empty password with confirmation "abc" gives latin true.
        if (latin) {
            for (int i = 0; i < confirmation.length(); i++) {
                if (isSymbol(confirmation.charAt(i))) {
                    latin = false;
                    break;
                }
            }
        }
        currentList.latin = latin;

        // Character.isUpperCase accepts any Unicode capital, so a Cyrillic capital sets upperCase
        // even though it also turns latin false.
        Character ch = null;
        for (int i = 0; i < password.length(); i++) {
            char tc = password.charAt(i);
            if (Character.isUpperCase(tc)) {
                ch = tc;
                break;
            }
        }
        boolean uc;
        if (ch == null) {
            Character ch1 = null;
            for (int i = 0; i < confirmation.length(); i++) {
                char tc2 = confirmation.charAt(i);
                if (Character.isUpperCase(tc2)) {
                    ch1 = tc2;
                    break;
                }
            }
            uc = ch1 != null;
        } else {
            uc = true;
        }
        currentList.upperCase = uc;


        // Same pattern for lower case: the password is searched first, and the confirmation only
        // if nothing was found.
        Character ch2 = null;
        for (int i = 0; i < password.length(); i++) {
            char tc3 = password.charAt(i);
            if (Character.isLowerCase(tc3)) {
                ch2 = tc3;
                break;
            }
        }
        boolean lc;
        if (ch2 == null) {
            Character ch21 = null;
            for (int i = 0; i < confirmation.length(); i++) {
                char tc3 = confirmation.charAt(i);
                if (Character.isLowerCase(tc3)) {
                    ch21 = tc3;
                    break;
                }
            }
            lc = ch21 != null;
        } else {
            lc = true;
        }
        currentList.lowerCase = lc;


        // Any character accepted by Character.isDigit counts, in either field.
        Character ch3 = null;
        for (int i = 0; i < password.length(); i++) {
            char tc4 = password.charAt(i);
            if (Character.isDigit(tc4)) {
                ch3 = tc4;
                break;
            }
        }
        if (ch3 == null) {
            Character ch31 = null;
            for (int i = 0; i < confirmation.length(); i++) {
                char tc4 = confirmation.charAt(i);
                if (Character.isDigit(tc4)) {
                    ch31 = tc4;
                    break;
                }
            }
            if (ch31 != null) {
                digit = true;
            }
        } else {
            digit = true;
        }
        currentList.digit = digit;


        // MutableStateFlow skips emitting a value equal to the current one, which relies on the
        // equals override below. Example: "Abc12345" with an empty confirmation sets all five
        // flags.
        checkListFlow.setValue(currentList);
    }

    /**
     * Outcomes posted to resultLiveData: PasswordsMismatch is a shared singleton, and EmptyFields
     * records which field was blank.
     */
    public static abstract class RestoreResult {

        public static final class PasswordsMismatch extends RestoreResult {
            public static final PasswordsMismatch INSTANCE = new PasswordsMismatch();
        }

        public static final class EmptyFields extends RestoreResult {
            /**
             * RegisterClickListener fills firstEmpty from the password and secondEmpty from the
             * confirmation.
             */
            public final boolean firstEmpty;
            public final boolean secondEmpty;

            public EmptyFields(boolean firstEmpty, boolean secondEmpty) {
                this.firstEmpty = firstEmpty;
                this.secondEmpty = secondEmpty;
            }
        }

    }

    /**
     * Mutable holder for the five rule flags; equals and hashCode cover all five, so StateFlow can
     * compare snapshots.
     */
    public static final class PasswordCheckList {

        public boolean latin = false;
        public boolean upperCase = false;
        public boolean lowerCase = false;
        public boolean digit = false;
        public boolean symbol = false;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PasswordCheckList)) return false;
            PasswordCheckList that = (PasswordCheckList) o;
            return latin == that.latin && upperCase == that.upperCase && lowerCase == that.lowerCase && digit == that.digit && symbol == that.symbol;
        }

        @Override
        public int hashCode() {
            // 1231 and 1237 are the values Boolean.hashCode returns for true and false, combined
            // with the usual factor 31.
            return ((((latin ? 1231 : 1237) * 31 + (upperCase ? 1231 : 1237)) * 31 + (lowerCase ? 1231 : 1237)) * 31
                    + (digit ? 1231 : 1237)) * 31 + (symbol ? 1231 : 1237);
        }

        @Override
        public String toString() {
            return "PasswordCheckList(latin=" + latin + ", upperCase=" + upperCase + ", lowerCase=" + lowerCase + ", digit=" + digit + ", symbol=" + symbol + ")";
        }
    }
}
