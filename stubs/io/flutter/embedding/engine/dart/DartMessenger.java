/*
 * Stand-in for Flutter's messenger (not served). Two of them are joined: what one sends reaches
 * the handler that the other holds for the channel, so the platform side and a run that plays
 * Dart talk to each other in one process. A message to a channel with no handler is answered null.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;

public class DartMessenger implements BinaryMessenger {
    public final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    public DartMessenger peer;

    public static DartMessenger[] pair() {
        DartMessenger platform = new DartMessenger();
        DartMessenger dart = new DartMessenger();
        platform.peer = dart;
        dart.peer = platform;
        return new DartMessenger[]{platform, dart};
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        BinaryReply reply = callback != null ? callback : r -> { };
        BinaryMessageHandler handler = peer.handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
