/*
 * Empty FragmentActivity subclass that adds no members of its own.
 */
package com.evtevia.pda.sdk.ac;

import android.support.v4.app.FragmentActivity;

public class BaseUI extends FragmentActivity {
}
