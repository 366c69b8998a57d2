/*
 * Loads the hdpi menu atlas through a launch and looks regions up by name, then checks that
 * release drops the singleton and init builds a new one.
 */
package com.nordano.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.nordano.lib.game.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TexturesManagerTest {
	@Test
	@Config(qualifiers = "hdpi")
	public void regionsByNameFromTheAtlasWithThePostfix() {
		// The game loads textures/menu plus the postfix, here textures/menuhres.txt.
		Screen.launch();
		TexturesManager textures = TexturesManager.getInstance();
		TextureRegion exit = textures.getRegionByName("btn_exit");
		assertEquals(300, exit.getRegionWidth());
		assertEquals(75, exit.getRegionHeight());
		// The 300-pixel region is cut from a 600-pixel-wide page, so the region and its texture
		// report different widths.
		assertEquals(600, exit.getTexture().getWidth());
		assertNull(textures.getRegionByName("btn_unknown"));

		TexturesManager.release();
		assertNull(TexturesManager.getInstance());
		// The fresh manager from init(null) finds no btn_exit, unlike the one the launch made.
		TexturesManager.init(null);
		assertNotSame(textures, TexturesManager.getInstance());
		assertNull(TexturesManager.getInstance().getRegionByName("btn_exit"));
	}
}
