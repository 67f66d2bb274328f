/*
 * Stand-in for the AnyChart Android chart library (com.anychart), which no registry reached here
 * serves. It is a renderer stand-in: it draws nothing, but keeps what the app gives it (each
 * series' points and name, the chart set on each view) so that a run can read back what was
 * plotted. Only the members that ActivityStep3 calls.
 */
package com.anychart.chart.common.dataentry;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataEntry {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setValue(String key, Number value) {
        values.put(key, value);
    }

    public Object getValue(String key) {
        return values.get(key);
    }
}
