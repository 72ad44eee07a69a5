/*
 * Fixes the listener result type to byte[], leaving onSuccess and onError to implement.
 */
package com.evtevia.pda.okhttp.listener;

public abstract class OkhttpByteRequestListener extends OkhttpRequestListener<byte[]> {

}
