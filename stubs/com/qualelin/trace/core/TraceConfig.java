// Stand-in for the trace SDK's global settings (com.qualelin.trace.core.TraceConfig): the service and entity
// the points are stored under.
package com.qualelin.trace.core;

public class TraceConfig {
    public static long serviceId;
    public static String entityName;
}
