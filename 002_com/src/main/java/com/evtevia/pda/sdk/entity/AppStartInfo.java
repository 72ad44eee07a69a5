/*
 * Empty class with no fields or methods, so its instances carry no state.
 */
package com.evtevia.pda.sdk.entity;

public class AppStartInfo {
}
