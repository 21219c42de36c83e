package com.google.firebase.platforminfo;

import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class c implements UserAgentPublisher {
    private final GlobalLibraryVersionRegistrar b_3;
    private final String a;

    c(Set<LibraryVersion> set, GlobalLibraryVersionRegistrar versions) {
        // Computed once here; later changes to the set are not reflected.
        this.a = d(set);
        this.b_3 = versions;
    }

    public static com.google.firebase.components.Component<UserAgentPublisher> b() {
        com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(UserAgentPublisher.class);
        builder.add(Dependency.setOf(LibraryVersion.class));
        builder.factory(container -> new c(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance()));
        return builder.build();
    }

    /**
     * Joins entries as getLibraryName/getVersion pairs separated by single spaces, e.g. "a/1 b/2"; an empty set gives an
     * empty string.
     */
    private static String d(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryVersion next = iterator.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getUserAgent() {
        if (this.b_3.getRegisteredVersions().isEmpty()) {
            return this.a;
        }
        return this.a + " " + d(this.b_3.getRegisteredVersions());
    }
}
