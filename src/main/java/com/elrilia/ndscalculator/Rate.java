/*
 * Rate entity with an id, code, float rate and type, and a hand-written kotlinx-serialization
 * serializer. Deserialization tracks which fields were read in a bitmask and passes it to the mask
 * constructor, which fills the unread fields with defaults: 0, "" and 0.0f. Serialization always
 * writes all four fields in index order. The public four-argument constructor rejects a null code
 * or type, so hashCode can call both fields' hashCode directly. Equality compares all four fields,
 * and the rate is compared through Float boxing.
 */
package com.elrilia.ndscalculator;

import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.IntCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class Rate {
    /**
     * kotlinx-serialization finds the serializer of this Java class through this field.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public KSerializer<Rate> serializer() {
            return RateSerializer.INSTANCE;
        }
    }

    /**
     * Reads id, code, rate and type; a field absent from the input takes its default through the
     * mask constructor.
     */
    private static final class RateSerializer implements KSerializer<Rate> {
        /**
         * Single shared instance, returned by Companion.serializer.
         */
        static final RateSerializer INSTANCE = new RateSerializer();
        /**
         * Each element is marked optional (the last argument is true), so input may omit any field
         * and deserialize will then default it.
         */
        private static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.buildClassSerialDescriptor(
                "com.elrilia.ndscalculator.Rate", new SerialDescriptor[0], builder -> {
                    builder.element("id", BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE).getDescriptor(), Collections.emptyList(), true);
                    builder.element("code", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), Collections.emptyList(), true);
                    builder.element("rate", BuiltinSerializersKt.serializer(FloatCompanionObject.INSTANCE).getDescriptor(), Collections.emptyList(), true);
                    builder.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), Collections.emptyList(), true);
                    return Unit.INSTANCE;
                });

        @Override
        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public Rate deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(DESCRIPTOR);
            // Mask 15 has bits 0 to 3 set, so every field starts as "use default" until decoded.
            int id = 0, mask = 15;
            String code = null, type = null;
            float rate = 0.0f;
            // Decodes fields in whatever order the input gives them; the loop ends when the
            // decoder reports DECODE_DONE.
            for (int index; (index = input.decodeElementIndex(DESCRIPTOR)) != CompositeDecoder.DECODE_DONE; ) {
                // Element index i is mask bit 1 << i; a decoded field clears its bit.
                mask &= ~(1 << index);
                switch (index) {
                    case 0: id = input.decodeIntElement(DESCRIPTOR, 0); break;
                    case 1: code = input.decodeStringElement(DESCRIPTOR, 1); break;
                    case 2: rate = input.decodeFloatElement(DESCRIPTOR, 2); break;
                    // Index 3 lands here, and so would any other index the decoder returned.
                    default: type = input.decodeStringElement(DESCRIPTOR, 3);
                }
            }
            input.endStructure(DESCRIPTOR);
            // The code and type left null here are replaced by "" when their mask bits are still
            // set, so the null checks in the four-argument constructor pass.
            return new Rate(id, code, rate, type, mask, null);
        }

        @Override
        public void serialize(Encoder encoder, Rate value) {
            CompositeEncoder output = encoder.beginStructure(DESCRIPTOR);
            output.encodeIntElement(DESCRIPTOR, 0, value.id);
            output.encodeStringElement(DESCRIPTOR, 1, value.code);
            output.encodeFloatElement(DESCRIPTOR, 2, value.rate);
            output.encodeStringElement(DESCRIPTOR, 3, value.type);
            output.endStructure(DESCRIPTOR);
        }
    }

    private String code;
    private int id;
    private float rate;
    private String type;

    /**
     * Same as mask 15: id 0, code "", rate 0.0f and type "".
     */
    public Rate() {
        this(0, null, 0.0f, null, 15, null);
    }

    public Rate(int id, String code, float rate, String type) {
        // Throws on a null code or type, which keeps hashCode and toString from meeting null
        // fields.
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.code = code;
        this.rate = rate;
        this.type = type;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Rate(int id, String code, float rate, String type, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 keeps id, code and type as given and replaces only rate with 0.0f.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : code, (mask & 4) != 0 ? 0.0f : rate, (mask & 8) != 0 ? "" : type);
    }

    public final String getCode() {
        return this.code;
    }

    public final int getId() {
        return this.id;
    }

    public final float getRate() {
        return this.rate;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rate)) {
            return false;
        }
        Rate other = (Rate) obj;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, other.code)) {
            return false;
        }
        // Boxed Float equality compares bit patterns, so NaN equals NaN while 0.0f and -0.0f are
        // unequal, which matches floatToIntBits in hashCode.
        if (!Intrinsics.areEqual((Object) Float.valueOf(this.rate), (Object) Float.valueOf(other.rate))) {
            return false;
        }
        return Intrinsics.areEqual(this.type, other.type);
    }

    @Override
    public int hashCode() {
        // Standard multiply-by-31 fold over the same four fields equals uses, so equal rates
        // always hash alike.
        return (((((this.id * 31) + this.code.hashCode()) * 31) + Float.floatToIntBits(this.rate)) * 31) + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "Rate(id=" + this.id + ", code=" + this.code + ", rate=" + this.rate + ", type=" + this.type + ')';
    }
}
