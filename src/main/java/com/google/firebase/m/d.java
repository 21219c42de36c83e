package com.google.firebase.m;

import android.content.Context;

import com.google.firebase.components.q;
import com.google.firebase.components.w;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class d implements f_2 {
    private static final ThreadFactory d_4 = runnable -> new Thread(runnable, "heartbeat-information-executor");
    private com.google.firebase.n.b<g_2> a_4;
    private final Set<e_2> b_3;
    private final Executor c_3;

    d(Context context, Set<e_2> set) {
        // Zero core threads and at most one worker, which ends after 30 seconds idle; the queue is
        // unbounded.
        this(new w(() -> g_2.a(context)), set, new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), d_4));
    }

    d(com.google.firebase.n.b<g_2> provider, Set<e_2> set, Executor executor) {
        this.a_4 = provider;
        this.b_3 = set;
        this.c_3 = executor;
    }

    public static com.google.firebase.components.d<f_2> b() {
        com.google.firebase.components.d.b builder = com.google.firebase.components.d.a(f_2.class);
        builder.b(q.i(Context.class));
        builder.b(q.j(e_2.class));
        builder.e(b.b());
        return builder.c();
    }

    @Override
    public f_2.a a(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both checks use one timestamp so they agree on the moment being tested.
        boolean sdkHeartBeat = this.a_4.get().d(str, currentTimeMillis);
        boolean globalHeartBeat = this.a_4.get().c(currentTimeMillis);
        // Order matters: the combined case must be tested before either single flag, or COMBINED
        // is never returned.
        if (sdkHeartBeat && globalHeartBeat) {
            return f_2.a.COMBINED;
        }
        if (globalHeartBeat) {
            return f_2.a.GLOBAL;
        }
        if (sdkHeartBeat) {
            return f_2.a.SDK;
        }
        return f_2.a.NONE;
    }
}
