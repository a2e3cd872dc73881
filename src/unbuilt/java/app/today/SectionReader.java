package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the object by delegating to the held mapper's sectionReader.
 */
public final class SectionReader implements ResponseReader.ObjectReader<GroupsQuery.SectionGroup> {
    public final GroupsQuery.SectionGroup.Fragments.Mapper sectionMapper;

    public SectionReader(GroupsQuery.SectionGroup.Fragments.Mapper sectionMapper) {
        this.sectionMapper = sectionMapper;
    }

    @Override
    public final GroupsQuery.SectionGroup read(ResponseReader responseReader) {
        return sectionMapper.sectionReader.read(responseReader);
    }
}
