/*
 * Object reader that builds a PlankTimeMutation.PlankTimer from a nested response object, reading
 * __typename and then message by their positions in PlankTimer.RESPONSE_FIELDS.
 */
package app.today;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;

public final class PlankTimerDataReader implements ResponseReader.ObjectReader {
  public final PlankTimeMutation.PlankTimeData.PlankTimeDataMapper plankTimerMapper;

  public PlankTimerDataReader(PlankTimeMutation.PlankTimeData.PlankTimeDataMapper plankTimerMapper) {
    this.plankTimerMapper = plankTimerMapper;
  }

  @Override
  public Object read(final ResponseReader reader) {
    final ResponseField[] fields = PlankTimeMutation.PlankTimer.RESPONSE_FIELDS;
    final String json__typename = reader.readString(fields[0]);
    final String message = reader.readString(fields[1]);
    // A null __typename makes the PlankTimer constructor throw NullPointerException.
    return new PlankTimeMutation.PlankTimer(json__typename, message);
  }
}
