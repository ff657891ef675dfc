package com.torderel.saturn.book.orderrecord;

import static com.torderel.saturn.book.BookScreens.find;
import static com.torderel.saturn.book.BookScreens.latestToast;
import static com.torderel.saturn.book.BookScreens.openBook;
import static com.torderel.saturn.book.BookScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.HeaderViewListAdapter;

import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.book.AccountBookActivity;
import com.torderel.saturn.book.BookScreens;
import com.torderel.wallet.kits.core.modules.ModuleHandlerStore;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BookRoutes;

/** An expired session (GOODA-1U001): the book sends the user to log in and then queries again. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {
    static int logins;

    /** Stand-in for saturn's LoginModule: the user signs in again. */
    static final class LoginStandIn extends UriDispatcherHandler {
        LoginStandIn(Application app) {
            super(app);
        }

        @Override
        protected String initModuleName() {
            return "login";
        }

        @Override
        public void onReceiveUri(ModuleRequest request, UriResponse response) {
            logins++;
            BookRoutes.sessionExpired = false;
            response.onSuccess(new JSONObject());
        }

        @Override
        public void onResponsed() {
        }
    }

    static final class LoginStandInStore extends ModuleHandlerStore {
        LoginStandInStore(Application app) {
            super(app);
        }

        @Override
        protected <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
            return new Class[]{LoginStandIn.class};
        }
    }

    @Before
    public void setUp() {
        BookScreens.setUp("StoreManager");
        ModuleHandlerStore.addModule(RuntimeEnvironment.getApplication(), LoginStandInStore.class);
        logins = 0;
    }

    @Test
    public void anExpiredSessionLogsInAndQueriesAgain() {
        BookRoutes.sessionExpired = true;
        AccountBookActivity book = openBook();
        PullToRefreshListView list = find(book, PullToRefreshListView.class);
        OrderRecordAdapter adapter = (OrderRecordAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();

        waitUntil(() -> adapter.getCount() > 0);
        // the order tab, and the business bill tab built beside it, each send the user to log in
        assertTrue(logins > 0);
        assertEquals("登录已失效，请重新登录(GOODA-1U001)", latestToast());
        assertEquals(11, adapter.getCount());
    }
}
