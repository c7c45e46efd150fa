package com.ralvovio.syncbase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Analytics;
import unnamed.EventCallback;

@RunWith(RobolectricTestRunner.class)
public class MediaStorageReceiverTest {

    @Test
    public void storageBroadcastReachesTheReceiverAndPostsEvent87() {
        List<Integer> events = new ArrayList<>();
        EventCallback listener = (id, args) -> events.add(id);
        Analytics.getInstance().addObserver(listener, 87);

        // Robolectric registers manifest receivers by their actions only, so the intent carries no
        // file: data here.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(87), events);
        Analytics.getInstance().removeObserver(listener, 87);
    }
}
