/*
 * Lists the six HTTP verbs a request can be sent with.
 */
package com.evtevia.pda.okhttp.bean;

public enum RequestMethod {
	HEAD, POST, GET, PUT, DELETE, PATCH
}
