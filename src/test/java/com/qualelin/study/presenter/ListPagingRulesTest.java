/*
 * Runs NoticeListPresenter, which pages through AbsListBasePresenter, against a repository that
 * keeps each request's parameters and its callback instead of answering. A test calls loadData,
 * then answers or fails the pending request by hand. It compares the recorded sequence of view
 * callbacks with the expected one. Paging state lives in the presenter and carries across calls
 * within a test, so each step depends on the ones before it.
 */
package com.qualelin.study.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.study.AppTestCase;
import com.qualelin.study.model.NoticeEntity;
import com.qualelin.study.model.http.callback.ApiCallBack;
import com.qualelin.study.model.response.BaseResponse;
import com.qualelin.study.model.response.PageListResponse;
import com.qualelin.study.model.source.NoticeListRepository;
import com.qualelin.study.presenter.contract.NoticeListContract;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * AbsListBasePresenter's paging: pages of 30, the end of the list, refresh, empty and failed
 * loads.
 */
public class ListPagingRulesTest extends AppTestCase {

    /**
     * View callback names in arrival order, with list sizes where a list is passed.
     */
    private final List<String> calls = new ArrayList<>();
    private final FakeRepository repository = new FakeRepository();
    private NoticeListPresenter presenter;

    @Before
    public void attach() {
        presenter = new NoticeListPresenter();
        presenter.attachView(new Recorder());
        presenter.mRepository = repository;
    }

    @Test
    public void pagesUntilAShortPageThenStops() {
        // A refresh asks for page 1 of 30 and calls onRefresh with the current list (still empty)
        // before the reply arrives.
        presenter.loadData(true);
        assertEquals("1/30", repository.lastPage());
        // A full page of 30 means more may follow, hence loadMoreIsHas.
        repository.answer(30);
        assertEquals(List.of("onRefresh 0", "loadMoreIsHas", "showListData 30", "loadDataSuccess"), calls);

        calls.clear();
        // Loading more moves to page 2.
        presenter.loadData(false);
        assertEquals("2/30", repository.lastPage());
        // Five is fewer than 30, so the list ends (showloadComplete); the new items are appended,
        // 30 + 5 = 35.
        repository.answer(5);
        assertEquals(List.of("showloadComplete", "showListData 35", "loadDataSuccess"), calls);

        // Once the end is reached, loading more sends no request.
        presenter.loadData(false);
        assertEquals("no request after the end", 2, repository.requests.size());

        calls.clear();
        // Refresh goes back to page 1; onRefresh still sees the old 35 items, and the reply
        // replaces them with 30.
        presenter.loadData(true);
        assertEquals("1/30", repository.lastPage());
        assertEquals(List.of("onRefresh 35"), calls);
        repository.answer(30);
        assertTrue(calls.contains("showListData 30"));
    }

    @Test
    public void anEmptyPageEndsTheListOrShowsTheEmptyTip() {
        presenter.loadData(true);
        // An empty first page shows the empty tip and neither ends the list nor offers more.
        repository.answer(0);
        assertEquals(List.of("onRefresh 0", "showListData 0", "showListEmpty", "loadDataSuccess"), calls);

        presenter.loadData(true);
        repository.answer(30);
        calls.clear();
        presenter.loadData(false);
        // An empty later page ends the list without calling showListData.
        repository.answer(0);
        assertEquals(List.of("showloadComplete", "loadDataSuccess"), calls);
    }

    @Test
    public void aFailedFirstLoadShowsTheErrorTipAndALaterOneTheMessage() {
        presenter.loadData(true);
        // When the first load fails, the view gets the error tip and not the message.
        repository.fail("服务器错误");
        assertEquals(List.of("onRefresh 0", "showLoadError", "loadDataError"), calls);

        presenter.loadData(true);
        repository.answer(30);
        calls.clear();
        presenter.loadData(false);
        // When a later page fails, the view gets the server's desc as a message instead.
        repository.fail("请求超时");
        assertEquals(List.of("showError 请求超时", "loadDataError"), calls);
    }

    private class FakeRepository extends NoticeListRepository {
        /**
         * Each map is copied so an entry keeps its own call's values even if the same map is
         * changed afterwards.
         */
        final List<HashMap<String, String>> requests = new ArrayList<>();
        /**
         * Only the latest callback is kept, so answer and fail always reply to the most recent
         * loadData.
         */
        ApiCallBack<PageListResponse<NoticeEntity>> callBack;

        @Override
        public void getListData(HashMap<String, String> map, ApiCallBack<PageListResponse<NoticeEntity>> callBack) {
            requests.add(new HashMap<>(map));
            this.callBack = callBack;
        }

        String lastPage() {
            HashMap<String, String> last = requests.get(requests.size() - 1);
            return last.get("page") + "/" + last.get("pageSize");
        }

        /**
         * Builds count notices titled n0, n1, … and delivers them through the pending callback.
         */
        void answer(int count) {
            StringBuilder json = new StringBuilder("{\"data\":[");
            for (int i = 0; i < count; i++) {
                json.append(i == 0 ? "" : ",").append("{\"title\":\"n").append(i).append("\"}");
            }
            json.append("]}");
            callBack.onSuccess(new Gson().fromJson(json.toString(), new TypeToken<PageListResponse<NoticeEntity>>() {
            }.getType()));
        }

        /**
         * Delivers a failure carrying only the given desc.
         */
        void fail(String desc) {
            BaseResponse<?> response = new BaseResponse<>();
            response.setDesc(desc);
            callBack.onError(response);
        }
    }

    private class Recorder implements NoticeListContract.View {
        @Override
        public void showListData(List<NoticeEntity> list) {
            calls.add("showListData " + list.size());
        }

        @Override
        public void onRefresh(List<NoticeEntity> list) {
            calls.add("onRefresh " + list.size());
        }

        @Override
        public void showListEmpty() {
            calls.add("showListEmpty");
        }

        @Override
        public void showLoadError() {
            calls.add("showLoadError");
        }

        @Override
        public void showloadComplete() {
            calls.add("showloadComplete");
        }

        @Override
        public void loadMoreIsHas() {
            calls.add("loadMoreIsHas");
        }

        @Override
        public void loadDataSuccess() {
            calls.add("loadDataSuccess");
        }

        @Override
        public void loadDataError() {
            calls.add("loadDataError");
        }

        @Override
        public void showError(String msg) {
            calls.add("showError " + msg);
        }
    }
}
