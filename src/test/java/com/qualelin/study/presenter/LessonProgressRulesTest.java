/*
 * Calls initLessonProgress with lessons parsed from JSON and a progress entity. It reads back each
 * lesson's fast-forward flag as a Y/N string and the returned index where study resumes. Needs no
 * Android setup, so the class does not extend AppTestCase.
 */
package com.qualelin.study.presenter;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.study.model.CourseLearningProgressEntity;
import com.qualelin.study.model.LessonEntity;

import org.junit.Test;

import java.util.List;

/**
 * CourseDetailPresenter.initLessonProgress: which lessons may be fast-forwarded or opened, and
 * where study resumes.
 */
public class LessonProgressRulesTest {

    private final CourseDetailPresenter presenter = new CourseDetailPresenter();

    @Test
    public void lessonsBeforeTheReachedOneAreOpenAndStudyResumesAtTheLastOne() {
        // Lessons a, b, c of type 1 and d of type 2 with c reached at status 1: a and b open, c
        // and d stay closed, and last lesson b gives index 1.
        List<LessonEntity> lessons = lessons("1", "1", "1", "2");
        int resume = presenter.initLessonProgress(lessons, progress("c", "1", "b"));
        assertEquals("fast-forward flags", "YYNN", flags(lessons));
        assertEquals(1, resume);
        // With no progress at all, study resumes at index 0.
        assertEquals(0, presenter.initLessonProgress(lessons("1"), null));
    }

    @Test
    public void aReachedDocumentIsOpenButTheLastLessonOnlyOnceTheCourseIsLearned() {
        List<LessonEntity> lessons = lessons("1", "2", "1");
        // Lesson b is a type-2 lesson and is the reached one; it opens along with a, while c after
        // it stays closed.
        presenter.initLessonProgress(lessons, progress("b", "1", ""));
        assertEquals("YYN", flags(lessons));

        lessons = lessons("1", "2");
        // Here the reached type-2 lesson is also the last one, and at status 1 it stays closed.
        presenter.initLessonProgress(lessons, progress("b", "1", ""));
        assertEquals("the last lesson, status 1", "YN", flags(lessons));

        // Statuses 2, 3 and 4 open every lesson; last-lesson id "x" matches none, so the index
        // returned equals the list size.
        for (String status : new String[]{"2", "3", "4"}) {
            lessons = lessons("1", "1", "1");
            int resume = presenter.initLessonProgress(lessons, progress("a", status, "x"));
            assertEquals("status " + status, "YYY", flags(lessons));
            assertEquals("an unknown last lesson resumes past the end", 3, resume);
        }
    }

    /**
     * Lessons with ids a, b, c... of the given courseware types.
     */
    private static List<LessonEntity> lessons(String... types) {
        // Ids come from 'a' + i, so lists are meant to stay short enough for single letters.
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < types.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"id\":\"").append((char) ('a' + i))
                    .append("\",\"coursewareType\":\"").append(types[i]).append("\"}");
        }
        return new Gson().fromJson(json + "]", new TypeToken<List<LessonEntity>>() {
        }.getType());
    }

    /**
     * Only the reached lesson, the status and the last lesson are set; other fields keep their
     * defaults.
     */
    private static CourseLearningProgressEntity progress(String studyLessonId, String status, String lastLessonId) {
        CourseLearningProgressEntity entity = new CourseLearningProgressEntity();
        entity.setStudyLessonId(studyLessonId);
        entity.setStudyStatus(status);
        entity.setLastStudyLessonId(lastLessonId);
        return entity;
    }

    /**
     * One character per lesson, in list order.
     */
    private static String flags(List<LessonEntity> lessons) {
        StringBuilder sb = new StringBuilder();
        for (LessonEntity lesson : lessons) {
            sb.append(lesson.isFastForward() ? 'Y' : 'N');
        }
        return sb.toString();
    }
}
