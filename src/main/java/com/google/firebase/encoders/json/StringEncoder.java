/*
 * instance() always returns the one INSTANCE built when the class loads. encode adds no quoting or
 * escaping of its own and leaves the written form entirely to the ValueEncoderContext.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * Stateless shared instance that passes the string on to the context unchanged.
 */
final class StringEncoder implements ValueEncoder<String> {
    private static final StringEncoder INSTANCE = new StringEncoder();

    private StringEncoder() {
    }

    public static ValueEncoder<String> instance() {
        return INSTANCE;
    }

    @Override
    public void encode(String str, ValueEncoderContext context) throws IOException {
        context.add(str);
    }
}
