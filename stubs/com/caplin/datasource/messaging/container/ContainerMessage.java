// Stand-in for the library's container message.
package com.caplin.datasource.messaging.container;

public class ContainerMessage {

    private String text;

    public ContainerMessage(String subject) {
        text = subject;
    }

    public void addElement(String subject) {
        text += " " + subject;
    }

    @Override
    public String toString() {
        return text;
    }
}
