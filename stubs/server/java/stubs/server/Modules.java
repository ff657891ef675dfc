package stubs.server;

/** The modules of the backend stand-in, one line each. */
final class Modules {
    static final BackendStub.Module[] ALL = {
            new CoreRoutes(),

            // book
            new BookRoutes(),

            // coupons
            new CouponsRoutes(),

            // bonus
            new BonusRoutes(),

            // membercard
            new MembercardRoutes(),

            // gathering
            new GatheringRoutes(),

            // payment
            new PaymentRoutes(),

            // storevalue
            new StoreValueRoutes(),

            // webview
            new WebviewRoutes(),

            // saturn
            new SaturnRoutes(),

            // my
            new MyRoutes(),

    };

    private Modules() {
    }
}
