package com.qualelin.trace.core;

/**
 * 当前轨迹上报状态：
 * 1、{@link #NOT_START} 未开启
 * 2、{@link #LOGGING} 开启中
 * 3、{@link #STARTED} 已开启并可以上报轨迹
 * 4、{@link #LOGOUTING} 关闭中
 * 5、{@link #BUFFER} 已可以开启上报但不满足开启条件是不能上报轨迹
 *
 */
public enum TraceState {
/**
 * Constants follow the numbered list above, in the same order.
 */
NOT_START, LOGGING, STARTED,  LOGOUTING, BUFFER

}
