/*
 * Checks that the back key in the main menu ends the process with exit status 0.
 */
package com.miveza.activity;

import static com.miveza.activity.GameDriver.*;
import static org.junit.Assert.*;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuBackTest {

	@Test
	public void backInTheMenuEndsTheApp() {
		start();
		SecurityManager before = System.getSecurityManager();
		// The manager turns System.exit into a SecurityException carrying the status and allows
		// every other permission, so the test can catch the exit and put the old manager back.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission permission) {
			}
		});
		try {
			back();
			fail("the app went on");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Restores the earlier manager so later tests in the same JVM can exit or set one
			// again.
			System.setSecurityManager(before);
		}
	}
}
