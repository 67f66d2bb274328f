/*
 * Stand-in for the AnyChart Android chart library (com.anychart), which no registry reached here
 * serves. It is a renderer stand-in: it draws nothing, but keeps what the app gives it (each
 * series' points and name, the chart set on each view) so that a run can read back what was
 * plotted. Only the members that ActivityStep3 calls.
 */
package com.anychart.core.series;

import com.anychart.chart.common.dataentry.DataEntry;

import java.util.List;

public class Base {

    private final List<DataEntry> data;
    private String name;

    protected Base(List<DataEntry> data) {
        this.data = data;
    }

    public void name(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<DataEntry> getData() {
        return data;
    }
}
