package app.item;

import r8.a_2;

/**
 * Item whose sort key computation calls its source.
 */
public final class SourcedItem extends SortableItem {


    public final a_2 source;

    public SourcedItem(a_2 source, String sourceName, boolean sourceFlag, String name, boolean expandable) {
        super(name, expandable);
        this.source = source;
    }

    // Runs the action once and never asks to be rescheduled
    @Override public long computeSortKey() {
        source.a();
        // Returns the same value as an unset key in SortableItem.
        return -1L;
    }
}
