/*
 * Checks the home menu: the menu button's about screen, the three find buttons that reset the last
 * search and open their mode, and Back, which hands off to the launcher.
 */
package eu.cytario.airdesign;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    @Test
    public void aboutShowsVersionAndGoesBack() {
        Activity home = Screens.home();
        // The same HomeMenu id opens the about screen from home and finishes it from the about
        // screen.
        Screens.click(home, R.id.HomeMenu);
        Activity about = Screens.next(home);
        String text = ((TextView) about.findViewById(R.id.AboutLine1)).getText().toString();
        assertTrue(text, text.contains("Ver.2a") && text.contains("http://app.vendor.example"));
        Screens.click(about, R.id.HomeMenu);
        assertTrue(about.isFinishing());
    }

    @Test
    public void findButtonsClearTheLastSearchAndOpenTheirMode() {
        int[] buttons = {R.id.find1, R.id.find2, R.id.find3};
        Class<?>[] screens = {ActivityStep1a.class, ActivityStep1b.class, ActivityStep1c.class};
        for (int mode = 1; mode <= 3; mode++) {
            Activity home = Screens.home();
            // Leftover values from an earlier search, which each find button must reset.
            CalcSingleton.param_controller = 2;
            CalcSingleton.param_option_4 = 1;
            CalcSingleton.param_option_5_7 = 1;
            // Each loop pass starts from a fresh home menu, and the button's index matches the
            // screen and findMode it must lead to.
            Screens.click(home, buttons[mode - 1]);
            assertEquals(screens[mode - 1], Screens.next(home).getClass());
            assertEquals(mode, CalcSingleton.findMode);
            assertEquals(1, CalcSingleton.param_controller);
            assertEquals(0, CalcSingleton.param_option_4);
            assertEquals(0, CalcSingleton.param_option_5_7);
        }
    }

    @Test
    public void backGoesToTheLauncher() {
        Activity home = Screens.home();
        home.onBackPressed();
        // Back starts the home screen intent instead of only finishing.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
    }
}
