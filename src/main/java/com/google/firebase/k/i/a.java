package com.google.firebase.k.i;

final class a implements com.google.firebase.k.d {
    private static final a a = new a();

    private a() {
    }

    public static com.google.firebase.k.d b() {
        return a;
    }

    @Override
    public void a(Object obj, Object context) {
        // Fallback for any type with no registered encoder: always throws, naming the value's
        // class.
        throw new com.google.firebase.k.b("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
