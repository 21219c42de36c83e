/*
 * Builds Firebase components that contribute LibraryVersion entries to a set, either fixed or
 * computed from the Context.
 */
package com.google.firebase.platforminfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class h_2 {

    public interface a<T> {
        String a(T t);
    }

    public static Component<?> a(String name, String version) {
        // Fixed name and version, with no dependencies.
        return Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class);
    }

    public static Component<?> b(String name, a<Context> extractor) {
        Component.Builder<LibraryVersion> builder = Component.intoSetBuilder(LibraryVersion.class);
        builder.add(Dependency.required(Context.class));
        // The Context is fetched when the component is created, and the extractor derives the
        // version string from it.
        builder.factory(container -> LibraryVersion.create(name, extractor.a(container.get(Context.class))));
        return builder.build();
    }
}
