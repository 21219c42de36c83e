/*
 * Shared ComponentFactory with no state. Everything it needs comes from the ComponentContainer
 * passed to create, so one INSTANCE serves every container. The container needs a Context
 * component, which FirebasePartsTest's runtime helper always registers.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class HeartBeatInfoFactory implements ComponentFactory {
    private static final HeartBeatInfoFactory INSTANCE = new HeartBeatInfoFactory();

    private HeartBeatInfoFactory() {
    }

    public static ComponentFactory instance() {
        return INSTANCE;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Builds the component from the Context and every registered HeartBeatConsumer.
        return new d(container.get(Context.class), container.setOf(HeartBeatConsumer.class));
    }
}
