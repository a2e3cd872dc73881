/*
 * Builds the UpdateDailyPlan payload of the mutation response. read reads __typename and then
 * message, in UpdateDailyPlan.FIELDS order, and constructs the object from them;
 * UpdateDailyPlanMapper.map makes the same two reads.
 */
package app.today;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;

public final class UpdateDailyPlanFieldReader implements ResponseReader.ObjectReader {
    public final UpdateDailyPlanMutation.Data.DataMapper mapper;

    @Override
    public final Object read(ResponseReader responseReader) {
        // Dereferences the nested mapper, so a null mapper throws a NullPointerException before
        // anything is read.
        this.mapper.updateDailyPlanMapper.getClass();
        ResponseField[] fields = UpdateDailyPlanMutation.UpdateDailyPlan.FIELDS;
        return new UpdateDailyPlanMutation.UpdateDailyPlan(responseReader.readString(fields[0]), responseReader.readString(fields[1]));
    }

    public UpdateDailyPlanFieldReader(UpdateDailyPlanMutation.Data.DataMapper dataMapper) {
        this.mapper = dataMapper;
    }
}
