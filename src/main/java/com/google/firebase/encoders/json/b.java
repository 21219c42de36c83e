package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * Stateless shared instance that passes the string on to the context unchanged.
 */
final class b implements ValueEncoder<String> {
    private static final b a = new b();

    private b() {
    }

    public static ValueEncoder<String> b() {
        return a;
    }

    @Override
    public void encode(String str, ValueEncoderContext context) throws IOException {
        context.add(str);
    }
}
