package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the object by delegating to the held mapper's choiceReader.
 */
public final class ChoiceReader implements ResponseReader.ObjectReader<GroupsQuery.ChoiceGroup> {
    public final GroupsQuery.ChoiceGroup.Fragments.Mapper choiceMapper;

    public ChoiceReader(GroupsQuery.ChoiceGroup.Fragments.Mapper choiceMapper) {
        this.choiceMapper = choiceMapper;
    }

    @Override
    public final GroupsQuery.ChoiceGroup read(ResponseReader responseReader) {
        return choiceMapper.choiceReader.read(responseReader);
    }
}
