/*
 * Holds the four accent brushes built in GradientsKt.createGradients, as an immutable value with
 * field-by-field equality, hashing and a readable toString.
 */
package gradients;

import gradients.GradientsKt.MiddayBrush;
import gradients.GradientsKt.SummerdayBrush;
import gradients.GradientsKt.SunriseBrush;
import gradients.GradientsKt.SunsetBrush;

public final class AccentGradients {
    public final SunriseBrush sunrise;
    public final MiddayBrush midday;
    public final SunsetBrush sunset;
    public final SummerdayBrush summerday;

    public AccentGradients(SunriseBrush sunrise, MiddayBrush midday, SunsetBrush sunset, SummerdayBrush summerday) {
        this.sunrise = sunrise;
        this.midday = midday;
        this.sunset = sunset;
        this.summerday = summerday;
    }

    public boolean equals( Object other) {
        if (this == other) return true;
        if (!(other instanceof AccentGradients)) return false;
         AccentGradients that = (AccentGradients) other;
        // Each field is dereferenced directly, so all four must be non-null, or equals throws
        // NullPointerException.
        return sunrise.equals(that.sunrise) && midday.equals(that.midday) &&
                sunset.equals(that.sunset) && summerday.equals(that.summerday);
    }

    public int hashCode() {
        // Folds the field hashes with a multiplier of 31, wrapping on overflow. With field hashes
        // 1, 2, 3 and 4 the result is ((1*31+2)*31+3)*31+4 = 31810.
        int result = sunrise.hashCode();
        result = 31 * result + midday.hashCode();
        result = 31 * result + sunset.hashCode();
        result = 31 * result + summerday.hashCode();
        return result;
    }

    public String toString() {
        return "AccentGradients(sunrise=" + sunrise + ", midday=" + midday +
                ", sunset=" + sunset + ", summerday=" + summerday + ")";
    }
}
