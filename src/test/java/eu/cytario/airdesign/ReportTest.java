/*
 * Walks to the report through the options and charts screens and checks what it shows: the
 * version, today's date, the summary values and the thirteen-row shopping list with the row each
 * part lands in. It also checks the bottom panel that mode 3 hides and the Share button. Share
 * writes Quotation.pdf to the app's external files directory and offers it through a chooser, or
 * shows a toast if the file cannot be written.
 */
package eu.cytario.airdesign;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The report and its shopping list, and sharing it as a PDF quotation. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Looks up the view id by resource name, so row 7 and "Description" give
     * ReportShopRow7Description; rows run from 1 to 13 with columns Material, Description and Qty.
     */
    private static String row(Activity report, int row, String column) {
        int id = report.getResources().getIdentifier("ReportShopRow" + row + column, "id", report.getPackageName());
        return text(report, id);
    }

    /** From the controller screen: the options clicked on the options screen, charts, report. */
    private static Activity report(Activity step2, int... options) {
        Activity step2b = Screens.options(step2);
        for (int option : options) Screens.click(step2b, option);
        Screens.click(step2b, R.id.Step2bNext);
        Activity step3 = Screens.next(step2b);
        Screens.click(step3, R.id.Step3Next);
        return Screens.next(step3);
    }

    @Test
    public void reportShowsTheSummaryAndTheUnit() {
        Activity report = report(Screens.byAirflow("700", "100"));
        Calendar c = Calendar.getInstance();
        assertEquals("Version: 2a", text(report, R.id.ReportVersion));
        // Day and month are not zero-padded, and Calendar months count from 0, hence the +1.
        assertEquals("Date: " + c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/"
                + c.get(Calendar.YEAR), text(report, R.id.ReportDate));
        assertEquals("Air handling unit, controller 1", text(report, R.id.ReportSummaryModelValue));
        // Size is shown with two digits and ESP as a float.
        assertEquals("03", text(report, R.id.ReportSummarySizeValue));
        assertEquals("700", text(report, R.id.ReportSummaryFlowValue));
        assertEquals("100.0", text(report, R.id.ReportSummaryESPValue));
        assertEquals("AHU-SM-03", row(report, 1, "Material"));
        assertEquals("Air handling unit size 03, Smart controller", row(report, 1, "Description"));
        assertEquals("1", row(report, 1, "Qty"));
        // With the Smart controller and no options, only the unit's row is filled.
        for (int r = 2; r <= 13; r++) assertEquals("", row(report, r, "Material"));
        assertEquals(View.VISIBLE, report.findViewById(R.id.ReportBottomPanel).getVisibility());
    }

    @Test
    public void reportListsHeatersFiltersAndExtras() {
        Activity step2 = Screens.byAirflow("700", "100");
        Screens.click(step2, R.id.controllerPro);
        Activity report = report(step2, R.id.option_1_value_1, R.id.option_2_value_3,
                R.id.option_3_value_2, R.id.option_4_value_1, R.id.option_5_value_1,
                R.id.option_5_value_3, R.id.option_5_value_4, R.id.option_5_value_5,
                R.id.option_5_value_6, R.id.option_5_value_7);
        // Option 1's coil stays in row 2 beside option 2's two parts in rows 13 and 3.
        String[] rows = {"AHU-PR-03", "HWC-P-03", "EPO-P-03", "FLT-M5-03", "FLT-F7-03", "RCC-03",
                "CTL-TEMP", "CTL-BACNET", "CTL-MODBUS", "CTL-ROOM", "CTL-MODPOL", "RAIL-03", "CWC-P-03"};
        for (int r = 1; r <= 13; r++) assertEquals(rows[r - 1], row(report, r, "Material"));
        // Two heaters are chosen, so the temperature kit reads (2x).
        assertEquals("Temperature control kit (2x)", row(report, 7, "Description"));
    }

    @Test
    public void modeThreeShowsNominalValuesWithoutTheBottomPanel() {
        Activity step1c = Screens.find(R.id.find3);
        Screens.click(step1c, R.id.Step1cSize4);
        Activity report = report(Screens.next(step1c));
        // Mode 3 hides the bottom panel and reports size 4's nominal 1200 m3/h and 100 Pa.
        assertEquals(View.GONE, report.findViewById(R.id.ReportBottomPanel).getVisibility());
        assertEquals("1200", text(report, R.id.ReportSummaryFlowValue));
        assertEquals("100.0", text(report, R.id.ReportSummaryESPValue));
        assertEquals("AHU-SM-04", row(report, 1, "Material"));
    }

    @Test
    public void shareWritesTheQuotationAndOffersToSendIt() throws Exception {
        Activity step2 = Screens.byAirflow("700", "100");
        Screens.click(step2, R.id.controllerPro);
        Activity report = report(step2, R.id.option_1_value_2, R.id.option_2_value_2, R.id.option_3_value_1);
        Screens.click(report, R.id.ReportBtnShare);

        File file = new File(report.getExternalFilesDir(null), "Quotation.pdf");
        // ISO-8859-1 maps each byte to one char, so the PDF can be searched as a string.
        String pdf = new String(ActivityReport.readFile(file), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-"));
        int[] summary = {R.id.ReportDate, R.id.ReportSummaryModelValue, R.id.ReportSummarySizeValue,
                R.id.ReportSummaryFlowValue, R.id.ReportSummaryESPValue};
        // Each shown value must appear as the operand of a PDF show-text operator, written (text)
        // Tj.
        for (int id : summary) assertTrue(text(report, id), pdf.contains("(" + text(report, id) + ") Tj"));
        int shown = 0;
        for (int r = 1; r <= 13; r++) {
            if (row(report, r, "Material").isEmpty()) continue;
            shown++;
            assertTrue("row " + r, pdf.contains("(" + row(report, r, "Material") + ") Tj"));
        }
        // Five list rows come from the unit and the three chosen options.
        assertEquals(5, shown);
        assertTrue(pdf.contains("(Electric post-heater, size 03) Tj"));

        // The share goes out as a chooser that wraps an ACTION_SEND with the PDF type and the
        // file's URI.
        Intent chooser = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareSendsNothingWhenTheQuotationCannotBeWritten() {
        Activity report = report(Screens.byAirflow("700", "100"));
        // A directory made at the PDF's path makes the write fail.
        assertTrue(new File(report.getExternalFilesDir(null), "Quotation.pdf").mkdirs());
        Screens.click(report, R.id.ReportBtnShare);
        assertNull(shadowOf(report).getNextStartedActivity());
        assertEquals("Quotation could not be saved", ShadowToast.getTextOfLatestToast());
    }
}
