/*
 * Shared ValueEncoder for Boolean with no state. The private constructor leaves INSTANCE as the
 * only object, which instance() hands out, and encode passes the primitive value to the context.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

final class BooleanEncoder implements ValueEncoder<Boolean> {
    private static final BooleanEncoder INSTANCE = new BooleanEncoder();

    private BooleanEncoder() {
    }

    public static ValueEncoder<Boolean> instance() {
        return INSTANCE;
    }

    @Override
    public void encode(Boolean bool, ValueEncoderContext context) throws IOException {
        // Unboxes before passing on, so a null Boolean throws NullPointerException here.
        context.add(bool.booleanValue());
    }
}
