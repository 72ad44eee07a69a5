/*
 * An empty interface that declares no methods, so a class can implement it without adding any
 * code.
 */
package com.evtevia.pda.data.dao;

public interface UserDao {
}
