package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class d implements HeartBeatInfo {
    private static final ThreadFactory d_4 = runnable -> new Thread(runnable, "heartbeat-information-executor");
    private com.google.firebase.inject.Provider<HeartBeatInfoStorage> a_4;
    private final Set<HeartBeatConsumer> b_3;
    private final Executor c_3;

    d(Context context, Set<HeartBeatConsumer> set) {
        // Zero core threads and at most one worker, which ends after 30 seconds idle; the queue is
        // unbounded.
        this(new Lazy(() -> new HeartBeatInfoStorage(context, "")), set, new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), d_4));
    }

    d(com.google.firebase.inject.Provider<HeartBeatInfoStorage> provider, Set<HeartBeatConsumer> set, Executor executor) {
        this.a_4 = provider;
        this.b_3 = set;
        this.c_3 = executor;
    }

    public static com.google.firebase.components.Component<HeartBeatInfo> b() {
        com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(HeartBeatInfo.class);
        builder.add(Dependency.required(Context.class));
        builder.add(Dependency.setOf(HeartBeatConsumer.class));
        builder.factory(b.b());
        return builder.build();
    }

    @Override
    public HeartBeatInfo.HeartBeat getHeartBeatCode(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both checks use one timestamp so they agree on the moment being tested.
        boolean sdkHeartBeat = this.a_4.get().shouldSendSdkHeartBeat(str, currentTimeMillis);
        boolean globalHeartBeat = this.a_4.get().shouldSendGlobalHeartBeat(currentTimeMillis);
        // Order matters: the combined case must be tested before either single flag, or COMBINED
        // is never returned.
        if (sdkHeartBeat && globalHeartBeat) {
            return HeartBeatInfo.HeartBeat.COMBINED;
        }
        if (globalHeartBeat) {
            return HeartBeatInfo.HeartBeat.GLOBAL;
        }
        if (sdkHeartBeat) {
            return HeartBeatInfo.HeartBeat.SDK;
        }
        return HeartBeatInfo.HeartBeat.NONE;
    }
}
