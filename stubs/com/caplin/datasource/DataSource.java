// Stand-in for the streaming server library: plays the peer from standard input.
package com.caplin.datasource;

import com.caplin.datasource.namespace.PrefixNamespace;
import com.caplin.datasource.publisher.DataProvider;
import com.caplin.datasource.publisher.DiscardEvent;
import com.caplin.datasource.publisher.Publisher;
import com.caplin.datasource.publisher.RequestEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DataSource {

    private final Map<PrefixNamespace, DataProvider> providers = new HashMap<>();
    private final Set<String> subscribed = ConcurrentHashMap.newKeySet();

    public Publisher createActivePublisher(PrefixNamespace namespace, DataProvider provider) {
        providers.put(namespace, provider);
        return new Publisher(subscribed);
    }

    /**
     * Unlike the library's start, which connects to configured peers, this stub blocks reading
     * lines from standard input until it ends.
     */
    public void start() {
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" ");
            try {
                for (PrefixNamespace namespace : providers.keySet()) {
                    if (namespace.matches(words[1]) && words[0].equals("request")) {
                        subscribed.add(words[1]);
                        providers.get(namespace).onRequest(new RequestEvent(words[1]));
                    } else if (namespace.matches(words[1]) && words[0].equals("discard")) {
                        subscribed.remove(words[1]);
                        providers.get(namespace).onDiscard(new DiscardEvent(words[1]));
                    }
                }
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        }
    }
}
