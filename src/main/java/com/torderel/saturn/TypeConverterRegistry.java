/*
 * Hands out one shared serialized RxRelay per class, kept in a static map for the life of the
 * process. The first request for a class creates its relay, and resolution is synchronized so
 * concurrent callers get the same relay. Types implementing Persistable get a BehaviorRelay, which
 * replays the latest value to new subscribers; all other types get a PublishRelay.
 */
package com.torderel.saturn;

import java.util.HashMap;

public class TypeConverterRegistry<C> {

    private static final HashMap<Class, com.jakewharton.rxrelay2.Relay> converterCache = new HashMap<Class, com.jakewharton.rxrelay2.Relay>();

    public static <C> com.jakewharton.rxrelay2.Relay<C> get(Class<C> key) {
        return resolve(key);
    }

    // 按类型缓存，实现 Persistable 的类型使用单独的转换器
    private synchronized static <C> com.jakewharton.rxrelay2.Relay<C> resolve(Class<C> key) {
        com.jakewharton.rxrelay2.Relay converter;
        if(converterCache.containsKey(key)) {
            try {
                converter = converterCache.get(key);
            } catch (Exception e) {
                e.printStackTrace();
                converter = com.jakewharton.rxrelay2.PublishRelay.create().toSerialized();
            }
        } else if (Persistable.class.isAssignableFrom(key)) {
            converter = com.jakewharton.rxrelay2.BehaviorRelay.create().toSerialized();
            converterCache.put(key, converter);
        } else {
            converter = com.jakewharton.rxrelay2.PublishRelay.create().toSerialized();
            converterCache.put(key, converter);
        }
        return converter;
    }

    /**
     * Marker interface: implementing it gives a type a replaying relay in resolve.
     */
    public interface Persistable {
    }

}
