/*
 * Checks the three ways to start a search and the sizing rule behind the first two. Find by room
 * (mode 1) and find by airflow (mode 2) step their inputs with plus and minus buttons within fixed
 * limits. On Next they set param_size to the first size whose envelope holds the working point.
 * Pick a size (mode 3) sets param_size from the size button. The tests read the outcome from
 * CalcSingleton's static params and from the intents and toasts the screens leave.
 */
package eu.cytario.airdesign;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find by room, by airflow and by a direct choice, and the sizing rules behind them. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {

    /**
     * Text of a TextView; the step 1 screens show their two inputs in textView12 and textView22.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void findByRoomPicksTheFirstSizeThatHoldsThePoint() {
        Activity step1a = Screens.find(R.id.find1);
        // Room mode opens on 100 m2 and 4 people.
        assertEquals("100", text(step1a, R.id.textView12));
        assertEquals("4", text(step1a, R.id.textView22));
        Screens.click(step1a, R.id.Step1aNext);
        assertEquals(ActivityStep2.class, Screens.next(step1a).getClass());
        // 100 m2 needs 504 m3/h at 188 Pa: past size 2's envelope, inside size 3's.
        assertEquals(3, CalcSingleton.param_size);
        assertEquals(504f, CalcSingleton.result_flow, 0.01f);
        // Prev finishes step 1a instead of starting another screen.
        Screens.click(step1a, R.id.Step1aPrev);
        assertTrue(step1a.isFinishing());
    }

    @Test
    public void roomValuesStopAtTheirLimits() {
        Activity step1a = Screens.find(R.id.find1);
        // Each limit gets one more click after it is reached, and the value must not move.
        Screens.clickUntil(step1a, R.id.Step1aSurfaceMinus, R.id.textView12, "10");
        Screens.click(step1a, R.id.Step1aSurfaceMinus);
        assertEquals("10", text(step1a, R.id.textView12));
        Screens.clickUntil(step1a, R.id.Step1aSurfacePlus, R.id.textView12, "600");
        Screens.click(step1a, R.id.Step1aSurfacePlus);
        assertEquals(600, CalcSingleton.param_surface);
        Screens.clickUntil(step1a, R.id.Step1aPopulationMinus, R.id.textView22, "1");
        Screens.click(step1a, R.id.Step1aPopulationMinus);
        assertEquals(1, CalcSingleton.param_population);
        Screens.clickUntil(step1a, R.id.Step1aPopulationPlus, R.id.textView22, "50");
        Screens.click(step1a, R.id.Step1aPopulationPlus);
        assertEquals("50", text(step1a, R.id.textView22));
    }

    @Test
    public void findByAirflowPicksTheFirstSizeThatHoldsThePoint() {
        Activity step1b = Screens.find(R.id.find2);
        assertEquals("700", text(step1b, R.id.textView12));
        assertEquals("100", text(step1b, R.id.textView22));
        Screens.click(step1b, R.id.Step1bNext);
        assertEquals(ActivityStep2.class, Screens.next(step1b).getClass());
        assertEquals(3, CalcSingleton.param_size);
        Screens.click(step1b, R.id.Step1bPrev);
        assertTrue(step1b.isFinishing());
    }

    @Test
    public void airflowValuesStayOnTheirGridAndWithinTheirLimits() {
        Activity step1b = Screens.find(R.id.find2);
        Screens.click(step1b, R.id.Step1bFlowMinus);
        // One minus, then 80 plus clicks. The check after every click catches a step that leaves
        // the 50 grid, passes 3700 or updates the text without param_flow.
        for (int i = 0; i < 80; i++) {
            Screens.click(step1b, R.id.Step1bFlowPlus);
            int flow = Integer.parseInt(text(step1b, R.id.textView12));
            assertTrue("flow " + flow, flow <= 3700 && flow % 50 == 0 && flow == CalcSingleton.param_flow);
        }
        assertEquals("3700", text(step1b, R.id.textView12));
        // Flow stops at 150 at the bottom; ESP runs from 0 to 500.
        Screens.clickUntil(step1b, R.id.Step1bFlowMinus, R.id.textView12, "150");
        Screens.click(step1b, R.id.Step1bFlowMinus);
        assertEquals(150, CalcSingleton.param_flow);
        Screens.clickUntil(step1b, R.id.Step1bESPMinus, R.id.textView22, "0");
        Screens.click(step1b, R.id.Step1bESPMinus);
        assertEquals(0, CalcSingleton.param_esp);
        Screens.clickUntil(step1b, R.id.Step1bESPPlus, R.id.textView22, "500");
        Screens.click(step1b, R.id.Step1bESPPlus);
        assertEquals("500", text(step1b, R.id.textView22));
    }

    @Test
    public void noSizeFoundShowsAToastAndStays() {
        Activity step1b = Screens.find(R.id.find2);
        // Both inputs at their maximum, where no size holds the point.
        Screens.clickUntil(step1b, R.id.Step1bFlowPlus, R.id.textView12, "3700");
        Screens.clickUntil(step1b, R.id.Step1bESPPlus, R.id.textView22, "500");
        Screens.click(step1b, R.id.Step1bNext);
        assertEquals("Size not found, try changing input conditions", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(step1b).getNextStartedActivity());
        // A failed search leaves param_size at 0 and starts no screen.
        assertEquals(0, CalcSingleton.param_size);
    }

    @Test
    public void firstFitNearTheEdgesOfTheEnvelopes() {
        // (500, 50) lies just inside size 2; (550, 50) is past its 540 m3/h edge.
        Screens.byAirflow("500", "50");
        assertEquals(2, CalcSingleton.param_size);
        Screens.byAirflow("550", "50");
        assertEquals(3, CalcSingleton.param_size);
        // (2100, 287 with the margin) lies inside the size 6 envelope that the chart draws.
        Screens.byAirflow("2100", "250");
        assertEquals(6, CalcSingleton.param_size);
    }

    @Test
    public void unknownFindModeGivesMinusOne() {
        // Reaches the home menu first, then sets a mode that no find button sets.
        Screens.home();
        CalcSingleton.findMode = 0;
        assertEquals(-1, CalcSingleton.GetFirstSizeWithFlow());
    }

    @Test
    public void pickASizeNeedsASizeButton() {
        Activity step1c = Screens.find(R.id.find3);
        // Without a size chosen, Next only shows a toast.
        Screens.click(step1c, R.id.Step1cNext);
        assertEquals("Please select a size", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(step1c).getNextStartedActivity());
        Screens.click(step1c, R.id.Step1cSize5);
        assertEquals(ActivityStep2.class, Screens.next(step1c).getClass());
        assertEquals(5, CalcSingleton.param_size);
        Screens.click(step1c, R.id.Step1cPrev);
        assertTrue(step1c.isFinishing());
    }
}
