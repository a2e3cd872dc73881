package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the object by delegating to the held mapper's fragmentReader.
 */
public final class FragmentReader implements ResponseReader.ObjectReader<GroupsQuery.FragmentGroup> {
    public final GroupsQuery.FragmentGroup.Fragments.Mapper fragmentMapper;

    public FragmentReader(GroupsQuery.FragmentGroup.Fragments.Mapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public final GroupsQuery.FragmentGroup read(ResponseReader responseReader) {
        return fragmentMapper.fragmentReader.read(responseReader);
    }
}
