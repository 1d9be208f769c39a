// Stand-in for the library's record message.
package com.caplin.datasource.messaging.record;

public class RecordType1Message {

    private final String subject;
    private String text;
    private Long latencyChainTime;

    public RecordType1Message(String subject) {
        this.subject = subject;
        text = subject;
    }

    public String getSubject() {
        return subject;
    }

    public void setField(String name, String value) {
        text += " " + name + "=" + value;
    }

    public void setInitialLatencyChainTime(long millis) {
        latencyChainTime = millis;
    }

    @Override
    public String toString() {
        return latencyChainTime == null ? text : text + " latency=" + (System.currentTimeMillis() - latencyChainTime);
    }
}
