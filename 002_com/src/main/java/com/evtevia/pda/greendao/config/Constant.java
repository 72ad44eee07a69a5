/*
 * Database file name; DBManager declares the same value in its own DB_NAME.
 */
package com.evtevia.pda.greendao.config;

public class Constant {
    public static final String DB_NAME="marketData.db";
}
