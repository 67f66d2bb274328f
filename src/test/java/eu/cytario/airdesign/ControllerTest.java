/*
 * Checks the controller screen and the options screen that opens from it. It covers the controller
 * each button sets in CalcSingleton, the option buttons each controller enables, how option clicks
 * set or toggle params and colour the buttons, and the heater count on the temperature control
 * button. It also covers where Next, Prev and Back lead. Screens.next takes the last started
 * intent off the queue, so a later getNextStartedActivity sees only the screens asked for after
 * it.
 */
package eu.cytario.airdesign;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The controller screen and the options screen. */
@RunWith(RobolectricTestRunner.class)
public class ControllerTest {

    /**
     * Option buttons that are disabled under controller 1 and all enabled once controller 3 is
     * chosen.
     */
    private static final int[] PRO_ONLY = {R.id.option_1_value_1, R.id.option_2_value_1,
            R.id.option_2_value_2, R.id.option_2_value_3, R.id.option_2_value_4,
            R.id.option_5_value_3, R.id.option_5_value_4, R.id.option_5_value_5, R.id.option_5_value_6};

    /**
     * Reads a view's colour; the cast needs the background to be a ColorDrawable, as the option
     * buttons' selection colours are.
     */
    private static int background(Activity activity, int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void controllerScreenPicksAControllerAndMovesOn() {
        Activity step2 = Screens.byAirflow("700", "100");
        // Mode 2 starts on controller 1 until a controller button is pressed.
        assertEquals(1, CalcSingleton.param_controller);
        Screens.click(step2, R.id.controllerPro);
        assertEquals(2, CalcSingleton.param_controller);
        Screens.click(step2, R.id.Step2Next);
        assertEquals(ActivityStep3.class, Screens.next(step2).getClass());
        // Add more waits for an animation before opening the options, so nothing is started until
        // 600 ms of looper time have passed.
        Screens.click(step2, R.id.addMore);
        assertNull("options opened before the animation ended", shadowOf(step2).getNextStartedActivity());
        Screens.idle(600);
        assertEquals(ActivityStep2b.class, Screens.next(step2).getClass());
        Screens.click(step2, R.id.Step2Prev);
        assertTrue(step2.isFinishing());
    }

    @Test
    public void optionsScreenSetsOptionsAndMovesOn() {
        Activity step2 = Screens.byAirflow("700", "100");
        Screens.click(step2, R.id.controllerPro);
        Activity step2b = Screens.options(step2);
        assertEquals(2, CalcSingleton.param_controller);
        Screens.click(step2b, R.id.option_1_value_2);
        Screens.click(step2b, R.id.option_3_value_3);
        Screens.click(step2b, R.id.option_4_value_1);
        // option_5_value_3 toggles: this click sets it to 1 and the second click below sets it
        // back to 0.
        Screens.click(step2b, R.id.option_5_value_3);
        assertEquals(2, CalcSingleton.param_option_1);
        assertEquals(3, CalcSingleton.param_option_3);
        assertEquals(1, CalcSingleton.param_option_4);
        assertEquals(1, CalcSingleton.param_option_5_3);
        // The chosen value of option 3 turns dark blue while the unchosen ones stay white.
        assertEquals(step2b.getColor(R.color.colorBlueDaikinDark), background(step2b, R.id.option_3_value_3));
        assertEquals(step2b.getColor(R.color.colorWhite), background(step2b, R.id.option_3_value_0));
        Screens.click(step2b, R.id.option_5_value_3);
        assertEquals(0, CalcSingleton.param_option_5_3);
        Screens.click(step2b, R.id.Step2bNext);
        assertEquals(ActivityStep3.class, Screens.next(step2b).getClass());
    }

    @Test
    public void eachControllerEnablesItsOptionsAndClearsThem() {
        // The options are opened without pressing a controller button, so controller 1 applies and
        // every PRO_ONLY button starts disabled.
        Activity step2b = Screens.options(Screens.byAirflow("700", "100"));
        for (int id : PRO_ONLY) assertFalse(step2b.findViewById(id).isEnabled());
        Screens.click(step2b, R.id.Step2BtnProCoil);
        assertEquals(3, CalcSingleton.param_controller);
        for (int id : PRO_ONLY) assertTrue(step2b.findViewById(id).isEnabled());
        // Picks a controller-3 heater and an extra, then switches to controller 2 to see them
        // cleared.
        Screens.click(step2b, R.id.option_2_value_4);
        Screens.click(step2b, R.id.option_5_value_7);
        Screens.click(step2b, R.id.Step2BtnPro);
        assertEquals(2, CalcSingleton.param_controller);
        // Switching controller zeroes option 2 and options 5_2 and 5_7, including 5_7, which is
        // not in PRO_ONLY.
        assertEquals(0, CalcSingleton.param_option_2);
        assertEquals(0, CalcSingleton.param_option_5_2);
        assertEquals(0, CalcSingleton.param_option_5_7);
        // The Smart button disables the controller-3 heater buttons again.
        Screens.click(step2b, R.id.Step2BtnSmart);
        assertFalse(step2b.findViewById(R.id.option_2_value_1).isEnabled());
    }

    @Test
    public void temperatureControlCountsThePreAndPostHeaters() {
        Activity step2 = Screens.byAirflow("700", "100");
        Screens.click(step2, R.id.controllerPro);
        Activity step2b = Screens.options(step2);
        Button temperature = step2b.findViewById(R.id.option_5_value_2);
        assertEquals("Temperature control", temperature.getText().toString());
        // Option 1 value 1 adds one heater and option 2 value 3 a second; option 1 value 0 removes
        // the first, so the label counts chosen heaters, not clicks.
        Screens.click(step2b, R.id.option_1_value_1);
        assertEquals("Temperature control(1x)", temperature.getText().toString());
        Screens.click(step2b, R.id.option_2_value_3);
        assertEquals("Temperature control(2x)", temperature.getText().toString());
        Screens.click(step2b, R.id.option_1_value_0);
        assertEquals("Temperature control(1x)", temperature.getText().toString());
    }

    @Test
    public void prevAndBackGoToTheStepOneScreenOfTheMode() {
        Activity step1a = Screens.find(R.id.find1);
        Screens.click(step1a, R.id.Step1aNext);
        // Mode 1 by its Next; Prev on the options screen returns to step 1a with
        // FLAG_ACTIVITY_CLEAR_TOP set.
        Activity step2b = Screens.options(Screens.next(step1a));
        Screens.click(step2b, R.id.Step2bPrev);
        Intent prev = shadowOf(step2b).getNextStartedActivity();
        assertEquals(ActivityStep1a.class.getName(), prev.getComponent().getClassName());
        assertTrue((prev.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        Activity step1c = Screens.find(R.id.find3);
        Screens.click(step1c, R.id.Step1cSize4);
        step2b = Screens.options(Screens.next(step1c));
        // Back does what Prev does, here leading to step 1c because find3 set mode 3.
        step2b.onBackPressed();
        assertEquals(ActivityStep1c.class.getName(),
                shadowOf(step2b).getNextStartedActivity().getComponent().getClassName());
    }
}
