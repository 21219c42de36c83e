/*
 * Tests GetRates, from download to stored table, against a JsonStore server that starts on a free
 * loopback port before each test and stops after it. Each test seeds the vat_rates key. rateFor
 * then sets the default Locale and the ndscalculator.rates.url property and runs GetRates.main to
 * the end. The property, the Locale, the Room file named rates and RateListHolder are all
 * process-wide. stopStore clears only the property, so each test sets its own Locale.
 */
package com.elrilia.ndscalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.room.Room;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.JsonStore;

@RunWith(RobolectricTestRunner.class)
public class GetRatesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer store;
    private String base;

    static void put(String url, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    private String rateFor(Locale locale, String key) throws Exception {
        Locale.setDefault(locale);
        System.setProperty("ndscalculator.rates.url", base + key);
        // runBlocking drives the suspend function from Java by passing the continuation by hand,
        // and it blocks the test thread until the text comes back.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new GetRates().main(context, continuation));
    }

    private AppDatabase database() {
        // Opens the same database name that the download fills, so stored rows can be compared
        // with RateListHolder on the test thread.
        return Room.databaseBuilder(context, AppDatabase.class, "rates").allowMainThreadQueries().build();
    }

    @Before
    public void startStore() throws Exception {
        // Port 0 lets the system choose a free port, which is read back into base.
        store = JsonStore.start(0);
        base = "http://127.0.0.1:" + store.getAddress().getPort() + "/demo_user/";
        put(base + "vat_rates", Files.readString(Path.of("stubs/vat_rates.json")));
    }

    @After
    public void stopStore() {
        store.stop(0);
        System.clearProperty("ndscalculator.rates.url");
    }

    @Test
    public void downloadKeepsTheListAndGivesTheCountryRate() throws Exception {
        // Germany gives 19.0, and all five rows are kept in document order, with RU first.
        assertEquals("19.0", rateFor(Locale.GERMANY, "vat_rates"));
        assertEquals(5, RateListHolder.getRates().size());
        assertEquals(new Rate(1, "RU", 20.0f, "standard"), RateListHolder.getRates().get(0));

        // A later, smaller document replaces the table; a field it lacks takes its default.
        put(base + "smaller", "[{\"id\":7,\"code\":\"FR\",\"rate\":5.5}]");
        assertEquals("5.5", rateFor(Locale.FRANCE, "smaller"));
        // The FR document has no type, so type comes back as "". Only its single row remains, so
        // the earlier five were removed, not kept alongside it.
        assertEquals(Arrays.asList(new Rate(7, "FR", 5.5f, "")), RateListHolder.getRates());
        assertEquals(RateListHolder.getRates(), database().getRateDao().getAll());
    }

    @Test
    public void launcherActivityShowsTheLocaleRate() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        System.setProperty("ndscalculator.rates.url", base + "vat_rates");
        // Launch.show reaches GetRates through the manifest's launcher activity, with the same URL
        // and locale settings.
        assertEquals("19.0", Launch.show());
    }

    @Test
    public void localeWithoutCountryFallsBackToItsLanguage() throws Exception {
        // A Locale with language ru and no country still finds the RU row, at 20.0.
        assertEquals("20.0", rateFor(new Locale("ru"), "vat_rates"));
    }

    @Test
    public void slowConnectStillGivesTheRate() throws Exception {
        // A backlog of 1 on loopback fills the accept queue after very few connects, because
        // nothing accepts them yet.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // While the accept queue is full, the system drops a new connect attempt and the
            // client tries again about a second later, as on a slow network.
            List<Socket> waiting = new ArrayList<>();
            try {
                while (true) {
                    Socket socket = new Socket();
                    socket.connect(slow.getLocalSocketAddress(), 100);
                    waiting.add(socket);
                }
            } catch (SocketTimeoutException full) {
            }
            // After half a second the thread accepts and closes each queued connection to make
            // room. The request from GetRates therefore gets in only after a dropped attempt, and
            // it then receives one HTTP/1.0 response.
            new Thread(() -> {
                try {
                    Thread.sleep(500);
                    for (Socket socket : waiting) {
                        slow.accept().close();
                        socket.close();
                    }
                    try (Socket client = slow.accept()) {
                        BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                        while (!request.readLine().isEmpty()) {
                        }
                        // With HTTP/1.0 and no Content-Length, the body ends when the socket
                        // closes at the end of the try block.
                        client.getOutputStream().write(("HTTP/1.0 200 OK\r\n\r\n" + Files.readString(Path.of("stubs/vat_rates.json"))).getBytes(StandardCharsets.UTF_8));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
            // This server ignores the path, so base carries no namespace here.
            base = "http://127.0.0.1:" + slow.getLocalPort() + "/";
            assertEquals("19.0", rateFor(Locale.GERMANY, "vat_rates"));
        }
    }

    @Test
    public void failuresGiveEmptyText() throws Exception {
        // Four failures in turn, each of which must give "": the Japanese locale, a key never
        // stored (the store answers 404), a JSON object where a list is expected, and no active
        // network set through Robolectric's shadow even though vat_rates is stored.
        assertEquals("", rateFor(Locale.JAPAN, "vat_rates"));
        assertEquals("", rateFor(Locale.GERMANY, "absent"));
        put(base + "broken", "{\"not\": \"a list\"}");
        assertEquals("", rateFor(Locale.GERMANY, "broken"));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("", rateFor(Locale.GERMANY, "vat_rates"));
    }
}
