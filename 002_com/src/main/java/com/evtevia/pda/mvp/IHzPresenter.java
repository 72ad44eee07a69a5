/*
 * Empty marker interface with no methods; implementing it requires nothing.
 */
package com.evtevia.pda.mvp;

public interface IHzPresenter {

}
