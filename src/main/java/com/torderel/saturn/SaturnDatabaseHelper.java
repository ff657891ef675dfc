package com.torderel.saturn;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torderel.saturn.home.model.HomeItem;

import java.util.Collection;
import java.util.List;

public class SaturnDatabaseHelper extends SQLiteOpenHelper {

    private static String TAG = SaturnDatabaseHelper.class.getSimpleName();

    private final static Class[] entities = new Class[]{HomeItem.class};

    private boolean closed;

    public SaturnDatabaseHelper(Context context) {
        super(context, "saturn.db", null, 1);
    }

    static {
        // Runs once at class load, before any helper is constructed.
        for (Class entity : entities) {
            c.a.a.c_2.a().a(entity);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        c.a.a.c_2.a()
                .a(db).a();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 1) {
            c.a.a.c_2.a()
                    .a(db).c();
            onCreate(db);
        } else {
            c.a.a.c_2.a()
                    .a(db).b();
        }
    }

    public boolean isClosed2() {
        return closed;
    }

    public void deleteByUserId(Class clazz, String userId) {
        checkOpen();
        // Kept null until getWritableDatabase succeeds, so finally calls endTransaction only once
        // a database was obtained.
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            c.a.a.c_2.a()
                    .a(db).a(clazz, "userId = ?", userId);
            // Reached only if the delete did not throw; otherwise endTransaction rolls back and
            // the error is not reported.
            db.setTransactionSuccessful();
        } catch (Exception e) {

        } finally {
            if (db != null) db.endTransaction();
        }
    }

    public void insert(final HomeItem item) {
        checkOpen();
        try {
            c.a.a.c_2.a()
                    .a(getWritableDatabase()).a(item);
        } catch (Exception e) {
            // Errors are printed, not passed to the caller.
            e.printStackTrace();
        }
    }

    public void insertAll(Collection<HomeItem> items) {
        checkOpen();
        try {
            c.a.a.c_2.a()
                    .a(getWritableDatabase()).a(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<HomeItem> queryByUserId(final String userId) {
        checkOpen();

        c.a.a.f query = null;
        try {
            query = c.a.a.c_2.a()
                    .a(getReadableDatabase()).b(HomeItem.class).a("userId = ?", userId).a();
            return query.c();
        } finally {
            // Closes the query even when reading throws; unlike the write methods, errors here
            // reach the caller.
            if (query != null && !query.b().isClosed()) query.a();
        }
    }

    @Override
    public synchronized void close() {
        // Marked before releasing the connection; data methods check this flag first.
        closed = true;
        super.close();
    }

    private void checkOpen() {
        com.a.a.a.a_2.a(!closed, "Database is closed");
    }

}
