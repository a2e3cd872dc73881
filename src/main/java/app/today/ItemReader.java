/*
 * Typed object reader that yields a DayPartAction inside TodayTabSleepQuery health tips. The
 * HealthTipFragmentsMapper given at construction is kept, and each read passes the current reader
 * to its mapper.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;
import com.welvolor.lorbetra.apolloqraphql.fragment.DayPartAction;

/**
 * Reads the object by delegating to the held mapper's dayPartActionFieldMapper.
 */
public final class ItemReader implements ResponseReader.ObjectReader<DayPartAction> {
    public final TodayTabSleepQuery.HealthTip.HealthTipFragments.HealthTipFragmentsMapper itemMapper;

    public ItemReader(TodayTabSleepQuery.HealthTip.HealthTipFragments.HealthTipFragmentsMapper itemMapper) {
        this.itemMapper = itemMapper;
    }

    @Override
    public final DayPartAction read(ResponseReader responseReader) {
        return itemMapper.dayPartActionFieldMapper.map(responseReader);
    }
}
