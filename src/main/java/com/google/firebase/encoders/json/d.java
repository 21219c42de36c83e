/*
 * JSON encoder configuration builder. It keeps separate per-class maps of object and value
 * encoders, plus a fallback encoder and a null-skipping switch, and starts with value encoders for
 * String, Boolean and Date. f returns a DataEncoder that builds a fresh JSON context over these
 * settings for each encode call.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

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

public final class d implements EncoderConfig {
    /**
     * Default fallback, used by the context for classes with no registered encoder.
     */
    private static final ObjectEncoder<Object> DEFAULT_FALLBACK_ENCODER = FallbackEncoder.instance();
    private static final ValueEncoder<Boolean> BOOLEAN_ENCODER = BooleanEncoder.instance();
    private static final DateEncoder DATE_ENCODER = new DateEncoder();
    private static final ValueEncoder<String> STRING_ENCODER = StringEncoder.instance();
    private ObjectEncoder<Object> fallbackEncoder = DEFAULT_FALLBACK_ENCODER;
    private boolean ignoreNullValues = false;
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();

    private static final class DateEncoder implements ValueEncoder<Date> {
        /**
         * ISO-8601 pattern with millisecond precision, using a US locale so the digits do not
         * depend on the device locale.
         */
        private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            // Fixing the zone to UTC makes the literal 'Z' suffix correct; for example, Date(0)
            // formats as 1970-01-01T00:00:00.000Z.
            DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(Date date, ValueEncoderContext context) throws IOException {
            context.add(DATE_FORMAT.format(date));
        }
    }

    @Override
    public EncoderConfig registerEncoder(Class cls, ObjectEncoder encoder) {
        return l(cls, encoder);
    }

    @Override
    public EncoderConfig registerEncoder(Class cls, ValueEncoder encoder) {
        return m(cls, encoder);
    }

    /**
     * Registered through m, so these defaults can later be replaced by either kind of encoder for
     * the same class.
     */
    public d() {
        m(String.class, STRING_ENCODER);
        m(Boolean.class, BOOLEAN_ENCODER);
        m(Date.class, DATE_ENCODER);
    }

    public DataEncoder f() {
        return new DataEncoder() {
            @Override
            public String encode(Object obj) {
                // Returns whatever text was written to the buffer; an IOException from encoding is
                // swallowed, so output may be partial.
                StringWriter stringWriter = new StringWriter();
                try {
                    encode(obj, stringWriter);
                } catch (IOException ignored) {
                }
                return stringWriter.toString();
            }

            @Override
            public void encode(Object obj, Writer writer) throws IOException {
                // Fallback encoder and ignoreNullValues are read at each encode call, not when f
                // was called, so later changes to them on this builder apply.
                JsonValueObjectEncoderContext encoderContext = new JsonValueObjectEncoderContext(writer, d.this.objectEncoders, d.this.valueEncoders, d.this.fallbackEncoder, d.this.ignoreNullValues);
                encoderContext.add(obj, false);
                // Closing the context completes the JSON output before the caller uses the writer.
                encoderContext.close();
            }
        };
    }

    public d g(Configurator configurator) {
        configurator.configure(this);
        return this;
    }

    public d h(boolean ignoreNullValues) {
        this.ignoreNullValues = ignoreNullValues;
        return this;
    }

    public <T> d l(Class<T> cls, ObjectEncoder<? super T> encoder) {
        this.objectEncoders.put(cls, encoder);
        // A class sits in at most one of the two maps, so the latest registration for it wins.
        this.valueEncoders.remove(cls);
        return this;
    }

    public <T> d m(Class<T> cls, ValueEncoder<? super T> encoder) {
        this.valueEncoders.put(cls, encoder);
        // Mirrors l: a value encoder replaces any object encoder that was registered for the same
        // class.
        this.objectEncoders.remove(cls);
        return this;
    }
}
