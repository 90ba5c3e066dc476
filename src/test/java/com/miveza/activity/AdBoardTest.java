/*
 * Covers the board of store tiles shown in the pause menu: tapping a tile opens its listing, and
 * the board slides in and out at the screen edge nearest to it.
 */
package com.miveza.activity;

import static com.miveza.activity.GameDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.talrotor.tiledmap.ADboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBoardTest {

	@Test
	public void tappingATileOpensItsStoreListing() {
		play();
		back();
		idle(1.1f);
		// Tiles are 80 wide from x 0, so 40 + 80 * i is the centre of tile i; tile 2 opens the
		// listing for game 3 and tile 9 the one for game 10.
		tap(40 + 80 * 2, 64);
		assertEquals("market://details?id=com.example.game3", shadowOf(activity).getNextStartedActivity().getDataString());
		tap(40 + 80 * 9, 64);
		assertEquals("market://details?id=com.example.game10", shadowOf(activity).getNextStartedActivity().getDataString());

		// Robolectric now requires an activity to resolve each started intent; none does, so no
		// activity is recorded as started.
		shadowOf(activity.getApplication()).checkActivities(true);
		tap(40 + 80 * 4, 64);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void showAndHideSlideAtTheEdgeTheBoardIsNear() {
		// At y 240, the middle of the 480 high screen, the board keeps to the bottom: shown, its
		// centre sits at half its 128 height, 64; hidden, at -64; a hide takes about a second.
		ADboard board = new ADboard(0, 0, 800, 128, null);
		board.setPosition(400, 240);
		board.showADBoard();
		board.onUpdate(1);
		assertEquals(64f, board.getY(), 0);
		board.hideADBoard();
		board.onUpdate(0.5f);
		assertTrue(board.getY() < 0);
		board.onUpdate(0.5f);
		assertEquals(-64f, board.getY(), 0);

		// One point above the middle it uses the top edge, entering from above 480, shown at 480 -
		// 64 = 416 and hidden at 480 + 64 = 544.
		board.setPosition(400, 241);
		board.showADBoard();
		board.onUpdate(0.01f);
		assertTrue(board.getY() > 480);
		board.onUpdate(1);
		assertEquals(416f, board.getY(), 0);
		board.hideADBoard();
		board.onUpdate(1);
		assertEquals(544f, board.getY(), 0);
	}
}
