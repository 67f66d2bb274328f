/*
 * Checks the start: the launcher opens the splash, whose timer opens the home menu once after 2000
 * ms, with or without a tap. The first test then prints the home menu's button labels.
 */
package eu.cytario.airdesign;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README's start command runs this class alone): the launcher opens the splash,
 * its timer opens the home menu, and the home menu's screen and buttons are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void splashOpensHomeMenuOnce() {
        Activity landing = Screens.launch();
        Screens.idle(2000);
        Activity home = Screens.next(landing);
        // No second home intent is queued, so the timer started the home menu only once.
        assertNull("home menu opened twice", shadowOf(landing).getNextStartedActivity());
        assertEquals(ActivityHome.class, home.getClass());
        // cliver reads 2 once the home menu has been opened.
        assertEquals(2, CalcSingleton.cliver);

        System.out.println("Showing: " + home.getClass().getSimpleName());
        printButtons(home.getWindow().getDecorView());
    }

    @Test
    public void tapThenTimerOpensHomeMenuOnce() {
        Activity landing = Screens.launch();
        // A tap on the splash must not add a second start to the timer's.
        Screens.click(landing, R.id.LandingLayout);
        Screens.idle(2000);
        assertEquals(ActivityHome.class.getName(),
                shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        assertNull("home menu opened twice", shadowOf(landing).getNextStartedActivity());
    }

    /**
     * Walks the view tree depth-first and prints each Button's text, so buttons nested in layouts
     * are found too.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printButtons(group.getChildAt(i));
        }
    }
}
