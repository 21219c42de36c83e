package com.google.firebase.k.i;

import com.google.firebase.k.f_2;
import com.google.firebase.k.g_2;

import java.io.IOException;

final class c implements f_2<Boolean> {
    private static final c a = new c();

    private c() {
    }

    public static f_2<Boolean> b() {
        return a;
    }

    @Override
    public void a(Boolean bool, g_2 context) throws IOException {
        // Unboxes before passing on, so a null Boolean throws NullPointerException here.
        context.e(bool.booleanValue());
    }
}
