/*
 * Reads the merged daily plan object of a DailyPlanMergedActionsQuery response: a string and a
 * list whose elements DayPartsActionContextReader maps, combined into one DailyPlanMerged.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.List;

public final class DailyPlanMergedReader implements ResponseReader.ObjectReader {
  public final DailyPlanMergedActionsQuery.Data.DataMapper dataMapper;

  public DailyPlanMergedReader(DailyPlanMergedActionsQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    DailyPlanMergedActionsQuery.DailyPlanMerged.DailyPlanMergedMapper mapper = dataMapper.dailyPlanMergedReader;
    // Indexes 0 and 1 must stay aligned with the order of $responseFields, because reordering that
    // array would read the wrong fields.
    ResponseField[] fields = DailyPlanMergedActionsQuery.DailyPlanMerged.$responseFields;
    String typename = reader.readString(fields[0]);
    List list = reader.readList(fields[1], new DayPartsActionContextReader(mapper));
    return new DailyPlanMergedActionsQuery.DailyPlanMerged(typename, list);
  }
}
