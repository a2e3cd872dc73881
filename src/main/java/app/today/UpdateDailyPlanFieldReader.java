package app.today;

public final class UpdateDailyPlanFieldReader implements s3.j_2.b_2 {
    public final UpdateDailyPlanMutation.Data.DataMapper mapper;

    @Override
    public final Object a(s3.j_2 responseReader) {
        // Null check only; the fields are then read the same way UpdateDailyPlanMapper reads them,
        // so keep both in sync.
        this.mapper.updateDailyPlanMapper.getClass();
        q3.p_2[] responseFieldArr = UpdateDailyPlanMutation.UpdateDailyPlan.FIELDS;
        return new UpdateDailyPlanMutation.UpdateDailyPlan(responseReader.b(responseFieldArr[0]), responseReader.b(responseFieldArr[1]));
    }

    public UpdateDailyPlanFieldReader(UpdateDailyPlanMutation.Data.DataMapper dataMapper) {
        this.mapper = dataMapper;
    }
}
