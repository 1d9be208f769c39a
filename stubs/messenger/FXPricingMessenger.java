// Stand-in for the pricing messenger and its mock server, in-process.
package messenger;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArraySet;

public class FXPricingMessenger {

    private final FXPricingListener listener;
    private final Set<String> pairs = new CopyOnWriteArraySet<>();
    private double bid = 1.0;
    private long id;

    public FXPricingMessenger(FXPricingListener listener, String host, int port) {
        this.listener = listener;
    }

    public void connect() {
        listener.onConnect();
        new Timer(true).schedule(new TimerTask() {
            @Override
            public void run() {
                for (String pair : pairs) {
                    bid = Math.round(bid * 10000 + Math.random() * 20 - 10) / 10000.0;
                    listener.onPriceUpdate(new FXQuote(pair, bid, Math.round(bid * 10000 + 2) / 10000.0, ++id, ++id,
                            1000000, 1000000));
                }
            }
        }, 1000, 1000);
    }

    public void subscribe(String pair) {
        pairs.add(pair);
        System.out.println("Mock server: subscribe " + pair);
    }

    public void unsubscribe(String pair) {
        pairs.remove(pair);
        System.out.println("Mock server: unsubscribe " + pair);
    }
}
