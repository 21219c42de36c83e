package com.google.firebase.k.i;

import com.google.firebase.k.f_2;
import com.google.firebase.k.g_2;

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

public final class d implements com.google.firebase.k.h.b {
    private static final com.google.firebase.k.d<Object> e = a.b();
    private static final f_2<Boolean> g = c.b();
    private static final b h = new b();
    private static final f_2<String> f = com.google.firebase.k.i.b.b();
    private com.google.firebase.k.d<Object> c_3 = e;
    private boolean d_4 = false;
    private final Map<Class<?>, com.google.firebase.k.d<?>> a_4 = new HashMap<>();
    private final Map<Class<?>, f_2<?>> b_3 = new HashMap<>();

    /**
     * Dates are written in UTC with milliseconds, e.g. epoch 0 becomes 1970-01-01T00:00:00.000Z.
     */
    private static final class b implements f_2<Date> {
        private static final DateFormat a = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            // Without this the output would use the device's default time zone while still ending
            // in a literal Z.
            a.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void a(Date date, g_2 context) throws IOException {
            context.d(a.format(date));
        }
    }

    @Override
    public com.google.firebase.k.h.b a(Class cls, com.google.firebase.k.d encoder) {
        return l(cls, encoder);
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

    public com.google.firebase.k.a f() {
        return new com.google.firebase.k.a() {
            @Override
            public String a(Object obj) {
                StringWriter stringWriter = new StringWriter();
                // An IOException is swallowed, and whatever text was written before it is
                // returned.
                try {
                    b(obj, stringWriter);
                } catch (IOException ignored) {
                }
                return stringWriter.toString();
            }

            @Override
            public void b(Object obj, Writer writer) throws IOException {
                // The fallback encoder and the null-value flag are read on each call, not when f()
                // ran.
                e_2 encoderContext = new e_2(writer, d.this.a_4, d.this.b_3, d.this.c_3, d.this.d_4);
                encoderContext.i(obj, false);
                encoderContext.r();
            }
        };
    }

    public d g(com.google.firebase.k.h.a configurator) {
        configurator.a(this);
        return this;
    }

    public d h(boolean ignoreNullValues) {
        this.d_4 = ignoreNullValues;
        return this;
    }

    public <T> d l(Class<T> cls, com.google.firebase.k.d<? super T> encoder) {
        // Keeps the two maps disjoint, so the most recent registration for a class wins.
        this.a_4.put(cls, encoder);
        this.b_3.remove(cls);
        return this;
    }

    public <T> d m(Class<T> cls, f_2<? super T> encoder) {
        // Removing from the other map keeps each class in only one of them.
        this.b_3.put(cls, encoder);
        this.a_4.remove(cls);
        return this;
    }
}
