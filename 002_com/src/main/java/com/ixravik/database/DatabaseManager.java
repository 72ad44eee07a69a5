/*
 * Stores and loads plain Java objects in SQLite by reflection, using a @Table annotation on the
 * class for the table name and @Column annotations on its fields for column names and type codes.
 * Each public operation locks on the shared DbConfig, opens a database handle through
 * DbOpenHelper, runs one statement, and closes the handle in a finally block. Failures are logged
 * or printed, not thrown, so callers see a silent no-op or an empty list. toContentValues and
 * readRow are the two mirror-image converters between objects and rows, and they use the same
 * type-code table.
 */
package com.ixravik.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DatabaseManager {

	/**
	 * Shared by every operation; opened lazily, closed and set back to null in each finally block
	 * so the next call reopens it.
	 */
	private SQLiteDatabase database;

	private DbOpenHelper helper;
	private DbConfig config;

	/**
	 * One DbConfig per config class, so managers built from getInstance share a config object and
	 * therefore the same lock.
	 */
	private static Map<Class<? extends DbConfig>, DbConfig> instances = new HashMap<Class<? extends DbConfig>, DbConfig>();

	/**
	 * Creates the config through its public no-argument constructor the first time a class is
	 * asked for, then returns that cached object on every later call.
	 */
	public static synchronized DbConfig getInstance(
			Class<? extends DbConfig> clzz) throws IllegalAccessException,
			InstantiationException {

		if (instances.get(clzz) == null) {
			instances.put(clzz, clzz.newInstance());
		}
		return instances.get(clzz);

	}

	/**
	 * Any failure building the helper is only printed, leaving helper null; later calls then fail
	 * inside the catch blocks of the getters and return without effect.
	 */
	public DatabaseManager(Context context, DbConfig config) {

		try {
			helper = new DbOpenHelper(context.getApplicationContext(),
					config.getDatabaseName(), config);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		this.config = config;

	}

	/**
	 * The database goes to sDPath only when the path is non-empty and external storage is mounted;
	 * otherwise the given context's default location is used.
	 */
	public DatabaseManager(Context context, DbConfig config, String sDPath) {

		try {
			Context newcontext = context;

			boolean isSdPresent = Environment.MEDIA_MOUNTED
					.equals(Environment.getExternalStorageState());
			if (!TextUtils.isEmpty(sDPath) && isSdPresent) {
				newcontext = new DbOpenHelper.ExternalStorageContext(
						context.getApplicationContext(), sDPath);
			}

			helper = new DbOpenHelper(newcontext, config.getDatabaseName(), config);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		this.config = config;
	}

	/**
	 * A null where is passed straight to SQLiteDatabase.delete, which removes every row of the
	 * table.
	 */
	public final <T> void delete(String where, Class<T> clazz) {
		synchronized (config) {
			Table table = getTableAnnotation(clazz);
			String tableName = getTableName(table);
			if (TextUtils.isEmpty(tableName)) {
				return;
			}

			database = getWritableDatabase();
			if (database == null) {
				return;
			}

			try {
				database.delete(tableName, where, null);
			} catch (Throwable e) {
				Logger.logError(e, "dbs", "dld");
			} finally {
				if (database != null) {
					database.close();
					database = null;
				}
			}
		}

	}

	/**
	 * isError picks the failure report: true prints the stack trace, false sends it to Logger.
	 */
	public final <T> void updateRow(String where, Object core, boolean isError) {
		synchronized (config) {
			if (core == null) {
				return;
			}

			Table table = getTableAnnotation(core.getClass());
			String tableName = getTableName(table);
			if (TextUtils.isEmpty(tableName)) {
				return;
			}
			ContentValues cv = toContentValues(core, table);
			if (cv == null) {
				return;
			}

			database = getWritableDatabase();
			if (database == null) {
				return;
			}
			try {
				database.update(tableName, cv, where, null);
			} catch (Throwable e) {
				if (isError) {
					e.printStackTrace();
				} else {
					Logger.logError(e, "dbs", "udd");
				}
			} finally {
				if (database != null) {
					database.close();
					database = null;
				}
			}
		}
	}

	public final <T> void updateRowDefault(String where, Object core) {
		updateRow(where, core, false);
	}

	/**
	 * Locks the same config that queryRows, updateRow and insert lock again; this works because
	 * Java monitors are reentrant.
	 */
	public final void saveOrUpdate(Object core, String where) {
		synchronized (config) {
			// With where null, queryRows returns an empty list, so the object is always inserted
			// rather than updated.
			List<?> itemList = queryRows(where, core.getClass(), false);
			if (itemList != null && itemList.size() != 0)
				updateRow(where, core, false);
			else
				insert(core);
		}

	}

	public final <T> void save(T core) {
		insert(core);
	}

	public final <T> void insert(T core) {
		synchronized (config) {
			database = getWritableDatabase();
			if (database == null) {
				return;
			}
			try {
				SQLiteDatabase db = database;
				Table table = getTableAnnotation(core.getClass());
				String tableName = getTableName(table);
				if (!TextUtils.isEmpty(tableName) && core != null && db != null) {
					ContentValues cv = toContentValues(core, table);
					if (cv != null) {
						db.insert(tableName, null, cv);
					}
				}
			} catch (Throwable e) {
				Logger.logError(e, "dbs", "itd");
			} finally {
				if (database != null) {
					database.close();
					database = null;
				}
			}
		}
	}

	/**
	 * Returns an empty list, never null, when the table name is missing, the database cannot be
	 * opened, where is null, or the query fails part-way.
	 */
	public final <T> List<T> queryRows(String where, Class<T> mClass,
			boolean isError) {
		synchronized (config) {
			List<T> items = new ArrayList<T>();
			Table table = getTableAnnotation(mClass);
			String tableName = getTableName(table);

			if (database == null) {
				database = getReadableDatabase(isError);
			}

			if (database == null) {
				return items;
			}

			if (TextUtils.isEmpty(tableName)) {
				return items;
			}

			if (where == null) {
				return items;
			}

			Cursor cursor = null;
			try {
				cursor = database.query(tableName, null, where, null, null,
						null, null);
				if (cursor != null) {
					while (cursor.moveToNext()) {
						items.add((T) readRow(cursor, mClass, table));
					}
				} else {
					database.close();
					database = null;
				}
			} catch (Throwable e) {
				if (!isError) {
					Logger.logError(e, "dbs", "sld");
				}
			} finally {
				if (cursor != null) {
					try {
						cursor.close();
					} catch (Throwable e) {
						if (!isError) {
							Logger.logError(e, "dbs", "sld");
						}
					}
				}

				try {
					if (database != null) {
						database.close();
						database = null;
					}
				} catch (Throwable e) {
					if (!isError) {
						Logger.logError(e, "dbs", "sld");
					}
				}
			}
			return items;
		}
	}

	public final <T> List<T> query(String where, Class<T> clazz) {
		return queryRows(where, clazz, false);
	}

	/**
	 * Needs a no-argument constructor of any visibility, because setAccessible lets it call a
	 * private one.
	 */
	private static <T> T readRow(Cursor cursor, Class<T> mClass, Table table)
			throws IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException {
		// Only fields carrying @Column are filled; the rest keep their constructor values.
		Field[] fields = getDeclaredFields2(mClass, table.useSuperclass());
		Constructor<T> constructor = mClass.getDeclaredConstructor();
		constructor.setAccessible(true);
		T row = constructor.newInstance();
		for (Field field : fields) {
			field.setAccessible(true);
			Column column = field.getAnnotation(Column.class);
			if (column != null) {
				Column cl = column;
				int coltype = cl.type();
				int colindex = cursor.getColumnIndex(cl.name());
				// Type codes: 1 short, 2 int, 3 float, 4 double, 5 long, 6 String, 7 byte array;
				// any other code leaves the field unset.
				switch (coltype) {
				case 2:
					field.set(row, cursor.getInt(colindex));
					break;
				case 1:
					field.set(row, cursor.getShort(colindex));
					break;
				case 5:
					field.set(row, cursor.getLong(colindex));
					break;
				case 3:
					field.set(row, cursor.getFloat(colindex));
					break;
				case 4:
					field.set(row, cursor.getDouble(colindex));
					break;
				case 6:
					field.set(row, cursor.getString(colindex));
					break;
				case 7:
					field.set(row, cursor.getBlob(colindex));
					break;
				default:
					break;
				}
			}
		}
		return row;
	}

	/**
	 * Uses the same type codes as readRow, so a column written here reads back into the same
	 * field.
	 */
	private static ContentValues toContentValues(Object core, Table table) {
		ContentValues cv = new ContentValues();
		Field[] fields = getDeclaredFields2(core.getClass(), table.useSuperclass());

		for (Field field : fields) {
			field.setAccessible(true);
			Column column = field.getAnnotation(Column.class);

			if (column != null) {
				Column cl = column;
				switch (cl.type()) {
				case 2:
					try {
						// Field.getInt and its siblings need a field of a matching primitive type;
						// a boxed field throws IllegalArgumentException, which escapes this catch.
						int value = field.getInt(core);
						cv.put(cl.name(), value);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
					break;
				case 1:
					try {
						short value = field.getShort(core);
						cv.put(cl.name(), value);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
					break;
				case 5:
					try {
						long value = field.getLong(core);
						cv.put(cl.name(), value);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
					break;
				case 3:
					try {
						float value = field.getFloat(core);
						cv.put(cl.name(), value);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
					break;
				case 4:
					try {
						double value = field.getDouble(core);
						cv.put(cl.name(), value);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
					break;
				case 6:
					try {
						String value = (String) field.get(core);
						cv.put(cl.name(), value);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
					break;
				case 7:
					try {
						byte[] value = (byte[]) field.get(core);
						cv.put(cl.name(), value);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
				}
			}
		}

		return cv;
	}

	/**
	 * 
	 * @param clzz
	 * @param isDb
	 *            true to read the superclass's fields, false for clzz's own
	 */
	private static Field[] getDeclaredFields2(Class<?> clzz, boolean isDb) {
		if (clzz == null) {
			return null;
		}

		Class<?> myclzz = null;
		if (isDb) {
			myclzz = clzz.getSuperclass();
		} else {
			myclzz = clzz;
		}
		// Only one level is read: a class whose @Table has useSuperclass set loses its own fields
		// and keeps only those of its direct superclass.
		return myclzz.getDeclaredFields();
	}

	/**
	 * Reuses an already open handle, so a handle opened for writing also serves reads.
	 */
	private SQLiteDatabase getReadableDatabase(boolean isError) {
		try {
			if (database == null) {
				database = helper.getReadableDatabase();
			}
		} catch (Throwable e) {
			if (!isError) {
				Logger.logError(e, "dbs", "grd");
			} else {
				e.printStackTrace();
			}
		}

		return database;
	}

	/**
	 * A read-only handle is closed and replaced, because inserts, updates and deletes need write
	 * access.
	 */
	private SQLiteDatabase getWritableDatabase() {
		try {
			if (database == null || database.isReadOnly()) {
				if (database != null) {
					database.close();
				}
				database = helper.getWritableDatabase();
			}
		} catch (Throwable e) {
			Logger.logError(e, "dbs", "gwd");
		}
		return database;
	}

	private static <T> String getTableName(Table table) {
		if (table == null) {
			return null;
		} else {
			return table.name();
		}
	}

	private static <T> Table getTableAnnotation(Class<T> clazz) {
		Table table = (Table) clazz.getAnnotation(Table.class);
		return table;
	}

	/**
	 * Building Where clause with only equalized list
	 * 
	 * @param whereStatement
	 *            includes key value pairs
	 */
	public static String buildWhereClause(Map<String, String> whereStatement) {
		if (whereStatement == null)
			return "";

		StringBuilder sb = new StringBuilder();
		boolean isFirst = true;
		// Clauses are joined with " and " in the map's iteration order, e.g. {id=5, name=O'Neil}
		// gives id = '5' and name = 'O''Neil'; a null map gives an empty string.
		for (String key : whereStatement.keySet()) {
			// Quotes are doubled so a value cannot end the string literal.
			String value = whereStatement.get(key);
			if (value != null) {
				value = value.replace("'", "''");
			}
			if (isFirst) {
				sb.append(key).append(" = '").append(value)
						.append("'");
				isFirst = false;
			} else {
				sb.append(" and ").append(key).append(" = '")
						.append(value).append("'");
			}
		}

		return sb.toString();
	}
}
