package com.talvezo.soup.maker;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Robolectric's application for the tests: each test starts as a fresh process would, with the
 * game's singletons unset, and MediaPlayer can open the raw sounds.
 */
public class TestMyApplication extends MyApplication {
	@Override
	public void onCreate() {
		for (Class<?> singleton : new Class<?>[] { GameManager.class, ResourceManager.class, SceneManager.class,
				MainMenu.class, CookingScene.class, ToppingScene.class, EatingScene.class }) {
			try {
				java.lang.reflect.Field instance = singleton.getDeclaredField("INSTANCE");
				instance.setAccessible(true);
				instance.set(null, null);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
		super.onCreate();
	}
}
