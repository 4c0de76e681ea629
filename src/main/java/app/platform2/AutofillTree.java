package app.platform2;

import java.util.LinkedHashMap;

@gf.d_2
public final class AutofillTree {
    public final LinkedHashMap nodes = new LinkedHashMap<>();
}
