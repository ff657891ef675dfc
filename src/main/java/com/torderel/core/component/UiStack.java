/*
 * Synchronized ordered stack of UI views: attach moves a view to the top, detach removes it, and
 * findByType copies the matches top-first into a UiObservable.
 */
package com.torderel.core.component;

import java.util.ArrayList;
import java.util.LinkedList;

public class UiStack<U extends UiView> {
    private LinkedList<U> uis = new LinkedList<>();

    public synchronized void attach(U ui) {
        if (this.uis.contains(ui)) {
            this.uis.remove(ui);
            this.uis.add(ui);
        } else {
            this.uis.add(ui);
        }
    }

    public synchronized void detach(U ui) {
        if (this.uis.contains(ui)) {
            this.uis.remove(ui);
        } else {
            logging.core.api.Logger.e(ui + " ui is not attached,size:" + this.uis.size());
        }
    }

    public synchronized U getTop() {
        // LinkedList.getLast throws NoSuchElementException when nothing is attached.
        return this.uis.getLast();
    }

    public synchronized <T> UiObservable<T> findByType(Class<T> tClass) {
        ArrayList result;
        result = new ArrayList();
        // Walks from the end, so the most recently attached view comes first; copying into a new
        // list keeps later attach or detach calls from changing the result.
        for (int i = this.uis.size() - 1; i >= 0; i--) {
            UiView ui = this.uis.get(i);
            if (tClass.isAssignableFrom(ui.getClass())) {
                result.add(ui);
            }
        }
        return new UiObservable(result);
    }

    public synchronized UiObservable<UiView> getAll() {
        return findByType(UiView.class);
    }
}
