/*
 * Reads one element of a response list into a TodayTabBreakfastQuery.FocusSong. read asks the item
 * reader for a nested object and hands that object's reader to focusSongFieldMapper on the shared
 * breakfast data mapper.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class CategoryFieldReader implements ResponseReader.ListReader<TodayTabBreakfastQuery.FocusSong> {
    public final TodayTabBreakfastQuery.Data.DataMapper mapper;

    @Override
    public final TodayTabBreakfastQuery.FocusSong read(ResponseReader.ListItemReader itemReader) {
        return itemReader.readObject((ResponseReader.ObjectReader<TodayTabBreakfastQuery.FocusSong>) r -> this.mapper.focusSongFieldMapper.map(r));
    }

    public CategoryFieldReader(TodayTabBreakfastQuery.Data.DataMapper dataMapper) {
        this.mapper = dataMapper;
    }
}
