package com.google.firebase.encoders.json;

final class a implements com.google.firebase.encoders.ObjectEncoder {
    private static final a a = new a();

    private a() {
    }

    public static com.google.firebase.encoders.ObjectEncoder b() {
        return a;
    }

    @Override
    public void encode(Object obj, Object context) {
        // Fallback for any type with no registered encoder: always throws, naming the value's
        // class.
        throw new com.google.firebase.encoders.EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
