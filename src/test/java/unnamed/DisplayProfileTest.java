/*
 * Checks DisplayProfile's size tier on sizes just inside and just past each limit, and that a
 * width not smaller than the height counts as landscape.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DisplayProfileTest extends GameHost {

	@Test
	public void sizeTiersChangeAtThePortraitAndLandscapeLimits() {
		// Each row is width, height and tier, so 240x320 stays tier 1 while 241x320 and 240x321
		// reach tier 2.
		int[][] sizes = { { 128, 160, 0 }, { 129, 160, 1 }, { 128, 161, 1 }, { 240, 320, 1 }, { 241, 320, 2 },
				{ 240, 321, 2 }, { 220, 176, 0 }, { 221, 176, 1 }, { 220, 177, 1 }, { 176, 176, 0 },
				{ 400, 240, 1 }, { 401, 240, 2 }, { 400, 241, 2 } };
		for (int[] size : sizes) {
			DisplayProfile profile = new DisplayProfile(size[0], size[1]);
			assertEquals(size[0] + "x" + size[1], size[2], profile.getSizeTier());
			assertEquals(size[0] >= size[1], profile.isLandscape());
		}
	}
}
