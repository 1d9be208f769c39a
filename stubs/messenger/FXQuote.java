// Stand-in for the pricing messenger's quote.
package messenger;

public class FXQuote {

    private final String currencyPair;
    private final double bidPrice;
    private final double offerPrice;
    private final long bidID;
    private final long offerID;
    private final long bidSize;
    private final long offerSize;

    public FXQuote(String currencyPair, double bidPrice, double offerPrice, long bidID, long offerID, long bidSize,
            long offerSize) {
        this.currencyPair = currencyPair;
        this.bidPrice = bidPrice;
        this.offerPrice = offerPrice;
        this.bidID = bidID;
        this.offerID = offerID;
        this.bidSize = bidSize;
        this.offerSize = offerSize;
    }

    public String getCurrencyPair() {
        return currencyPair;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public double getOfferPrice() {
        return offerPrice;
    }

    public long getBidID() {
        return bidID;
    }

    public long getOfferID() {
        return offerID;
    }

    public long getBidSize() {
        return bidSize;
    }

    public long getOfferSize() {
        return offerSize;
    }
}
