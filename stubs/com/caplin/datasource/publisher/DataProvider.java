// Stand-in for the library's data provider interface.
package com.caplin.datasource.publisher;

public interface DataProvider {

    void onRequest(RequestEvent requestEvent);

    void onDiscard(DiscardEvent discardEvent);
}
