/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.evtevia.pda.mdrh.entity;

public class EntityStub {
}
