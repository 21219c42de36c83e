package com.google.firebase.k.i;

import com.google.firebase.k.f_2;
import com.google.firebase.k.g_2;

import java.io.IOException;

/**
 * Stateless shared instance that passes the string on to the context unchanged.
 */
final class b implements f_2<String> {
    private static final b a = new b();

    private b() {
    }

    public static f_2<String> b() {
        return a;
    }

    @Override
    public void a(String str, g_2 context) throws IOException {
        context.d(str);
    }
}
