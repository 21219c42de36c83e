package com.google.firebase.p;

import com.google.firebase.components.q;

import java.util.Iterator;
import java.util.Set;

public class c implements i_2 {
    private final d b_3;
    private final String a;

    c(Set<f_2> set, d versions) {
        // Computed once here; later changes to the set are not reflected.
        this.a = d(set);
        this.b_3 = versions;
    }

    public static com.google.firebase.components.d<i_2> b() {
        com.google.firebase.components.d.b builder = com.google.firebase.components.d.a(i_2.class);
        builder.b(q.j(f_2.class));
        builder.e(container -> new c(container.b(f_2.class), d.a()));
        return builder.c();
    }

    /**
     * Joins entries as b/c pairs separated by single spaces, e.g. "a/1 b/2"; an empty set gives an
     * empty string.
     */
    private static String d(Set<f_2> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<f_2> iterator = set.iterator();
        while (iterator.hasNext()) {
            f_2 next = iterator.next();
            sb.append(next.b());
            sb.append('/');
            sb.append(next.c());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String a() {
        if (this.b_3.b().isEmpty()) {
            return this.a;
        }
        return this.a + " " + d(this.b_3.b());
    }
}
