// Stand-in for the library's request event.
package com.caplin.datasource.publisher;

public class RequestEvent {

    private final String subject;

    public RequestEvent(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }
}
