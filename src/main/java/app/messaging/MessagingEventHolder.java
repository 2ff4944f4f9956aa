/*
 * Holds one Firebase MessagingClientEvent in a final field that is fixed when the holder is built.
 */
package app.messaging;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class MessagingEventHolder {
    public final MessagingClientEvent event;

    public MessagingEventHolder(MessagingClientEvent messagingClientEvent) {
        this.event = messagingClientEvent;
    }
}
