/*
 * Converts quiz data into the dailyquiz Quiz and QuizOption types from two sources: GraphQL
 * results of the next-quizzes query and the home screen's QuizEntity. The query mapper picks the
 * first notification quiz and delegates to the fragment mapper. The fragment mapper replaces
 * missing strings with empty ones, missing ids with 0 and missing flags with defaults. The entity
 * mapper copies fields one to one and converts each option through toQuizOption.
 */
package com.lorbetra.welvolor.ui.dailyquiz.common;

import com.welvolor.lorbetra.apolloqraphql.fragment.QuizFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.QuizOptionFragment;
import com.welvolor.lorbetra.apolloqraphql.query.NextQuizzesQuery;
import com.lorbetra.welvolor.ui.home.today.entities.QuizEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DomainMapperKt {
    /**
     * Only the first quiz in the list is mapped. A null or empty list, a null first entry or a null
     * nested fragment yields null instead of a Quiz.
     */
    public static final Quiz toDomainEntity(NextQuizzesQuery.Data data) {
        NextQuizzesQuery.QuizzesForNotification quizzesForNotification;
        NextQuizzesQuery.QuizzesForNotification.Fragments fragments;
        QuizFragment quizFragment;
        List<NextQuizzesQuery.QuizzesForNotification> list = data.quizzesForNotifications;
        // Assignments inside the condition capture each level only after the previous one is known
        // to be non-null, so evaluation stops at the first missing link.
        if (list == null || list.isEmpty() || (quizzesForNotification = list.get(0)) == null || (fragments = quizzesForNotification.fragments) == null || (quizFragment = fragments.quizFragment) == null) {
            return null;
        }
        return toDomainEntity(quizFragment);
    }

    public static final Quiz toDomainEntity(QuizFragment quizFragment) {
        List options;
        String id = quizFragment.id;
        // Ids arrive as text: "42" gives 42 and null gives 0, while a non-numeric string makes
        // parseLong throw NumberFormatException, which is not caught here.
        long quizId = id != null ? Long.parseLong(id) : 0L;
        String resourceType = quizFragment.resourceType;
        String resourceTypeOrEmpty = resourceType == null ? "" : resourceType;
        String question = quizFragment.question;
        String questionOrEmpty = question == null ? "" : question;
        String explanation = quizFragment.explanation;
        String explanationOrEmpty = explanation == null ? "" : explanation;
        String picture = quizFragment.picture;
        String pictureOrEmpty = picture == null ? "" : picture;
        String explanationPicture = quizFragment.explanationPicture;
        // With no explanation picture, the question picture is reused, or an empty string if that
        // is missing too.
        if (explanationPicture == null) {
            explanationPicture = picture == null ? "" : picture;
        }
        String explanationPictureOrFallback = explanationPicture;
        Iterable iterable = quizFragment.quizOptions;
        if (iterable != null) {
            // Presizes the list to the option count when the iterable is a Collection, otherwise
            // to 10.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                QuizFragment.QuizOption quizOption = (QuizFragment.QuizOption) it.next();
                // Assumes each option's fragments and quizOptionFragment are present.
                String optionIdText = quizOption.fragments.quizOptionFragment.id;
                long optionId = optionIdText != null ? Long.parseLong(optionIdText) : 0L;
                QuizOptionFragment quizOptionFragment = quizOption.fragments.quizOptionFragment;
                Boolean correct = quizOptionFragment.correct;
                // An option with no correctness flag counts as incorrect.
                if (correct == null) {
                    correct = Boolean.FALSE;
                }
                String optionName = quizOptionFragment.name;
                if (optionName == null) {
                    optionName = "";
                }
                arrayList.add(new QuizOption(optionId, optionName, correct.booleanValue()));
            }
            options = arrayList;
        } else {
            options = CollectionsKt.emptyList();
        }
        QuizFragment.SelectedOption selectedOption = quizFragment.selectedOption;
        QuizFragment.SelectedOption.Fragments selectedFragments;
        QuizOptionFragment selectedOptionFragment = (selectedOption == null || (selectedFragments = selectedOption.fragments) == null) ? null : selectedFragments.quizOptionFragment;
        // The selected option keeps only its id and correctness: its name is left empty, and a
        // missing flag defaults to true, unlike the false default used for listed options.
        return new Quiz(quizId, resourceTypeOrEmpty, questionOrEmpty, explanationOrEmpty, options, selectedOptionFragment != null ? new QuizOption(selectedOptionFragment.id != null ? Long.parseLong(selectedOptionFragment.id) : 0L, "", selectedOptionFragment.correct != null ? selectedOptionFragment.correct.booleanValue() : true) : null, pictureOrEmpty, explanationPictureOrFallback);
    }

    public static final QuizOption toQuizOption(com.lorbetra.welvolor.ui.home.today.entities.QuizOption quizOption) {
        // Maps the home screen option type to the dailyquiz one, with the title filling the name
        // slot.
        return new QuizOption(quizOption.getId(), quizOption.getTitle(), quizOption.isItCorrect());
    }

    /**
     * Caption, title and description fill the slots that the GraphQL mapper fills with resource
     * type, question and explanation.
     */
    public static final Quiz toQuiz(QuizEntity quizEntity) {
        long id = quizEntity.getId();
        String caption = quizEntity.getCaption();
        String title = quizEntity.getTitle();
        String description = quizEntity.getDescription();
        Iterable<com.lorbetra.welvolor.ui.home.today.entities.QuizOption> options = quizEntity.getOptions();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10));
        Iterator<com.lorbetra.welvolor.ui.home.today.entities.QuizOption> it = options.iterator();
        while (it.hasNext()) {
            arrayList.add(toQuizOption(it.next()));
        }
        com.lorbetra.welvolor.ui.home.today.entities.QuizOption selectedOption = quizEntity.getSelectedOption();
        return new Quiz(id, caption, title, description, arrayList, selectedOption != null ? toQuizOption(selectedOption) : null, quizEntity.getImage(), quizEntity.getExplanationImage());
    }
}
