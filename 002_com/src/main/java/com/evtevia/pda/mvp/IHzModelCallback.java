/*
 * Empty marker interface; HzDataCallback extends it with onSuccess and onFailure.
 */
package com.evtevia.pda.mvp;

public interface IHzModelCallback {

}
