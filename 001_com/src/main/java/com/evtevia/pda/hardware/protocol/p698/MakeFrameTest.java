/*
 * Runnable class whose main method is empty, so running it does nothing.
 */
package com.evtevia.pda.hardware.protocol.p698;

public class MakeFrameTest {

	public static void main(String[] args) {
	}

}
