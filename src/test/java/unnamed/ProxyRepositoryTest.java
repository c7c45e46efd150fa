package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ralvovio.synccore.uSyncLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProxyRepositoryTest {

    @Test
    public void aNetworkWithoutItsOwnProxyInheritsTheGlobalOneWhileItIsOn() {
        // The preferences BaseApplication opens at start.
        AppPrefs.setPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0));
        ProxyRepository repository = new ProxyRepository();
        MediaEntry global = new MediaEntry("global", ProxyRepository.GLOBAL, 1, "proxy.lan", "", false, "", true, 3128);
        repository.save(global);

        assertSame(global, repository.getProxy(7, true));
        assertNull(repository.getProxy(7, false));
        global.visible = false;
        assertNull(repository.getProxy(7, true));

        // The entries outlive the repository, in the preferences, and reach the core through apply.
        global.visible = true;
        repository.save();
        ProxyRepository reloaded = new ProxyRepository();
        reloaded.load();
        MediaEntry read = reloaded.getProxy(ProxyRepository.GLOBAL, false);
        assertEquals("proxy.lan", read.uri);
        assertEquals(3128, read.duration);
        ProxyRepository.apply(read);
        Object[] params = uSyncLib.getProxyParams();
        assertEquals(1, ((Number) params[0]).intValue());
        assertEquals("proxy.lan", params[1]);
    }
}
