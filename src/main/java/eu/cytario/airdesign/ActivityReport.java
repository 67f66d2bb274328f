/*
 * Builds a quotation screen from the calculator's current selection and can export it as a
 * one-page A4 PDF offered through a send chooser. onCreate reads the static parameters of
 * CalcSingleton, formats the summary values, then looks up catalogue records in DataSingleton by
 * keys built from controller, options and size, and writes each hit both to a TextView and to a
 * String field. ReportBtnShareClick redraws the PDF from those same fields, so it depends on
 * onCreate having filled them first. The PDF goes to Quotation.pdf in the app's external files
 * directory through GetFileOutputStreaming and is then attached to an ACTION_SEND intent. The
 * static readFile helpers load a whole file into a byte array.
 */
package eu.cytario.airdesign;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.print.PrintAttributes;
import android.print.pdf.PrintedPdfDocument;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Calendar;

public class ActivityReport extends AppCompatActivity {
    /**
     * The summary strings keep exactly what onCreate put on screen, so the PDF repeats the
     * displayed values rather than recomputing them.
     */
    String reportDate;
    String modelSummary;
    String sizeSummary;
    String flowSummary;
    String espSummary;

    /**
     * Each shopping-list row is a material/description/quantity triple that onCreate sets
     * together. A row whose material is still null had no catalogue record, and the PDF skips it.
     * Row 1 is the only row drawn unconditionally.
     */
    String row1Material;
    String row1Description;
    String row1Qty;
    String row2Material;
    String row2Description;
    String row2Qty;
    String row3Material;
    String row3Description;
    String row3Qty;
    String row4Material;
    String row4Description;
    String row4Qty;
    String row5Material;
    String row5Description;
    String row5Qty;
    String row6Material;
    String row6Description;
    String row6Qty;
    String row7Material;
    String row7Description;
    String row7Qty;
    String row8Material;
    String row8Description;
    String row8Qty;
    String row9Material;
    String row9Description;
    String row9Qty;
    String row10Material;
    String row10Description;
    String row10Qty;
    String row11Material;
    String row11Description;
    String row11Qty;
    String row12Material;
    String row12Description;
    String row12Qty;
    // Row 13 holds option 2's record, so that it stands beside option 1's record in row 2. It is
    // shown and printed right after row 2.
    String row13Material;
    String row13Description;
    String row13Qty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_report);

        CalcSingleton calc   = CalcSingleton.getInstance();

        TextView ReportVersion = findViewById(R.id.ReportVersion);
        TextView ReportDate = findViewById(R.id.ReportDate);

        TextView ReportSummaryModelValue = findViewById(R.id.ReportSummaryModelValue);
        TextView ReportSummarySizeValue = findViewById(R.id.ReportSummarySizeValue);
        TextView ReportSummaryFlowValue = findViewById(R.id.ReportSummaryFlowValue);
        TextView ReportSummaryESPValue = findViewById(R.id.ReportSummaryESPValue);
        TextView ReportShopTitle = findViewById(R.id.ReportShopTitle);
        TextView ReportShopMaterialHeader = findViewById(R.id.ReportShopMaterialHeader);
        Button ReportBottomPanel = findViewById(R.id.ReportBottomPanel);

        // Find mode 3 hides the bottom panel. Below, it also switches flow and pressure from the
        // computed results to the nominal values.
        if (CalcSingleton.findMode == 3){
            ReportBottomPanel.setVisibility(View.GONE);
        }

        String v = getString(R.string.ReportVer);
        // The screen shows CalcSingleton.cliver with a literal "a" appended. The PDF prints its
        // own fixed version text instead.
        ReportVersion.setText( v + ": " + CalcSingleton.cliver + "a");
        v = getString(R.string.ReportDate);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1. Fields are not zero-padded, so day 5 with
        // month index 2 gives "5/3/" followed by the year.
        int month = c.get(Calendar.MONTH)+1;
        v = v + ": " + c.get(Calendar.DAY_OF_MONTH) + "/" + month + "/" + year;
        reportDate = v;
        ReportDate.setText(reportDate);

        modelSummary = getString(R.string.ReportSummaryModelValue) + CalcSingleton.param_controller;
        ReportSummaryModelValue.setText(modelSummary);

        // A literal "0" is prefixed to the size as it renders, so a size of 4 shows as "04".
        sizeSummary = "0" + CalcSingleton.param_size;
        ReportSummarySizeValue.setText(sizeSummary);

        if (CalcSingleton.findMode == 3){
            // Math.round returns a whole number, so the flow prints without decimals; for example,
            // 1234.6 becomes "1235".
            flowSummary = "" + (Math.round ( calc.NominalFlow(CalcSingleton.param_size)));
        } else {
            flowSummary = "" + (Math.round ( CalcSingleton.result_flow) );
        }
        ReportSummaryFlowValue.setText(flowSummary);

        if (CalcSingleton.findMode == 3){
            // Casting the rounded value back to float makes the text carry ".0"; for example,
            // 250.4 becomes "250.0".
            espSummary = "" + (float) Math.round(CalcSingleton.nominal_esp);
        } else {
            espSummary = "" + (float) Math.round(CalcSingleton.result_esp);
        }
        ReportSummaryESPValue.setText(espSummary);

        // Section 0
        DataSingleton ds   = DataSingleton.getInstance();
        ModularLDataStructure record;
        String section0Key;

        // The prefix is chosen by controller 1, 2 or 3. With any other controller the key stays
        // null, and string concatenation then yields the text "null" followed by the size.
        section0Key = null;
        if (CalcSingleton.param_controller == 1) { section0Key = "xxx_smartmodl_"; }
        if (CalcSingleton.param_controller == 2) { section0Key = "xxx_promodl_"; }
        if (CalcSingleton.param_controller == 3) { section0Key = "xxx_promodlic_"; }
        section0Key = section0Key + CalcSingleton.param_size;

        // Row 1 is filled on every path with a quantity of 1. Its key for controller 2 and size 3
        // would be "xxx_promodl_3".
        record = ds.GetDataByKey(section0Key);
        TextView ReportShopRow1Material = findViewById(R.id.ReportShopRow1Material);
        TextView ReportShopRow1Description = findViewById(R.id.ReportShopRow1Description);
        TextView ReportShopRow1Qty = findViewById(R.id.ReportShopRow1Qty);

        row1Material = record.pn;
        ReportShopRow1Material.setText(row1Material);

        row1Description = record.description;
        ReportShopRow1Description.setText(row1Description);

        row1Qty = "1";
        ReportShopRow1Qty.setText(row1Qty);
        try {
            float pricef = Float.parseFloat(record.pd);
        } catch (Exception ex) {
        }

        // Section 1
        String section1Key;
        // Controllers 2 and 3 share one prefix here. option_1 adds a suffix only for values 1 or
        // 2; with any other value the key is just prefix plus size. For example, controller 3,
        // option_1 = 2 and size 5 give "xxx_propreele_5".
        section1Key = section0Key;
        if (CalcSingleton.param_controller == 1) { section1Key = "xxx_smart"; }
        if (CalcSingleton.param_controller == 2) { section1Key = "xxx_pro"; }
        if (CalcSingleton.param_controller == 3) { section1Key = "xxx_pro"; }
        if (CalcSingleton.param_option_1 == 1) { section1Key = section1Key + "hc_"; }
        if (CalcSingleton.param_option_1 == 2) { section1Key = section1Key + "preele_"; }

        section1Key = section1Key + CalcSingleton.param_size;

        record = ds.GetDataByKey(section1Key);

        // A missing record leaves the row 2 fields null. The screen row then keeps its layout
        // text, and the PDF omits the row.
        if (record == null){

        } else {

            TextView ReportShopRow2Material = findViewById(R.id.ReportShopRow2Material);
            TextView ReportShopRow2Description = findViewById(R.id.ReportShopRow2Description);
            TextView ReportShopRow2Qty = findViewById(R.id.ReportShopRow2Qty);

            row2Material = record.pn;
            ReportShopRow2Material.setText(row2Material);

            row2Description = record.description;
            ReportShopRow2Description.setText(row2Description);

            row2Qty = "1";
            ReportShopRow2Qty.setText(row2Qty);
            try {
                float pricef = Float.parseFloat(record.pd);
            } catch (Exception ex) {
            }
        }

        // Section 1 alternatives
        if (CalcSingleton.param_controller == 1) { section1Key = "xxx_smart"; }
        if (CalcSingleton.param_controller == 2) { section1Key = "xxx_pro"; }
        if (CalcSingleton.param_controller == 3) { section1Key = "xxx_pro"; }

        if (CalcSingleton.param_option_2 == 1) { section1Key = section1Key + "postcc_"; }
        if (CalcSingleton.param_option_2 == 2) { section1Key = section1Key + "postele_"; }
        // Option 3 stands for two parts. The first lookup uses the CC key for row 13, and the ELE
        // key is looked up below for row 3.
        if (CalcSingleton.param_option_2 == 3) {
            section1Key = section1Key + "postcc_";
        }
        // option_2 = 4 reuses the "hc_" suffix that option_1 = 1 uses, so rows 2 and 13 can show
        // the same record.
        if (CalcSingleton.param_option_2 == 4) { section1Key = section1Key + "hc_"; }

        section1Key = section1Key + CalcSingleton.param_size;
        record = ds.GetDataByKey(section1Key);

        if (record == null){

        } else {

            TextView ReportShopRow13Material = findViewById(R.id.ReportShopRow13Material);
            TextView ReportShopRow13Description = findViewById(R.id.ReportShopRow13Description);
            TextView ReportShopRow13Qty = findViewById(R.id.ReportShopRow13Qty);

            row13Material = record.pn;
            ReportShopRow13Material.setText(row13Material);

            row13Description = record.description;
            ReportShopRow13Description.setText(row13Description);
            row13Qty = "1";
            ReportShopRow13Qty.setText(row13Qty);

            // Only option_2 = 3 gets a second record. It is written to row 3, after the CC record
            // has already gone to row 13.
            if (CalcSingleton.param_option_2 == 3){
                // includes 1st alternative CC and 2nd alternative ELE
                if (CalcSingleton.param_controller == 1) { section1Key = "xxx_smart"; }
                if (CalcSingleton.param_controller == 2) { section1Key = "xxx_pro"; }
                if (CalcSingleton.param_controller == 3) { section1Key = "xxx_pro"; }

                if (CalcSingleton.param_option_2 == 1) { section1Key = section1Key + "postcc_"; }
                if (CalcSingleton.param_option_2 == 2) { section1Key = section1Key + "postele_"; }
                // Inside this block option_2 is always 3, so this is the only suffix line that
                // matches. The size is appended to the fresh prefix again.
                if (CalcSingleton.param_option_2 == 3) { section1Key = section1Key + "postele_"; }
                if (CalcSingleton.param_option_2 == 4) { section1Key = section1Key + "hc_"; }

                section1Key = section1Key + CalcSingleton.param_size;
                record = ds.GetDataByKey(section1Key);

                TextView ReportShopRow3Material = findViewById(R.id.ReportShopRow3Material);
                TextView ReportShopRow3Description = findViewById(R.id.ReportShopRow3Description);
                TextView ReportShopRow3Qty = findViewById(R.id.ReportShopRow3Qty);

                row3Material = record.pn;
                ReportShopRow3Material.setText(row3Material);

                row3Description = record.description;
                ReportShopRow3Description.setText(row3Description);

                row3Qty = "1";
                ReportShopRow3Qty.setText(row3Qty);

                try {
                    float pricef = Float.parseFloat(record.pd);
                } catch (Exception ex) {
                }
            }
        }

        // Filter, option 3
        String filterF9Key = section1Key;
        if (CalcSingleton.param_option_3 == 1) { filterF9Key = "xxx_f9_"; }
        if (CalcSingleton.param_option_3 == 2) { filterF9Key = "xxx_m5_"; }
        if (CalcSingleton.param_option_3 == 3) { filterF9Key = "xxx_g4_"; }

        filterF9Key = filterF9Key + CalcSingleton.param_size;

        record = ds.GetDataByKey(filterF9Key);

        if (record == null){

        } else {

            TextView ReportShopRow4Material = findViewById(R.id.ReportShopRow4Material);
            TextView ReportShopRow4Description = findViewById(R.id.ReportShopRow4Description);
            TextView ReportShopRow4Qty = findViewById(R.id.ReportShopRow4Qty);

            row4Material = record.pn;
            ReportShopRow4Material.setText(row4Material);

            row4Description = record.description;
            ReportShopRow4Description.setText(row4Description);

            row4Qty = "1";
            ReportShopRow4Qty.setText(row4Qty);
            try {
                float pricef = Float.parseFloat(record.pd);
            } catch (Exception ex) {
            }
        }

        // Filter, option 4
        String filterF7Key = filterF9Key;
        // option_4 = 2 uses the same prefix as option_3 = 1, so rows 4 and 5 then hold the same
        // record.
        if (CalcSingleton.param_option_4 == 1) { filterF7Key = "xxx_f7_"; }
        if (CalcSingleton.param_option_4 == 2) { filterF7Key = "xxx_f9_"; }
        if (CalcSingleton.param_option_4 == 3) { filterF7Key = "xxx_g4_"; }

        filterF7Key = filterF7Key + CalcSingleton.param_size;

        record = ds.GetDataByKey(filterF7Key);
        if (record == null){

        } else {
            TextView ReportShopRow5Material = findViewById(R.id.ReportShopRow5Material);
            TextView ReportShopRow5Description = findViewById(R.id.ReportShopRow5Description);
            TextView ReportShopRow5Qty = findViewById(R.id.ReportShopRow5Qty);

            row5Material = record.pn;
            ReportShopRow5Material.setText(row5Material);

            row5Description = record.description;
            ReportShopRow5Description.setText(row5Description);

            row5Qty = "1";
            ReportShopRow5Qty.setText(row5Qty);

            try {
                float pricef = Float.parseFloat(record.pd);
            } catch (Exception ex) {
            }
        }

        // RCC
        String rccKey = filterF7Key;
        // RCC has only one value (1); the key gets the size appended like the filter keys.
        if (CalcSingleton.param_option_5_1 == 1) {rccKey = "xxx_rcc_";}

        rccKey = rccKey + CalcSingleton.param_size;
        record = ds.GetDataByKey(rccKey);

        if (record == null){

        } else {

            TextView ReportShopRow6Material = findViewById(R.id.ReportShopRow6Material);
            TextView ReportShopRow6Description = findViewById(R.id.ReportShopRow6Description);
            TextView ReportShopRow6Qty = findViewById(R.id.ReportShopRow6Qty);

            row6Material = record.pn;
            ReportShopRow6Material.setText(row6Material);

            row6Description = record.description;
            ReportShopRow6Description.setText(row6Description);

            row6Qty = "1";
            ReportShopRow6Qty.setText(row6Qty);
            try {
                float pricef = Float.parseFloat(record.pd);
            } catch (Exception ex) {
            }
        }

        // Temperature Only Control
        String tempKey = rccKey;
        // This key, like the BACnet, Modbus, room and Modbus-pol keys below, has no size appended.
        // A single record serves every unit size.
        if (CalcSingleton.param_option_5_2 == 1) {tempKey = "xxx_temp";}
        // The lookup only runs when the option is 1. Otherwise record is set to null directly, so
        // the fallback key is never looked up.
        record = CalcSingleton.param_option_5_2 == 1 ? ds.GetDataByKey(tempKey) : null;

        if (record == null){

        } else {

            TextView ReportShopRow7Material = findViewById(R.id.ReportShopRow7Material);
            TextView ReportShopRow7Description = findViewById(R.id.ReportShopRow7Description);
            TextView ReportShopRow7Qty = findViewById(R.id.ReportShopRow7Qty);

            row7Material = record.pn;
            ReportShopRow7Material.setText(row7Material);

            row7Description = record.description;
            // Counts how many of option_1 and option_2 are set (0 to 2). With both set, the screen
            // shows the description followed by " (2x)".
            int controllerCount = 0;
            if (CalcSingleton.param_option_1 > 0) { controllerCount = controllerCount + 1;}
            if (CalcSingleton.param_option_2 > 0) { controllerCount = controllerCount + 1;}

            if (controllerCount > 0){
                ReportShopRow7Description.setText(row7Description + " (" + controllerCount + "x)");
            } else {
                // row7Description keeps the bare description, so the PDF prints it without the
                // count suffix.
                ReportShopRow7Description.setText(row7Description);
            }

            row7Qty = "1";
            ReportShopRow7Qty.setText(row7Qty);

            try {
                float pricef = Float.parseFloat(record.pd);
            } catch (Exception ex) {
            }
        }

        // BACNET
        String bacnetKey = tempKey;
        if (CalcSingleton.param_option_5_3 == 1) {bacnetKey = "xxx_bacnet";}

        record = CalcSingleton.param_option_5_3 == 1 ? ds.GetDataByKey(bacnetKey) : null;

        if (record == null){

        } else {
            TextView ReportShopRow8Material = findViewById(R.id.ReportShopRow8Material);
            TextView ReportShopRow8Description = findViewById(R.id.ReportShopRow8Description);
            TextView ReportShopRow8Qty = findViewById(R.id.ReportShopRow8Qty);

            row8Material = record.pn;
            ReportShopRow8Material.setText(row8Material);

            row8Description = record.description;
            ReportShopRow8Description.setText(row8Description);

            row8Qty = "1";
            ReportShopRow8Qty.setText(row8Qty);

            try {
                float pricef = Float.parseFloat(record.pd);
            } catch (Exception ex) {
            }
        }

        // MODBUS
        String modbusKey = bacnetKey;
        if (CalcSingleton.param_option_5_4 == 1) {modbusKey = "xxx_modbus";}

        record = CalcSingleton.param_option_5_4 == 1 ? ds.GetDataByKey(modbusKey) : null;

        if (record == null){

        } else {
            TextView ReportShopRow9Material = findViewById(R.id.ReportShopRow9Material);
            TextView ReportShopRow9Description = findViewById(R.id.ReportShopRow9Description);
            TextView ReportShopRow9Qty = findViewById(R.id.ReportShopRow9Qty);

            row9Material = record.pn;
            ReportShopRow9Material.setText(row9Material);

            row9Description = record.description;
            ReportShopRow9Description.setText(row9Description);

            row9Qty = "1";
            ReportShopRow9Qty.setText(row9Qty);

            try {
                float pricef = Float.parseFloat(record.pd);
            } catch (Exception ex) {
            }
        }

        // ROOM
        String roomKey = modbusKey;
        if (CalcSingleton.param_option_5_5 == 1) {roomKey = "xxx_room";}

        record = CalcSingleton.param_option_5_5 == 1 ? ds.GetDataByKey(roomKey) : null;

        if (record == null){

        } else {
            TextView ReportShopRow10Material = findViewById(R.id.ReportShopRow10Material);
            TextView ReportShopRow10Description = findViewById(R.id.ReportShopRow10Description);
            TextView ReportShopRow10Qty = findViewById(R.id.ReportShopRow10Qty);

            row10Material = record.pn;
            ReportShopRow10Material.setText(row10Material);

            row10Description = record.description;
            ReportShopRow10Description.setText(row10Description);

            row10Qty = "1";
            ReportShopRow10Qty.setText(row10Qty);

            try {
                float pricef = Float.parseFloat(record.pd);
            } catch (Exception ex) {
            }
        }

        // MODPOL
        String modbusPolKey = roomKey;
        if (CalcSingleton.param_option_5_6 == 1) {modbusPolKey = "xxx_modpol";}

        record = CalcSingleton.param_option_5_6 == 1 ? ds.GetDataByKey(modbusPolKey) : null;

        if (record == null){

        } else {
            TextView ReportShopRow11Material = findViewById(R.id.ReportShopRow11Material);
            TextView ReportShopRow11Description = findViewById(R.id.ReportShopRow11Description);
            TextView ReportShopRow11Qty = findViewById(R.id.ReportShopRow11Qty);

            row11Material = record.pn;
            ReportShopRow11Material.setText(row11Material);

            row11Description = record.description;
            ReportShopRow11Description.setText(row11Description);

            row11Qty = "1";
            ReportShopRow11Qty.setText(row11Qty);

            try {
                float pricef = Float.parseFloat(record.pd);
            } catch (Exception ex) {
            }
        }

        // RAIL
        String railKey = modbusPolKey;
        if (CalcSingleton.param_option_5_7 == 1) {railKey = "xxx_rail_";}
        // Unlike the switch options above, the rail key gets the size appended and is looked up
        // even when option_5_7 is not 1.
        railKey = railKey + CalcSingleton.param_size;

        record = ds.GetDataByKey(railKey);

        if (record == null){

        } else {
            TextView ReportShopRow12Material = findViewById(R.id.ReportShopRow12Material);
            TextView ReportShopRow12Description = findViewById(R.id.ReportShopRow12Description);
            TextView ReportShopRow12Qty = findViewById(R.id.ReportShopRow12Qty);

            row12Material = record.pn;
            ReportShopRow12Material.setText(row12Material);

            row12Description = record.description;
            ReportShopRow12Description.setText(row12Description);

            row12Qty = "1";
            ReportShopRow12Qty.setText(row12Qty);

            try {
                float pricef = Float.parseFloat(record.pd);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Share button handler. It draws the report fields onto a single A4 PDF page, saves it as
     * Quotation.pdf and opens a chooser to send it. It relies on the row and summary fields that
     * onCreate set.
     */
    public void ReportBtnShareClick(View view) {
        Context context = view.getContext();

        // Reset the VM policy so that sharing a file:// URI is not blocked
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // A PrintedPdfDocument lays out its page in points (1/72 inch), so A4 is about 595 × 842.
        // Every coordinate drawn below uses that unit.
        PrintAttributes printAttributes = new
                PrintAttributes.Builder().
                setMediaSize(PrintAttributes.MediaSize.ISO_A4).
                setResolution(new PrintAttributes.Resolution("id", "print", 100, 100)).
                setColorMode(PrintAttributes.COLOR_MODE_COLOR).
                setMinMargins(PrintAttributes.Margins.NO_MARGINS).
                build();

        PrintedPdfDocument doc = new PrintedPdfDocument(context, printAttributes);

        // Only one page is produced. With all thirteen rows the list ends near y = 650, and the
        // terms text ends near y = 740, which still fits on A4.
        PdfDocument.Page page = doc.startPage(0);

        // The paint object is shared across all draw calls. Its alignment, typeface and size carry
        // over to later calls, so each block resets the attributes it needs.
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.daikin_logo1);
        // The first drawable is scaled into a 165 × 50 box at the top left. The second drawable
        // fills a 180 × 50 box directly below it.
        canvas.drawBitmap(bitmap, null, new RectF(50, 50, 215, 100), paint);
        Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(),
                R.drawable.assembly_r_lowres);
        canvas.drawBitmap(bitmap2, null, new RectF(50, 100, 230, 150), paint);

        // The header text is right-aligned, so it ends at x = 529, which is also the right edge of
        // the summary values below.
        int cursor_y = 110;
        int cursor_x = 480;

        paint.setTextSize(10);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("Ver.: 2a", cursor_x + 49, cursor_y, paint);
        canvas.drawText(reportDate, cursor_x + 49, cursor_y + 20, paint);
        paint.setTextAlign(Paint.Align.LEFT);

        cursor_x = 50 + 4;
        // y becomes 110 + 20 + 60 = 190. From there the layout steps to Summary at 230, Model at
        // 260, Size 280, Flow 300, Pressure 320, Shopping list 350, the column header at 380 and
        // row 1 at 410.
        cursor_y = cursor_y + 20 + 60;
        canvas.drawText("This quotation document has been sent from the Daikin Air Design mobile application",
                cursor_x, cursor_y, paint);

        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        cursor_y += 40;
        canvas.drawText("Summary", cursor_x, cursor_y, paint);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        cursor_y += 30;
        canvas.drawText("Model", cursor_x + 10, cursor_y, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // Labels are drawn left-aligned at x = 64 and values right-aligned at x = 529. Each
        // summary line toggles alignment and weight between the two.
        canvas.drawText(modelSummary, cursor_x + 475, cursor_y, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        cursor_y += 20;
        canvas.drawText("Size", cursor_x + 10, cursor_y, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText(sizeSummary, cursor_x + 475, cursor_y, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        cursor_y += 20;
        canvas.drawText("Flow (m3/h)", cursor_x + 10, cursor_y, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText(flowSummary, cursor_x + 475, cursor_y, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        cursor_y += 20;
        canvas.drawText("External static pressure (Pa)", cursor_x + 10, cursor_y, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText(espSummary, cursor_x + 475, cursor_y, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        cursor_y += 30;
        canvas.drawText("Shopping list", cursor_x, cursor_y, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        cursor_y += 30;
        // The three columns start at x = 64, 174 and 474. The row text below uses the same offsets
        // so that it lines up under these headers.
        canvas.drawText("Material name", cursor_x + 10, cursor_y, paint);
        canvas.drawText("Description", cursor_x + 10 + 110, cursor_y, paint);
        canvas.drawText("Qty", cursor_x + 10 + 410, cursor_y, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        cursor_y += 30;
        canvas.drawText(row1Material, cursor_x + 10, cursor_y, paint);
        canvas.drawText(row1Description, cursor_x + 10 + 110, cursor_y, paint);
        canvas.drawText(row1Qty, cursor_x + 10 + 410, cursor_y, paint);

        // Each present row moves the cursor down by 20. The drawing order is 1, 2, 13, 3 through
        // 12, so absent rows leave no gap.
        int deltaRow = 20;
        // Only the material field is checked. Description and quantity are always assigned in the
        // same onCreate block, so they are non-null whenever material is.
        if (this.row2Material != null) {
            cursor_y = cursor_y + deltaRow;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            canvas.drawText(row2Material, cursor_x + 10, cursor_y, paint);
            canvas.drawText(row2Description, cursor_x + 10 + 110, cursor_y, paint);
            canvas.drawText(row2Qty, cursor_x + 10 + 410, cursor_y, paint);
        }

        if (this.row13Material != null) {
            cursor_y = cursor_y + deltaRow;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            canvas.drawText(row13Material, cursor_x + 10, cursor_y, paint);
            canvas.drawText(row13Description, cursor_x + 10 + 110, cursor_y, paint);
            canvas.drawText(row13Qty, cursor_x + 10 + 410, cursor_y, paint);
        }

        if (this.row3Material != null) {
            cursor_y = cursor_y + deltaRow;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            canvas.drawText(row3Material, cursor_x + 10, cursor_y, paint);
            canvas.drawText(row3Description, cursor_x + 10 + 110, cursor_y, paint);
            canvas.drawText(row3Qty, cursor_x + 10 + 410, cursor_y, paint);
        }

        if (this.row4Material != null) {
            cursor_y = cursor_y + deltaRow;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            canvas.drawText(row4Material, cursor_x + 10, cursor_y, paint);
            canvas.drawText(row4Description, cursor_x + 10 + 110, cursor_y, paint);
            canvas.drawText(row4Qty, cursor_x + 10 + 410, cursor_y, paint);
        }

        if (this.row5Material != null) {
            cursor_y = cursor_y + deltaRow;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            canvas.drawText(row5Material, cursor_x + 10, cursor_y, paint);
            canvas.drawText(row5Description, cursor_x + 10 + 110, cursor_y, paint);
            canvas.drawText(row5Qty, cursor_x + 10 + 410, cursor_y, paint);
        }

        if (this.row6Material != null) {
            cursor_y = cursor_y + deltaRow;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            canvas.drawText(row6Material, cursor_x + 10, cursor_y, paint);
            canvas.drawText(row6Description, cursor_x + 10 + 110, cursor_y, paint);
            canvas.drawText(row6Qty, cursor_x + 10 + 410, cursor_y, paint);
        }

        if (this.row7Material != null) {
            cursor_y = cursor_y + deltaRow;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            canvas.drawText(row7Material, cursor_x + 10, cursor_y, paint);
            canvas.drawText(row7Description, cursor_x + 10 + 110, cursor_y, paint);
            canvas.drawText(row7Qty, cursor_x + 10 + 410, cursor_y, paint);
        }

        if (this.row8Material != null) {
            cursor_y = cursor_y + deltaRow;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            canvas.drawText(row8Material, cursor_x + 10, cursor_y, paint);
            canvas.drawText(row8Description, cursor_x + 10 + 110, cursor_y, paint);
            canvas.drawText(row8Qty, cursor_x + 10 + 410, cursor_y, paint);
        }

        if (this.row9Material != null) {
            cursor_y = cursor_y + deltaRow;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            canvas.drawText(row9Material, cursor_x + 10, cursor_y, paint);
            canvas.drawText(row9Description, cursor_x + 10 + 110, cursor_y, paint);
            canvas.drawText(row9Qty, cursor_x + 10 + 410, cursor_y, paint);
        }

        if (this.row10Material != null) {
            cursor_y = cursor_y + deltaRow;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            canvas.drawText(row10Material, cursor_x + 10, cursor_y, paint);
            canvas.drawText(row10Description, cursor_x + 10 + 110, cursor_y, paint);
            canvas.drawText(row10Qty, cursor_x + 10 + 410, cursor_y, paint);
        }

        if (this.row11Material != null) {
            cursor_y = cursor_y + deltaRow;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            canvas.drawText(row11Material, cursor_x + 10, cursor_y, paint);
            canvas.drawText(row11Description, cursor_x + 10 + 110, cursor_y, paint);
            canvas.drawText(row11Qty, cursor_x + 10 + 410, cursor_y, paint);
        }

        if (this.row12Material != null) {
            cursor_y = cursor_y + deltaRow;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            canvas.drawText(row12Material, cursor_x + 10, cursor_y, paint);
            canvas.drawText(row12Description, cursor_x + 10 + 110, cursor_y, paint);
            canvas.drawText(row12Qty, cursor_x + 10 + 410, cursor_y, paint);
        }

        // The terms block uses a smaller text size and starts 40 below the last drawn row. Its
        // last line lands at about y = 740 when all rows are present.
        paint.setTextSize(7);
        cursor_y += 40;
        canvas.drawText("Terms and Conditions", cursor_x, cursor_y, paint);
        cursor_y += 20;
        canvas.drawText("Airflow calculated according to EN 15251 (reaching minimum Category II).", cursor_x, cursor_y, paint);
        cursor_y += 15;
        canvas.drawText("For quotation please contact your local Daikin representative.", cursor_x, cursor_y, paint);
        cursor_y += 15;
        canvas.drawText("For \"Modular L Smart\" and when the outdoor temperature is below -5\u00B0C, an electrical pre-heater must be installed", cursor_x, cursor_y, paint);

        // The page must be finished before writeTo, because a PdfDocument writes only finished
        // pages.
        doc.finishPage(page);

        // GetFileOutputStreaming returns null if the file cannot be opened. When the file cannot
        // be written in full, nothing is sent.
        try (FileOutputStream os = GetFileOutputStreaming(context)) {
            // A null stream is turned into a FileNotFoundException so that the single catch
            // handles both failures. try-with-resources closes the stream, and finally closes the
            // document on every path, including the early return.
            if (os == null) throw new FileNotFoundException("Quotation.pdf");
            doc.writeTo(os);
        } catch (IOException e) {
            Toast.makeText(getApplicationContext(), "Quotation could not be saved", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            doc.close();
        }

        // The path is rebuilt with the same directory and file name that GetFileOutputStreaming
        // used. Both places must change together.
        File externalFilesDir = context.getExternalFilesDir(null);
        File file = new File(externalFilesDir, "Quotation.pdf");

        // setType is called twice and the last call wins, so the intent is sent as
        // "application/pdf". The empty EXTRA_EMAIL entry leaves the recipient to the user.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("message/rfc822");
        sendIntent.putExtra(Intent.EXTRA_EMAIL , new String[]{""});
        sendIntent.putExtra(Intent.EXTRA_CC  , "");
        sendIntent.putExtra(Intent.EXTRA_BCC  , "");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT  , "Quotation from Daikin Applied Europe");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Quotation sent from Daikin Air Design mobile application");
        Uri attachmentUri = Uri.fromFile(file);
        sendIntent.putExtra(Intent.EXTRA_STREAM,attachmentUri);
        sendIntent.setType("application/pdf");

        startActivity(Intent.createChooser(sendIntent, "Send Email Using: "));
    }

    /**
     * Opens Quotation.pdf in the app-specific external files directory and truncates any earlier
     * copy. It returns null instead of throwing when the file cannot be opened, so callers must
     * check for null.
     */
    public FileOutputStream GetFileOutputStreaming(Context con) {
        File externalFilesDir = con.getExternalFilesDir(null);
        File file = new File(externalFilesDir, "Quotation.pdf");
        Log.d("quotation", "file: " + file);
        FileOutputStream outstream = null;
        try {
            outstream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
        }
        return outstream;
    }

    public void ReportMenuClick(View view) {

    }

    /**
     * Returns the contents of the file in a byte array.
     */
    public static byte[] readFile(String filename)
            throws IOException
    {
        // Wraps the path in a File and delegates, so both overloads share the same length check
        // and close behaviour.
        return readFile(new File(filename));
    }

    /**
     * Returns the contents of the file in a byte array.
     */
    public static byte[] readFile(File file)
            throws IOException
    {
        // Open file
        RandomAccessFile f = new RandomAccessFile(file, "r");
        try {
            // Get and check length
            long longlength = f.length();
            // The narrowing cast keeps only the low 32 bits. Any length of 2^31 bytes or more
            // changes value, which the comparison detects before an array of that size is
            // allocated.
            int length = (int) longlength;
            if (length != longlength)
                throw new IOException("File size >= 2 GB");
            // Read file and return data
            byte[] data = new byte[length];
            // readFully blocks until the whole array is filled and throws EOFException if the file
            // shrinks while it is being read.
            f.readFully(data);
            return data;
        }
        finally {
            // The file is closed in finally, so the handle is released when reading succeeds and
            // when it fails.
            f.close();
        }
    }

}
