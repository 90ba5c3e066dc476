/*
 * Sets the three stopped symbols directly, runs the private checkWon and compares the pay it
 * stores with a table.
 */
package com.miveza.activity;

import static com.miveza.activity.GameDriver.*;
import static org.junit.Assert.*;

import com.talrotor.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayTableTest {

	@Test
	public void payTableRanksTriplesThenHighsThenThrees() {
		GameScene game = play();
		// Each row is three symbols and their pay per coin: triples of 1, 9, 8, 7 and 3 pay most,
		// the row 9, 7, 8 pays 5, two 3s pay 5 and one 3 pays 2; the rest pay nothing.
		int[][] table = { { 1, 1, 1, 150 }, { 9, 9, 9, 80 }, { 8, 8, 8, 50 }, { 7, 7, 7, 20 }, { 3, 3, 3, 10 },
				{ 9, 7, 8, 5 }, { 3, 3, 1, 5 }, { 3, 2, 3, 5 }, { 4, 3, 3, 5 }, { 1, 3, 2, 2 }, { 7, 7, 3, 2 },
				{ 2, 2, 2, 0 }, { 9, 9, 6, 0 }, { 1, 1, 2, 0 } };
		for (int[] row : table) {
			set(game, "slot1a", row[0]);
			set(game, "slot2a", row[1]);
			set(game, "slot3a", row[2]);
			call(game, "checkWon");
			assertEquals(row[0] + "" + row[1] + row[2], row[3], (int) get(game, "pay"));
		}
	}
}
