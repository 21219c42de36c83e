/*
 * Builds a user-agent string from library name/version pairs. The component from b() gathers the
 * container's LibraryVersion set, and the constructor turns it into a fixed string once.
 * getUserAgent then appends whatever the global registrar holds at call time, so the declared part
 * is frozen while the global part can change between calls.
 */
package com.google.firebase.platforminfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class c implements UserAgentPublisher {
    private final GlobalLibraryVersionRegistrar globalRegistrar;
    private final String declaredUserAgent;

    c(Set<LibraryVersion> libraryVersions, GlobalLibraryVersionRegistrar globalRegistrar) {
        // Computed once here; later changes to the set are not reflected.
        this.declaredUserAgent = toUserAgent(libraryVersions);
        this.globalRegistrar = globalRegistrar;
    }

    public static Component<UserAgentPublisher> b() {
        Component.Builder<UserAgentPublisher> builder = Component.builder(UserAgentPublisher.class);
        builder.add(Dependency.setOf(LibraryVersion.class));
        builder.factory(container -> new c(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance()));
        return builder.build();
    }

    /**
     * Joins entries as getLibraryName/getVersion pairs separated by single spaces, e.g. "a/1 b/2"; an empty set gives an
     * empty string.
     */
    private static String toUserAgent(Set<LibraryVersion> libraryVersions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iterator = libraryVersions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion next = iterator.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            // Checking hasNext after appending a pair puts a space between pairs but never after
            // the last one.
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getUserAgent() {
        // With nothing registered globally, the declared string is returned unchanged and no
        // trailing space is added; e.g. declared "a/1" plus global {b/2} gives "a/1 b/2".
        if (this.globalRegistrar.getRegisteredVersions().isEmpty()) {
            return this.declaredUserAgent;
        }
        return this.declaredUserAgent + " " + toUserAgent(this.globalRegistrar.getRegisteredVersions());
    }
}
