package com.elrilia.ndscalculator;

import i.i0.d.j_2;
import i.i0.d.q;

public final class Rate {
    private String code;
    private int id;
    private float rate;
    private String type;

    public Rate() {
        // Mask 15 sets all four bits, so every field takes its default: 0, "", 0.0 and "".
        this(0, (String) null, 0.0f, (String) null, 15, (j_2) null);
    }

    public Rate(int id, String code, float rate, String type) {
        q.f(code, "code");
        q.f(type, "type");
        this.id = id;
        this.code = code;
        this.rate = rate;
        this.type = type;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Rate(int id, String code, float rate, String type, int mask, j_2 marker) {
        // Bit 1 is id, 2 code, 4 rate, 8 type; e.g. mask 6 resets only code and rate.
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
        if (!q.b(this.code, other.code)) {
            return false;
        }
        if (!q.b((Object) Float.valueOf(this.rate), (Object) Float.valueOf(other.rate))) {
            return false;
        }
        return q.b(this.type, other.type);
    }

    @Override
    public int hashCode() {
        // floatToIntBits makes NaN values hash alike and 0.0 and -0.0 hash apart; throws if code
        // or type is null.
        return (((((this.id * 31) + this.code.hashCode()) * 31) + Float.floatToIntBits(this.rate)) * 31) + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "Rate(id=" + this.id + ", code=" + this.code + ", rate=" + this.rate + ", type=" + this.type + ')';
    }
}
