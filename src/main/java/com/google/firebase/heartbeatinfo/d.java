/*
 * Decides which kind of heartbeat to report for a tag. It asks a lazily created storage whether an
 * SDK heartbeat and a global heartbeat are due at the current time, then folds the two answers
 * into COMBINED, GLOBAL, SDK or NONE. The static b() describes the component for the container,
 * and its factory is supplied elsewhere. The package-private constructors let callers inject their
 * own storage provider and executor, while the first wraps storage creation in a Lazy so it is
 * deferred until first use. Consumers and the executor are only stored here.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class d implements HeartBeatInfo {
    private static final ThreadFactory THREAD_FACTORY = runnable -> new Thread(runnable, "heartbeat-information-executor");
    private Provider<HeartBeatInfoStorage> storageProvider;
    private final Set<HeartBeatConsumer> consumers;
    private final Executor backgroundExecutor;

    d(Context context, Set<HeartBeatConsumer> consumers) {
        // Zero core threads and at most one worker, which ends after 30 seconds idle; the queue is
        // unbounded.
        this(new Lazy(() -> new HeartBeatInfoStorage(context, "")), consumers, new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), THREAD_FACTORY));
    }

    d(Provider<HeartBeatInfoStorage> provider, Set<HeartBeatConsumer> consumers, Executor executor) {
        this.storageProvider = provider;
        this.consumers = consumers;
        this.backgroundExecutor = executor;
    }

    /**
     * Declares a required Context and a set-of dependency on HeartBeatConsumer, so the injected
     * consumer set may be empty.
     */
    public static Component<HeartBeatInfo> b() {
        Component.Builder<HeartBeatInfo> builder = Component.builder(HeartBeatInfo.class);
        builder.add(Dependency.required(Context.class));
        builder.add(Dependency.setOf(HeartBeatConsumer.class));
        builder.factory(HeartBeatInfoFactory.instance());
        return builder.build();
    }

    @Override
    public HeartBeatInfo.HeartBeat getHeartBeatCode(String heartBeatTag) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both checks use one timestamp so they agree on the moment being tested.
        boolean sdkHeartBeat = this.storageProvider.get().shouldSendSdkHeartBeat(heartBeatTag, currentTimeMillis);
        boolean globalHeartBeat = this.storageProvider.get().shouldSendGlobalHeartBeat(currentTimeMillis);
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
        // Reached only when the storage says neither heartbeat is due at this moment.
        return HeartBeatInfo.HeartBeat.NONE;
    }
}
