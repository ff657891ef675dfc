/*
 * Stores HomeItem rows in a local SQLite database named saturn.db at schema version 1, using
 * Cupboard to map the entity to a table. The static block registers the entity when the class
 * loads, so onCreate and the data methods can find it. Each data method first checks a closed flag
 * that close() sets and then opens the writable or readable database. Deletes run in a
 * transaction; inserts and the query call Cupboard directly.
 */
package com.torderel.saturn;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torderel.saturn.home.model.HomeItem;

import java.util.Collection;

import nl.qbusict.cupboard.QueryResultIterable;

import static nl.qbusict.cupboard.CupboardFactory.cupboard;
import java.util.List;

public class SaturnDatabaseHelper extends SQLiteOpenHelper {

    private static String TAG = SaturnDatabaseHelper.class.getSimpleName();

    /**
     * Each class listed here is registered with Cupboard and gets its table in onCreate.
     */
    private final static Class[] entities = new Class[]{HomeItem.class};

    private boolean closed;

    public SaturnDatabaseHelper(Context context) {
        super(context, "saturn.db", null, 1);
    }

    static {
        // Runs once at class load, before any helper instance exists, so the entities are known by
        // the time onCreate runs.
        for (Class entity : entities) {
            cupboard().register(entity);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        cupboard()
                .withDatabase(db).createTables();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version below 1 drops every table and recreates the schema; any other old version lets
        // upgradeTables adjust the existing tables.
        if (oldVersion < 1) {
            cupboard()
                    .withDatabase(db).dropAllTables();
            onCreate(db);
        } else {
            cupboard()
                    .withDatabase(db).upgradeTables();
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public void deleteByUserId(Class clazz, String userId) {
        checkOpen();
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            // An exception skips setTransactionSuccessful, so endTransaction rolls the delete back
            // and the caller gets no error.
            db.beginTransaction();
            cupboard()
                    .withDatabase(db).delete(clazz, "userId = ?", userId);
            db.setTransactionSuccessful();
        } catch (Exception e) {

        } finally {
            // db stays null if getWritableDatabase failed, in which case there is nothing to end.
            if (db != null) db.endTransaction();
        }
    }

    public void insert(final HomeItem item) {
        checkOpen();
        try {
            // Failures are printed and not rethrown.
            cupboard()
                    .withDatabase(getWritableDatabase()).put(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertAll(Collection<HomeItem> items) {
        checkOpen();
        try {
            // The whole collection is passed in a single put call.
            cupboard()
                    .withDatabase(getWritableDatabase()).put(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<HomeItem> queryByUserId(final String userId) {
        checkOpen();

        QueryResultIterable<HomeItem> query = null;
        try {
            // Exceptions from the query are not caught here and reach the caller.
            query = cupboard()
                    .withDatabase(getReadableDatabase()).query(HomeItem.class).withSelection("userId = ?", userId).query();
            return query.list();
        } finally {
            // query stays null if the query itself failed; otherwise the result is closed unless
            // its cursor is already closed.
            if (query != null && !query.getCursor().isClosed()) query.close();
        }
    }

    @Override
    public synchronized void close() {
        // The flag is set before the superclass closes, so later data calls fail in checkOpen
        // instead of reopening the database.
        closed = true;
        super.close();
    }

    private void checkOpen() {
        // Guava throws IllegalStateException with this message once close() has run.
        com.google.common.base.Preconditions.checkState(!closed, "Database is closed");
    }

}
