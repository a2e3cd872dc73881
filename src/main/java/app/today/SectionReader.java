/*
 * Untyped object reader for the quiz fragment of TodayTabEveningQuery.Quiz2. It returns the mapped
 * result as a plain Object, so the caller must cast it.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the object by delegating to the held mapper's quizFragmentMapper.
 */
public final class SectionReader implements ResponseReader.ObjectReader {
    public final TodayTabEveningQuery.Quiz2.Fragments.Mapper sectionMapper;

    public SectionReader(TodayTabEveningQuery.Quiz2.Fragments.Mapper sectionMapper) {
        this.sectionMapper = sectionMapper;
    }

    @Override
    public final Object read(ResponseReader responseReader) {
        return sectionMapper.quizFragmentMapper.map(responseReader);
    }
}
