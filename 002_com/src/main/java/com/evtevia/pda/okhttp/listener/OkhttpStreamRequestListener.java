/*
 * Fixes the listener result type to InputStream, leaving onSuccess and onError to implement.
 */
package com.evtevia.pda.okhttp.listener;

import java.io.InputStream;

public abstract class OkhttpStreamRequestListener extends OkhttpRequestListener<InputStream> {

}
