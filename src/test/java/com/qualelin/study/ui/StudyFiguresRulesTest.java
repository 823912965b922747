/*
 * Builds StudyCreditView and StudyProgressView on the application context and binds string values
 * to them, then reads the resulting text and progress bar. Seconds are shown as hours, empty
 * values get placeholders, and progress is the rounded percentage of passed credits.
 */
package com.qualelin.study.ui;

import static org.junit.Assert.assertEquals;

import android.widget.ProgressBar;

import com.qualelin.study.AppTestCase;
import com.qualelin.study.R;
import com.qualelin.study.ui.activity.home.view.StudyCreditView;
import com.qualelin.study.ui.activity.home.view.StudyProgressView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The study tab's figures: study time in hours, placeholders for missing values, and the share of
 * credits passed.
 */
public class StudyFiguresRulesTest extends AppTestCase {

    @Test
    public void studyTimeShowsInHoursAndMissingValuesGetPlaceholders() {
        StudyCreditView view = new StudyCreditView(RuntimeEnvironment.getApplication());
        // Empty strings show 0 credits, 0h and the "none" placeholder for the grade.
        view.bindData("", "", "");
        assertEquals("0", text(view, R.id.tv_credit_pass));
        assertEquals("0h", text(view, R.id.tv_study_duration));
        assertEquals("无", text(view, R.id.tv_grade));
        // 5400 s = 1.5 h; 7200 s shows as 2h with no decimal part.
        view.bindData("3", "5400", "新员工入职");
        assertEquals("1.5h", text(view, R.id.tv_study_duration));
        view.bindData("3", "7200", "新员工入职");
        assertEquals("2h", text(view, R.id.tv_study_duration));
        // 100 s is under a tenth of an hour and shows as 0h.
        view.bindData("3", "100", "新员工入职");
        assertEquals("0h", text(view, R.id.tv_study_duration));
    }

    @Test
    public void progressIsTheRoundedShareOfCreditsPassed() {
        StudyProgressView view = new StudyProgressView(RuntimeEnvironment.getApplication());
        // 2 of 3 credits is 66.7%, rounded to 67 in the text and on the bar alike.
        view.bindData("新员工入职", "3", "2");
        assertEquals("共3学分", text(view, R.id.tv_credit_count));
        assertEquals("已学67%（2学分）", text(view, R.id.tv_progress));
        assertEquals(67, ((ProgressBar) view.findViewById(R.id.pb_progress)).getProgress());
        // A total of 0 shows 0% instead of failing on the division, and an empty grade shows the
        // placeholder.
        view.bindData("", "0", "0");
        assertEquals("无", text(view, R.id.tv_grade));
        assertEquals("已学0%（0学分）", text(view, R.id.tv_progress));
    }
}
