package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the object by delegating to the held mapper's dayPartActionMapper.
 */
public final class ItemReader implements ResponseReader.ObjectReader<DayPartActionsFragment> {
    public final TodayTabSleepQuery.HealthTip.Fragments.Mapper itemMapper;

    public ItemReader(TodayTabSleepQuery.HealthTip.Fragments.Mapper itemMapper) {
        this.itemMapper = itemMapper;
    }

    @Override
    public final DayPartActionsFragment read(ResponseReader responseReader) {
        return itemMapper.dayPartActionMapper.read(responseReader);
    }
}
