/*
 * Fixes the listener result type to String, leaving onSuccess and onError to implement.
 */
package com.evtevia.pda.okhttp.listener;

public abstract class OkhttpStringRequestListener extends OkhttpRequestListener<String> {

}
