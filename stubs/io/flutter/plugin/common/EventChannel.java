/*
 * Stand-in for Flutter's EventChannel (not served). Dart's "listen" and "cancel" calls reach the
 * stream handler; events go back on the same channel in MethodChannel's envelopes, and null ends
 * the stream. A sink that has ended, or whose stream was cancelled, drops what it is given.
 */
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;

public final class EventChannel {
    public final BinaryMessenger messenger;
    public final String name;
    private Sink activeSink;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = (MethodCall) message;
            if ("listen".equals(call.method)) {
                // Before a second listen replaces the sink, Flutter calls onCancel(null) on the
                // handler; this stub only ends the old sink.
                if (activeSink != null) {
                    activeSink.ended = true;
                }
                activeSink = new Sink();
                handler.onListen(call.arguments, activeSink);
                reply.reply(Collections.singletonList(null));
            } else if ("cancel".equals(call.method)) {
                // Flutter answers a cancel with no active stream with an error and skips onCancel;
                // here onCancel runs and the reply is success.
                if (activeSink != null) {
                    activeSink.ended = true;
                }
                activeSink = null;
                handler.onCancel(call.arguments);
                reply.reply(Collections.singletonList(null));
            } else {
                reply.reply(null);
            }
        });
    }

    private final class Sink implements EventSink {
        boolean ended;

        @Override
        public void success(Object event) {
            if (!ended) {
                messenger.send(name, Collections.singletonList(event), null);
            }
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            if (!ended) {
                messenger.send(name, Arrays.asList(errorCode, errorMessage, errorDetails), null);
            }
        }

        @Override
        public void endOfStream() {
            if (!ended) {
                ended = true;
                messenger.send(name, null, null);
            }
        }
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
