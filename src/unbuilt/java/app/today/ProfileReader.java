package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one DFragments.Quiz2 item through dataMapper.quizMapper.
 */
public final class ProfileReader implements ResponseReader.ListReader<DFragments.Quiz2> {
  public final DFragments.Data.Mapper dataMapper;

  public ProfileReader(DFragments.Data.Mapper $dataMapper) {
    dataMapper = $dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public DFragments.Quiz2 read(final ResponseReader.ListItemReader frame) {
    return frame.readObject((ResponseReader.ObjectReader<DFragments.Quiz2>) r -> dataMapper.quizMapper.map(r));
  }
}
