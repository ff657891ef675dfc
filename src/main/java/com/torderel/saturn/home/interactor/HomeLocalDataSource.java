/*
 * Keeps home items in the app database through SaturnDatabaseHelper. Every operation runs on the
 * shared background executor inside a DatabaseBackgroundRunnable, which skips the work once close
 * has closed the helper. Only getHome reports back, through Callback from postExecute.
 */
package com.torderel.saturn.home.interactor;

import com.torderel.core.runnable.BackgroundCallRunnable;
import com.torderel.core.runnable.BackgroundExecutor;
import com.torderel.core.runnable.SaturnBackgroundExecutor;
import com.torderel.saturn.SaturnApplication;
import com.torderel.saturn.SaturnDatabaseHelper;
import com.torderel.saturn.home.model.HomeItem;

import java.util.List;

public class HomeLocalDataSource {

    private final BackgroundExecutor mExecutor;
    private final SaturnDatabaseHelper mDbHelper;

    public HomeLocalDataSource() {
        mExecutor = SaturnBackgroundExecutor.getInstance();
        mDbHelper = new SaturnDatabaseHelper(SaturnApplication.getInstance().getApplicationContext());
    }

    public void put(final HomeItem homeItem) {
        mExecutor.execute(new DatabaseBackgroundRunnable<Void>() {
            @Override
            public Void doDatabaseCall(SaturnDatabaseHelper dbHelper) {
                dbHelper.insert(homeItem);
                return null;
            }
        });
    }

    /**
     * Replaces the user's rows: deletes them, stamps userId on the given items (changing them in
     * place), then inserts all. Both steps run in one task, so the delete always precedes the
     * insert.
     */
    public void putHome(final List<HomeItem> homeItems, final String userId) {
        mExecutor.execute(new DatabaseBackgroundRunnable<Void>() {
            @Override
            public Void doDatabaseCall(SaturnDatabaseHelper dbHelper) {
                dbHelper.deleteByUserId(HomeItem.class, userId);
                for (HomeItem item : homeItems) {
                    item.setUserId(userId);
                }
                dbHelper.insertAll(homeItems);
                return null;
            }
        });
    }


    /**
     * The query runs in the background and the items reach the callback through postExecute.
     */
    public void getHome(final String userId, final HomeLocalDataSource.Callback<List<HomeItem>> callback) {
        mExecutor.execute(new DatabaseBackgroundRunnable<List<HomeItem>>() {
            @Override
            public List<HomeItem> doDatabaseCall(SaturnDatabaseHelper dbHelper) {
                return dbHelper.queryByUserId(userId);
            }

            @Override
            public void postExecute(List<HomeItem> items) {
                callback.onFinished(items);
            }
        });
    }

    /**
     * After this, queued and later tasks find the helper closed and skip their database call.
     */
    public void close() {
        mDbHelper.close();
    }

    public interface Callback<T> {
        void onFinished(T result);
    }

    /**
     * runAsync is final so no subclass can skip the closed check. The helper is checked when the
     * task runs, so a close between scheduling and running is still caught, and runAsync returns
     * null.
     */
    private abstract class DatabaseBackgroundRunnable<R> extends BackgroundCallRunnable<R> {
        @Override
        public final R runAsync() {
            SaturnDatabaseHelper dbHelper = mDbHelper;
            if (dbHelper.isClosed()) {
                return null;
            }
            return doDatabaseCall(dbHelper);
        }

        public abstract R doDatabaseCall(SaturnDatabaseHelper dbHelper);
    }
}
