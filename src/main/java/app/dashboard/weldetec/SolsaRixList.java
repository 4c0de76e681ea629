/*
 * Wraps a list of SolsaRix items as a value type. Two instances are equal when their lists are
 * equal, the hash code is the list's hash code, and toString prints the list inside the class
 * name.
 */
package app.dashboard.weldetec;

import app.formatting.StringFormatter;

import java.util.List;

import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix;

public final class SolsaRixList {

    public final List<? extends SolsaRix> data;

    public SolsaRixList(List<? extends SolsaRix> list) {
        this.data = list;

    }

    @Override
    public final boolean equals(Object object) {
        // The same reference returns true at once; otherwise any argument that is not a
        // SolsaRixList, null included, is unequal.
        if(this!=object) {
            boolean val;
            if(!(object instanceof SolsaRixList)) {
                val=false;
            }
            else {
                Object other = ((SolsaRixList)object).data;
                // Uses the list's own equals, so element order and element equality decide the
                // result.
                if (!this.data.equals(other)) {
                    val = false;
                } else {
                    val = true;
                }
            }
            if(val==false)
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since both depend only on the list.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SolsaRixList(data=");
        // Example: a one-item list gives "SolsaRixList(data=[item])" if the list prints itself
        // that way.
        return StringFormatter.build(stringBuilder, this.data,  ")");
    }
}
