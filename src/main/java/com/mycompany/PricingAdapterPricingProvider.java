package com.mycompany;

import com.caplin.datasource.DataSource;
import com.caplin.datasource.messaging.container.ContainerMessage;
import com.caplin.datasource.messaging.record.RecordType1Message;
import com.caplin.datasource.namespace.PrefixNamespace;
import com.caplin.datasource.publisher.DataProvider;
import com.caplin.datasource.publisher.DiscardEvent;
import com.caplin.datasource.publisher.Publisher;
import com.caplin.datasource.publisher.RequestEvent;

import java.util.Date;

import messenger.FXPricingListener;
import messenger.FXPricingMessenger;
import messenger.FXQuote;

public class PricingAdapterPricingProvider implements DataProvider, FXPricingListener {

    private final Publisher publisher;
    private final Publisher containerPublisher;
    private FXPricingMessenger messenger;

    // Method    : Constructor to instantiate active publishers for instruments and FX container
    // Parameters: Data Source
    // Returns   : N/A
    public PricingAdapterPricingProvider(DataSource dataSource) {
        // Both publishers name this class as provider, so requests for both namespaces arrive in
        // onRequest.
        publisher = dataSource.createActivePublisher(new PrefixNamespace("/FX/"), this);
        containerPublisher = dataSource.createActivePublisher(new PrefixNamespace("/CONTAINER/FX"), this);
        messenger = new FXPricingMessenger(this, "CAPLIN_FIX_RATES1", 14045);
        messenger.connect();

    }

    // Method    : Distribute Requests coming from clients
    // Parameters: RequestEvent
    // Returns   : N/A
    @Override
    public void onRequest(RequestEvent requestEvent) {
        System.out.println("Received request for " + requestEvent.getSubject());

        String subject = requestEvent.getSubject();
        // The container is answered from a fixed list and is never subscribed with the messenger.
        if (subject.equals("/CONTAINER/FX/MAJOR")) {
            ContainerMessage containerMsg = containerPublisher.getMessageFactory().createContainerMessage(subject);
            containerMsg.addElement("/FX/GBPUSD");
            containerMsg.addElement("/FX/GBPEUR");
            containerMsg.addElement("/FX/GBPJPY");
            containerMsg.addElement("/FX/GBPAUD");
            containerMsg.addElement("/FX/GBPCHF");
            containerPublisher.publishInitialMessage(containerMsg);

        } else {
            String instrumentName = convertSubjectToInstrumentName(subject);
            messenger.subscribe(instrumentName);
            // Publishes an empty record first. Fields arrive later through onPriceUpdate.
            RecordType1Message initialMessage = publisher.getMessageFactory().createRecordType1Message(requestEvent.getSubject());
            publisher.publishInitialMessage(initialMessage);
        }
    }

    // Method    : Distribute Discards coming from clients
    // Parameters: DiscardEvent
    // Returns   : N/A
    @Override
    public void onDiscard(DiscardEvent discardEvent) {
        System.out.println("Received discard for " + discardEvent.getSubject());

        String subject = discardEvent.getSubject();
        // The container was never subscribed with the messenger.
        if (!subject.equals("/CONTAINER/FX/MAJOR")) {
            String instrumentName = convertSubjectToInstrumentName(subject);
            messenger.unsubscribe(instrumentName);
        }
    }

    // Method    : Print connect message to console
    // Parameters: N/A
    // Returns   : N/A
    @Override
    public void onConnect() {
        System.out.println("Connected to mock server");
    }

    // Method    : Null implementation of onDisconnect()
    // Parameters: N/A
    // Returns   : N/A
    @Override
    public void onDisconnect() {
        // Do nothing
    }

    // Method    : Publish prices coming from Mock Server to clients
    // Parameters: FXQuote
    // Returns   : N/A
    @Override
    public void onPriceUpdate(FXQuote fxQuote) {
        // The time is read on arrival, before any delay, so the latency chain time includes the
        // five-second wait for JPYUSD.
        long timestamp = new Date().getTime();

        String instrumentName = fxQuote.getCurrencyPair();
        String subject = convertInstrumentNameToSubject(instrumentName);
        RecordType1Message updateMessage = publisher.getMessageFactory().createRecordType1Message(subject);

        updateMessage.setField("InstrumentName", subject);
        updateMessage.setField("BidPrice", String.valueOf(fxQuote.getBidPrice()));
        updateMessage.setField("AskPrice", String.valueOf(fxQuote.getOfferPrice()));
        updateMessage.setField("BidPriceId", String.valueOf(fxQuote.getBidID()));
        updateMessage.setField("AskPriceId", String.valueOf(fxQuote.getOfferID()));
        updateMessage.setField("BidGFA", String.valueOf(fxQuote.getBidSize()));
        updateMessage.setField("AskGFA", String.valueOf(fxQuote.getOfferSize()));
        updateMessage.setField("Timestamp", String.valueOf(timestamp));

        // Updates for JPYUSD are delayed by five seconds before publishing
        if (subject.equals("/FX/JPYUSD")) {
            try {
                // This blocks the thread that calls onPriceUpdate, so later quotes wait too.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
            }
        }

        updateMessage.setInitialLatencyChainTime(timestamp);
        // The update only goes to peers already subscribed to this subject.
        publisher.publishToSubscribedPeers(updateMessage);
    }

    @Override
    public void onSubscriptionError(String subject, String error) {

    }

    // Method    : Convert subject to instrument name
    // Parameters: String
    // Returns   : String
    private String convertSubjectToInstrumentName(String subject) {
        // A subject such as "/FX/GBPUSD" splits into "", "FX" and "GBPUSD", so the pair is the
        // third part. It must have at least six characters, or substring throws.
        String[] splittedSubject = subject.split("/");
        String currencyPair = splittedSubject[2];
        // Inserts the separator the messenger uses, so "GBPUSD" becomes "GBP/USD".
        return currencyPair.substring(0, 3) + "/" + currencyPair.substring(3, 6);
    }

    // Method    : Convert instrument name to subject
    // Parameters: String
    // Returns   : String
    private String convertInstrumentNameToSubject(String instrumentName) {
        // Reverses the conversion. "GBP/USD" gives "GBP" plus "USD", which becomes "/FX/GBPUSD".
        // The name needs at least seven characters with the separator at index 3.
        return "/FX/" + instrumentName.substring(0, 3) + instrumentName.substring(4, 7);
    }
}
