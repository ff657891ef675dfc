/*
 * Routes module URIs to handlers through one static registry. addModule builds, by reflection,
 * each store and each handler class the store lists, and files each handler under its module name.
 * dispatch2Module looks a request's host up in that registry. addModule must run before any
 * dispatch, since an unknown host fails at once.
 */
package com.torderel.wallet.kits.core.modules;

import android.app.Application;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * A module's set of handlers. {@link #addModule} builds each store and registers its handlers by
 * authority; the router hands every request to the handler of its authority.
 */
public abstract class ModuleHandlerStore {

    /**
     * Shared by all stores and guarded by synchronizing on the map itself; it holds one handler
     * per module name.
     */
    private static final Map<String, UriDispatcherHandler> HANDLERS = new HashMap<>();

    protected final Application application;

    public ModuleHandlerStore(Application application) {
        this.application = application;
    }

    protected abstract <T extends UriDispatcherHandler> Class<T>[] registHandlers();

    @SafeVarargs
    public static void addModule(Application application, Class<? extends ModuleHandlerStore>... stores) {
        for (Class<? extends ModuleHandlerStore> storeClass : stores) {
            ModuleHandlerStore store = newInstance(storeClass, application);
            for (Class<? extends UriDispatcherHandler> handlerClass : store.registHandlers()) {
                UriDispatcherHandler handler = newInstance(handlerClass, application);
                synchronized (HANDLERS) {
                    // A later handler with the same module name replaces the earlier one.
                    HANDLERS.put(handler.getModuleName(), handler);
                }
            }
        }
    }

    static void dispatch2Module(ModuleRequest request, ModuleCallback callback) throws ModuleException {
        UriDispatcherHandler handler;
        synchronized (HANDLERS) {
            handler = HANDLERS.get(request.getHost());
        }
        if (handler == null) {
            // When no handler matches the host, throws ModuleException with the scheme and host
            // instead of calling the callback.
            throw new ModuleException(request.getUri().getScheme(), request.getHost());
        }
        handler.handle(request, callback);
    }

    private static <T> T newInstance(Class<T> type, Application application) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor(Application.class);
            // Lets non-public constructors be used. A missing or failing (Application) constructor
            // surfaces as an IllegalStateException naming the class.
            constructor.setAccessible(true);
            return constructor.newInstance(application);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }
}
