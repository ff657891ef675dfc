/*
 * Keeps the current user and the app's settings row in a LiteOrm database, with the current User
 * cached in memory. getUser is the entry point: it returns the cached user or rebuilds it from the
 * userId in the settings row, and on first run it creates a guest user and a settings row. The
 * other writers first call loadPreference so the settings row is loaded, then change it, then call
 * save, which writes both the cached user and the settings row back.
 */
package com.torderel.saturn.user.local;

import com.torderel.saturn.SaturnApplication;
import com.torderel.saturn.model.User;
import com.torderel.wallet.kits.photo.CryptoUtils;
import com.torderel.wallet.kits.photo.DateFormatUtils;
import com.litesuits.orm.LiteOrm;

public class UserStore implements UserRepository {

    private volatile static UserStore instance;

    private LiteOrm db;
    private User user;
    private AppPreference preference;

    public static UserStore getInstance() {
        if (instance == null) {
            synchronized (UserStore.class) {
                if (instance == null) {
                    instance = new UserStore();
                }
            }
        }
        return instance;
    }


    private UserStore() {
        db = LiteOrm.newSingleInstance(SaturnApplication.getInstance(), "user");
        db.setDebugged(false);
    }


    @Override
    public User login(String userId) {
        User user;

        // The previous user and settings are loaded first, and save() writes them back before the
        // new user replaces the cache.
        loadPreference();

        save();

        user = new User(userId);

        // A known id gets its stored name, mobile and decoded token. A new id gets an empty record
        // saved, so later updates have a row to write.
        UserRecord record = db.queryById(userId, UserRecord.class);

        if (record == null) {
            record = new UserRecord();
            record.setUserId(userId);
            db.save(record);
        } else {
            applyRecord(user, record);
        }

        this.user = user;

        // Points the settings row at the new user, so getUser restores that user after the
        // in-memory cache is cleared.
        preference.setUserId(userId);
        db.update(preference);

        return user;
    }

    @Override
    public void setLastLoginAccount(String account) {
        loadPreference();
        // The account is kept in the sessionToken column, which getLastLoginAccount returns.
        preference.setSessionToken(account);
        // Also writes the current user record, not only the account.
        save();
    }


    @Override
    public void logout() {
        // Only the cache is cleared and the stored rows stay as they are, so the next getUser
        // rebuilds the user named by the settings row.
        user = null;
    }

    @Override
    public void refreshLastUpdate() {
        loadPreference();
        preference.setLastUpdate(DateFormatUtils.formatDate(System.currentTimeMillis()));
        save();
    }

    @Override
    public String getLastUpdate() {
        return this.preference.getLastUpdate();
    }

    @Override
    public String getLastLoginAccount() {
        return preference.getSessionToken();
    }


    @Override
    public User getUser() {
        User user;

        if (this.user != null) {
            return this.user;
        } else {

            if (preference == null) {
                // The settings row is stored with id 0, the default rowId of a new AppPreference.
                preference = db.queryById(0L, AppPreference.class);
            }


            if (preference != null) {
                String userId = preference.getUserId();
                UserRecord record = db.queryById(userId, UserRecord.class);
                if (record != null) {
                    user = new User(record.getUserId());
                    applyRecord(user, record);
                } else {
                    // stored user is missing: fall back to the guest user and rebuild the user table
                    user = createGuestUser();
                    db.dropTable(UserRecord.class);
                    logging.core.api.Logger.d("reCreateDatabase", new Object[0]);
                    db.openOrCreateDatabase();
                    UserRecord userRecord = toRecord(user);
                    db.save(userRecord);
                }
            } else {
                // On first run a guest user with id "0" is created and cached, and it is stored
                // together with a settings row that points at it.
                user = createGuestUser();
                preference = new AppPreference();
                preference.setUserId(user.getId());

                db.save(preference);

                UserRecord record = toRecord(user);
                db.save(record);
            }
        }
        this.user = user;


        return user;
    }


    /**
     * Writes the cached user, with its token encoded, and then the settings row; each write is
     * skipped when that object is null.
     */
    public void save() {
        if (user != null) {
            db.update(toRecord(user));
        }
        if (preference != null) {
            db.update(preference);
        }
    }


    /**
     * Loads lazily: getUser fills preference as a side effect when it takes the database path.
     */
    private void loadPreference() {
        if (preference == null) {
            getUser();
        }
    }


    private User createGuestUser() {
        User user = new User("0");
        user.setUserName("customerUser");
        return user;
    }


    private void applyRecord(User user, UserRecord record) {
        user.setUserName(record.getUserName());
        user.setMobile(record.getMobile());
        if (record.getToken() != null) {
            // The token is stored XOR-encoded; decoding with the same key that toRecord uses
            // restores the plain value.
            user.setToken(CryptoUtils.xorDecode(record.getToken(), "TOKEN_KEY_PLACEHOLDER"));
        } else {
            user.setToken(null);
        }
    }


    private UserRecord toRecord(User user) {
        UserRecord record = new UserRecord();

        record.setUserId(user.getId());
        record.setUserName(user.getUserName());
        record.setMobile(user.getMobile());
        if (user.getToken() != null) {
            record.setToken(CryptoUtils.xorEncode(user.getToken(), "TOKEN_KEY_PLACEHOLDER"));
        }

        return record;
    }
}
