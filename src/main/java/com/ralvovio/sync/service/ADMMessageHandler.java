package com.ralvovio.sync.service;

import unnamed.h8;
import unnamed.i8;

public class ADMMessageHandler extends h8 {

    public ADMMessageHandler() {
        // Construction always fails with NullPointerException, so no instance can be created.
        throw new NullPointerException();
    }

    public static class Receiver extends i8 {

        public Receiver() {
            super(ADMMessageHandler.class);
            // Throws after the superclass call, so Receiver never finishes constructing.
            throw new NullPointerException();
        }
    }
}
