/*
 * Shared ObjectEncoder with no state that ignores its context argument. getCanonicalName writes a
 * nested class with dots, and a null value fails with NullPointerException before any
 * EncodingException is built.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

final class FallbackEncoder implements ObjectEncoder {
    private static final FallbackEncoder INSTANCE = new FallbackEncoder();

    private FallbackEncoder() {
    }

    public static ObjectEncoder instance() {
        return INSTANCE;
    }

    @Override
    public void encode(Object obj, Object context) {
        // Fallback for any type with no registered encoder: always throws, naming the value's
        // class.
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
