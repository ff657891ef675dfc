package stubs.server;

/** The modules of the backend stand-in, one line each. */
final class Modules {
    static final BackendStub.Module[] ALL = {
            new CoreRoutes(),
            new BookRoutes(),
            new CouponsRoutes(),
            new BonusRoutes(),
            new MembercardRoutes(),
            new GatheringRoutes(),
            new PaymentRoutes(),
            new StoreValueRoutes(),
            new WebviewRoutes(),
            new SaturnRoutes(),
            new MyRoutes(),
    };

    private Modules() {
    }
}
