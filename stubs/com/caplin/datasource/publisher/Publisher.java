// Stand-in for the library's publisher.
package com.caplin.datasource.publisher;

import com.caplin.datasource.messaging.MessageFactory;
import com.caplin.datasource.messaging.record.RecordType1Message;

import java.util.Set;

public class Publisher {

    private final Set<String> subscribed;

    public Publisher(Set<String> subscribed) {
        this.subscribed = subscribed;
    }

    public MessageFactory getMessageFactory() {
        return new MessageFactory();
    }

    /**
     * Prints to standard output; the library sends to the requesting peer.
     */
    public void publishInitialMessage(Object message) {
        System.out.println(message);
    }

    public void publishToSubscribedPeers(RecordType1Message message) {
        if (subscribed.contains(message.getSubject())) {
            System.out.println(message);
        }
    }
}
