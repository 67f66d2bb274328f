/*
 * Stand-in for the AnyChart Android chart library (com.anychart), which no registry reached here
 * serves. It is a renderer stand-in: it draws nothing, but keeps what the app gives it (each
 * series' points and name, the chart set on each view) so that a run can read back what was
 * plotted. Only the members that ActivityStep3 calls.
 */
package com.anychart.charts;

import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.core.axes.Linear;
import com.anychart.core.scatter.series.Line;
import com.anychart.core.scatter.series.Marker;
import com.anychart.core.series.Base;
import com.anychart.core.ui.Legend;
import com.anychart.core.ui.Tooltip;
import com.anychart.core.utils.Interactivity;

import java.util.ArrayList;
import java.util.List;

public class Scatter {

    private final List<Base> series = new ArrayList<>();
    private final Tooltip tooltip = new Tooltip();
    private final Interactivity interactivity = new Interactivity();
    private final Legend legend = new Legend();
    private final Linear xAxis = new Linear();
    private final Linear yAxis = new Linear();
    private final com.anychart.scales.Linear yScale = new com.anychart.scales.Linear();

    public Line line(List<DataEntry> data) {
        Line line = new Line(data);
        series.add(line);
        return line;
    }

    public Marker marker(List<DataEntry> data) {
        Marker marker = new Marker(data);
        series.add(marker);
        return marker;
    }

    public List<Base> getSeries() {
        return series;
    }

    public void title(String title) {
    }

    public Tooltip tooltip() {
        return tooltip;
    }

    public Interactivity interactivity() {
        return interactivity;
    }

    public Legend legend() {
        return legend;
    }

    /**
     * Both axis getters ignore the index and return one shared axis; the library keeps one per
     * index.
     */
    public Linear xAxis(Number index) {
        return xAxis;
    }

    public Linear yAxis(Number index) {
        return yAxis;
    }

    public com.anychart.scales.Linear yScale() {
        return yScale;
    }

    public void xGrid(Number index) {
    }

    public void yGrid(Number index) {
    }

    public void animation(Boolean enabled) {
    }

    public void padding(Double top, Double right, Double bottom, Double left) {
    }
}
