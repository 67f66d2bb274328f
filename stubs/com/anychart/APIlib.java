/*
 * Stand-in for the AnyChart Android chart library (com.anychart), which no registry reached here
 * serves. It is a renderer stand-in: it draws nothing, but keeps what the app gives it (each
 * series' points and name, the chart set on each view) so that a run can read back what was
 * plotted. Only the members that ActivityStep3 calls.
 */
package com.anychart;

public class APIlib {

    private static final APIlib instance = new APIlib();

    public static APIlib getInstance() {
        return instance;
    }

    /** The real library renders into the active view; this stand-in renders nothing. */
    public void setActiveAnyChartView(AnyChartView view) {
    }
}
