// Stand-in for the Flutter engine, which is not served: the called members only. No Dart runs, so the
// messenger delivers a message to a handler set on this side for its channel, or replies null.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MessageHandler> handlers = new ConcurrentHashMap<>();
    private DartEntrypoint entrypoint;
    private List<String> entrypointArgs;

    public void executeDartEntrypoint(DartEntrypoint entrypoint, List<String> args) {
        this.entrypoint = entrypoint;
        this.entrypointArgs = args;
    }

    public boolean isExecutingDart() { return entrypoint != null; }

    public List<String> getEntrypointArgs() { return entrypointArgs; }

    @Override public void send(String channel, Object message, Reply reply) {
        MessageHandler handler = handlers.get(channel);
        if (handler != null) {
            handler.onMessage(message, reply);
        } else if (reply != null) {
            reply.reply(null);
        }
    }

    @Override public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) handlers.remove(channel); else handlers.put(channel, handler);
    }

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }
    }
}
