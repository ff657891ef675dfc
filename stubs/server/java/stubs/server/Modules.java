package stubs.server;

/** The modules of the backend stand-in, one line each. */
final class Modules {
    static final BackendStub.Module[] ALL = {
            new CoreRoutes(),

            // book

            // coupons

            // bonus

            // membercard
            new MembercardRoutes(),

            // gathering

            // payment

            // storevalue

            // webview
            new WebviewRoutes(),

            // saturn
            new SaturnRoutes(),

            // my

    };

    private Modules() {
    }
}
