/*
 * Reads the updateUserChallenge field of a mutation response by handing the reader to the object
 * mapper kept in the Data mapper.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the updateUserChallenge object through the mapper that the Data mapper holds.
 */
public final class UpdateUserChallengeFieldReader implements ResponseReader.ObjectReader<UpdateUserChallengeMutation.UpdateUserChallenge> {
    public final UpdateUserChallengeMutation.Data.DataMapper dataMapper;

    public UpdateUserChallengeFieldReader(UpdateUserChallengeMutation.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public UpdateUserChallengeMutation.UpdateUserChallenge read(ResponseReader reader) {
        // The result is whatever that mapper builds.
        return dataMapper.updateUserChallengeMapper.map(reader);
    }
}
