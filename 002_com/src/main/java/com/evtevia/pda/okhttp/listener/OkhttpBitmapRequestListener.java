/*
 * Fixes the listener result type to Bitmap, leaving onSuccess and onError to implement.
 */
package com.evtevia.pda.okhttp.listener;

import android.graphics.Bitmap;

public abstract class OkhttpBitmapRequestListener extends OkhttpRequestListener<Bitmap> {

}
