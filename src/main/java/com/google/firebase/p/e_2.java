package com.google.firebase.p;

public final class e_2 {
    public static String a() {
        try {
            return i.f_2.n.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
