package eu.cytario.airdesign;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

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
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that the activity asked for last. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was asked for", intent);
        return start(intent);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** From the start to the home menu, by the splash's timer. */
    static Activity home() {
        Activity landing = launch();
        idle(2000);
        return next(landing);
    }
}
