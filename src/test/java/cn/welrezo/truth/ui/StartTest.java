/*
 * Checks that a fresh start through the welcome screen reaches the main screen showing a grade "0"
 * prompt.
 */
package cn.welrezo.truth.ui;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void welcomeOpensMainWithAGradeZeroPrompt() throws Exception {
		MainActivity main = App.start().get();
		assertTrue(App.showsGrade(main, "0"));
	}
}
