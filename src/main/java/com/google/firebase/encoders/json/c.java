package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

final class c implements ValueEncoder<Boolean> {
    private static final c a = new c();

    private c() {
    }

    public static ValueEncoder<Boolean> b() {
        return a;
    }

    @Override
    public void encode(Boolean bool, ValueEncoderContext context) throws IOException {
        // Unboxes before passing on, so a null Boolean throws NullPointerException here.
        context.add(bool.booleanValue());
    }
}
