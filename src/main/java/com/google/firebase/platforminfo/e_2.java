/*
 * Returns the running Kotlin library version as text, or null without Kotlin.
 */
package com.google.firebase.platforminfo;

public final class e_2 {
    public static String a() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            // Callers must accept null here.
            return null;
        }
    }
}
