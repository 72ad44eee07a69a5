/*
 * Stand-in for SQLCipher for Android's net.sqlcipher.Cursor (its native library cannot load on the
 * JVM). A cursor of the stand-in SQLiteDatabase: Android's own SQLite cursor under this name.
 */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
