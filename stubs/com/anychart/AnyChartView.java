/*
 * Stand-in for the AnyChart Android chart library (com.anychart), which no registry reached here
 * serves. It is a renderer stand-in: it draws nothing, but keeps what the app gives it (each
 * series' points and name, the chart set on each view) so that a run can read back what was
 * plotted. Only the members that ActivityStep3 calls.
 */
package com.anychart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.anychart.charts.Scatter;

public class AnyChartView extends View {

    private Scatter chart;

    public AnyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChart(Scatter chart) {
        this.chart = chart;
    }

    public Scatter getChart() {
        return chart;
    }
}
