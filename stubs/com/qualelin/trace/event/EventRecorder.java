// Stand-in for the trace SDK's event log (com.qualelin.trace.event.EventRecorder): keeps "event,data" lines.
package com.qualelin.trace.event;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventRecorder {
    private static final EventRecorder INSTANCE = new EventRecorder();
    private final List<String> events = new CopyOnWriteArrayList<>();

    public static EventRecorder getInstance() {
        return INSTANCE;
    }

    public void enqueue(String event, String data, Context context) {
        events.add(event + "," + data);
    }
}
