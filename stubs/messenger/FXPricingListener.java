// Stand-in for the pricing messenger's listener interface.
package messenger;

public interface FXPricingListener {

    void onConnect();

    void onDisconnect();

    void onPriceUpdate(FXQuote fxQuote);

    void onSubscriptionError(String subject, String error);
}
