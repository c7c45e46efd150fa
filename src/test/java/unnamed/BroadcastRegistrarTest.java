package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BroadcastRegistrarTest {

    @Test
    public void registeredReceiverGetsTheAppsBroadcast() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> received = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getAction());
            }
        };
        BroadcastRegistrar.registerReceiverSafe(context, receiver, new IntentFilter("test.PING"));
        context.sendBroadcast(new Intent("test.PING").setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("test.PING"), received);
    }

    @Test
    public void failedRegistrationGivesNull() {
        Context broken = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Intent registerReceiver(BroadcastReceiver r, IntentFilter f, int flags) {
                throw new SecurityException("not allowed");
            }
        };
        assertNull(BroadcastRegistrar.registerReceiverSafe(broken, null, new IntentFilter("x")));
    }

    @Test
    public void noNetworkInTheCauseChainShortensTheTrace() {
        Exception error = new IOException("upload failed", new UnknownHostException("host"));
        assertEquals("upload\n  UnknownHostException (no network)\n", BroadcastRegistrar.formatThrowableMessage("upload", error));
        assertTrue(BroadcastRegistrar.formatThrowableMessage("upload", new IOException("disk")).contains("java.io.IOException: disk"));
    }
}
