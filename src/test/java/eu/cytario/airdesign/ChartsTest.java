/*
 * Drives the app to the charts screen and checks its six fan charts, one AnyChartView per size in
 * CHARTS order (AnyChartView3 is size 3's, and so on). It checks which series each chart holds,
 * which chart is visible, the working point, the waiting label, the size arrows and the drop that
 * the chosen options take off the curves. Each test reaches the screen by mode 2 or mode 3 from
 * the start. So param_size and the curves it checks are what CalcSingleton holds after that flow.
 */
package eu.cytario.airdesign;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.anychart.AnyChartView;
import com.anychart.core.series.Base;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The fan charts: one per size, the working point, the size arrows and the options' drop. */
@RunWith(RobolectricTestRunner.class)
public class ChartsTest {

    /**
     * Ordered by size; the loop in the first test expects every chart here to carry the same seven
     * series.
     */
    private static final int[] CHARTS = {R.id.AnyChartView2, R.id.AnyChartView3, R.id.AnyChartView4,
            R.id.AnyChartView5, R.id.AnyChartView6, R.id.AnyChartView7};

    /**
     * Reads the series list of the chart inside the AnyChartView; an id that is not an
     * AnyChartView fails with a ClassCastException.
     */
    private static List<Base> series(Activity step3, int chart) {
        return ((AnyChartView) step3.findViewById(chart)).getChart().getSeries();
    }

    /**
     * Gives View.VISIBLE, INVISIBLE or GONE for the view.
     */
    private static int visible(Activity step3, int id) {
        return step3.findViewById(id).getVisibility();
    }

    @Test
    public void chartsShowEverySizeAndTheWorkingPoint() {
        // Mode 2 at 700 m3/h and 100 Pa first fits size 3, so chart 3 alone should be visible.
        Activity step2 = Screens.byAirflow("700", "100");
        Screens.click(step2, R.id.Step2Next);
        Activity step3 = Screens.next(step2);
        for (int chart : CHARTS) {
            List<String> names = new ArrayList<>();
            for (Base s : series(step3, chart)) names.add(s.getName());
            // Series run from MAX down through the speed curves to SELECTION, the working point,
            // which is why index 6 is read below.
            assertEquals("[MAX, 2400, 2000, 1600, 1200, 800, SELECTION]", names.toString());
            assertEquals(chart == R.id.AnyChartView3 ? View.VISIBLE : View.INVISIBLE, visible(step3, chart));
        }
        Base point = series(step3, R.id.AnyChartView3).get(6);
        assertEquals(700f, point.getData().get(0).getValue("x"));
        assertEquals(100f, point.getData().get(0).getValue("value"));
        assertEquals("Size 3", ((TextView) step3.findViewById(R.id.Step3PlotSize)).getText().toString());
        // The waiting label stays up at first and is hidden once 3000 ms of main-looper time have
        // passed.
        assertEquals(View.VISIBLE, visible(step3, R.id.TextWaiting));
        Screens.idle(3000);
        assertEquals(View.INVISIBLE, visible(step3, R.id.TextWaiting));
        // Next opens the report but leaves the charts activity in place, so Prev can still be
        // clicked and finishes it.
        Screens.click(step3, R.id.Step3Next);
        assertEquals(ActivityReport.class, Screens.next(step3).getClass());
        Screens.click(step3, R.id.Step3Prev);
        assertTrue(step3.isFinishing());
    }

    @Test
    public void sizeArrowsShowOnlyWhereTheNeighbourSizeHoldsThePoint() {
        Activity step2 = Screens.byAirflow("700", "100");
        Screens.click(step2, R.id.Step2Next);
        Activity step3 = Screens.next(step2);
        // Size 2 cannot hold the point, so there is no arrow down from size 3; size 4 can, so the
        // up arrow shows.
        assertEquals(View.INVISIBLE, visible(step3, R.id.Step3BtnSizeDown));
        assertEquals(View.VISIBLE, visible(step3, R.id.Step3BtnSizeUp));
        // Stepping up moves param_size and swaps the visible chart, and from size 4 the arrow back
        // to size 3 appears.
        Screens.click(step3, R.id.Step3BtnSizeUp);
        assertEquals(4, CalcSingleton.param_size);
        assertEquals(View.VISIBLE, visible(step3, R.id.AnyChartView4));
        assertEquals(View.INVISIBLE, visible(step3, R.id.AnyChartView3));
        assertEquals(View.VISIBLE, visible(step3, R.id.Step3BtnSizeDown));
        Screens.click(step3, R.id.Step3BtnSizeUp);
        // (700, 125) is left of the size 6 envelope: no arrow up from size 5.
        assertEquals(5, CalcSingleton.param_size);
        assertEquals(View.INVISIBLE, visible(step3, R.id.Step3BtnSizeUp));
    }

    @Test
    public void optionsPressureDropLowersTheCurves() {
        // Mode 3 with size 4 chosen directly, so no working point is entered.
        Activity step1c = Screens.find(R.id.find3);
        Screens.click(step1c, R.id.Step1cSize4);
        Activity step2 = Screens.next(step1c);
        Screens.click(step2, R.id.Step2Next);
        Base plain = series(Screens.next(step2), R.id.AnyChartView4).get(0);
        // Third point of size 4's MAX curve with no options: 590 Pa.
        assertEquals(590f, plain.getData().get(2).getValue("value"));

        Activity step2b = Screens.options(step2);
        // These two option buttons set the filter drop; 590 - 140 gives the 450 asserted below.
        Screens.click(step2b, R.id.option_3_value_1);
        Screens.click(step2b, R.id.option_4_value_3);
        Screens.click(step2b, R.id.Step2bNext);
        Activity step3 = Screens.next(step2b);
        List<Base> lowered = series(step3, R.id.AnyChartView4);
        // The F9 and G4 filters of size 4 drop 100 + 40 Pa; mode 3 draws no working point.
        assertEquals(450f, lowered.get(0).getData().get(2).getValue("value"));
        // Six series, since the SELECTION series is left out.
        assertEquals(6, lowered.size());
        // Each size's chart takes its own filters' drop: 110 + 40 Pa for size 5.
        assertEquals(400f, series(step3, R.id.AnyChartView5).get(0).getData().get(2).getValue("value"));
    }
}
