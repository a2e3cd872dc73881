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
        if (list == null || list.isEmpty() || (quizzesForNotification = list.get(0)) == null || (fragments = quizzesForNotification.fragments) == null || (quizFragment = fragments.quizFragment) == null) {
            return null;
        }
        return toDomainEntity(quizFragment);
    }

    /**
     * Fills absent server fields with defaults so the Quiz gets no null text: a missing id becomes
     * 0 and missing strings become "". An id that is not numeric throws NumberFormatException.
     */
    public static final Quiz toDomainEntity(QuizFragment quizFragment) {
        List listU;
        String id = quizFragment.id;
        long id2 = id != null ? Long.parseLong(id) : 0L;
        String resourceType = quizFragment.resourceType;
        String str = resourceType == null ? "" : resourceType;
        String question = quizFragment.question;
        String str2 = question == null ? "" : question;
        String explanation = quizFragment.explanation;
        String str3 = explanation == null ? "" : explanation;
        String picture = quizFragment.picture;
        String str4 = picture == null ? "" : picture;
        String explanationPicture = quizFragment.explanationPicture;
        // The explanation picture falls back to the main picture, then to "" when both are absent.
        if (explanationPicture == null) {
            explanationPicture = picture == null ? "" : picture;
        }
        String str5 = explanationPicture;
        Iterable iterable = quizFragment.quizOptions;
        if (iterable != null) {
            // Pre-sizes to the source size, or to 10 when the iterable is not a Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                QuizFragment.QuizOption quizOption2 = (QuizFragment.QuizOption) it.next();
                String str6 = quizOption2.fragments.quizOptionFragment.id;
                long id3 = str6 != null ? Long.parseLong(str6) : 0L;
                QuizOptionFragment quizOptionFragment = quizOption2.fragments.quizOptionFragment;
                Boolean correct = quizOptionFragment.correct;
                // An option without a correct flag counts as wrong.
                if (correct == null) {
                    correct = Boolean.FALSE;
                }
                String str7 = quizOptionFragment.name;
                if (str7 == null) {
                    str7 = "";
                }
                arrayList.add(new QuizOption(id3, str7, correct.booleanValue()));
            }
            listU = arrayList;
        } else {
            // A null option list maps to an empty list, never to null.
            listU = CollectionsKt.emptyList();
        }
        QuizFragment.SelectedOption selectedOption = quizFragment.selectedOption;
        QuizFragment.SelectedOption.Fragments selectedFragments;
        QuizOptionFragment quizOptionFragment2 = (selectedOption == null || (selectedFragments = selectedOption.fragments) == null) ? null : selectedFragments.quizOptionFragment;
        // The selected option keeps only its id and correctness, and its title is always "". A
        // missing correct flag here counts as true, while list options default to false.
        return new Quiz(id2, str, str2, str3, listU, quizOptionFragment2 != null ? new QuizOption(quizOptionFragment2.id != null ? Long.parseLong(quizOptionFragment2.id) : 0L, "", quizOptionFragment2.correct != null ? quizOptionFragment2.correct.booleanValue() : true) : null, str4, str5);
    }

    public static final QuizOption toQuizOption(com.lorbetra.welvolor.ui.home.today.entities.QuizOption quizOption) {
        return new QuizOption(quizOption.getId(), quizOption.getTitle(), quizOption.isItCorrect());
    }

    /**
     * Copies the home-screen entity field by field with no defaults. Caption fills the
     * resource-type slot, title the question slot and description the explanation slot.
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
