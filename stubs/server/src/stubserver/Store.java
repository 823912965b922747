// Stand-in for the app's backend, for running and testing the app on this machine:
// the server's state (loaded from the data file) and the rules every answer is computed by.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Logger;

/** All state of the stand-in backend; every public method is synchronized on the store. */
public class Store {
    static final Logger LOG = Logger.getLogger("stubserver");

    /** A refusal, answered as {"code": code, "desc": desc, "data": null}. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refusal(int code, String desc) {
            super(desc, null, false, false);
            this.code = code;
        }
    }

    private static Refusal no(String desc) {
        return new Refusal(1, desc);
    }

    // ---- shapes of the data file (field names as in data.json) ----
    static class Grade { String id, name, cover; }
    static class Teacher { String id, teacherName; }
    static class Lesson { String id, name, type, courseware, cover; transient String courseId; }
    static class Course {
        String id, gradeId, name, cover, credit, score, intro;
        int exam;
        List<String> tags = new ArrayList<>();
        List<Teacher> teachers = new ArrayList<>();
        List<Lesson> lessons = new ArrayList<>();
    }
    static class Banner { String id, title, photo, url; int type; }
    static class Notice { String id, title, detail, updateTime; }
    static class Question { String id, title, optionA, optionB, optionC, optionD, key; int type, score; }
    static class Exam { String id, courseId, title, questionSet; long timeLimit; int passScore; }
    static class User { String tel, password, name, dept, gradeId; }
    static class Version { String versionName, url, content; }
    static class Data {
        List<Grade> grades = new ArrayList<>();
        List<Course> courses = new ArrayList<>();
        Map<String, String> files = new HashMap<>(), pages = new HashMap<>();
        List<Banner> banners = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        Map<String, List<Question>> questionSets = new HashMap<>();
        List<Exam> exams = new ArrayList<>();
        List<User> users = new ArrayList<>();
        Version version;
    }

    // ---- per-user records, in memory only ----
    static class CourseRecord {
        long duration, lastProgress;
        String lastLessonId = "";
        final Map<String, Long> reached = new HashMap<>(); // lessonId -> last reported progress
        final Set<String> done = new HashSet<>();
        int result; // exam result: 0 none, 4 passed, 3 failed
    }

    static class UserState {
        long duration;
        String lastCourseId;
        final LinkedHashSet<String> chosen = new LinkedHashSet<>();
        final Map<String, CourseRecord> courses = new HashMap<>();
        final Map<String, Long> examStarts = new HashMap<>(); // courseId -> start millis
    }

    private final Path dataFile;
    private final SecureRandom random = new SecureRandom();
    private Data data;
    private final Map<String, Grade> grades = new LinkedHashMap<>();
    private final Map<String, Course> courses = new LinkedHashMap<>();
    private final Map<String, Lesson> lessons = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>(); // token -> tel
    private final Map<String, String> codes = new HashMap<>(); // tel -> verification code
    private final Map<String, UserState> states = new HashMap<>(); // tel -> records

    public Store(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        reset();
    }

    /** Reloads the data file and drops tokens, verification codes and study records. */
    public synchronized void reset() throws IOException {
        Data d = new Gson().fromJson(Files.readString(dataFile, StandardCharsets.UTF_8), Data.class);
        if (d == null) throw new IOException("empty data file " + dataFile);
        data = d;
        grades.clear(); courses.clear(); lessons.clear(); users.clear();
        tokens.clear(); codes.clear(); states.clear();
        d.grades.forEach(g -> grades.put(g.id, g));
        for (Course c : d.courses) {
            courses.put(c.id, c);
            for (Lesson l : c.lessons) {
                l.courseId = c.id;
                lessons.put(l.id, l);
            }
        }
        for (User u : d.users) {
            u.password = u.password.toLowerCase(Locale.ROOT);
            users.put(u.tel, u);
        }
    }

    // ---- accounts ----

    /** The tel of the token's user; code -10000 when the token is missing or unknown. */
    public synchronized String userFor(String token) {
        String tel = token == null ? null : tokens.get(token.trim());
        if (tel == null) throw new Refusal(-10000, "登录过期");
        return tel;
    }

    public synchronized Object register(String tel, String password, String username) {
        if (blank(tel) || blank(password)) throw no("手机号和密码不能为空");
        if (users.containsKey(tel)) throw no("该手机号已注册");
        User u = new User();
        u.tel = tel;
        // login sends an MD5; a plain password given here is stored as its MD5
        u.password = password.matches("[0-9a-fA-F]{32}") ? password.toLowerCase(Locale.ROOT) : md5(password);
        u.name = blank(username) ? tel : username;
        u.dept = "";
        u.gradeId = "";
        users.put(tel, u);
        return null;
    }

    public synchronized String login(String tel, String passwordMd5) {
        User u = tel == null ? null : users.get(tel);
        if (u == null || passwordMd5 == null || !u.password.equalsIgnoreCase(passwordMd5.trim())) {
            throw no("用户名或密码错误");
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = hex(bytes);
        tokens.put(token, tel);
        return token;
    }

    public synchronized Object logout(String token) {
        tokens.remove(token.trim());
        return "ok";
    }

    public synchronized Object verifyCode(String tel, String type) {
        if (blank(tel) || !users.containsKey(tel)) throw no("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(tel, code);
        LOG.info("verification code for " + tel + ": " + code);
        return null;
    }

    public synchronized Object resetPass(String tel, String code, String newPassMd5) {
        User u = tel == null ? null : users.get(tel);
        if (u == null) throw no("该手机号未注册");
        String kept = codes.get(tel);
        if (kept == null || code == null || !kept.equals(code.trim())) throw no("验证码错误");
        if (blank(newPassMd5)) throw no("新密码不能为空");
        codes.remove(tel);
        u.password = newPassMd5.trim().toLowerCase(Locale.ROOT);
        return null;
    }

    public synchronized Object updatePass(String tel, String passMd5, String newPassMd5) {
        User u = users.get(tel);
        if (passMd5 == null || !u.password.equalsIgnoreCase(passMd5.trim())) throw no("原密码错误");
        if (blank(newPassMd5)) throw no("新密码不能为空");
        u.password = newPassMd5.trim().toLowerCase(Locale.ROOT);
        return null;
    }

    public synchronized Object userInfo(String tel) {
        User u = users.get(tel);
        return map("name", orEmpty(u.name), "dept", orEmpty(u.dept), "gradeName", gradeName(u.gradeId));
    }

    // ---- catalogue ----

    public synchronized Object grades(String host) {
        List<Object> out = new ArrayList<>();
        grades.values().forEach(g -> out.add(map("id", g.id, "name", g.name, "cover", abs(host, g.cover))));
        return out;
    }

    /** Course search: every non-empty filter must hold; then paged. */
    public synchronized Object search(String host, Map<String, String> p) {
        String grade = trim(p.get("gradeName")), name = trim(p.get("name"));
        String teacher = trim(p.get("teacherName")), tag = trim(p.get("tag"));
        List<Object> hits = new ArrayList<>();
        for (Course c : courses.values()) {
            if ((grade.isEmpty() || grade.equals(gradeName(c.gradeId)))
                    && (name.isEmpty() || c.name.contains(name))
                    && (teacher.isEmpty() || c.teachers.stream().anyMatch(t -> t.teacherName.contains(teacher)))
                    && (tag.isEmpty() || c.tags.contains(tag))) {
                hits.add(courseJson(host, c));
            }
        }
        return page(hits, p);
    }

    public synchronized Object course(String host, String id) {
        return courseJson(host, course(id));
    }

    public synchronized Object lessons(String host, String courseId) {
        List<Object> out = new ArrayList<>();
        course(courseId).lessons.forEach(l -> out.add(lessonJson(host, l)));
        return out;
    }

    public synchronized Object lesson(String host, String id) {
        Lesson l = id == null ? null : lessons.get(id.trim());
        if (l == null) throw no("课件不存在");
        return lessonJson(host, l);
    }

    /** Banners: a type-0 url is a page of this server (made absolute), a type-1 url is a course id. */
    public synchronized Object banners(String host, Map<String, String> p) {
        List<Object> out = new ArrayList<>();
        for (Banner b : data.banners) {
            out.add(map("id", b.id, "title", b.title, "photo", abs(host, b.photo), "type", b.type,
                    "url", b.type == 0 ? abs(host, b.url) : b.url));
        }
        return page(out, p);
    }

    /** Notices, newest first; image paths of this server in the detail are made absolute. */
    public synchronized Object notices(String host, Map<String, String> p) {
        List<Notice> sorted = new ArrayList<>(data.notices);
        sorted.sort(Comparator.comparing((Notice n) -> n.updateTime).reversed());
        List<Object> out = new ArrayList<>();
        for (Notice n : sorted) {
            String detail = orEmpty(n.detail).replace("src=\"/", "src=\"http://" + host + "/");
            out.add(map("id", n.id, "title", n.title, "detail", detail, "updateTime", n.updateTime));
        }
        return page(out, p);
    }

    /** A document (under /files/) or page (under /pages/) by name; null when there is none. */
    public synchronized String file(String name) {
        return data.files.get(name);
    }

    public synchronized String page(String name) {
        return data.pages.get(name);
    }

    public synchronized Object checkUpdate(String host, String clientVersion) {
        Version v = data.version;
        if (v == null || compareVersions(v.versionName, clientVersion) <= 0) throw no("当前已是最新版本");
        return map("versionName", v.versionName, "url", abs(host, v.url), "content", v.content);
    }

    // ---- timetable and study records ----

    /** courseIds: "3" or "3,7"; choose "0" drops them, anything else adds them. */
    public synchronized Object choose(String tel, String courseIds, String choose) {
        List<Course> picked = new ArrayList<>();
        for (String id : orEmpty(courseIds).split(",")) {
            if (!id.isBlank()) picked.add(course(id)); // an unknown id refuses the whole call
        }
        if (picked.isEmpty()) throw no("请选择课程");
        UserState st = state(tel);
        for (Course c : picked) {
            if ("0".equals(choose)) {
                st.chosen.remove(c.id);
            } else if (!ofOwnGrade(tel, c)) {
                st.chosen.add(c.id); // a set: choosing twice changes nothing
            }
        }
        return null;
    }

    /** type "0": at most the first 10 of each list; otherwise all. */
    public synchronized Object timetable(String host, String tel, String type) {
        int limit = "0".equals(type) ? 10 : Integer.MAX_VALUE;
        List<Course> chosen = new ArrayList<>();
        state(tel).chosen.forEach(id -> chosen.add(courses.get(id)));
        return map("course", timetableList(host, tel, sequence(tel), limit),
                "choose", timetableList(host, tel, chosen, limit));
    }

    public synchronized Object study(String tel, Map<String, String> p) {
        Course c = course(p.get("courseId"));
        Lesson l = lessonOf(c, p.get("lessonId"));
        long duration = Math.max(0, seconds(p.get("duration"), "duration"));
        long progress = Math.max(0, seconds(p.get("progress"), "progress"));
        UserState st = state(tel);
        CourseRecord r = record(st, c.id);
        st.duration += duration;
        r.duration += duration;
        r.lastLessonId = l.id;
        r.lastProgress = progress;
        r.reached.put(l.id, progress);
        st.lastCourseId = c.id;
        return null;
    }

    public synchronized Object complete(String tel, String courseId, String lessonId) {
        Course c = course(courseId);
        Lesson l = lessonOf(c, lessonId);
        CourseRecord r = record(state(tel), c.id);
        r.done.add(l.id);
        r.reached.putIfAbsent(l.id, 0L);
        return null;
    }

    public synchronized Object rateOfLearning(String host, String tel) {
        User u = users.get(tel);
        UserState st = state(tel);
        List<Course> mine = new ArrayList<>(sequence(tel));
        st.chosen.forEach(id -> mine.add(courses.get(id)));
        BigDecimal count = BigDecimal.ZERO, pass = BigDecimal.ZERO;
        for (Course c : mine) {
            count = count.add(decimal(c.credit));
            if ("4".equals(status(tel, c))) pass = pass.add(decimal(c.credit));
        }
        Course last = st.lastCourseId == null ? null : courses.get(st.lastCourseId);
        CourseRecord r = last == null ? null : st.courses.get(last.id);
        Lesson lesson = r == null ? null : lessons.get(r.lastLessonId);
        return map("userGradeId", orEmpty(u.gradeId), "userGradeName", gradeName(u.gradeId),
                "creditCount", plain(count), "creditPass", plain(pass),
                "courseGradeId", last == null ? "" : last.gradeId,
                "courseGradeName", last == null ? "" : gradeName(last.gradeId),
                "lastStudyCourseId", last == null ? "" : last.id,
                "lastStudyLessonId", lesson == null ? "" : lesson.id,
                "lastStudyProgress", String.valueOf(r == null ? 0 : r.lastProgress),
                "courseName", last == null ? "" : last.name,
                "courseCover", last == null ? "" : abs(host, last.cover),
                "courseware", lesson == null ? "" : abs(host, lesson.courseware),
                "coursewareType", lesson == null ? "" : lesson.type,
                "studyDuration", String.valueOf(st.duration));
    }

    public synchronized Object courseProgress(String tel, String courseId) {
        Course c = course(courseId);
        CourseRecord r = state(tel).courses.get(c.id);
        String furthest = "";
        long furthestProgress = 0;
        for (Lesson l : r == null ? List.<Lesson>of() : c.lessons) {
            if (r.reached.containsKey(l.id) || r.done.contains(l.id)) {
                furthest = l.id;
                furthestProgress = r.reached.getOrDefault(l.id, 0L);
            }
        }
        return map("courseId", c.id, "courseName", c.name, "studyStatus", status(tel, c),
                "studyLessonId", furthest, "studyProgress", String.valueOf(furthestProgress),
                "lastStudyLessonId", r == null ? "" : r.lastLessonId,
                "lastStudyProgress", String.valueOf(r == null ? 0 : r.lastProgress),
                "studyDuration", String.valueOf(r == null ? 0 : r.duration),
                "pass", r != null && r.result == 4 ? "1" : "0", "teachers", c.teachers);
    }

    // ---- exams ----

    /** The course's exam without the answer key. */
    public synchronized Object exam(String courseId) {
        Exam e = examOfCourse(course(courseId));
        List<Object> qs = new ArrayList<>();
        for (Question q : questions(e)) {
            Map<String, Object> m = map("id", q.id, "type", q.type, "title", q.title, "score", q.score);
            if (q.type == 0 || q.type == 1) {
                m.putAll(map("optionA", orEmpty(q.optionA), "optionB", orEmpty(q.optionB),
                        "optionC", orEmpty(q.optionC), "optionD", orEmpty(q.optionD)));
            } else if (q.type == 2) {
                m.putAll(map("optionA", "正确", "optionB", "错误"));
            }
            qs.add(m);
        }
        return map("id", e.id, "title", e.title, "questions", qs);
    }

    /** Starts the user's clock on the first start; later starts keep it. */
    public synchronized Object startExam(String tel, String courseId) {
        Exam e = examOfCourse(course(courseId));
        long now = System.currentTimeMillis();
        long started = state(tel).examStarts.computeIfAbsent(e.courseId, k -> now);
        return map("remainTime", Math.max(0, e.timeLimit - (now - started) / 1000));
    }

    /** answersJson: [{"id": "...", "answer": "A,C"}, ...]. */
    public synchronized Object submitExam(String tel, String examId, String answersJson) {
        Exam e = data.exams.stream().filter(x -> x.id.equals(trim(examId))).findFirst()
                .orElseThrow(() -> no("考试不存在"));
        Map<String, String> answers = new HashMap<>();
        try {
            for (JsonElement el : JsonParser.parseString(orEmpty(answersJson)).getAsJsonArray()) {
                JsonObject o = el.getAsJsonObject();
                JsonElement a = o.get("answer");
                answers.put(o.get("id").getAsString(), a == null || a.isJsonNull() ? "" : a.getAsString());
            }
        } catch (RuntimeException ex) {
            throw no("答案格式错误");
        }
        int score = 0;
        for (Question q : questions(e)) {
            String given = trim(answers.get(q.id));
            boolean right;
            if (q.type == 3) {
                right = !given.isEmpty() && given.equalsIgnoreCase(trim(q.key));
            } else if (q.type == 4) {
                right = !given.isEmpty();
            } else {
                right = !letters(given).isEmpty() && letters(given).equals(letters(q.key));
            }
            score += right ? q.score : 0;
        }
        boolean passed = score >= e.passScore;
        UserState st = state(tel);
        CourseRecord r = record(st, e.courseId);
        if (r.result != 4) r.result = passed ? 4 : 3; // a pass stays even if a later attempt fails
        st.examStarts.remove(e.courseId);
        return map("score", score, "pass", passed);
    }

    // ---- helpers ----

    private Course course(String id) {
        Course c = id == null ? null : courses.get(id.trim());
        if (c == null) throw no("课程不存在");
        return c;
    }

    private Lesson lessonOf(Course c, String lessonId) {
        Lesson l = lessonId == null ? null : lessons.get(lessonId.trim());
        if (l == null || !l.courseId.equals(c.id)) throw no("课件不存在");
        return l;
    }

    private Exam examOfCourse(Course c) {
        return data.exams.stream().filter(e -> e.courseId.equals(c.id)).findFirst()
                .orElseThrow(() -> no("该课程没有考试"));
    }

    private List<Question> questions(Exam e) {
        return data.questionSets.getOrDefault(e.questionSet, List.of());
    }

    private UserState state(String tel) {
        return states.computeIfAbsent(tel, k -> new UserState());
    }

    private static CourseRecord record(UserState st, String courseId) {
        return st.courses.computeIfAbsent(courseId, k -> new CourseRecord());
    }

    /** The courses of the user's own grade (the "sequence"), in data order. */
    private List<Course> sequence(String tel) {
        List<Course> out = new ArrayList<>();
        for (Course c : courses.values()) {
            if (ofOwnGrade(tel, c)) out.add(c);
        }
        return out;
    }

    private boolean ofOwnGrade(String tel, Course c) {
        String gradeId = users.get(tel).gradeId;
        return !blank(gradeId) && c.gradeId.equals(gradeId);
    }

    /** -1 not the user's course, 4 exam passed, 3 exam failed, 2 last lesson done, 1 studied, 0 not started. */
    private String status(String tel, Course c) {
        UserState st = state(tel);
        if (!ofOwnGrade(tel, c) && !st.chosen.contains(c.id)) return "-1";
        CourseRecord r = st.courses.get(c.id);
        if (r == null) return "0";
        if (r.result != 0) return String.valueOf(r.result);
        if (!c.lessons.isEmpty() && r.done.contains(c.lessons.get(c.lessons.size() - 1).id)) return "2";
        return "1";
    }

    private Map<String, Object> timetableList(String host, String tel, List<Course> list, int limit) {
        List<Object> out = new ArrayList<>();
        for (Course c : list.subList(0, Math.min(limit, list.size()))) {
            Map<String, Object> m = courseJson(host, c);
            m.putAll(map("courseId", c.id, "courseName", c.name, "studyStatus", status(tel, c),
                    "lessonNum", String.valueOf(c.lessons.size())));
            out.add(m);
        }
        int pageSize = limit == Integer.MAX_VALUE ? Math.max(out.size(), 1) : limit;
        return map("data", out, "page", 1, "pageSize", pageSize, "total", list.size());
    }

    private Map<String, Object> courseJson(String host, Course c) {
        return map("id", c.id, "name", c.name, "cover", abs(host, c.cover), "credit", orEmpty(c.credit),
                "score", orEmpty(c.score), "gradeName", gradeName(c.gradeId), "exam", c.exam == 1 ? 1 : 0,
                "intro", orEmpty(c.intro), "teachers", c.teachers);
    }

    private Map<String, Object> lessonJson(String host, Lesson l) {
        return map("id", l.id, "courseId", l.courseId, "courseName", courses.get(l.courseId).name,
                "name", l.name, "coursewareType", l.type, "courseware", abs(host, l.courseware),
                "cover", abs(host, l.cover));
    }

    /** A PageListResponse over the list, with page (1-based) and pageSize (default 20) from p. */
    static Map<String, Object> page(List<?> all, Map<String, String> p) {
        int page = Math.max(1, intParam(p.get("page"), 1));
        int size = intParam(p.get("pageSize"), 20);
        if (size <= 0) size = 20;
        int from = (int) Math.min((long) (page - 1) * size, all.size());
        int to = (int) Math.min((long) from + size, all.size());
        return map("data", new ArrayList<>(all.subList(from, to)), "page", page, "pageSize", size, "total", all.size());
    }

    /** An ordered JSON object from name/value pairs. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static int intParam(String s, int fallback) {
        try {
            return blank(s) ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Whole seconds from "125" or "125.7"; empty counts as 0; anything else is refused. */
    private static long seconds(String s, String name) {
        try {
            double d = blank(s) ? 0 : Double.parseDouble(s.trim());
            if (!Double.isFinite(d)) throw new NumberFormatException();
            return (long) Math.floor(d);
        } catch (NumberFormatException e) {
            throw no("参数错误: " + name);
        }
    }

    private static BigDecimal decimal(String s) {
        try {
            return blank(s) ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    /** Compares dotted version numbers part by part ("1.10.0" > "1.9"); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = trim(a).split("\\."), y = trim(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? leadingNumber(x[i]) : 0, q = i < y.length ? leadingNumber(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private static long leadingNumber(String s) {
        int end = 0;
        while (end < s.length() && end < 18 && Character.isDigit(s.charAt(end))) end++;
        return end == 0 ? 0 : Long.parseLong(s.substring(0, end));
    }

    /** "a, C" -> {A, C}. */
    private static Set<String> letters(String answer) {
        Set<String> out = new TreeSet<>();
        for (String part : orEmpty(answer).split(",")) {
            if (!part.isBlank()) out.add(part.trim().toUpperCase(Locale.ROOT));
        }
        return out;
    }

    private String gradeName(String gradeId) {
        Grade g = gradeId == null ? null : grades.get(gradeId);
        return g == null ? "" : g.name;
    }

    /** Makes a path of this server ("/files/x") absolute with the request's Host. */
    static String abs(String host, String path) {
        if (blank(path) || path.startsWith("http://") || path.startsWith("https://")) return orEmpty(path);
        return "http://" + host + (path.startsWith("/") ? "" : "/") + path;
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    static String md5(String s) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
