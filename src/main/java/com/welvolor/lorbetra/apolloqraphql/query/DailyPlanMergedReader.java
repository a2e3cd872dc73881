package com.welvolor.lorbetra.apolloqraphql.query;

import java.util.List;

/**
 * Builds a DailyPlanMerged from its typename and its day-parts action list.
 */
public final class DailyPlanMergedReader implements s3.j_2.b_2 {
  public final DailyPlanMergedActionsQuery.Data.DataMapper dataMapper;

  public DailyPlanMergedReader(DailyPlanMergedActionsQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final Object a(s3.j_2 reader) {
    DailyPlanMergedActionsQuery.DailyPlanMerged.Mapper mapper = dataMapper.dailyPlanMergedReader;
    q3.p_2[] fields = DailyPlanMergedActionsQuery.DailyPlanMerged.RESPONSE_FIELDS;
    // fields[0] is read as the typename and fields[1] as the list, so these indexes must follow
    // the RESPONSE_FIELDS order.
    String typename = reader.b(fields[0]);
    List list = reader.h(fields[1], new DayPartsActionContextReader(mapper));
    return new DailyPlanMergedActionsQuery.DailyPlanMerged(typename, list);
  }
}
