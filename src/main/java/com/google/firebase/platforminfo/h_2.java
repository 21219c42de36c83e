package com.google.firebase.platforminfo;

import android.content.Context;

import com.google.firebase.components.Dependency;

public class h_2 {

    public interface a<T> {
        String a(T t);
    }

    /**
     * Name and version are fixed when the component is declared.
     */
    public static com.google.firebase.components.Component<?> a(String name, String version) {
        return com.google.firebase.components.Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class);
    }

    /**
     * The version is taken from the Context when the component is created, not here.
     */
    public static com.google.firebase.components.Component<?> b(String name, a<Context> extractor) {
        com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.intoSetBuilder(LibraryVersion.class);
        builder.add(Dependency.required(Context.class));
        builder.factory(container -> LibraryVersion.create(name, extractor.a((Context) container.get(Context.class))));
        return builder.build();
    }
}
