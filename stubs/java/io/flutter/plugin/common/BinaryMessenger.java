// Stand-in for the Flutter engine, which is not served: the called members only. Messages stay objects.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void send(String channel, Object message, Reply reply);

    void setMessageHandler(String channel, MessageHandler handler);

    interface Reply { void reply(Object reply); }

    interface MessageHandler { void onMessage(Object message, Reply reply); }
}
