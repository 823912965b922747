/*
 * Feeds ExamPresenter a paper as JSON through a fake repository whose getExamList parses it with
 * Gson and answers at once, so getData's result reaches the recorder before the next line runs.
 * The recorder keeps the flat list given to showSuccess, which mixes section titles and questions.
 * Tests then mark answers on those same objects and pass the list back to toSubmit or isNoAnswer.
 * getDistanceTime is checked on its own as a formatter of milliseconds.
 */
package com.qualelin.study.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.qualelin.study.AppTestCase;
import com.qualelin.study.base.BaseEntity;
import com.qualelin.study.model.ExamQuerstionEntity;
import com.qualelin.study.model.ExamTitleEntity;
import com.qualelin.study.model.StartExamEntity;
import com.qualelin.study.model.body.ExamBody;
import com.qualelin.study.model.http.callback.ApiCallBack;
import com.qualelin.study.model.response.ExamResponse;
import com.qualelin.study.model.source.AppRepository;
import com.qualelin.study.presenter.contract.ExamContract;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

/**
 * ExamPresenter: the sections of a paper, the answer letters sent, the unanswered check and the
 * clock text.
 */
public class ExamRulesTest extends AppTestCase {

    /**
     * JUnit makes a new instance for each test, so every test starts with a fresh presenter and
     * repository; shown and empty are written by the inner Recorder.
     */
    private final ExamPresenter presenter = new ExamPresenter();
    private final FakeRepository repository = new FakeRepository();
    private List<BaseEntity> shown;
    private boolean empty;

    @Before
    public void attach() {
        presenter.attachView(new Recorder());
        presenter.appRepository = repository;
    }

    @Test
    public void questionsAreGroupedByTypeInAFixedOrderAndNumberedWithinIt() {
        // Types 3, 0, 4, 0, 7, 1 come out in the order 0, 1, 3, 4 with one title before each
        // group; the type-7 question is absent, giving 4 titles plus 5 questions = 9 entries.
        repository.paper = "{\"id\":\"9\",\"title\":\"t\",\"questions\":["
                + q("1", 3, 10) + "," + q("2", 0, 5) + "," + q("3", 4, 20) + "," + q("4", 0, 5) + ","
                + q("5", 7, 99) + "," + q("6", 1, 8) + "]}";
        presenter.getData("c");
        assertEquals(9, shown.size());
        // The title's score is the sum of its questions: two type-0 questions of 5 give 10.
        assertTitle(shown.get(0), "单选", 2, 10);
        // Numbering restarts at "1" in each section, and each question type gets its own dateType:
        // 0→2, 1→3, 3→4, 4→5.
        assertQuestion(shown.get(1), "2", "1", 2);
        assertQuestion(shown.get(2), "4", "2", 2);
        assertTitle(shown.get(3), "多选", 1, 8);
        assertQuestion(shown.get(4), "6", "1", 3);
        assertTitle(shown.get(5), "填空", 1, 10);
        assertQuestion(shown.get(6), "1", "1", 4);
        assertTitle(shown.get(7), "主观", 1, 20);
        assertQuestion(shown.get(8), "3", "1", 5);

        // Gson parses the JSON literal null to a null response, which the presenter reports
        // through examIsNull.
        repository.paper = "null";
        presenter.getData("c");
        assertTrue(empty);
    }

    @Test
    public void answersAreLettersOrTextInOneJsonString() {
        repository.paper = "{\"id\":\"9\",\"questions\":[" + q("1", 1, 1) + "," + q("2", 0, 1) + ","
                + q("3", 3, 1) + "," + q("4", 4, 1) + "]}";
        // The list is now title, q2, title, q1, title, q3, title, q4, so index 3 is the type-1
        // question and index 5 is the type-3 one.
        presenter.getData("c");
        ((ExamQuerstionEntity) shown.get(3)).getOptionItems()[0] = true;
        ((ExamQuerstionEntity) shown.get(3)).getOptionItems()[2] = true;
        ((ExamQuerstionEntity) shown.get(5)).setStudentAnswer("119");
        // Marked options 0 and 2 become "A,C" and the text answer is sent as typed; unanswered
        // questions send "", and entries follow display order, not id order.
        presenter.toSubmit(shown);
        // The exam id is taken from the paper's id field.
        assertEquals("9", repository.submitted.getExamId());
        assertEquals("[{\"id\":\"2\",\"answer\":\"\"},{\"id\":\"1\",\"answer\":\"A,C\"},"
                + "{\"id\":\"3\",\"answer\":\"119\"},{\"id\":\"4\",\"answer\":\"\"}]", repository.submitted.getAnswers());
    }

    @Test
    public void anyQuestionWithoutAnAnswerCounts() {
        repository.paper = "{\"id\":\"9\",\"questions\":[" + q("1", 0, 1) + "," + q("2", 3, 1) + "]}";
        presenter.getData("c");
        // The list is title, q1 (type 0), title, q2 (type 3); with nothing marked, both are
        // unanswered.
        assertTrue(presenter.isNoAnswer(shown));
        ((ExamQuerstionEntity) shown.get(1)).getOptionItems()[1] = true;
        // Choosing an option answers q1, but one unanswered question is enough for the check to
        // stay true.
        assertTrue("the blank is empty", presenter.isNoAnswer(shown));
        ((ExamQuerstionEntity) shown.get(3)).setStudentAnswer(" ");
        // Whitespace-only text still counts as no answer.
        assertTrue("blank text", presenter.isNoAnswer(shown));
        ((ExamQuerstionEntity) shown.get(3)).setStudentAnswer("x");
        assertFalse(presenter.isNoAnswer(shown));
    }

    @Test
    public void remainingTimeReadsHoursMinutesSeconds() {
        // 3,725,000 ms = 3725 s = 1 h 2 min 5 s; minutes and seconds get two digits, hours none.
        assertEquals("1:02:05", presenter.getDistanceTime(3_725_000));
        // 59,999 ms truncates to 59 s rather than rounding up to a minute.
        assertEquals("0:00:59", presenter.getDistanceTime(59_999));
        // 90,061,000 ms = 90,061 s = 25 h 1 min 1 s, shown as 1:01:01, so the hour count wraps at
        // 24.
        assertEquals("a whole day is dropped", "1:01:01", presenter.getDistanceTime(90_061_000));
    }

    /**
     * Builds one question object with the given id, type and score, titled "q" plus the id.
     */
    private static String q(String id, int type, int score) {
        return "{\"id\":\"" + id + "\",\"type\":" + type + ",\"score\":" + score + ",\"title\":\"q" + id + "\"}";
    }

    /**
     * Checks a section header: its name, the title dateType, how many questions it heads and their
     * summed score.
     */
    private static void assertTitle(BaseEntity item, String name, int count, int score) {
        ExamTitleEntity title = (ExamTitleEntity) item;
        assertEquals(name, title.getTitleName());
        assertEquals(BaseEntity.TYPE_TITLE, title.getDateType());
        assertEquals(count, title.getCount());
        assertEquals(score, title.getScore());
    }

    /**
     * Checks a question's id, its number within its section and the dateType derived from its
     * question type.
     */
    private static void assertQuestion(BaseEntity item, String id, String number, int dateType) {
        ExamQuerstionEntity question = (ExamQuerstionEntity) item;
        assertEquals(id, question.getId());
        assertEquals(number, question.getPositionTitle());
        assertEquals(dateType, question.getDateType());
    }

    /**
     * getExamList answers synchronously from the paper string; examSubmit only keeps the body and
     * never replies.
     */
    private static class FakeRepository extends AppRepository {
        String paper;
        ExamBody submitted;

        @Override
        public void getExamList(String courseId, ApiCallBack<ExamResponse> callBack) {
            callBack.onSuccess(new Gson().fromJson(paper, ExamResponse.class));
        }

        @Override
        public void examSubmit(ExamBody body, ApiCallBack<Object> callBack) {
            submitted = body;
        }
    }

    /**
     * Not static, so its callbacks can write the test's shown and empty fields.
     */
    private class Recorder implements ExamContract.View {
        @Override
        public void showSuccess(List<BaseEntity> list) {
            shown = list;
        }

        @Override
        public void examIsNull() {
            empty = true;
        }

        @Override
        public void showTitle(String title) {
        }

        @Override
        public void startExamSuccess(StartExamEntity entity) {
        }

        @Override
        public void submitSuccess() {
        }

        @Override
        public void showError(String msg) {
        }
    }
}
