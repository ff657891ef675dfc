/*
 * Stand-in for LiteOrm (com.litesuits.orm, not served): a small working ORM over SQLite with the
 * members the app calls. Each class maps to the table its @Table names (else its simple name);
 * every non-static, non-transient field of a plain type is a column, the @PrimaryKey field the
 * key, @NotNull fields refuse null. Tables are created on first use. save inserts or replaces a
 * row, update rewrites the row with the object's key, queryById reads one row by key. Errors are
 * logged and answered with -1, 0, null or false, as LiteOrm does.
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiteOrm {
    private static final String TAG = "LiteOrm";
    private static final Map<String, LiteOrm> INSTANCES = new HashMap<>();

    private final SQLiteOpenHelper helper;
    private final Set<String> createdTables = new HashSet<>();
    private boolean debugged;

    private LiteOrm(Context context, String name) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized LiteOrm newSingleInstance(Context context, String name) {
        LiteOrm orm = INSTANCES.get(name);
        if (orm == null) {
            orm = new LiteOrm(context, name);
            INSTANCES.put(name, orm);
        }
        return orm;
    }

    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }

    public SQLiteDatabase openOrCreateDatabase() {
        return helper.getWritableDatabase();
    }

    public synchronized long save(Object entity) {
        try {
            SQLiteDatabase db = ensureTable(entity.getClass());
            return db.insertWithOnConflict(tableName(entity.getClass()), null, toValues(entity),
                    SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            log("save", e);
            return -1;
        }
    }

    public synchronized int update(Object entity) {
        try {
            Class<?> clazz = entity.getClass();
            SQLiteDatabase db = ensureTable(clazz);
            Field key = keyField(clazz);
            return db.update(tableName(clazz), toValues(entity), key.getName() + " = ?",
                    new String[]{String.valueOf(key.get(entity))});
        } catch (Exception e) {
            log("update", e);
            return 0;
        }
    }

    public <T> T queryById(long id, Class<T> clazz) {
        return queryById(String.valueOf(id), clazz);
    }

    public synchronized <T> T queryById(String id, Class<T> clazz) {
        if (id == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase db = ensureTable(clazz);
            cursor = db.query(tableName(clazz), null, keyField(clazz).getName() + " = ?",
                    new String[]{id}, null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            T entity = newInstance(clazz);
            for (Field field : columns(clazz)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index >= 0 && !cursor.isNull(index)) {
                    field.set(entity, read(cursor, index, field.getType()));
                }
            }
            return entity;
        } catch (Exception e) {
            log("queryById", e);
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    public synchronized boolean dropTable(Class<?> clazz) {
        try {
            helper.getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + tableName(clazz));
            createdTables.remove(tableName(clazz));
            return true;
        } catch (Exception e) {
            log("dropTable", e);
            return false;
        }
    }

    private SQLiteDatabase ensureTable(Class<?> clazz) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = tableName(clazz);
        if (!createdTables.contains(table)) {
            Field key = keyField(clazz);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
            List<Field> fields = columns(clazz);
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                sql.append(i == 0 ? "" : ", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
                // The AssignType on @PrimaryKey is ignored: the key column is plain PRIMARY KEY,
                // the key is written as the object holds it, and a generated row id is never put
                // back into the object, which LiteOrm does for AUTO_INCREMENT keys.
                if (field.equals(key)) sql.append(" PRIMARY KEY");
                if (field.isAnnotationPresent(NotNull.class)) sql.append(" NOT NULL");
            }
            // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so a field added to
            // the class later gets no column, and save and update then fail and answer -1 or 0;
            // LiteOrm adds missing columns.
            db.execSQL(sql.append(')').toString());
            createdTables.add(table);
        }
        return db;
    }

    private static String tableName(Class<?> clazz) {
        Table table = clazz.getAnnotation(Table.class);
        return table != null ? table.value() : clazz.getSimpleName();
    }

    private static Field keyField(Class<?> clazz) {
        for (Field field : columns(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        throw new IllegalArgumentException(clazz + " has no @PrimaryKey field");
    }

    private static List<Field> columns(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                        || sqlType(field.getType()) == null) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class || type == short.class) return "INTEGER";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        // Fields of any other type, such as byte arrays or serializable objects, are left out of
        // the table and never saved or read, whereas LiteOrm stores them as blobs.
        return null;
    }

    private static ContentValues toValues(Object entity) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(entity.getClass())) {
            Object value = field.get(entity);
            String name = field.getName();
            if (value == null) values.putNull(name);
            else if (value instanceof Boolean) values.put(name, (Boolean) value ? 1 : 0);
            else if (value instanceof Number && sqlType(field.getType()).equals("REAL")) values.put(name, ((Number) value).doubleValue());
            else if (value instanceof Number) values.put(name, ((Number) value).longValue());
            else values.put(name, value.toString());
        }
        return values;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) return cursor.getString(index);
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class) return cursor.getShort(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        return cursor.getDouble(index);
    }

    private static <T> T newInstance(Class<T> clazz) throws Exception {
        java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private void log(String operation, Exception e) {
        Log.w(TAG, operation + " failed: " + e);
        if (debugged) e.printStackTrace();
    }
}
