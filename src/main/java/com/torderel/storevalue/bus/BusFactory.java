package com.torderel.storevalue.bus;

import com.b.a.b_2;
import com.b.a.c_2;
import com.b.a.d_2;

import java.util.HashMap;

/**
 * Synchronized so that concurrent callers asking for the same type share one subject instead of
 * each creating and storing their own.
 */
public class BusFactory<C> {

    private static final HashMap<Class, d_2> subjects = new HashMap<>();

    // Types implementing Event get a subject from b_2, all other types one from c_2
    public interface Event {
    }


    public static <C> d_2<C> getSubject(Class<C> type) {
        return (d_2<C>) getOrCreateSubject(type);
    }

    private static synchronized <C> d_2<C> getOrCreateSubject(Class<C> type) {
        if (subjects.containsKey(type)) {
            try {
                return (d_2<C>) subjects.get(type);
            } catch (Exception e) {
                e.printStackTrace();
                return (d_2<C>) c_2.a().c();
            }

        }
        d_2<C> bus;
        if (Event.class.isAssignableFrom(type)) {
            bus = (d_2<C>) b_2.a().c();
        } else {
            bus = (d_2<C>) c_2.a().c();
        }
        // Cached per class, so later calls for this type return this same instance.
        subjects.put(type, bus);
        return bus;
    }
}
