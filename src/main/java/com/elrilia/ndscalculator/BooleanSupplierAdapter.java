/*
 * Adapts a Kotlin no-argument function into AppBarConfiguration's navigate-up listener, returning
 * the function's Boolean result as the listener's answer.
 */
package com.elrilia.ndscalculator;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanSupplierAdapter implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener {
    private final kotlin.jvm.functions.Function0 function;

    public BooleanSupplierAdapter(kotlin.jvm.functions.Function0 function) {
        this.function = function;
    }

    @Override
    public final boolean onNavigateUp() {
        Object o = this.function.invoke();
        // Throws if the function returns null, before the cast and unboxing are reached.
        Intrinsics.checkNotNullExpressionValue(o, "invoke(...)");
        return ((Boolean) o).booleanValue();
    }
}
