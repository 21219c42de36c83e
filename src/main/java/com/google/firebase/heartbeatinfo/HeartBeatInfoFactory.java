package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.components.ComponentFactory;

final class b implements ComponentFactory {
    private static final b a = new b();

    private b() {
    }

    public static ComponentFactory b() {
        return a;
    }

    @Override
    public Object create(com.google.firebase.components.ComponentContainer container) {
        // Builds the component from the Context and every registered HeartBeatConsumer.
        return new d(container.get(Context.class), container.setOf(HeartBeatConsumer.class));
    }
}
