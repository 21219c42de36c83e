package com.elrilia.ndscalculator;

import i.i0.d.q;

public final class BooleanSupplierAdapter implements androidx.navigation.x.b.c {
    private final i.i0.c.a function;

    public BooleanSupplierAdapter(i.i0.c.a function) {
        this.function = function;
    }

    @Override
    public final boolean a() {
        Object o = this.function.o();
        q.c(o, "invoke(...)");
        // A non-Boolean result fails this cast with ClassCastException.
        return ((Boolean) o).booleanValue();
    }
}
