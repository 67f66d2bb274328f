/*
 * Draws one scatter chart of ESP against airflow for each size value 2 to 7, and lets the user
 * step between sizes while only one chart is shown at a time. onCreate builds all six charts up
 * front with PlotSize. PlotSize takes a summed pressure drop from getPDsFromOptions and the fixed
 * point tables from getDataWithSize, then refreshSizeButtons hides every chart view except the one
 * matching param_size. The size buttons only change param_size and call refreshSizeButtons again,
 * so no chart is rebuilt after onCreate. The option parameters, the selected flow and pressure,
 * and the size all come from the CalcSingleton and DataSingleton classes, and param_size is
 * written back to CalcSingleton.
 */
package eu.cytario.airdesign;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.anychart.APIlib;
import com.anychart.AnyChart;
import com.anychart.AnyChartView;
import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.chart.common.dataentry.ValueDataEntry;
import com.anychart.charts.Scatter;
import com.anychart.core.scatter.series.Line;
import com.anychart.core.scatter.series.Marker;
import com.anychart.enums.HoverMode;
import com.anychart.enums.SelectionMode;

import java.util.ArrayList;
import java.util.List;

public class ActivityStep3 extends AppCompatActivity {

    /**
     * Size step buttons. refreshSizeButtons shows or hides each one depending on whether
     * CheckSizeWithFlow accepts the neighbouring size, and a hidden button cannot be pressed, so
     * visibility is the only check on the flow.
     */
    ImageButton Step3BtnSizeDown;
    ImageButton Step3BtnSizeUp;
    /**
     * Shared calculation state. It is set in onCreate before refreshSizeButtons or any button
     * handler reads param_size from it, and PlotSize assigns it again.
     */
    CalcSingleton calc;

    ConstraintLayout mainLayout;
    /**
     * Label that refreshSizeButtons rewrites with the localized Step3PlotSize text followed by the
     * current size.
     */
    TextView sizeTextview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or every lookup returns
        // null and the later setText and setVisibility calls fail.
        setContentView(R.layout.activity_step3);

        // The buttons and the label are looked up here because refreshSizeButtons at the end of
        // onCreate uses them. PlotSize looks up its own chart views.
        mainLayout = this.findViewById(R.id.mainLayout);
        sizeTextview = this.findViewById(R.id.Step3PlotSize);
        Step3BtnSizeDown = this.findViewById(R.id.Step3BtnSizeDown);
        Step3BtnSizeUp = this.findViewById(R.id.Step3BtnSizeUp);

        // Fetched before the charts are built, because refreshSizeButtons, called at the end,
        // reads calc.param_size and calls calc.CheckSizeWithFlow.
        calc = CalcSingleton.getInstance();

        // All six charts are built now, each with its own pressure-drop total, so that a later
        // size change is only a visibility switch. The contents reflect the CalcSingleton values
        // as they are at this moment, so a later parameter change does not reach these charts
        // until the activity is created again.
        PlotSize(2);
        PlotSize(3);
        PlotSize(4);
        PlotSize(5);
        PlotSize(6);
        PlotSize(7);
        // Must run after the six charts exist: it hides all chart views and shows the one for the
        // current param_size.
        refreshSizeButtons();

        // Created on the main thread inside onCreate, so the posted runnable also runs there and
        // may touch views. The waiting text is hidden after a fixed 3000 ms, whether or not the
        // chart views have finished drawing by then.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                HideWaitingText(null);
            }
        }, 3000);
    }

    /**
     * Hides the TextWaiting view. The View parameter gives it the shape of a layout click handler;
     * the delayed call in onCreate passes null, and the parameter is never read.
     */
    public void HideWaitingText(View v)
    {
        TextView t = findViewById(R.id.TextWaiting);
        t.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds and attaches the chart for one size. _sizenum must be 2 to 7, because only those
     * values select a chart view; any other value leaves anyChartView null. The same number also
     * picks the point tables in getDataWithSize and the size-bearing keys in getPDsFromOptions.
     */
    private void PlotSize(int _sizenum) {

        AnyChartView anyChartView = null;
        if (_sizenum == 2) anyChartView = findViewById(R.id.AnyChartView2);
        if (_sizenum == 3) anyChartView = findViewById(R.id.AnyChartView3);
        if (_sizenum == 4) anyChartView = findViewById(R.id.AnyChartView4);
        if (_sizenum == 5) anyChartView = findViewById(R.id.AnyChartView5);
        if (_sizenum == 6) anyChartView = findViewById(R.id.AnyChartView6);
        if (_sizenum == 7) anyChartView = findViewById(R.id.AnyChartView7);

        // With several AnyChartView instances in one activity, the target view has to be made
        // active before AnyChart.scatter() and the calls that configure the chart. That way the
        // chart commands go to this view and not to the view activated on the previous PlotSize
        // call.
        APIlib.getInstance().setActiveAnyChartView(anyChartView);

        Scatter scatter = AnyChart.scatter();
        // Tooltip, hover spot and selection are all switched off, so the curves cannot be picked
        // or highlighted and the chart serves only as a picture.
        scatter.tooltip().enabled(false);
        scatter.interactivity().hoverMode(HoverMode.BY_SPOT).spotRadius(0d);
        scatter.interactivity().selectionMode(SelectionMode.NONE);

        scatter.animation(false);
        // Padding values are in top, right, bottom, left order, giving a slightly smaller bottom
        // margin.
        scatter.padding(10d, 10d, 5d, 10d);

        scatter.title("SFPv (W/m3/s)");

        scatter.yAxis(0).title("ESP (Pa)");
        // The y minimum is fixed at 0, so the axis never extends below zero. Curve points that the
        // pressure-drop total pushes negative fall outside the plotted range instead of stretching
        // the axis down.
        scatter.yScale().minimum(0);
        scatter.xAxis(0).labels().padding(5d, 5d, 5d, 5d);
        scatter.xAxis(0).title("Airflow (m3/h)");

        scatter.xGrid(0);
        scatter.yGrid(0);

        // One total is used for all six curves of this size, and every y value from
        // getDataWithSize is lowered by it. Example: with a total of 45, the size 2 MAX point
        // (200, 500) is plotted at (200, 455).
        float PDs_agg = getPDsFromOptions(_sizenum);

        // The level argument selects the table. Level 1 becomes the series named MAX, and levels 2
        // to 6 become the series named 2400, 2000, 1600, 1200 and 800. A level with no table for
        // the size returns an empty list and therefore an empty series.
        List<DataEntry> seriesData_MAX = getDataWithSize(_sizenum, 1, PDs_agg);
        List<DataEntry> seriesData_SFP2400 = getDataWithSize(_sizenum, 2, PDs_agg);
        List<DataEntry> seriesData_SFP2000 = getDataWithSize(_sizenum, 3, PDs_agg);
        List<DataEntry> seriesData_SFP1600 = getDataWithSize(_sizenum, 4, PDs_agg);
        List<DataEntry> seriesData_SFP1200 = getDataWithSize(_sizenum, 5, PDs_agg);
        List<DataEntry> seriesData_SFP800 = getDataWithSize(_sizenum, 6, PDs_agg);


        // Each point list becomes a line series. The strokes and names set below are the only
        // things that tell the six curves apart in the legend.
        Line series_MAX = scatter.line(seriesData_MAX);
        Line series_SFP2400 = scatter.line(seriesData_SFP2400);
        Line series_SFP2000 = scatter.line(seriesData_SFP2000);
        Line series_SFP1600 = scatter.line(seriesData_SFP1600);
        Line series_SFP1200 = scatter.line(seriesData_SFP1200);
        Line series_SFP800 = scatter.line(seriesData_SFP800);

        series_MAX.stroke("2 #5f5f5f");
        series_SFP2400.stroke("2 #c24885");
        series_SFP2000.stroke("2 #f92502");
        series_SFP1600.stroke("2 #f9c849");
        series_SFP1200.stroke("2 #8ae26b");
        series_SFP800.stroke("2 #50b3ff");

        series_MAX.name("MAX");
        series_SFP2400.name("2400");
        series_SFP2000.name("2000");
        series_SFP1600.name("1600");
        series_SFP1200.name("1200");
        series_SFP800.name("800");


        // This list holds at most one point: the selected flow and ESP from the calculation.
        List<DataEntry> dataFlowSelection = new ArrayList<DataEntry>();
        calc = CalcSingleton.getInstance();

        // The selection marker is added only when findMode is below 3; otherwise the chart shows
        // the six curves alone. The marker values are read when the chart is built, and unlike the
        // curves they are not lowered by the pressure-drop total.
        if (calc.findMode < 3) {

            dataFlowSelection.add(new ValueDataEntry(calc.result_flow, calc.result_esp));
            // Debug log of the two marker coordinates.
            Log.d("dan", calc.result_flow + " " + calc.result_esp);
            // A separate marker series is used so the selection appears as a single circle with
            // its own legend entry, SELECTION, instead of joining any line.
            Marker seriesFlowSelection = scatter.marker(dataFlowSelection);
            seriesFlowSelection.normal().type("circle");
            seriesFlowSelection.name("SELECTION");
        }

        // The legend is turned on so the series names identify the curves. The third padding value
        // puts 10 px below it, separating it from the plot.
        scatter.legend().enabled(true);
        scatter.legend().fontSize(13d);
        scatter.legend().padding(0d, 0d, 10d, 0d);

        // Attaching the finished chart renders it into this view. Whether the view is visible is
        // decided separately by refreshSizeButtons.
        anyChartView.setChart(scatter);
    }

    /**
     * Adds up the pd values of the data rows selected by the option parameters in CalcSingleton
     * for the given size. Each enabled option builds a lookup key, fetches the row with
     * DataSingleton.GetDataByKey and parses its pd text as a float. A missing row or a pd that
     * does not parse adds nothing, so with no options set the result is 0.
     */
    private float getPDsFromOptions(int _sizenum) {

        // The return values are discarded; every read below goes through static members of the two
        // classes.
        DataSingleton.getInstance();
        CalcSingleton.getInstance();


        float agg = 0;
        String option_Key = "";
        ModularLDataStructure data_row = null;

        // Modular options
        if (CalcSingleton.param_option_1 > 0) {

            // The key is a controller prefix, then a part for option_1, then the size, and
            // controllers 2 and 3 share the same prefix. Example: controller 1, option_1 1 and
            // size 3 give "xxx_smarthc_3". This block clears option_Key first; the later blocks
            // assign it outright.
            option_Key = "";
            if (CalcSingleton.param_controller == 1) option_Key +="xxx_smart";
            if (CalcSingleton.param_controller == 2) option_Key +="xxx_pro";
            if (CalcSingleton.param_controller == 3) option_Key +="xxx_pro";
            if (CalcSingleton.param_option_1 == 1) option_Key +="hc_";
            if (CalcSingleton.param_option_1 == 2) option_Key +="preele_";
            option_Key += _sizenum;
            // Null when no row has this key, and the option then contributes nothing to the total.
            data_row = DataSingleton.GetDataByKey(option_Key);
            if (data_row != null) {
                try {
                    // Any parse failure, such as a null or non-numeric pd, is caught and
                    // swallowed, and agg stays unchanged.
                    agg += Float.parseFloat(data_row.pd);
                }catch (Exception ex){}
            }
        }

        // The second option assigns the prefix instead of appending to it, so the key from the
        // first block is replaced. Values 1 and 3 both map to postcc_ and value 4 maps to hc_.
        // Example: controller 2, option_2 2 and size 5 give "xxx_propostele_5".
        if (CalcSingleton.param_option_2 > 0) {
            if (CalcSingleton.param_controller == 1) option_Key ="xxx_smart";
            if (CalcSingleton.param_controller == 2) option_Key ="xxx_pro";
            if (CalcSingleton.param_controller == 3) option_Key ="xxx_pro";
            if (CalcSingleton.param_option_2 == 1) option_Key +="postcc_";
            if (CalcSingleton.param_option_2 == 2) option_Key +="postele_";
            if (CalcSingleton.param_option_2 == 3) option_Key +="postcc_";
            if (CalcSingleton.param_option_2 == 4) option_Key +="hc_";
            option_Key += _sizenum;
            data_row = DataSingleton.GetDataByKey(option_Key);
            if (data_row != null) {
                try {
                    agg += Float.parseFloat(data_row.pd);
                }catch (Exception ex){}
            }
            // Only value 3 adds a second row. The lookup above used postcc_ and this one uses
            // postele_, so both pd values are summed. Inside this block param_option_2 is always
            // 3, so only the postele_ line takes effect.
            if (CalcSingleton.param_option_2 == 3) { // option 3 also adds the postele modular pd
                if (CalcSingleton.param_controller == 1) option_Key ="xxx_smart";
                if (CalcSingleton.param_controller == 2) option_Key ="xxx_pro";
                if (CalcSingleton.param_controller == 3) option_Key ="xxx_pro";
                if (CalcSingleton.param_option_2 == 1) option_Key +="postcc_";
                if (CalcSingleton.param_option_2 == 2) option_Key +="postele_";
                if (CalcSingleton.param_option_2 == 3) option_Key +="postele_";
                if (CalcSingleton.param_option_2 == 4) option_Key +="hc_";
                option_Key += _sizenum;
                data_row = DataSingleton.GetDataByKey(option_Key);
                if (data_row != null) {
                    try {
                        agg += Float.parseFloat(data_row.pd);
                    }catch (Exception ex){}
                }
            }
        }

        // The third option has no controller prefix. The key is one of three fixed stems plus the
        // size; for example, option_3 2 and size 4 give "xxx_m5_4".
        if (CalcSingleton.param_option_3 > 0) {
            if (CalcSingleton.param_option_3 == 1) option_Key ="xxx_f9_";
            if (CalcSingleton.param_option_3 == 2) option_Key ="xxx_m5_";
            if (CalcSingleton.param_option_3 == 3) option_Key ="xxx_g4_";
            option_Key += _sizenum;
            data_row = DataSingleton.GetDataByKey(option_Key);
            if (data_row != null) {
                try {
                    agg += Float.parseFloat(data_row.pd);
                }catch (Exception ex){}
            }
        }

        // Works like the third option with its own mapping. Value 2 uses the same xxx_f9_ stem as
        // option_3 value 1, so choosing both adds that row's pd twice.
        if (CalcSingleton.param_option_4 > 0) {
            if (CalcSingleton.param_option_4 == 1) option_Key ="xxx_f7_";
            if (CalcSingleton.param_option_4 == 2) option_Key ="xxx_f9_";
            if (CalcSingleton.param_option_4 == 3) option_Key ="xxx_g4_";
            option_Key += _sizenum;
            data_row = DataSingleton.GetDataByKey(option_Key);
            if (data_row != null) {
                try {
                    agg += Float.parseFloat(data_row.pd);
                }catch (Exception ex){}
            }
        }

        // Each option_5 flag adds one row only when it is exactly 1; any other value, including 2,
        // adds nothing. Only this key and the one for 5_7 include the size.
        if (CalcSingleton.param_option_5_1 == 1) {

            // build key
            option_Key = "xxx_rcc_" + _sizenum;
            data_row = DataSingleton.GetDataByKey(option_Key);
            if (data_row != null) {
                try {
                    agg += Float.parseFloat(data_row.pd);
                }catch (Exception ex){}
            }
        }

        // Flags 5_2 to 5_6 use fixed keys without the size, so each adds the same pd to all six
        // charts.
        if (CalcSingleton.param_option_5_2 == 1) {


            // build key
            option_Key = "xxx_temp";
            data_row = DataSingleton.GetDataByKey(option_Key);
            if (data_row != null) {
                try {
                    agg += Float.parseFloat(data_row.pd);
                }catch (Exception ex){}
            }
        }

        if (CalcSingleton.param_option_5_3 == 1) {


            // build key
            option_Key = "xxx_bacnet";
            data_row = DataSingleton.GetDataByKey(option_Key);
            if (data_row != null) {
                try {
                    agg += Float.parseFloat(data_row.pd);
                }catch (Exception ex){}
            }
        }

        if (CalcSingleton.param_option_5_4 == 1) {


            // build key
            option_Key = "xxx_modbus";
            data_row = DataSingleton.GetDataByKey(option_Key);
            if (data_row != null) {
                try {
                    agg += Float.parseFloat(data_row.pd);
                }catch (Exception ex){}
            }
        }

        if (CalcSingleton.param_option_5_5 == 1) {


            // build key
            option_Key = "xxx_room";
            data_row = DataSingleton.GetDataByKey(option_Key);
            if (data_row != null) {
                try {
                    agg += Float.parseFloat(data_row.pd);
                }catch (Exception ex){}
            }
        }

        if (CalcSingleton.param_option_5_6 == 1) {


            // build key
            option_Key = "xxx_modpol";
            data_row = DataSingleton.GetDataByKey(option_Key);
            if (data_row != null) {
                try {
                    agg += Float.parseFloat(data_row.pd);
                }catch (Exception ex){}
            }
        }

        if (CalcSingleton.param_option_5_7 == 1) {


            // build key
            option_Key = "xxx_rail_" + _sizenum;
            // Like the xxx_rcc_ key, this one carries the size, so each chart gets the row for its
            // own size.
            data_row = DataSingleton.GetDataByKey(option_Key);
            if (data_row != null) {
                try {
                    agg += Float.parseFloat(data_row.pd);
                }catch (Exception ex){}
            }
        }



        // Float sum of every matched pd; getDataWithSize subtracts it from every curve point.
        return agg;
    }


    /**
     * Returns the curve points for one size (_size 2 to 7) and level (_level 1 to 6) from fixed
     * tables. Each point is (airflow, table pressure minus _aggPDs), with airflow as an Integer
     * and pressure as a Float. Within every table the airflow values never decrease, so each line
     * is drawn left to right. Any size or level outside those ranges matches no branch and gives
     * an empty list.
     */
    private List<DataEntry> getDataWithSize(int _size, int _level, float _aggPDs) {

        List<DataEntry> _tempseries = new ArrayList<DataEntry>();

        // The sizes are tested with separate ifs rather than else-if, but the values are distinct,
        // so at most one size block runs per call.
        if (_size == 2) {

            // Level 1 traces a boundary with vertical edges rather than a plain curve. Example
            // with _aggPDs 20: it starts (150, -20), (150, 510), runs down to (540, 10) and ends
            // (540, -20).
            if (_level == 1){

                _tempseries.add(new ValueDataEntry((Integer)150, (Float)(0f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)150, (Float)(530f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)200, (Float)(500f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)250, (Float)(450f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)300, (Float)(400f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)400, (Float)(270f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)425, (Float)(228f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)450, (Float)(185f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)500, (Float)(100f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)520, (Float)(65f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)540, (Float)(30f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)540, (Float)(0f - _aggPDs)));

            } else if (_level == 2){
                _tempseries.add(new ValueDataEntry((Integer)150, (Float)(287f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)200, (Float)(313f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)250, (Float)(331f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)300, (Float)(332f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)350, (Float)(318f - _aggPDs)));
            } else if (_level == 3){
                _tempseries.add(new ValueDataEntry((Integer)150, (Float)(232f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)200, (Float)(253f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)250, (Float)(265f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)300, (Float)(256f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)350, (Float)(232f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)400, (Float)(208f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)425, (Float)(194f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)450, (Float)(180f - _aggPDs)));
            } else if (_level == 4){
                _tempseries.add(new ValueDataEntry((Integer)150, (Float)(175f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)200, (Float)(191f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)250, (Float)(192f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)300, (Float)(176f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)350, (Float)(148f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)400, (Float)(120f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)425, (Float)(101f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)450, (Float)(82f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)500, (Float)(39f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)520, (Float)(18f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)540, (Float)(0f - _aggPDs)));
            }  else if (_level == 5){
                _tempseries.add(new ValueDataEntry((Integer)150, (Float)(117f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)200, (Float)(124f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)250, (Float)(113f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)300, (Float)(91f - _aggPDs)));
                // This is the only point built from a double literal, so its y value is a Double
                // instead of a Float; ValueDataEntry takes either as a Number.
                _tempseries.add(new ValueDataEntry((Integer)350, (Double)(59.5 - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)400, (Float)(28f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)425, (Float)(0f - _aggPDs)));
            } else if (_level == 6){
                _tempseries.add(new ValueDataEntry((Integer)150, (Float)(57f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)200, (Float)(50f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)250, (Float)(29f - _aggPDs)));
                // Lower levels end at a table value of 0, so with no options set the curve ends on
                // the x axis, here at airflow 300.
                _tempseries.add(new ValueDataEntry((Integer)300, (Float)(0f - _aggPDs)));
            }
        }

        if (_size == 3){

            if (_level == 1){

                // For this size the left edge of the level 1 boundary starts at 110, not 0, so its
                // lower-left corner sits above the axis when no options are set.
                _tempseries.add(new ValueDataEntry((Integer)270, (Float)(110f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)270, (Float)(580f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)300, (Float)(570f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)400, (Float)(540f - _aggPDs)));
                // The 400 entry repeats with identical values. A repeated point adds a zero-length
                // segment and leaves the drawn line unchanged; the same happens in the next four
                // levels.
                _tempseries.add(new ValueDataEntry((Integer)400, (Float)(540f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)500, (Float)(500f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)600, (Float)(450f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)700, (Float)(385f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)750, (Float)(353f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)800, (Float)(320f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)900, (Float)(240f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)950, (Float)(202f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1000, (Float)(165f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1080, (Float)(100f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1150, (Float)(30f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1150, (Float)(0f - _aggPDs)));

            } else if (_level == 2){
                _tempseries.add(new ValueDataEntry((Integer)270, (Float)(218f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)300, (Float)(233f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)400, (Float)(263f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)400, (Float)(263f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)500, (Float)(272f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)600, (Float)(270f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)700, (Float)(263f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)750, (Float)(254f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)800, (Float)(243f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)900, (Float)(213f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)950, (Float)(197f - _aggPDs)));
            } else if (_level == 3){
                _tempseries.add(new ValueDataEntry((Integer)270, (Float)(172f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)300, (Float)(181f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)400, (Float)(200f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)400, (Float)(200f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)500, (Float)(201f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)600, (Float)(196f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)700, (Float)(177f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)750, (Float)(167f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)800, (Float)(157f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)900, (Float)(126f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)950, (Float)(107f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1000, (Float)(89f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1080, (Float)(63f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1150, (Float)(28f - _aggPDs)));
            } else if (_level == 4){
                _tempseries.add(new ValueDataEntry((Integer)270, (Float)(125f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)300, (Float)(130f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)400, (Float)(137f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)400, (Float)(137f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)500, (Float)(132f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)600, (Float)(121f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)700, (Float)(97f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)750, (Float)(85f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)800, (Float)(73f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)900, (Float)(40f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)950, (Float)(22f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1000, (Float)(5f - _aggPDs)));
            }  else if (_level == 5){
                // Levels 5 and 6 for size 3 start at airflow 400, so these curves cover a narrower
                // range than the others.
                _tempseries.add(new ValueDataEntry((Integer)400, (Float)(75f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)400, (Float)(75f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)500, (Float)(64f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)600, (Float)(45f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)700, (Float)(19f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)750, (Float)(0f - _aggPDs)));
            } else if (_level == 6){
                _tempseries.add(new ValueDataEntry((Integer)400, (Float)(14f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)400, (Float)(14f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)500, (Float)(0f - _aggPDs)));
            }
        }

        if (_size == 4){

            if (_level == 1){

                // From size 4 on, level 1 opens with a horizontal run along 0 minus _aggPDs, here
                // from 500 to 600, before rising vertically at 600.
                _tempseries.add(new ValueDataEntry((Integer)500, (Float)(0f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)600, (Float)(0f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)600, (Float)(590f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)750, (Float)(520f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)925, (Float)(420f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1100, (Float)(320f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1200, (Float)(250f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1250, (Float)(210f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1300, (Float)(170f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1380, (Float)(100f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1430, (Float)(52f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1450, (Float)(30f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1450, (Float)(0f - _aggPDs)));

            } else if (_level == 2){
                _tempseries.add(new ValueDataEntry((Integer)600, (Float)(437f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)750, (Float)(442f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)925, (Float)(419f - _aggPDs)));
            } else if (_level == 3){
                _tempseries.add(new ValueDataEntry((Integer)600, (Float)(363f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)750, (Float)(358f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)925, (Float)(336f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1100, (Float)(315f - _aggPDs)));
            } else if (_level == 4){
                _tempseries.add(new ValueDataEntry((Integer)600, (Float)(280f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)750, (Float)(268f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)925, (Float)(242f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1100, (Float)(216f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1200, (Float)(192f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1250, (Float)(179f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1300, (Float)(165f - _aggPDs)));
            }  else if (_level == 5){
                _tempseries.add(new ValueDataEntry((Integer)600, (Float)(192f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)750, (Float)(175f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)925, (Float)(144f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1100, (Float)(113f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1200, (Float)(85f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1250, (Float)(70f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1300, (Float)(56f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1380, (Float)(30f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1430, (Float)(0f - _aggPDs)));
            } else if (_level == 6){
                _tempseries.add(new ValueDataEntry((Integer)600, (Float)(98f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)750, (Float)(78f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)925, (Float)(48f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1100, (Float)(0f - _aggPDs)));
            }
        }

        if (_size == 5){

            if (_level == 1){

                _tempseries.add(new ValueDataEntry((Integer)550, (Float)(0f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)600, (Float)(0f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)600, (Float)(550f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)750, (Float)(510f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)900, (Float)(460f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1000, (Float)(430f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1200, (Float)(378f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1400, (Float)(305f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1450, (Float)(285f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1500, (Float)(265f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1600, (Float)(225f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1700, (Float)(180f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1770, (Float)(140f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1840, (Float)(100f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1950, (Float)(30f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1950, (Float)(0f - _aggPDs)));
                // This boundary ends with a second horizontal run at the bottom, from 1950 to
                // 2000, after the vertical drop at 1950.
                _tempseries.add(new ValueDataEntry((Integer)2000, (Float)(0f - _aggPDs)));

            } else if (_level == 2){
                _tempseries.add(new ValueDataEntry((Integer)600, (Float)(375f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)750, (Float)(383f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)900, (Float)(386f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1000, (Float)(388f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1200, (Float)(378f - _aggPDs)));
            } else if (_level == 3){
                _tempseries.add(new ValueDataEntry((Integer)600, (Float)(305f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)750, (Float)(311f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)900, (Float)(310f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1000, (Float)(312f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1200, (Float)(308f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1400, (Float)(290f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1450, (Float)(282f - _aggPDs)));
            } else if (_level == 4){
                _tempseries.add(new ValueDataEntry((Integer)600, (Float)(235f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)750, (Float)(232f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)900, (Float)(231f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1000, (Float)(230f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1200, (Float)(211f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1400, (Float)(188f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1450, (Float)(182f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1500, (Float)(176f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1600, (Float)(163f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1700, (Float)(145f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1770, (Float)(125f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1840, (Float)(100f - _aggPDs)));
            }  else if (_level == 5){
                _tempseries.add(new ValueDataEntry((Integer)600, (Float)(155f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)750, (Float)(155f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)900, (Float)(150f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1000, (Float)(140f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1200, (Float)(116f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1400, (Float)(90f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1450, (Float)(80f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1500, (Float)(70f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1600, (Float)(49f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1700, (Float)(25f - _aggPDs)));
                // The last two points share a table value of 0, so the curve runs flat along the
                // bottom from 1770 to 1840.
                _tempseries.add(new ValueDataEntry((Integer)1770, (Float)(0f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1840, (Float)(0f - _aggPDs)));
            } else if (_level == 6){
                _tempseries.add(new ValueDataEntry((Integer)600, (Float)(83f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)750, (Float)(69f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)900, (Float)(54f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1000, (Float)(42f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1200, (Float)(0f - _aggPDs)));
            }
        }

        if (_size == 6){

            if (_level == 1){

                _tempseries.add(new ValueDataEntry((Integer)900, (Float)(0f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1000, (Float)(0f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1000, (Float)(610f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1500, (Float)(506f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1750, (Float)(428f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2000, (Float)(350f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2125, (Float)(305f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2250, (Float)(255f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2500, (Float)(160f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2650, (Float)(100f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2750, (Float)(30f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2750, (Float)(0f - _aggPDs)));

            } else if (_level == 2){
                _tempseries.add(new ValueDataEntry((Integer)1000, (Float)(388f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1500, (Float)(430f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1750, (Float)(427f - _aggPDs)));
            } else if (_level == 3){
                _tempseries.add(new ValueDataEntry((Integer)1000, (Float)(317f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1500, (Float)(343f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1750, (Float)(330f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2000, (Float)(317f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2125, (Float)(305f - _aggPDs)));
            } else if (_level == 4){
                _tempseries.add(new ValueDataEntry((Integer)1000, (Float)(245f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1500, (Float)(250f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1750, (Float)(230f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2000, (Float)(211f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2125, (Float)(197f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2250, (Float)(184f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2500, (Float)(155f - _aggPDs)));
            }  else if (_level == 5){
                _tempseries.add(new ValueDataEntry((Integer)1000, (Float)(168f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1500, (Float)(157f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1750, (Float)(135f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2000, (Float)(113f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2125, (Float)(96f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2250, (Float)(78f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2500, (Float)(35f - _aggPDs)));
                // Equal values at 2500 and 2650 give a flat stretch before the final drop to 13 at
                // 2750; this level does not reach 0.
                _tempseries.add(new ValueDataEntry((Integer)2650, (Float)(35f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2750, (Float)(13f - _aggPDs)));
            } else if (_level == 6){
                _tempseries.add(new ValueDataEntry((Integer)1000, (Float)(86f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1500, (Float)(60f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1750, (Float)(33f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2000, (Float)(0f - _aggPDs)));
            }
        }

        if (_size == 7){

            if (_level == 1){

                _tempseries.add(new ValueDataEntry((Integer)1000, (Float)(0f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1100, (Float)(0f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1100, (Float)(540f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1500, (Float)(490f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2000, (Float)(410f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2250, (Float)(370f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2500, (Float)(320f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2750, (Float)(265f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)3000, (Float)(210f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)3100, (Float)(185f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)3420, (Float)(100f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)3650, (Float)(30f - _aggPDs)));
                // Unlike the other sizes, level 1 here ends with a sloped drop from (3650, 30) to
                // (3740, 0) instead of a vertical edge.
                _tempseries.add(new ValueDataEntry((Integer)3740, (Float)(0f - _aggPDs)));

            } else if (_level == 2){
                _tempseries.add(new ValueDataEntry((Integer)1100, (Float)(340f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1500, (Float)(368f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2000, (Float)(379f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2250, (Float)(370f - _aggPDs)));
            } else if (_level == 3){
                _tempseries.add(new ValueDataEntry((Integer)1100, (Float)(290f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1500, (Float)(293f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2000, (Float)(296f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2250, (Float)(292f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2500, (Float)(282f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2750, (Float)(265f - _aggPDs)));
            } else if (_level == 4){
                _tempseries.add(new ValueDataEntry((Integer)1100, (Float)(219f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1500, (Float)(217f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2000, (Float)(210f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2250, (Float)(198f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2500, (Float)(182f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2750, (Float)(160f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)3000, (Float)(138f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)3100, (Float)(128f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)3420, (Float)(97f - _aggPDs)));
            }  else if (_level == 5){
                _tempseries.add(new ValueDataEntry((Integer)1100, (Float)(146f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1500, (Float)(138f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2000, (Float)(118f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2250, (Float)(102f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2500, (Float)(80f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2750, (Float)(52f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)3000, (Float)(25f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)3100, (Float)(0f - _aggPDs)));
            } else if (_level == 6){
                _tempseries.add(new ValueDataEntry((Integer)1100, (Float)(65f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)1500, (Float)(52f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2000, (Float)(20f - _aggPDs)));
                _tempseries.add(new ValueDataEntry((Integer)2250, (Float)(0f - _aggPDs)));
            }
        }
        // Empty when no branch matched; PlotSize passes it on as a series without points.
        return _tempseries;
    }


    /**
     * Steps param_size down by one, never below 2, then refreshes the view so the chart for the
     * new size is shown. The handler does not call CheckSizeWithFlow itself; that check only
     * decides, in refreshSizeButtons, whether the button is visible.
     */
    public void Step3BtnSizeDown(View v) {
        if (calc.param_size > 2) {
            calc.param_size--;
            refreshSizeButtons();
        }
    }
    /**
     * Mirrors the down handler with 7 as the upper bound, so a press at 7 changes nothing.
     */
    public void Step3BtnSizeUp(View v) {
        if (calc.param_size < 7) {
            calc.param_size++;
            refreshSizeButtons();
        }
    }

    /**
     * Brings the screen in line with calc.param_size: visibility of both buttons, the size label,
     * and which of the six prebuilt chart views is shown.
     */
    private void refreshSizeButtons()
    {
        // Asks CheckSizeWithFlow about the neighbouring sizes, which means 8 and 1 at the ends of
        // the range. Those answers come from CalcSingleton alone, while the handlers above still
        // clamp param_size to 2 to 7.
        if (calc.CheckSizeWithFlow(calc.param_size + 1 )) Step3BtnSizeUp.setVisibility(View.VISIBLE);
            else Step3BtnSizeUp.setVisibility(View.INVISIBLE);

        if (calc.CheckSizeWithFlow(calc.param_size - 1 )) Step3BtnSizeDown.setVisibility(View.VISIBLE);
            else Step3BtnSizeDown.setVisibility(View.INVISIBLE);

        // The label is the localized Step3PlotSize string, a space and the size; for size 4 it
        // ends in " 4".
        sizeTextview.setText(getString(R.string.Step3PlotSize) + " " + String.valueOf(calc.param_size));

        // Every chart view is hidden first so that at most one is shown below. INVISIBLE keeps
        // each view's layout space and its already built chart. If param_size lies outside 2 to 7,
        // no chart is shown.
        findViewById(R.id.AnyChartView2).setVisibility(View.INVISIBLE);
        findViewById(R.id.AnyChartView3).setVisibility(View.INVISIBLE);
        findViewById(R.id.AnyChartView4).setVisibility(View.INVISIBLE);
        findViewById(R.id.AnyChartView5).setVisibility(View.INVISIBLE);
        findViewById(R.id.AnyChartView6).setVisibility(View.INVISIBLE);
        findViewById(R.id.AnyChartView7).setVisibility(View.INVISIBLE);


        if (calc.param_size==2) findViewById(R.id.AnyChartView2).setVisibility(View.VISIBLE);
        if (calc.param_size==3) findViewById(R.id.AnyChartView3).setVisibility(View.VISIBLE);
        if (calc.param_size==4) findViewById(R.id.AnyChartView4).setVisibility(View.VISIBLE);
        if (calc.param_size==5) findViewById(R.id.AnyChartView5).setVisibility(View.VISIBLE);
        if (calc.param_size==6) findViewById(R.id.AnyChartView6).setVisibility(View.VISIBLE);
        if (calc.param_size==7) findViewById(R.id.AnyChartView7).setVisibility(View.VISIBLE);
    }

    public void Step3MenuClick(View v) {

    }

    /**
     * Uses the default back handling, which finishes this activity and returns to the previous
     * screen.
     */
    public void Step3PrevClick(View v) {
        super.onBackPressed();
    }

    /**
     * Opens the report screen with no extras and leaves this activity on the back stack, so the
     * report's back action returns here. The intent is built with the application context.
     */
    public void Step3NextClick(View v) {
        Intent intent = new Intent(getApplicationContext(), ActivityReport.class);
        startActivity(intent);
    }
}
