/*
 * Entry point with an empty body; running it does nothing.
 */
package com.evtevia.pda.okhttp.test;

public class UnitTest {
	public static void main(String[] args) {
	}

}
