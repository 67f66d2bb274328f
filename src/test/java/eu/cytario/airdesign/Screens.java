package eu.cytario.airdesign;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part in tests: starts the activities that the app asks for, as Android would.
 */
final class Screens {

    private Screens() {
    }

    /** Starts the app as the launcher does. */
    static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("eu.cytario.airdesign");
        assertNotNull("no launcher activity", intent);
        return start(intent);
    }

    /** Starts the activity that the intent names. */
    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup() runs create, start, post-create, resume and visible, so views exist and
            // clicks work.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class named in an intent but absent from the classpath fails the test.
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that the activity asked for last. */
    static Activity next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started screen is opened
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was asked for", intent);
        return start(intent);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void idle(long millis) {
        // Runs the main-looper tasks due within this time, such as the app's delayed starts and
        // animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** From the start to the home menu, then to the first step of the find button's mode. */
    static Activity find(int findButton) {
        Activity home = home();
        click(home, findButton);
        return next(home);
    }

    /** Clicks the button until the text view shows the value. */
    static void clickUntil(Activity activity, int button, int textView, String value) {
        TextView text = activity.findViewById(textView);
        // At most 100 clicks; a value never shown fails the assert below instead of looping
        // forever.
        for (int i = 0; i < 100 && !text.getText().toString().equals(value); i++) click(activity, button);
        assertEquals(value, text.getText().toString());
    }

    /** Mode 2 from the start: enters the flow and ESP with plus and minus, then Next. */
    static Activity byAirflow(String flow, String esp) {
        Activity step1b = find(R.id.find2);
        // Plus above the 700 default and minus otherwise; a value off the button's path fails
        // clickUntil.
        int flowButton = Integer.parseInt(flow) > 700 ? R.id.Step1bFlowPlus : R.id.Step1bFlowMinus;
        clickUntil(step1b, flowButton, R.id.textView12, flow);
        int espButton = Integer.parseInt(esp) > 100 ? R.id.Step1bESPPlus : R.id.Step1bESPMinus;
        clickUntil(step1b, espButton, R.id.textView22, esp);
        click(step1b, R.id.Step1bNext);
        return next(step1b);
    }

    /** From the controller screen through "add more" to the options screen. */
    static Activity options(Activity step2) {
        click(step2, R.id.addMore);
        // The options screen opens only after the add-more animation, which 600 ms covers.
        idle(600);
        return next(step2);
    }

    /** From the start to the home menu, by the splash's timer. */
    static Activity home() {
        Activity landing = launch();
        // The splash opens the home menu after 2000 ms of looper time.
        idle(2000);
        return next(landing);
    }
}
