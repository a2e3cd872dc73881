/*
 * Builds one CreateUserDailyActionsMutation.DailyActionResult when DailyActionsDataMapper reads
 * the nested createUserDailyActions object. It reads __typename from slot 0 and message from slot
 * 1 of FIELDS. A missing __typename makes the constructor throw NullPointerException, while a
 * missing message stays null.
 */
package app.today;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;

public final class DailyActionResultReader implements ResponseReader.ObjectReader<CreateUserDailyActionsMutation.DailyActionResult> {
    public final CreateUserDailyActionsMutation.DailyActionsData.DailyActionsDataMapper resultMapper;

    public DailyActionResultReader(CreateUserDailyActionsMutation.DailyActionsData.DailyActionsDataMapper resultMapper) {
        this.resultMapper = resultMapper;
    }

    @Override
    public final CreateUserDailyActionsMutation.DailyActionResult read(ResponseReader responseReader) {
        ResponseField[] fields = CreateUserDailyActionsMutation.DailyActionResult.FIELDS;
        String typename = responseReader.readString(fields[0]);
        String message = responseReader.readString(fields[1]);
        return new CreateUserDailyActionsMutation.DailyActionResult(typename, message);
    }
}
