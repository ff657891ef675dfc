package com.torderel.saturn;

import java.util.HashMap;

public class TypeConverterRegistry<C> {

    private static final HashMap<Class, com.b.a.d_2> converterCache = new HashMap<Class, com.b.a.d_2>();

    public static <C> com.b.a.d_2<C> get(Class<C> key) {
        return resolve(key);
    }

    // 按类型缓存，实现 Persistable 的类型使用单独的转换器
    private synchronized static <C> com.b.a.d_2<C> resolve(Class<C> key) {
        com.b.a.d_2 converter;
        if(converterCache.containsKey(key)) {
            try {
                converter = converterCache.get(key);
            } catch (Exception e) {
                e.printStackTrace();
                // Falls back to a converter that is not cached.
                converter = com.b.a.c_2.a().c();
            }
        } else if (Persistable.class.isAssignableFrom(key)) {
            converter = com.b.a.b_2.a().c();
            converterCache.put(key, converter);
        } else {
            converter = com.b.a.c_2.a().c();
            converterCache.put(key, converter);
        }
        return converter;
    }

    public interface Persistable {
    }

}
