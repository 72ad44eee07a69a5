/*
 * Holds per-call SM4 settings: mode, padding flag and a 32-entry sk array.
 */
package com.evtevia.pda.newsm4;

public class  SM4_Context
{
	public int mode=1;
	
	public boolean isPadding=true;
	
	public long[] sk=new  long[32];
}
