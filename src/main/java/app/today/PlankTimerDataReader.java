package app.today;

/**
 * Builds a PlankTimer from the current reader. Field indexes must follow the order of
 * PlankTimer.RESPONSE_FIELDS.
 */
public final class PlankTimerDataReader implements s3.j_2.b_2 {
  public final PlankTimeMutation.PlankTimeData.PlankTimeDataMapper plankTimerMapper;

  public PlankTimerDataReader(PlankTimeMutation.PlankTimeData.PlankTimeDataMapper $plankTimerMapper) {
    plankTimerMapper = $plankTimerMapper;
  }

  @Override
  public Object a(final s3.j_2 reader) {
    final q3.p_2[] fields = PlankTimeMutation.PlankTimer.RESPONSE_FIELDS;
    final String json__typename = reader.b(fields[0]);
    final String message = reader.b(fields[1]);
    return new PlankTimeMutation.PlankTimer(json__typename, message);
  }
}
