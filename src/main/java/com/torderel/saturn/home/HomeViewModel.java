/*
 * Holds the home screen's data for its hosting activity: the home item list, the cached totals
 * list and an observable store name. Loads go through HomeRepository with the current user's id
 * and come back through listeners the views register. Failures show the message and code as a
 * toast and, for three listed codes, send the user to login. Results and loading calls reach the
 * host through the context and view listener, which attach swaps when a retained instance meets a
 * new activity.
 */
package com.torderel.saturn.home;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.torderel.core.component.BaseActivity;
import com.torderel.saturn.SaturnApplication;
import com.torderel.saturn.home.interactor.HomeDataSource;
import com.torderel.saturn.home.interactor.HomeRepository;
import com.torderel.saturn.home.model.HomeItem;
import com.torderel.saturn.model.User;
import com.torderel.saturn.user.UserManager;
import com.torderel.saturn.user.local.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends BaseObservable {
    private Context context;
    private HomeRepository repository;
    private HomeLoadingView viewListener;
    private UserRepository userProvider;
    private User user;

    private HomesLoadListener homesListener;
    private TotalsLoadListener totalsListener;
    private String userId;

    /**
     * Filled in place by the load callbacks, so listeners receive these same list objects each
     * time.
     */
    public final List<HomeItem> homes = new ArrayList<>();
    public final List<HomeItem> totals = new ArrayList<>();

    public final ObservableField<String> storeName = new ObservableField<>();

    /**
     * Passed to the repository on every home load and turned false only by a successful load, so a
     * failed first load keeps it true for the retry.
     */
    private boolean firstLoad = true;

    public HomeViewModel() {
        // Only the context is set here; repository, user provider and view listener stay null, so
        // loading needs the three-argument constructor.
        context = SaturnApplication.getInstance();
    }

    public HomeViewModel(Context context, HomeRepository repository, HomeLoadingView viewListener) {
        this.context = context;
        this.repository = repository;
        this.userProvider = UserManager.getInstance();
        this.viewListener = viewListener;
    }

    /** Points a retained view model at the activity that a rotation recreated. */
    public void attach(Context context, HomeLoadingView viewListener) {
        this.context = context;
        this.viewListener = viewListener;
    }

    public String getStoreName() {
        // Reads the current user, not the storeName field: store name first, then getMchtName,
        // then an empty string. A user with an empty store name and mcht name "Acme" gives "Acme";
        // no user gives "".
        user = userProvider.getUser();
        String storeName = "";
        if (user != null) {
            storeName = user.getStoreName();
            if (TextUtils.isEmpty(storeName)) {
                storeName = user.getMchtName();
                if (TextUtils.isEmpty(storeName)) {
                    storeName = "";
                }
            }
        }
        return storeName;
    }

    public boolean hasStoreName() {
        // Checks the storeName field, which only setStoreName fills, not the value getStoreName
        // derives.
        return !TextUtils.isEmpty(storeName.get());
    }

    public void setStoreName(String storeName) {
        this.storeName.set(storeName);
        // generated data binding property id
        notifyPropertyChanged(5);
    }

    public void setLoading(boolean isLoading) {
        if (viewListener != null) {
            if (isLoading) {
                viewListener.showLoading();
            } else {
                viewListener.hideLoading();
            }
        }
    }

    public void refresh() {
        loadHomes();
    }

    public void setHomesListener(HomesLoadListener listener) {
        homesListener = listener;
    }

    public void loadHomes() {
        // Needs a signed-in user, since its id is read without a null check.
        user = userProvider.getUser();
        userId = user.getId();

        repository.getHomes(firstLoad, userId, new HomeDataSource.LoadHomesCallback() {
            @Override
            public void onHomesLoaded(List<HomeItem> homeItems) {
                firstLoad = false;

                homes.clear();
                homes.addAll(homeItems);

                if (homesListener != null) {
                    homesListener.onHomesLoaded(homes);
                }
            }

            @Override
            public void onDataNotAvailable(String errorCode, String errorMessage) {
                // The toast reads message then code in brackets, e.g. "Busy(E1)"; both casts need
                // the context to be a BaseActivity, which both hosting activities are.
                if (homesListener != null) {
                    homesListener.onLoadFailed();
                }

                ((BaseActivity) context).displayToast(errorMessage + "(" + errorCode + ")");

                if (TextUtils.equals("GOODA-1U001", errorCode)
                        || TextUtils.equals("GOODA-1U002", errorCode)
                        || TextUtils.equals("GOODA-1U003", errorCode)) {
                    ((BaseActivity) context).toLogin();
                }
            }
        });
    }

    public void bindTotalsListener(TotalsLoadListener listener) {
        // A non-empty cache goes to the new listener at once with no request. An empty cache,
        // including one left by an empty repository result, triggers a fresh request on every
        // bind.
        totalsListener = listener;

        user = userProvider.getUser();

        if (totals.size() > 0) {
            totalsListener.onTotalsLoaded(totals);
        } else {
            userId = user.getId();
            repository.getTotals(userId, new HomeDataSource.LoadHomesCallback() {
                @Override
                public void onHomesLoaded(List<HomeItem> totalItems) {
                    totals.clear();
                    totals.addAll(totalItems);
                    if (totalsListener != null) {
                        totalsListener.onTotalsLoaded(totals);
                    }
                }

                @Override
                public void onDataNotAvailable(String errorCode, String errorMessage) {
                    ((BaseActivity) context).displayToast(errorMessage + "(" + errorCode + ")");

                    // Unlike a home load, a totals failure notifies no listener; only the toast
                    // and the login redirect happen.
                    if (TextUtils.equals("GOODA-1U001", errorCode)
                            || TextUtils.equals("GOODA-1U002", errorCode)
                            || TextUtils.equals("GOODA-1U003", errorCode)) {
                        ((BaseActivity) context).toLogin();
                    }
                }
            });
        }
    }

    public interface HomesLoadListener {
        void onHomesLoaded(List<HomeItem> homes);

        void onLoadFailed();
    }

    public interface TotalsLoadListener {
        void onTotalsLoaded(List<HomeItem> totals);
    }
}
