/*
 * Process-wide static boolean flag that starts false, with plain getter and setter.
 */
package com.elrilia.ndscalculator;

public final class FlagHolder {
    private static boolean flag;

    public static final boolean getFlag() {
        return flag;
    }

    public static final void setFlag(boolean value) {
        flag = value;
    }
}
