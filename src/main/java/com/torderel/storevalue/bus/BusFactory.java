/*
 * Keeps a process-wide relay for each message class, so publishers and subscribers of one class
 * share a stream. getOrCreateSubject is synchronized, so concurrent first requests for a class
 * still get a single relay.
 */
package com.torderel.storevalue.bus;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import java.util.HashMap;

public class BusFactory<C> {

    /**
     * Keyed by exact class: a subclass gets its own relay. Entries are never removed.
     */
    private static final HashMap<Class, Relay> subjects = new HashMap<>();

    // Types implementing Event get a subject from BehaviorRelay, all other types one from PublishRelay
    public interface Event {
    }


    public static <C> Relay<C> getSubject(Class<C> type) {
        return (Relay<C>) getOrCreateSubject(type);
    }

    private static synchronized <C> Relay<C> getOrCreateSubject(Class<C> type) {
        if (subjects.containsKey(type)) {
            try {
                return (Relay<C>) subjects.get(type);
            } catch (Exception e) {
                e.printStackTrace();
                return (Relay<C>) PublishRelay.create().toSerialized();
            }

        }
        Relay<C> bus;
        if (Event.class.isAssignableFrom(type)) {
            // toSerialized lets accept be called from several threads.
            bus = (Relay<C>) BehaviorRelay.create().toSerialized();
        } else {
            bus = (Relay<C>) PublishRelay.create().toSerialized();
        }
        subjects.put(type, bus);
        return bus;
    }
}
