package com.google.firebase.p;

import android.content.Context;

import com.google.firebase.components.q;

public class h_2 {

    public interface a<T> {
        String a(T t);
    }

    /**
     * Name and version are fixed when the component is declared.
     */
    public static com.google.firebase.components.d<?> a(String name, String version) {
        return com.google.firebase.components.d.g(f_2.a(name, version), f_2.class);
    }

    /**
     * The version is taken from the Context when the component is created, not here.
     */
    public static com.google.firebase.components.d<?> b(String name, a<Context> extractor) {
        com.google.firebase.components.d.b builder = com.google.firebase.components.d.h(f_2.class);
        builder.b(q.i(Context.class));
        builder.e(container -> f_2.a(name, extractor.a((Context) container.a(Context.class))));
        return builder.c();
    }
}
