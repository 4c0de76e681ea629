/*
 * Function0 that writes into a MutableState the id of the ServiceRegionEntity at a fixed index of
 * an ImmutableList. Each invoke reads the list afresh, so it acts on the list that is current at
 * call time, not at construction.
 */
package app.forte.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import app.region.ServiceRegionEntity;

import kotlin.Unit;

import java.util.List;

import my.beeline.hub.coredata.models.ImmutableList;

public final class SelectedIdUpdater
implements Function0 {
    public final int $index;
    public final ImmutableList $items;
    public final MutableState $stateValue$delegate;

    public SelectedIdUpdater(MutableState mutableState, ImmutableList immutableList, int index) {
        this.$stateValue$delegate = mutableState;
        this.$items = immutableList;
        this.$index = index;
    }

    @Override
    public final Object invoke() {
        ServiceRegionEntity serviceRegionEntity;
        MutableState $stateValue$delegate = this.$stateValue$delegate;
        List list = this.$items.getValue();
        // stores the id of the item at the index, or null when there is none
        Long l = list != null && (serviceRegionEntity = (ServiceRegionEntity)list.get(this.$index)) != null ? serviceRegionEntity.getId() : null;
        // If element 1 of the list has id 9 and the index is 1, the state becomes 9. The index
        // must lie inside the list, because List.get throws otherwise.
        $stateValue$delegate.setValue(l);
        return Unit.INSTANCE;
    }
}
