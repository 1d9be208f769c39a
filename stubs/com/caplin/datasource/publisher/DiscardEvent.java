// Stand-in for the library's discard event.
package com.caplin.datasource.publisher;

public class DiscardEvent {

    private final String subject;

    public DiscardEvent(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }
}
