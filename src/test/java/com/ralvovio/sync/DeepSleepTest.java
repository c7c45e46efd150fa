package com.ralvovio.sync;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

/** Deep sleep: with the UI away, the down-core alarm stops a core with nothing to sync, the start alarm starts it. */
@RunWith(RobolectricTestRunner.class)
public class DeepSleepTest extends CoreHost {
    ShadowAlarmManager alarms;

    ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> receiver) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }

    @Test
    public void theDownCoreAlarmStopsAnIdleCoreAndTheStartAlarmStartsIt() throws Exception {
        start();
        alarms = shadowOf((AlarmManager) host.activity.getSystemService(Context.ALARM_SERVICE));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(host.activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(host.activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ShadowAlarmManager.ScheduledAlarm down = alarmFor(com.ralvovio.sync.core.DownCoreReceiver.class);
        assertNotNull(down);
        alarms.fireAlarm(down);
        waitFor(() -> !(Boolean) standIn("started"));

        ShadowAlarmManager.ScheduledAlarm up = alarmFor(com.ralvovio.sync.core.StartCoreReceiver.class);
        assertNotNull(up);
        alarms.fireAlarm(up);
        waitFor(() -> (Boolean) standIn("started"));
    }
}
