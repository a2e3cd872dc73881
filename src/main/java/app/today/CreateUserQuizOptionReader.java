/*
 * Builds one AnswerQuizMutation.CreateUserQuizOption from the nested response object that
 * DataMapper passes to readObject. It reads __typename and message by their FIELDS slots and calls
 * the constructor, which throws when __typename is absent; message may be null.
 */
package app.today;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;

public final class CreateUserQuizOptionReader implements ResponseReader.ObjectReader<AnswerQuizMutation.CreateUserQuizOption> {
    public final AnswerQuizMutation.Data.DataMapper optionMapper;

    public CreateUserQuizOptionReader(AnswerQuizMutation.Data.DataMapper optionMapper) {
        this.optionMapper = optionMapper;
    }

    @Override
    public final AnswerQuizMutation.CreateUserQuizOption read(ResponseReader responseReader) {
        ResponseField[] fields = AnswerQuizMutation.CreateUserQuizOption.FIELDS;
        String typename = responseReader.readString(fields[0]);
        String message = responseReader.readString(fields[1]);
        return new AnswerQuizMutation.CreateUserQuizOption(typename, message);
    }
}
