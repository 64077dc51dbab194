/*
 * Abstract named item that carries an expandable flag, a parent queue and a sortKey that starts at
 * -1. Subclasses supply computeSortKey, and toString returns the name.
 */
package app.item;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.concurrent.TaskQueue;

public abstract class SortableItem {


    public final String name;
    public final boolean expandable;
    public TaskQueue parent;
    public long sortKey;

    public SortableItem(String name, boolean expandable) {
        // A null name throws here, before any field is set.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.expandable = expandable;
        this.sortKey = -1;
    }

    public abstract long computeSortKey();

    @Override
    public String toString() {
        return this.name;
    }

}
