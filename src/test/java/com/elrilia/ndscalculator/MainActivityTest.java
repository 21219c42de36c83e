package com.elrilia.ndscalculator;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.JsonStore;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherShowsTheLocaleRateFromTheStore() throws Exception {
        HttpServer store = JsonStore.start(0);
        try {
            String url = "http://127.0.0.1:" + store.getAddress().getPort() + "/demo_user/vat_rates";
            GetRatesTest.put(url, Files.readString(Path.of("stubs/vat_rates.json")));
            System.setProperty("ndscalculator.rates.url", url);
            Locale.setDefault(Locale.GERMANY);
            assertEquals("19.0", Launch.show());
        } finally {
            store.stop(0);
            System.clearProperty("ndscalculator.rates.url");
        }
    }
}
