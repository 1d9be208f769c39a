/*
 * Tests drive PricingAdapterPricingProvider through the stub DataSource, which reads "request" and
 * "discard" lines from standard input, and check what ends up printed. Each test first calls peer
 * to swap standard input and output. It then either runs main or builds the provider and calls
 * start itself. start returns once the input runs out, so the assertions only see output after
 * every line has been handled.
 */
package com.mycompany;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.caplin.datasource.DataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import messenger.FXQuote;

import org.junit.Test;

public class PricingAdapterTest {

    /**
     * JUnit makes a new test instance per test method, so each test collects its printed output
     * into an empty buffer.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    // Method    : Give the peer's lines and read the output into out
    // Parameters: String
    // Returns   : N/A
    private void peer(String lines) {
        // This must be set before DataSource.start builds its Scanner over System.in.
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(out));
    }

    @Test
    public void startConnects() {
        // With empty input, start returns at once, so only output printed while the provider is
        // built and started can match.
        peer("");
        PricingAdapter.main(null);
        assertTrue(out.toString().contains("Connected to mock server\n"));
    }

    @Test
    public void containerHasFiveElements() {
        peer("request /CONTAINER/FX/MAJOR\n");
        PricingAdapter.main(null);
        // The container subject comes first, then its five element subjects, each joined by one
        // space as ContainerMessage.addElement appends them.
        assertTrue(out.toString().contains("\n/CONTAINER/FX/MAJOR /FX/GBPUSD /FX/GBPEUR /FX/GBPJPY /FX/GBPAUD /FX/GBPCHF\n"));
    }

    @Test
    public void requestSubscribesAndPublishesEmptyRecord() {
        peer("request /FX/GBPUSD\n");
        PricingAdapter.main(null);
        // A freshly requested record has no fields yet, so it prints as just its subject, after
        // the mock server's subscribe line.
        assertTrue(out.toString().contains("\nMock server: subscribe GBP/USD\n/FX/GBPUSD\n"));
    }

    @Test
    public void quotesArePublishedAndJpyusdLate() {
        peer("request /FX/GBPUSD\nrequest /FX/JPYUSD\n");
        DataSource dataSource = new DataSource();
        PricingAdapterPricingProvider provider = new PricingAdapterPricingProvider(dataSource);
        dataSource.start();
        // The quotes are passed in directly after start has returned, so both subjects are already
        // in the subscribed set and get printed. Here bid 1.5, ask 1.6, ids 7 and 8, and sizes 9
        // and 10 map to BidPrice, AskPrice, BidPriceId, AskPriceId, BidGFA and AskGFA.
        provider.onPriceUpdate(new FXQuote("GBP/USD", 1.5, 1.6, 7, 8, 9, 10));
        provider.onPriceUpdate(new FXQuote("JPY/USD", 0.5, 0.6, 1, 2, 3, 4));
        String printed = out.toString();
        assertTrue(printed.matches("(?s).*\n/FX/GBPUSD InstrumentName=/FX/GBPUSD BidPrice=1.5 AskPrice=1.6 BidPriceId=7 "
                + "AskPriceId=8 BidGFA=9 AskGFA=10 Timestamp=\\d+ latency=\\d{1,3}\n.*"));
        // The regex needs a JPY/USD latency of 5000 to 5999 ms, while GBP/USD needs at most three
        // digits.
        assertTrue(printed.matches("(?s).*\n/FX/JPYUSD .* latency=5\\d{3}\n.*"));
    }

    @Test
    public void discardUnsubscribesPairButNotContainer() {
        peer("request /CONTAINER/FX/MAJOR\nrequest /FX/GBPUSD\ndiscard /FX/GBPUSD\ndiscard /CONTAINER/FX/MAJOR\n");
        PricingAdapter.main(null);
        String printed = out.toString();
        assertTrue(printed.contains("\nMock server: unsubscribe GBP/USD\n"));
        // start catches RuntimeException and prints it, so a failure while discarding shows up
        // here as printed text, not as a thrown error.
        assertFalse(printed.contains("Exception"));
    }
}
