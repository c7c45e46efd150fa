/*
 * Declares an Amazon Device Messaging handler subclass and a nested receiver subclass that hands
 * this handler's class to its base receiver constructor.
 */
package com.ralvovio.sync.service;

import com.amazon.device.messaging.ADMMessageHandlerBase;
import com.amazon.device.messaging.ADMMessageReceiver;

public class ADMMessageHandler extends ADMMessageHandlerBase {

    public ADMMessageHandler() {
        throw new NullPointerException();
    }

    public static class Receiver extends ADMMessageReceiver {

        public Receiver() {
            super(ADMMessageHandler.class);
            throw new NullPointerException();
        }
    }
}
