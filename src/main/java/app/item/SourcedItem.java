package app.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Item whose sort key computation calls its source.
 */
public final class SourcedItem extends SortableItem {


    public final Function0<Unit> source;

    public SourcedItem(Function0<Unit> source, String sourceName, boolean sourceFlag, String name, boolean expandable) {
        super(name, expandable);
        this.source = source;
    }

    // Runs the action once and never asks to be rescheduled
    @Override public long computeSortKey() {
        source.invoke();
        // Returns the same value as an unset key in SortableItem.
        return -1L;
    }
}
