/*
 * Loads an exam, groups its questions into sections for display, and submits the student's
 * answers. getData fetches the exam by part id, keeps its id in examId, tags each question with a
 * display type and a per-section number, and passes the view one flat list of section headers
 * followed by their questions. toSubmit walks that same list, turns each question's selected
 * option flags or typed text into an answer string, and sends them as JSON together with examId,
 * so getData must have succeeded first. isNoAnswer checks the list for unanswered questions, and
 * getDistanceTime formats a millisecond span as a clock string.
 */
package com.qualelin.study.presenter;

import com.google.gson.reflect.TypeToken;
import com.qualelin.study.base.BaseEntity;
import com.qualelin.study.model.ExamQuerstionEntity;
import com.qualelin.study.model.ExamTitleEntity;
import com.qualelin.study.model.StartExamEntity;
import com.qualelin.study.model.body.ExamBody;
import com.qualelin.study.model.http.callback.ApiCallBack;
import com.qualelin.study.model.response.BaseResponse;
import com.qualelin.study.model.response.ExamResponse;
import com.qualelin.study.model.source.AppRepository;
import com.qualelin.study.presenter.contract.ExamContract;
import com.qualelin.study.util.GsonParser;
import com.qualelin.study.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamPresenter extends AbsPresenter<ExamContract.View> implements ExamContract.Presenter {

    /**
     * Created in initRepository; every request below goes through it.
     */
    AppRepository appRepository;

    /**
     * Set only by a successful getData and read by toSubmit, so it stays null until then, and a
     * later getData overwrites it.
     */
    String examId;

    @Override
    protected void initRepository() {
        appRepository = new AppRepository();
    }

    /**
     * Requests the exam for partId; all of the result handling happens in the callback below.
     */
    @Override
    public void getData(String partId) {
        ApiCallBack<ExamResponse> callBack = new ApiCallBack<ExamResponse>() {
            @Override
            public void onSuccess(ExamResponse data) {
                // A null result tells the view there is no exam, and no list is built.
                if (data == null) {
                    mView.examIsNull();
                    return;
                }
                mView.showTitle(data.getTitle());

                examId = data.getId();

                // Flat list handed to the view: each non-empty section adds its header entity
                // first, then its questions in the order the server sent them.
                List<BaseEntity> list = new ArrayList<>();

                // Each section has its own question list, a header entity with a fixed Chinese
                // name, and running totals for question count and summed score that end up on the
                // header.
                List<BaseEntity> radios = new ArrayList<>();
                ExamTitleEntity radioTitleEntity = new ExamTitleEntity();
                radioTitleEntity.setTitleName("单选");
                radioTitleEntity.setDateType(BaseEntity.TYPE_TITLE);
                int radiosCount = 0;
                int radiosScore = 0;

                List<BaseEntity> mutiples = new ArrayList<>();
                ExamTitleEntity mutipleTitleEntity = new ExamTitleEntity();
                mutipleTitleEntity.setTitleName("多选");
                mutipleTitleEntity.setDateType(BaseEntity.TYPE_TITLE);
                int mutiplesCount = 0;
                int mutiplesScore = 0;

                List<BaseEntity> judges = new ArrayList<>();
                ExamTitleEntity judgeTitleEntity = new ExamTitleEntity();
                judgeTitleEntity.setTitleName("判断");
                judgeTitleEntity.setDateType(BaseEntity.TYPE_TITLE);
                int judgesCount = 0;
                int judgesScore = 0;

                List<BaseEntity> blanks = new ArrayList<>();
                ExamTitleEntity blankTitleEntity = new ExamTitleEntity();
                blankTitleEntity.setTitleName("填空");
                blankTitleEntity.setDateType(BaseEntity.TYPE_TITLE);
                int blanksCount = 0;
                int blanksScore = 0;

                List<BaseEntity> audios = new ArrayList<>();
                ExamTitleEntity audioTitleEntity = new ExamTitleEntity();
                audioTitleEntity.setTitleName("主观");
                audioTitleEntity.setDateType(BaseEntity.TYPE_TITLE);
                int audiosCount = 0;
                int audiosScore = 0;

                // Sorts by question type: 0 single choice, 1 multiple choice, 2 true/false, 3
                // fill-in, 4 subjective; any other type goes into no section and is dropped. The
                // number given to setPositionTitle restarts at 1 in each section, so questions of
                // types [1, 0, 0] get titles "1", "1", "2".
                for (ExamQuerstionEntity entity : data.getQuestions()) {
                    if (entity.getType() == 0) {
                        entity.setDateType(BaseEntity.TYPE_ANSWER_SINGLE);
                        ++radiosCount;
                        radiosScore += entity.getScore();
                        entity.setPositionTitle(radiosCount + "");
                        radios.add(entity);
                    } else if (entity.getType() == 1) {
                        entity.setDateType(BaseEntity.TYPE_ANSWER_MULTIPLE);
                        ++mutiplesCount;
                        mutiplesScore += entity.getScore();
                        entity.setPositionTitle(mutiplesCount + "");
                        mutiples.add(entity);
                    } else if (entity.getType() == 2) {
                        // True/false questions reuse the single-choice display type, so they are
                        // rendered and later read back through option flags, the same way as
                        // single choice.
                        entity.setDateType(BaseEntity.TYPE_ANSWER_SINGLE);
                        ++judgesCount;
                        judgesScore += entity.getScore();
                        entity.setPositionTitle(judgesCount + "");
                        judges.add(entity);
                    } else if (entity.getType() == 3) {
                        entity.setDateType(BaseEntity.TYPE_ANSWER_COMPLETION);
                        ++blanksCount;
                        blanksScore += entity.getScore();
                        entity.setPositionTitle(blanksCount + "");
                        blanks.add(entity);
                    } else if (entity.getType() == 4) {
                        entity.setDateType(BaseEntity.TYPE_ANSWER_SUBJECTIVE);
                        ++audiosCount;
                        audiosScore += entity.getScore();
                        entity.setPositionTitle(audiosCount + "");
                        audios.add(entity);
                    }
                }

                // Count and score are set even for empty sections, but only sections with at least
                // one question reach the list. Traced for types [1, 0, 0]: single header (count
                // 2), two single questions, multiple header (count 1), one multiple question.
                radioTitleEntity.setCount(radiosCount);
                radioTitleEntity.setScore(radiosScore);
                if (radios.size() != 0) {
                    list.add(radioTitleEntity);
                    list.addAll(radios);
                }
                mutipleTitleEntity.setCount(mutiplesCount);
                mutipleTitleEntity.setScore(mutiplesScore);
                if (mutiples.size() != 0) {
                    list.add(mutipleTitleEntity);
                    list.addAll(mutiples);
                }
                judgeTitleEntity.setCount(judgesCount);
                judgeTitleEntity.setScore(judgesScore);
                if (judges.size() != 0) {
                    list.add(judgeTitleEntity);
                    list.addAll(judges);
                }
                blankTitleEntity.setCount(blanksCount);
                blankTitleEntity.setScore(blanksScore);
                if (blanks.size() != 0) {
                    list.add(blankTitleEntity);
                    list.addAll(blanks);
                }
                audioTitleEntity.setCount(audiosCount);
                audioTitleEntity.setScore(audiosScore);
                if (audios.size() != 0) {
                    list.add(audioTitleEntity);
                    list.addAll(audios);
                }

                mView.showSuccess(list);
            }

            @Override
            public void onError(BaseResponse e) {
                // Shows the server's description of the failure; no list is built.
                mView.showError(e.getDesc());

            }
        };
        // Starts the request, then registers the callback through the base presenter's
        // addSubscrebe.
        appRepository.getExamList(partId, callBack);
        addSubscrebe(callBack);
    }

    /**
     * Asks the server to start the exam for partId and passes the returned entity straight to the
     * view.
     */
    @Override
    public void startExam(String partId) {
        ApiCallBack<StartExamEntity> callBack = new ApiCallBack<StartExamEntity>() {
            @Override
            public void onSuccess(StartExamEntity data) {
                mView.startExamSuccess(data);
            }

            @Override
            public void onError(BaseResponse e) {
                mView.showError(e.getDesc());

            }
        };
        appRepository.startExam(partId, callBack);
        addSubscrebe(callBack);
    }

    /**
     * Builds one Answer per question entity in the list, skipping header entities, and submits
     * them all under examId.
     */
    @Override
    public void toSubmit(List<? extends BaseEntity> list) {
        List<Answer> answers = new ArrayList<>();
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i) instanceof ExamQuerstionEntity) {
                ExamQuerstionEntity entity = (ExamQuerstionEntity) list.get(i);
                Answer answer = new Answer();
                answer.setId(entity.getId());
                StringBuilder answerBui = new StringBuilder();
                // Single, multiple and true/false questions are read from their option flags;
                // fill-in and subjective ones from the typed student answer.
                if (entity.getDateType() == BaseEntity.TYPE_ANSWER_SINGLE
                        || entity.getDateType() == BaseEntity.TYPE_ANSWER_MULTIPLE) {
                    // selected options are sent as letters from 'A', comma separated
                    boolean[] aswers = entity.getOptionItems();
                    // Every flag advances the letter whether or not it is selected, so flags
                    // [true, false, true] give "A,C".
                    char letter = 'A';
                    for (boolean b : aswers) {
                        if (b) {
                            answerBui.append(letter + ",");
                        }
                        ++letter;
                    }
                    // Drops the trailing comma left by the loop; when no flag is set, the answer
                    // is an empty string instead.
                    if (!StringUtil.isEmpty(answerBui.toString())) {
                        answer.setAnswer(answerBui.toString().substring(0, answerBui.toString().length() - 1));
                    } else {
                        answer.setAnswer("");
                    }
                } else {
                    // Missing or empty text is sent as an empty string, so every question still
                    // gets an entry in the submission.
                    if (!StringUtil.isEmpty(entity.getStudentAnswer())) {
                        answer.setAnswer(entity.getStudentAnswer());
                    } else {
                        answer.setAnswer("");
                    }
                }
                answers.add(answer);
            }
        }

        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                mView.submitSuccess();
            }

            @Override
            public void onError(BaseResponse e) {
                mView.showError(e.getDesc());

            }
        };
        // The answers travel as a single JSON string, serialized through GsonParser with the list
        // type, in the answers field of the body.
        ExamBody examBody = new ExamBody();
        examBody.setExamId(examId);
        examBody.setAnswers(GsonParser.gsonToJson(answers, new TypeToken<List<Answer>>() {
        }.getType()));
        appRepository.examSubmit(examBody, callBack);
        addSubscrebe(callBack);
    }

    /**
     * Serialized shape of one answer: the question id and the answer text.
     */
    private class Answer {
        String id;
        String answer;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }

    /**
     * Returns true as soon as any question is unanswered, and false when all are answered or the
     * list holds no question entity. Choice questions count as answered when at least one flag is
     * true; the others count as answered when the student text is non-empty.
     */
    public boolean isNoAnswer(List<? extends BaseEntity> list) {
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i) instanceof ExamQuerstionEntity) {
                ExamQuerstionEntity entity = (ExamQuerstionEntity) list.get(i);
                if (entity.getDateType() == BaseEntity.TYPE_ANSWER_SINGLE
                        || entity.getDateType() == BaseEntity.TYPE_ANSWER_MULTIPLE) {
                    boolean[] aswers = entity.getOptionItems();
                    boolean isExist = false;
                    for (boolean b : aswers) {
                        if (b) {
                            isExist = true;
                        }
                    }
                    if (!isExist) {
                        return true;
                    }
                } else {
                    if (StringUtil.isEmpty(entity.getStudentAnswer())) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    /**
     * Turns a duration in milliseconds into hours:minutes:seconds, padding minutes and seconds to
     * two digits. For 3,725,000 ms: days 0, hours 1, minutes 2, seconds 5, which gives "1:02:05".
     */
    public String getDistanceTime(long time) {
        long days = time / (1000 * 60 * 60 * 24);
        long hours = (time / (1000 * 60 * 60) - days * 24);
        long minutes = ((time / (1000 * 60)) - days * 24 * 60 - hours * 60);
        long second = time / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;

        String minutesText = minutes < 10 ? "0" + minutes : minutes + "";
        String secondText = second < 10 ? "0" + second : second + "";
        return hours + ":" + minutesText + ":" + secondText;
    }
}
