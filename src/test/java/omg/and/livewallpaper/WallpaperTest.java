/*
 * Checks under Robolectric that a wallpaper engine reports its settings to the renderer as log
 * entries tagged "wallpaper-jni". On creation it sends all the PrefKey defaults in one batch.
 * After that it sends only a changed setting, sends nothing for an unrelated preference and
 * nothing once destroyed. State is reset before each test through TestDevice.reset().
 */
package omg.and.livewallpaper;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.service.wallpaper.WallpaperService;

import java.util.Iterator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	@Before
	public void setUp() throws Exception {
		TestDevice.reset();
	}

	/**
	 * Batches reach the renderer on threads of their own: waits until it has logged count of them,
	 * then long enough for one more to arrive.
	 */
	private static List<ShadowLog.LogItem> batches(int count) throws InterruptedException {
		// Polls up to 100 times at 50 ms each, about 5 s, and returns without failing if the count
		// is never reached.
		for (int i = 0; i < 100 && ShadowLog.getLogsForTag("wallpaper-jni").size() < count; i++) {
			Thread.sleep(50);
		}
		// This extra wait lets a surplus batch arrive, so the later size checks can catch it.
		Thread.sleep(200);
		return ShadowLog.getLogsForTag("wallpaper-jni");
	}

	@Test
	public void engineSendsTheDeclaredSettingsToTheRenderer() throws Exception {
		final Intent bind = new Intent(WallpaperService.SERVICE_INTERFACE).setClassName("net.zalbetia.lwp.fireball.lite",
				Wallpaper.class.getName());
		final Wallpaper.WallpaperEngine engine = (Wallpaper.WallpaperEngine) Robolectric.buildService(Wallpaper.class, bind)
				.create().bind().get().onCreateEngine();
		engine.onCreate(null);

		final StringBuilder defaults = new StringBuilder();
		for (Iterator iter = PrefKey.byKey.values().iterator(); iter.hasNext();) {
			final PrefKey pk = (PrefKey) iter.next();
			// Each entry reads baseName:type:default; in map order, for example "speed:f:0.7;".
			defaults.append(pk.baseName).append(':').append(pk.type).append(':').append(pk.defaultValue).append(';');
		}
		final List<ShadowLog.LogItem> first = batches(1);
		assertEquals(1, first.size());
		assertEquals(defaults.toString(), first.get(0).msg);

		G.preferences.edit().putFloat("speed:prefkey:f", 0.7f).commit();
		assertEquals("speed:f:0.7;", batches(2).get(1).msg);

		// This preference is not a setting, so the batch count must stay at 2.
		G.preferences.edit().putLong("whats_new_screen_last_version_code", 3).commit();
		assertEquals(2, batches(2).size());

		engine.onDestroy();
		// After onDestroy, a setting change must send no batch.
		G.preferences.edit().putFloat("speed:prefkey:f", 0.2f).commit();
		assertEquals(2, batches(2).size());
	}
}
