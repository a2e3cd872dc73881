/*
 * Untyped object reader for the small collection fragment of
 * TodayTabEveningQuery.MeditationCollection. It returns the mapped fragment as a plain Object, so
 * the caller must cast it.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class FragmentReader implements ResponseReader.ObjectReader {
    public final TodayTabEveningQuery.MeditationCollection.Fragments.Mapper fragmentMapper;

    public FragmentReader(TodayTabEveningQuery.MeditationCollection.Fragments.Mapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public final Object read(ResponseReader responseReader) {
        return fragmentMapper.smallCollectionFragmentMapper.map(responseReader);
    }
}
