package com.ralvovio.syncbase;

import static org.junit.Assert.assertEquals;

import android.content.Intent;


import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Analytics;
import unnamed.EventCallback;

@RunWith(RobolectricTestRunner.class)
public class ExitReceiverTest {
    @Test
    public void exitActionPostsTheStopEventOnTheBus() {
        final List<Integer> events = new ArrayList<>();
        EventCallback listener = (id, args) -> events.add(id);
        Analytics.getInstance().register(listener, 91);
        try {
            new ExitReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("exit"));
            assertEquals(List.of(91), events);
        } finally {
            Analytics.getInstance().unregister(listener);
        }
    }
}
