package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class d implements com.google.firebase.encoders.config.EncoderConfig {
    private static final com.google.firebase.encoders.ObjectEncoder<Object> e = a.b();
    private static final ValueEncoder<Boolean> g = c.b();
    private static final b h = new b();
    private static final ValueEncoder<String> f = com.google.firebase.encoders.json.b.b();
    private com.google.firebase.encoders.ObjectEncoder<Object> c_3 = e;
    private boolean d_4 = false;
    private final Map<Class<?>, com.google.firebase.encoders.ObjectEncoder<?>> a_4 = new HashMap<>();
    private final Map<Class<?>, ValueEncoder<?>> b_3 = new HashMap<>();

    /**
     * Dates are written in UTC with milliseconds, e.g. epoch 0 becomes 1970-01-01T00:00:00.000Z.
     */
    private static final class b implements ValueEncoder<Date> {
        private static final DateFormat a = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            // Without this the output would use the device's default time zone while still ending
            // in a literal Z.
            a.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(Date date, ValueEncoderContext context) throws IOException {
            context.add(a.format(date));
        }
    }

    @Override
    public com.google.firebase.encoders.config.EncoderConfig registerEncoder(Class cls, com.google.firebase.encoders.ObjectEncoder encoder) {
        return l(cls, encoder);
    }

    @Override
    public com.google.firebase.encoders.config.EncoderConfig registerEncoder(Class cls, ValueEncoder encoder) {
        return m(cls, encoder);
    }

    /**
     * Built-in encoders for String, Boolean and Date; a later l or m call for the same class
     * replaces them.
     */
    public d() {
        m(String.class, f);
        m(Boolean.class, g);
        m(Date.class, h);
    }

    public com.google.firebase.encoders.DataEncoder f() {
        return new com.google.firebase.encoders.DataEncoder() {
            @Override
            public String encode(Object obj) {
                StringWriter stringWriter = new StringWriter();
                // An IOException is swallowed, and whatever text was written before it is
                // returned.
                try {
                    encode(obj, stringWriter);
                } catch (IOException ignored) {
                }
                return stringWriter.toString();
            }

            @Override
            public void encode(Object obj, Writer writer) throws IOException {
                // The fallback encoder and the null-value flag are read on each call, not when f()
                // ran.
                JsonValueObjectEncoderContext encoderContext = new JsonValueObjectEncoderContext(writer, d.this.a_4, d.this.b_3, d.this.c_3, d.this.d_4);
                encoderContext.add(obj, false);
                encoderContext.close();
            }
        };
    }

    public d g(com.google.firebase.encoders.config.Configurator configurator) {
        configurator.configure(this);
        return this;
    }

    public d h(boolean ignoreNullValues) {
        this.d_4 = ignoreNullValues;
        return this;
    }

    public <T> d l(Class<T> cls, com.google.firebase.encoders.ObjectEncoder<? super T> encoder) {
        // Keeps the two maps disjoint, so the most recent registration for a class wins.
        this.a_4.put(cls, encoder);
        this.b_3.remove(cls);
        return this;
    }

    public <T> d m(Class<T> cls, ValueEncoder<? super T> encoder) {
        // Removing from the other map keeps each class in only one of them.
        this.b_3.put(cls, encoder);
        this.a_4.remove(cls);
        return this;
    }
}
