/*
 * Declares an empty class with no fields, methods or state.
 */
package com.evtevia.pda.sdk.entity.table;

public class TestInfo {
}
