package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the object by delegating to the held mapper's optionReader.
 */
public final class OptionReader implements ResponseReader.ObjectReader<GroupsQuery.OptionGroup> {
    public final GroupsQuery.OptionGroup.Fragments.Mapper optionMapper;

    public OptionReader(GroupsQuery.OptionGroup.Fragments.Mapper optionMapper) {
        this.optionMapper = optionMapper;
    }

    @Override
    public final GroupsQuery.OptionGroup read(ResponseReader responseReader) {
        return optionMapper.optionReader.read(responseReader);
    }
}
