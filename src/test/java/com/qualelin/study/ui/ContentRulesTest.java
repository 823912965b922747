/*
 * Calls the static getNewContent methods of the notice and course intro screens on sample HTML and
 * checks what is rewritten. Every image ends up at full page width with automatic height. Empty
 * input gives an empty string.
 */
package com.qualelin.study.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualelin.study.ui.activity.course.fragment.CourseDetailFragment;
import com.qualelin.study.ui.activity.notice.NoticeDetailActivity;

import org.junit.Test;

/**
 * The HTML of notices and course intros: images fit the page width.
 */
public class ContentRulesTest {

    @Test
    public void noticeImagesTakeTheFullWidth() {
        // One image has its own width and height and one has none; both end with the full-width
        // attributes and the old width is gone.
        String html = NoticeDetailActivity.getNewContent("<p>通知</p><img src=\"a.png\" width=\"20\" height=\"30\"><img src=\"b.png\">");
        assertEquals(2, count(html, "width=\"100%\" height=\"auto\""));
        assertFalse(html.contains("width=\"20\""));
        assertTrue(html.contains("<p>通知</p>"));
        assertEquals("", NoticeDetailActivity.getNewContent(""));
        // Null input is handled like an empty string.
        assertEquals("", NoticeDetailActivity.getNewContent(null));
    }

    @Test
    public void courseIntrosAreCleanedAndTheirImagesFitTheWidth() {
        String html = CourseDetailFragment.getNewContent(
                "<p style=\"color:red\">简介</p><script>alert(1)</script><img src=\"http://x/a.png\">");
        assertTrue(html.contains("<p style=\"color:red\">简介</p>"));
        assertFalse(html.contains("script"));
        assertTrue(html.contains("width=\"100%\" height=\"auto\""));
        // Whitespace-only input also gives an empty string.
        assertEquals("", CourseDetailFragment.getNewContent(" "));
    }

    private static int count(String text, String part) {
        int n = 0;
        // The next search starts one character after the last match, so overlapping matches are
        // counted too.
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }
}
