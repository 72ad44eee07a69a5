/*
 * Base type for service-side IRequest implementations such as ReflexBinder.
 */
package com.evtevia.pda.common;

public abstract class RequestBinder extends IRequest.Stub {

}
