/*
 * Declares, without implementations, a set of operations over WorkSpec and WorkState records, most
 * keyed by a String id and some by a long time or int value. Results come back as int counts, raw
 * ArrayList values, single records, or a WorkProgressDao.
 */
package androidx.work.impl.model;

import progress.WorkProgressDao;

import android.annotation.SuppressLint;

import androidx.work.c_2;

import java.util.ArrayList;

import work.WorkState;

/**
 * Suppresses the UnknownNullness lint check because no parameter or return type here carries a
 * nullability annotation.
 */
@SuppressLint("UnknownNullness")
public interface a_2 {
    int A();

    void a(String id);

    void b(WorkSpec workSpec);

    void c(String id);

    int d(long time, String id);

    /**
     * The raw ArrayList returns give callers no element type, so every cast from these lists is
     * checked only at run time.
     */
    ArrayList e(long time);

    int f(WorkState state, String id);

    void g(WorkSpec workSpec);

    void h(int value, String id);

    ArrayList i();

    ArrayList j(String id);

    WorkState k(String id);

    WorkSpec l(String id);

    int m(String id);

    ArrayList n(String id);

    int o();

    ArrayList p();

    ArrayList q(String id);

    WorkProgressDao r();

    ArrayList s(int count);

    void t(long time, String id);

    void u(String id, c_2 output);

    ArrayList v();

    void w(int value, String id);

    ArrayList x();

    int y(String id);

    int z(String id);
}
