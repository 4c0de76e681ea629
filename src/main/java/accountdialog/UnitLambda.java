package accountdialog;

import gf.A_2;

import app.di.function.a_2;

/**
 * Both kinds return A_2.a and do nothing else.
 */
public final class UnitLambda implements a_2 {
    public final int kind;

    public UnitLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return A_2.a;
            default:
                return A_2.a;
        }
    }
}
