// Stand-in for the library's message factory.
package com.caplin.datasource.messaging;

import com.caplin.datasource.messaging.container.ContainerMessage;
import com.caplin.datasource.messaging.record.RecordType1Message;

public class MessageFactory {

    public ContainerMessage createContainerMessage(String subject) {
        return new ContainerMessage(subject);
    }

    public RecordType1Message createRecordType1Message(String subject) {
        return new RecordType1Message(subject);
    }
}
