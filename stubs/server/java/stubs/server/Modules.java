package stubs.server;

/** The modules of the backend stand-in, one line each. */
final class Modules {
    static final BackendStub.Module[] ALL = {
            new CoreRoutes(),

            // book
            new BookRoutes(),

            // coupons

            // bonus

            // membercard

            // gathering

            // payment

            // storevalue

            // webview
            new WebviewRoutes(),

            // saturn

            // my

    };

    private Modules() {
    }
}
