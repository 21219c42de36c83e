/*
 * Exercises bundled Firebase code under Robolectric. The tests cover JSON encoding of strings,
 * booleans, dates, registered object encoders and nulls, plus heartbeat codes, the user agent
 * built from declared and global library versions, and the reported Kotlin version. Component
 * tests build a fresh ComponentRuntime each time, and encoder tests start from a new builder.
 */
package com.google.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.platforminfo.c;
import com.google.firebase.platforminfo.e_2;
import com.google.firebase.platforminfo.h_2;

import java.util.Arrays;
import java.util.Date;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebasePartsTest {
    private static final class Point {
        final int x;
        final String label;

        Point(int x, String label) {
            this.x = x;
            this.label = label;
        }
    }

    /**
     * Writes x, then label, as named fields. Chaining works because add returns the context, and
     * the order of the calls is the order in the output.
     */
    private static final ObjectEncoder<Point> POINT = (point, context) ->
            context.add(FieldDescriptor.of("x"), point.x).add(FieldDescriptor.of("label"), point.label);

    private static ComponentRuntime runtime(Component<?>... components) {
        // Runnable::run runs executor work inline on the calling thread. The application Context
        // is always registered because HeartBeatInfoFactory reads one from its container.
        ComponentRuntime.Builder builder = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(RuntimeEnvironment.getApplication(), Context.class));
        for (Component<?> component : components) {
            builder.addComponent(component);
        }
        return builder.build();
    }

    @Test
    public void encodesStringsBooleansAndUtcDates() {
        // Date(1500) is 1500 ms after the epoch, so its seconds read 01.500 in UTC whatever the
        // default time zone.
        DataEncoder encoder = new com.google.firebase.encoders.json.d().f();
        // Android's JsonWriter takes no bare value at the top, so the values stand in a list.
        assertEquals("[\"text\",true,\"1970-01-01T00:00:01.500Z\"]", encoder.encode(Arrays.asList("text", true, new Date(1500))));
    }

    @Test
    public void encodesObjectsThroughRegisteredEncoders() {
        assertEquals("{\"x\":1,\"label\":\"a\"}", new com.google.firebase.encoders.json.d().l(Point.class, POINT).f().encode(new Point(1, "a")));
        // Through a configurator; the later value encoder replaces the object encoder.
        DataEncoder configured = new com.google.firebase.encoders.json.d().g(config -> {
            config.registerEncoder(Point.class, POINT);
            config.registerEncoder(Point.class, (ValueEncoder<Point>) (point, context) -> context.add(point.label));
        }).f();
        assertEquals("[\"a\"]", configured.encode(Arrays.asList(new Point(1, "a"))));
    }

    @Test
    public void nullValuesAndMissingEncoders() {
        com.google.firebase.encoders.json.d builder = new com.google.firebase.encoders.json.d().l(Point.class, POINT);
        // With label null, this encoder writes "label":null. The next one, from the same builder
        // after h(true), leaves the field out.
        assertEquals("{\"x\":1,\"label\":null}", builder.f().encode(new Point(1, null)));
        assertEquals("{\"x\":1}", builder.h(true).f().encode(new Point(1, null)));
        // With nothing registered for Point, the message matches FallbackEncoder's, with the
        // nested class written with dots.
        EncodingException e = assertThrows(EncodingException.class, () -> new com.google.firebase.encoders.json.d().f().encode(new Point(1, "a")));
        assertEquals("Couldn't find encoder for type com.google.firebase.FirebasePartsTest.Point", e.getMessage());
    }

    @Test
    public void heartBeatCodesFollowOnceADayStorage() {
        HeartBeatInfo info = runtime(com.google.firebase.heartbeatinfo.d.b()).get(HeartBeatInfo.class);
        // fire-app first gives COMBINED, and a repeat for the same tag gives NONE. Another tag
        // then gives SDK, so what one call stores changes the next answer.
        assertEquals(HeartBeatInfo.HeartBeat.COMBINED, info.getHeartBeatCode("fire-app"));
        assertEquals(HeartBeatInfo.HeartBeat.NONE, info.getHeartBeatCode("fire-app"));
        assertEquals(HeartBeatInfo.HeartBeat.SDK, info.getHeartBeatCode("fire-other"));
    }

    @Test
    public void userAgentJoinsDeclaredAndGlobalVersions() {
        UserAgentPublisher publisher = runtime(h_2.a("fire-core", "21.0.0"), h_2.b("app", Context::getPackageName), c.b())
                .get(UserAgentPublisher.class);
        String agent = publisher.getUserAgent();
        // The pairs are compared as sets because their order is not checked. The app pair's
        // version is the package name taken from the Context.
        assertEquals(Set.of("fire-core/21.0.0", "app/com.elrilia.ndscalculator"), Set.of(agent.split(" ")));
        GlobalLibraryVersionRegistrar.getInstance().registerVersion("fire-global", "1.2");
        // A version registered after the first call appears at the end of the next string, so the
        // user agent is not fixed at the first call.
        assertEquals(agent + " fire-global/1.2", publisher.getUserAgent());
    }

    /**
     * The expected value comes from the stdlib's manifest rather than a literal, so it follows the
     * stdlib on the classpath.
     */
    @Test
    public void kotlinVersionIsTheRunningOne() {
        // The stdlib's manifest gives e.g. "2.2.21-release-469".
        assertEquals(kotlin.KotlinVersion.class.getPackage().getImplementationVersion().split("-")[0], e_2.a());
    }
}
