package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** The calls of the app (Api.java, retrofit/Api.java) by path, answered from the Store; see Server. */
class Routes {
    static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String msg) {
            this(code, msg, null);
        }

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A success with its own msg (the app toasts msg after several calls). */
    static final class Msg {
        final String msg;
        final Object data;

        Msg(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    static final String[] ORDER_STATUS = {"", "待付款", "待发货", "已发货", "退款中", "交易关闭", "交易成功", "已退款"};
    private final Store st;
    private final Map<String, Function<Server.Req, Object>> map = new HashMap<>();

    Routes(Store store) {
        this.st = store;
        long now = System.currentTimeMillis() / 60_000 * 60_000;
        for (JsonObject e : t("exams")) { // exam times are kept relative to the start of the stand-in
            long start = now + n(e, "startOffsetMinutes") * 60_000L;
            e.addProperty("startDateLog", start);
            e.addProperty("endDateLog", start + n(e, "durationMinutes") * 60_000L);
        }
        account();
        types();
        questions();
        courses();
        shop();
        orders();
        mine();
    }

    Object handle(Server.Req r) {
        Function<Server.Req, Object> h = map.get(r.path);
        if (h == null) throw new Fail(404, "内容走丢了");
        Object data = h.apply(r);
        return data == null ? new JsonObject() : data;
    }

    private void on(String path, Function<Server.Req, Object> h) {
        map.put(path, h);
    }

    // ------------------------------------------------------------------ account

    private void account() {
        on("/app/appLoginRegister/appLogin", r -> {
            JsonObject u = st.find("users", "mobile", r.s("username"));
            if (u == null || !s(u, "password").equals(r.s("password"))) throw new Fail(400, "账号或密码错误");
            return login(u);
        });
        on("/app/appLoginRegister/sendCode", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Fail(400, "手机号格式错误");
            System.out.println("[server stand-in] SMS code for " + mobile + ": " + st.newCode(mobile));
            return new Msg("验证码已发送", "");
        });
        on("/app/appLoginRegister/checkCode", r -> {
            String mobile = r.s("mobile"), code = st.codes.get(mobile);
            Long expiry = st.codeExpiry.get(mobile);
            if (code == null || !code.equals(r.s("code")) || expiry < System.currentTimeMillis()) throw new Fail(400, "验证码错误");
            st.codes.remove(mobile);
            st.verified.add(mobile);
            return "";
        });
        on("/app/appLoginRegister/phoneRepeatCheck", r -> st.find("users", "mobile", r.s("mobile")) != null ? "0" : "1");
        on("/app/appLoginRegister/appRegister", r -> {
            String mobile = r.s("mobile");
            if (st.find("users", "mobile", mobile) != null) throw new Fail(400, "该手机号已注册");
            if (!st.verified.remove(mobile)) throw new Fail(400, "验证码错误");
            if (r.s("password").isEmpty()) throw new Fail(400, "请输入密码");
            JsonObject u = o("id", st.id(), "mobile", mobile, "password", r.s("password"),
                    "nickname", r.s("nickname").isEmpty() ? "用户" + mobile.substring(mobile.length() - 4) : r.s("nickname"),
                    "photo", r.s("photo"), "openid", r.s("openid"), "referMobile", r.s("referMobile"), "interests", r.s("modelIds"),
                    "registModels", "", "exportErrNum", 300, "certificate", null, "identityCard", null, "status", "0");
            t("users").add(u);
            return login(u);
        });
        on("/app/appLoginRegister/resetPassword", r -> {
            JsonObject u = st.find("users", "mobile", r.s("mobile"));
            if (u == null) throw new Fail(400, "该手机号未注册");
            if (!st.verified.remove(r.s("mobile"))) throw new Fail(400, "验证码错误");
            if (r.s("password").isEmpty()) throw new Fail(400, "请输入密码");
            u.addProperty("password", r.s("password"));
            st.tokens.values().removeIf(id -> id == n(u, "id"));
            return new Msg("密码已重置", "");
        });
        on("/app/appLoginRegister/getAllModel", r -> map(t("models"), this::interest));
        on("/app/appLoginRegister/checkPassword", r -> {
            if (!s(need(r), "password").equals(r.s("password"))) throw new Fail(400, "密码错误");
            return new Msg("验证成功", "");
        });
        on("/app/appLoginRegister/updateMobile", r -> {
            JsonObject u = need(r);
            String mobile = r.s("mobile");
            if (st.find("users", "mobile", mobile) != null) throw new Fail(400, "该手机号已注册");
            if (!st.verified.remove(mobile)) throw new Fail(400, "验证码错误");
            u.addProperty("mobile", mobile);
            return new Msg("修改成功", "");
        });
        on("/app/appLoginRegister/weChatLogin", r -> {
            throw new Fail(400, "微信登录不可用");
        });
        on("/app/appLoginRegister/bindingMobile", r -> {
            JsonObject u = st.find("users", "mobile", r.s("mobile"));
            if (u == null) throw new Fail(400, "该手机号未注册");
            if (!st.verified.remove(r.s("mobile"))) throw new Fail(400, "验证码错误");
            u.addProperty("openid", r.s("openid"));
            return login(u);
        });
        on("/app/appMyself/getMemberInfo", r -> userInfo(need(r)));
        on("/app/appMyself/updateMemberInfo", r -> {
            JsonObject u = need(r);
            for (String k : new String[]{"nickname", "photo", "certificate", "identityCard"}) if (r.p.containsKey(k)) u.addProperty(k, r.s(k));
            return new Msg("修改成功", userInfo(u));
        });
        on("/app/appMyself/updateInfo", r -> {
            JsonObject u = need(r);
            for (String k : new String[]{"password", "nickname", "photo", "referMobile"}) if (!r.s(k).isEmpty()) u.addProperty(k, r.s(k));
            return new Msg("修改成功", userInfo(u));
        });
        on("/app/appMyself/cancelAccount", r -> {
            JsonObject u = need(r);
            if (!s(u, "mobile").equals(r.s("mobile"))) throw new Fail(400, "手机号不一致");
            t("users").remove(u);
            st.tokens.values().removeIf(id -> id == n(u, "id"));
            return new Msg("账号已注销", "");
        });
        on("/app/appMyself/getUserAgreement", r -> st.seed.get("agreement"));
        on("/app/appMyself/getAppMyInterestInfo", r -> {
            Set<String> mine = ids(s(need(r), "interests"));
            return o("myModels", map(filter(t("models"), m -> mine.contains(s(m, "id"))), this::interest), "baseModels", map(t("models"), this::interest));
        });
        on("/app/appMyself/insertMyInterest", r -> {
            JsonObject u = need(r);
            List<String> ids = new ArrayList<>();
            for (JsonElement e : jsonArray(r)) ids.add(s(e.getAsJsonObject(), "modelId"));
            u.addProperty("interests", String.join(",", ids));
            return new Msg("保存成功", "");
        });
        on("/app/appMyself/getAppMemberGradeInfo", r -> t("levels"));
    }

    private JsonObject login(JsonObject u) {
        return o("token", st.login(n(u, "id")), "userInfo", userInfo(u));
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject i = u.deepCopy();
        i.remove("password");
        i.remove("interests");
        i.addProperty("userId", n(u, "id"));
        i.addProperty("userName", s(u, "mobile"));
        i.add("levelList", new JsonArray());
        return i;
    }

    private JsonObject interest(JsonObject m) {
        return o("id", n(m, "id"), "modelId", n(m, "id"), "title", s(m, "title"), "img", s(m, "img"), "isCooperationUnit", n(m, "isCooperationUnit"));
    }

    // ------------------------------------------------------------------ home, modules, function types

    private void types() {
        on("/app/appModuleType/getAllBaseType", r -> map(t("models"), m -> {
            JsonObject b = interest(m);
            b.addProperty("functionType", "");
            return b;
        }));
        on("/app/appAccompany/getAppAccompanyInfo", r -> {
            int model = r.i("modelId");
            JsonObject home = st.seed.getAsJsonObject("home").getAsJsonObject(String.valueOf(model));
            JsonObject d = home == null ? new JsonObject() : home.deepCopy();
            if (!d.has("moduleBanners")) d.add("moduleBanners", new JsonArray());
            if (!d.has("indexFunctions")) d.add("indexFunctions", new JsonArray());
            d.add("coreNews", Store.array(filter(newsOf(model), n -> s(n, "isHot").equals("1"))));
            List<JsonObject> books = filter(t("goods"), g -> n(g, "modelId") == model && s(g, "type").equals("0"));
            if (!books.isEmpty()) d.add("recommendBookDTO", o("title", "推荐图书", "modelId", model, "kylinCoreDoodsList", books));
            d.add("baseTitleDTOS", Store.array(sections(model, user(r))));
            return d;
        });
        on("/app/appModuleType/getBaseTypeByIdType", r -> {
            JsonObject u = user(r);
            List<JsonObject> rows = r.p.containsKey("parentId") && r.i("parentId") > 0
                    ? filter(t("types"), x -> n(x, "parentId") == r.i("parentId"))
                    : filter(t("types"), x -> n(x, "parentId") == 0 && n(x, "modelId") == r.i("modelId")
                    && (r.s("functionType").isEmpty() || s(x, "functionType").equals(r.s("functionType"))));
            return map(rows, x -> typeOut(x, u));
        });
        on("/app/appModuleType/getCurriculumTypeById", r -> typeOut(type(r.i("functionTypeId")), user(r)));
        on("/app/appModuleType/getBaseCurriculumType", r -> {
            JsonObject u = user(r);
            return map(filter(t("types"), x -> n(x, "parentId") == 0 && n(x, "modelId") == r.i("modelId")
                    && (r.s("functionType").isEmpty() || s(x, "functionType").equals(r.s("functionType")))), x -> {
                JsonObject b = typeOut(x, u);
                b.add("functionTypeDTOList", Store.array(map(children(n(x, "id")), c -> {
                    JsonObject cb = typeOut(c, u);
                    cb.add("functionTypeDTOList", new JsonArray());
                    return cb;
                })));
                return b;
            });
        });
        on("/app/appModuleType/getFunctionType", r -> {
            JsonObject u = user(r);
            List<JsonObject> kids = children(r.i("functionTypeId"));
            if (kids.isEmpty()) kids = List.of(type(r.i("functionTypeId")));
            return map(kids, k -> bankNode(k, u, r));
        });
        on("/app/appModuleType/getAllArea", r -> st.seed.get("areas"));
    }

    private List<JsonObject> sections(int model, JsonObject u) {
        List<JsonObject> online = filter(t("courses"), c -> n(c, "modelId") == model && !s(c, "type").equals("2"));
        List<JsonObject> face = filter(t("courses"), c -> n(c, "modelId") == model && s(c, "type").equals("2"));
        List<JsonObject> out = new ArrayList<>();
        if (!online.isEmpty()) out.add(o("id", 1, "title", "精选课程", "name", "精选课程", "position", "3", "modelId", model, "function_id", 0, "liveRecDTOList", map(online, c -> courseOut(c, u, false))));
        if (!face.isEmpty()) out.add(o("id", 2, "title", "面授课程", "name", "面授课程", "position", "4", "modelId", model, "function_id", 0, "liveRecDTOList", map(face, c -> courseOut(c, u, false))));
        return out;
    }

    private JsonObject bankNode(JsonObject x, JsonObject u, Server.Req r) {
        JsonObject b = typeOut(x, u);
        b.add("functionTypeDTOList", Store.array(map(children(n(x, "id")), c -> bankNode(c, u, r))));
        b.add("pagers", Store.array(map(filter(t("papers"), p -> n(p, "functionTypeId") == n(x, "id") && matches(p, r)), p -> paperOut(p, u))));
        return b;
    }

    private JsonObject type(int id) {
        JsonObject x = st.find("types", "id", id);
        if (x == null) throw new Fail(400, "分类不存在");
        return x;
    }

    private List<JsonObject> children(int id) {
        return filter(t("types"), x -> n(x, "parentId") == id);
    }

    private Set<Integer> subtree(int id) {
        Set<Integer> out = new HashSet<>(List.of(id));
        for (JsonObject c : children(id)) out.addAll(subtree(n(c, "id")));
        return out;
    }

    private JsonObject typeOut(JsonObject x, JsonObject u) {
        JsonObject b = x.deepCopy();
        Set<Integer> sub = subtree(n(x, "id"));
        List<JsonObject> papers = filter(t("papers"), p -> sub.contains(n(p, "functionTypeId")));
        def(b, "isTest", "0");
        def(b, "isDaily", "N");
        def(b, "isRare", "0");
        def(b, "labelName", "");
        def(b, "introduction", "");
        b.addProperty("goodsId", n(x, "goodsId"));
        JsonObject grant = typeGrant(u, x);
        b.addProperty("isPurchase", grant != null ? "1" : "0");
        effective(b, u, grant);
        b.addProperty("setNum", papers.size());
        b.addProperty("totalNum", papers.stream().mapToInt(p -> leafIds(p).size()).sum());
        b.addProperty("doingNum", (int) t("records").stream().filter(rec -> sub.contains(n(rec, "functionTypeId"))).count());
        return b;
    }

    // ------------------------------------------------------------------ papers, questions, records, exams

    private void questions() {
        on("/app/appItemBank/getTestPaperQuestion", r -> {
            JsonObject u = user(r);
            Set<Integer> sub = subtree(r.i("functionTypeId"));
            return page(map(filter(t("papers"), p -> sub.contains(n(p, "functionTypeId")) && matches(p, r)), p -> paperOut(p, u)), r);
        });
        on("/app/appItemBank/getSetSearch", r -> {
            JsonObject u = user(r);
            history(u, r.s("searchTitle"), "2");
            Set<Integer> sub = subtree(r.i("functionTypeId"));
            return page(map(filter(t("papers"), p -> (r.i("functionTypeId") == 0 ? n(p, "modelId") == r.i("modelId") : sub.contains(n(p, "functionTypeId")))
                    && s(p, "title").contains(r.s("searchTitle"))), p -> paperOut(p, u)), r);
        });
        on("/app/appItemBank/getQuestionList", r -> {
            JsonObject u = need(r);
            int testId = r.i("testId");
            JsonObject exam = testId > 0 ? exam(testId) : null, rec;
            if (exam != null && System.currentTimeMillis() < l(exam, "startDateLog")) throw new Fail(400, "考试未开始");
            if (exam != null && !signedUp(u, exam)) throw new Fail(400, "请先报名");
            JsonObject paper = paper(exam != null ? n(exam, "setId") : r.i("setId"));
            if (exam != null) rec = latest(filter(t("records"), x -> own(x, u) && n(x, "testId") == testId));
            else rec = r.i("setRecId") > 0 ? record(u, r.i("setRecId"))
                    : latest(filter(t("records"), x -> own(x, u) && n(x, "setId") == n(paper, "id") && n(x, "testId") == 0 && s(x, "status").equals("2")));
            if (!paperFree(paper) && !paperBought(u, paper) && !interview(paper)) throw new Fail(400, "请先购买");
            JsonArray qs = new JsonArray();
            for (JsonElement id : paper.getAsJsonArray("questionIds")) qs.add(questionOut(question(id.getAsInt()), u));
            return o("questionDTOS", qs, "answerCardDTOS", rec == null ? new JsonArray() : rec.get("cards"),
                    "setRecId", rec == null ? 0 : n(rec, "id"), "duration", rec == null ? 0 : l(rec, "useDuration"));
        });
        on("/app/appItemBank/submissionAnswer", r -> submit(need(r), r.json.getAsJsonObject()));
        on("/app/appItemBank/getSpecialQuestionList", r -> {
            JsonObject u = need(r), paper = paper(r.i("setId"));
            if (!paperFree(paper) && !paperBought(u, paper)) throw new Fail(400, "请先购买");
            List<JsonObject> out = new ArrayList<>();
            JsonArray groups = paper.has("groups") ? paper.getAsJsonArray("groups") : null;
            if (groups == null) {
                groups = new JsonArray();
                for (JsonElement id : paper.getAsJsonArray("questionIds")) {
                    JsonArray one = new JsonArray();
                    one.add(id);
                    groups.add(one);
                }
            }
            for (JsonElement g : groups) {
                JsonArray qs = new JsonArray();
                for (JsonElement id : g.getAsJsonArray()) qs.add(questionOut(question(id.getAsInt()), u));
                out.add(o("questionDTOS", qs, "answerCardDTOS", new JsonArray(), "setRecId", 0, "duration", 0));
            }
            return out;
        });
        on("/app/appItemBank/submissionSpecialAnswer", r -> {
            JsonObject u = need(r);
            for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("questionAnswerDTOList")) {
                int q = n(e.getAsJsonObject(), "questionId");
                if (filter(t("specialDone"), x -> own(x, u) && n(x, "setId") == r.i("setId") && n(x, "questionId") == q).isEmpty())
                    t("specialDone").add(o("memberId", n(u, "id"), "setId", r.i("setId"), "questionId", q));
            }
            return "";
        });
        on("/app/appItemBank/getMySummary", r -> report(record(need(r), r.i("setRecId"))));
        on("/app/appMyself/getAppMyQuestionRecordInfo", r -> {
            JsonObject u = need(r);
            int model = r.i("modelId");
            List<JsonObject> mine = filter(t("records"), x -> own(x, u) && n(x, "modelId") == model);
            return recordTree(filter(t("types"), x -> n(x, "parentId") == 0 && n(x, "modelId") == model), mine);
        });
        on("/app/appItemBank/getPopularRecommend", r -> {
            List<JsonObject> hot = filter(t("hotSearch"), h -> r.s("type").isEmpty() || s(h, "type").equals(r.s("type")));
            hot.sort(Comparator.comparingInt(h -> -n(h, "hits")));
            return map(hot, h -> o("goodsId", n(h, "goodsId"), "typeId", n(h, "typeId"), "title", s(h, "title"), "type", s(h, "type")));
        });
        on("/app/appItemBank/insertPopularRecommend", r -> {
            JsonObject h = st.find("hotSearch", "goodsId", r.i("goodsId"));
            if (h != null) h.addProperty("hits", n(h, "hits") + 1);
            return "";
        });
        on("/app/appItemBank/getPopularRecommendSearch", r -> {
            JsonObject u = user(r);
            List<JsonObject> ps = filter(t("papers"), p -> n(p, "id") == r.i("goodsId"));
            if (ps.isEmpty()) {
                Set<Integer> sub = subtree(r.i("typeId"));
                ps = filter(t("papers"), p -> sub.contains(n(p, "functionTypeId")));
            }
            return map(ps, p -> paperOut(p, u));
        });
        on("/app/appItemBank/useQuestionWeb", r -> false);
        on("/app/appItemBank/getDailyTipOrQuestion", r -> {
            JsonObject u = need(r);
            int ft = r.i("functionTypeId");
            List<JsonObject> pool = new ArrayList<>();
            for (JsonObject p : filter(t("papers"), p -> n(p, "modelId") == r.i("modelId")))
                for (JsonElement id : p.getAsJsonArray("questionIds")) {
                    JsonObject q = question(id.getAsInt());
                    if (!s(q, "isManual").equals("1") && !q.has("questionList") && !pool.contains(q)) pool.add(q);
                }
            long day = LocalDate.now().toEpochDay();
            JsonArray tips = st.seed.getAsJsonArray("dailyTips");
            JsonObject d = o("dailyTip", o("id", ft, "days", t("daily").stream().filter(x -> own(x, u) && n(x, "functionTypeId") == ft).count(),
                    "tip", tips.size() == 0 ? "" : tips.get((int) (day % tips.size())).getAsString()));
            if (!pool.isEmpty()) {
                JsonObject q = questionOut(pool.get((int) (day % pool.size())), u);
                q.addProperty("dailyNum", t("daily").stream().filter(x -> n(x, "questionId") == n(q, "id") && s(x, "date").equals(LocalDate.now().toString())).count());
                d.add("question", q);
            }
            return d;
        });
        on("/app/appItemBank/insertDailyTip", r -> {
            JsonObject u = need(r);
            String today = LocalDate.now().toString();
            if (!filter(t("daily"), x -> own(x, u) && n(x, "functionTypeId") == r.i("functionTypeId") && s(x, "date").equals(today)).isEmpty()) return "0";
            t("daily").add(o("memberId", n(u, "id"), "modelId", r.i("modelId"), "functionTypeId", r.i("functionTypeId"), "questionId", r.i("questionId"), "date", today));
            return "1";
        });
        on("/app/appItemBank/addCollection", r -> {
            JsonObject u = need(r);
            JsonObject e = entry(u, "2", r.i("questionId"));
            if (e == null) {
                e = o("id", st.id(), "memberId", n(u, "id"), "kind", "2", "questionId", r.i("questionId"), "functionTypeId", r.i("functionTypeId"),
                        "modelId", r.i("modelId"), "isMaterial", r.s("isMaterial"));
                t("entries").add(e);
            }
            return new Msg("收藏成功", n(e, "id"));
        });
        on("/app/appMyself/cancelMyCollection", r -> {
            JsonObject u = need(r);
            Set<String> ids = ids(r.s("memberQuestionId").isEmpty() ? r.s("collcetId") : r.s("memberQuestionId"));
            t("entries").removeIf(e -> own(e, u) && s(e, "kind").equals("2") && ids.contains(s(e, "id")));
            return new Msg("已取消收藏", "");
        });
        on("/app/appMyself/deleteMyQuestionError", r -> {
            JsonObject u = need(r);
            Set<String> ids = ids(r.s("memberQuestionId"));
            t("entries").removeIf(e -> own(e, u) && s(e, "kind").equals("1") && ids.contains(s(e, "id")));
            return new Msg("删除成功", "");
        });
        on("/app/appMyself/getAppMyQuestionErrorTypeLowerInfo", r -> {
            JsonObject u = need(r);
            int model = r.i("modelId");
            String kind = r.s("type").equals("2") ? "2" : "1";
            List<JsonObject> mine = filter(t("entries"), e -> own(e, u) && s(e, "kind").equals(kind) && n(e, "modelId") == model);
            List<JsonObject> tree = entryTree(filter(t("types"), x -> n(x, "parentId") == 0 && n(x, "modelId") == model), mine, u);
            Set<Integer> known = new HashSet<>();
            for (JsonObject x : filter(t("types"), x -> n(x, "modelId") == model)) known.add(n(x, "id"));
            List<JsonObject> rest = filter(mine, e -> !known.contains(n(e, "functionTypeId")));
            if (!rest.isEmpty()) tree.add(o("id", 0, "title", "其他", "modelId", model, "functionTypeDTOList", new JsonArray(), "questionList", map(rest, e -> entryQuestion(e, u))));
            return tree;
        });
        for (String p : new String[]{"getAppMyQuestionCollectionType", "getAppMyQuestionErrorTypeInfo", "getAppMyQuestionRecordType"}) {
            on("/app/appMyself/" + p, r -> {
                JsonObject u = need(r);
                Predicate<JsonObject> has = p.contains("Record") ? m -> t("records").stream().anyMatch(x -> own(x, u) && n(x, "modelId") == n(m, "id"))
                        : m -> t("entries").stream().anyMatch(e -> own(e, u) && n(e, "modelId") == n(m, "id") && s(e, "kind").equals(p.contains("Error") ? "1" : "2"));
                return map(filter(t("models"), has), this::interest);
            });
        }
        on("/app/appMyself/getMaterialQuestionListInfo", r -> {
            JsonObject q = question(r.i("materialId"));
            return q.has("questionList") ? q.get("questionList") : new JsonArray();
        });
        on("/app/appItemBank/getQuestionErrorSum", r -> {
            JsonObject u = need(r);
            return String.valueOf(t("entries").stream().filter(e -> own(e, u) && s(e, "kind").equals("1")).count());
        });
        on("/app/appMyself/export", r -> {
            JsonObject u = need(r);
            JsonArray ids = r.json.getAsJsonObject().getAsJsonArray("questionIds");
            if (ids == null || ids.size() == 0) throw new Fail(400, "请选择要导出的题目");
            if (ids.size() > n(u, "exportErrNum")) throw new Fail(400, "导出次数不足");
            List<String> lines = new ArrayList<>(List.of("Wrong questions (" + ids.size() + ")"));
            for (JsonElement id : ids) {
                JsonObject q = question(id.getAsInt());
                lines.add("#" + id + "  answer: " + s(q, "answer") + "  " + s(q, "title").replaceAll("<[^>]+>", ""));
            }
            u.addProperty("exportErrNum", n(u, "exportErrNum") - ids.size());
            String path = st.put("export/wrong-" + st.id() + ".pdf", Store.pdf(lines));
            return "https://" + (r.host == null ? "storage.example:" + Server.PORT : r.host) + "/file/" + path;
        });
        on("/app/appItemBank/getMockExamList", r -> {
            JsonObject u = user(r);
            return map(filter(t("exams"), e -> n(e, "modelId") == r.i("modelId") && (r.i("functionTypeId") == 0 || n(e, "functionTypeId") == r.i("functionTypeId"))), e -> examOut(e, u));
        });
        on("/app/appItemBank/getMockExamDetails", r -> examOut(exam(r.i("testId")), need(r)));
        on("/app/appItemBank/signUpTest", r -> {
            JsonObject u = need(r), e = exam(r.i("testId"));
            if (System.currentTimeMillis() >= l(e, "startDateLog")) throw new Fail(400, "报名已截止");
            if (!signedUp(u, e)) {
                if (!member(u, n(e, "modelId"))) throw new Fail(400, "请先购买本模块的课程或题库后报名");
                t("signups").add(o("memberId", n(u, "id"), "testId", n(e, "testId")));
                e.addProperty("registerNum", n(e, "registerNum") + 1);
            }
            return new Msg("报名成功", "");
        });
        on("/app/appSubtitle/getAppSubtitleTypeList", r -> {
            JsonObject u = user(r);
            Set<Integer> held = new HashSet<>();
            for (JsonObject p : filter(t("papers"), p -> n(p, "modelId") == r.i("modelId"))) held.add(n(p, "functionTypeId"));
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> sets = map(filter(t("types"), x -> held.contains(n(x, "id")) && s(x, "functionType").equals("1") && !s(x, "isTest").equals("1")), x -> {
                JsonObject b = typeOut(x, u);
                b.addProperty("functionTypeId", n(x, "id"));
                return b;
            });
            if (!sets.isEmpty()) out.add(o("id", 3, "title", "精选题库", "name", "精选题库", "position", "2", "modelId", r.i("modelId"), "function_id", 0, "liveRecDTOList", sets));
            out.addAll(sections(r.i("modelId"), u));
            return out;
        });
    }

    private boolean matches(JsonObject p, Server.Req r) {
        if (!r.s("searchTitle").isEmpty() && !s(p, "title").contains(r.s("searchTitle"))) return false;
        if (!r.s("years").isEmpty() && !ids(r.s("years")).contains(s(p, "year"))) return false;
        if (!r.s("startYears").isEmpty() && s(p, "year").compareTo(r.s("startYears")) < 0) return false;
        if (!r.s("entYears").isEmpty() && s(p, "year").compareTo(r.s("entYears")) > 0) return false;
        for (String k : new String[]{"province", "city", "area"}) if (!r.s(k).isEmpty() && !s(p, k).equals(r.s(k))) return false;
        return true;
    }

    private JsonObject paper(int id) {
        JsonObject p = st.find("papers", "id", id);
        if (p == null) throw new Fail(400, "试卷不存在");
        return p;
    }

    private JsonObject question(int id) {
        for (JsonObject q : t("questions")) {
            if (n(q, "id") == id) return q;
            if (q.has("questionList")) for (JsonElement c : q.getAsJsonArray("questionList")) if (n(c.getAsJsonObject(), "id") == id) return c.getAsJsonObject();
        }
        throw new Fail(400, "题目不存在");
    }

    private List<Integer> leafIds(JsonObject paper) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement id : paper.getAsJsonArray("questionIds")) {
            JsonObject q = question(id.getAsInt());
            if (q.has("questionList") && q.getAsJsonArray("questionList").size() > 0) {
                for (JsonElement c : q.getAsJsonArray("questionList")) out.add(n(c.getAsJsonObject(), "id"));
            } else out.add(n(q, "id"));
        }
        return out;
    }

    private boolean paperFree(JsonObject p) {
        return s(p, "isFree").equals("1");
    }

    private JsonObject paperOut(JsonObject p, JsonObject u) {
        JsonObject b = p.deepCopy();
        b.remove("questionIds");
        b.remove("groups");
        b.addProperty("total", leafIds(p).size());
        JsonObject rec = u == null ? null : latest(filter(t("records"), x -> own(x, u) && n(x, "setId") == n(p, "id") && n(x, "testId") == 0));
        b.addProperty("doneCount", rec == null ? 0 : rec.getAsJsonArray("cards").size());
        b.addProperty("setRecId", rec != null && s(rec, "status").equals("2") ? n(rec, "id") : 0);
        JsonObject grant = paperGrant(u, p);
        b.addProperty("isPurchase", grant != null ? "1" : "0");
        effective(b, u, grant);
        b.addProperty("isPurchaseRare", b.get("isPurchase").getAsString());
        def(b, "isRare", "0");
        def(b, "levelName", "");
        b.addProperty("goodsId", n(p, "goodsId"));
        if (s(p, "isSpecial").equals("1")) {
            b.addProperty("specialDoneCount", u == null ? 0 : t("specialDone").stream().filter(x -> own(x, u) && n(x, "setId") == n(p, "id")).count());
            b.addProperty("groupNum", p.has("groups") ? p.getAsJsonArray("groups").size() : leafIds(p).size());
            b.addProperty("specialNum", leafIds(p).size());
        }
        return b;
    }

    private JsonObject questionOut(JsonObject q, JsonObject u) {
        JsonObject b = q.deepCopy();
        JsonObject coll = u == null ? null : entry(u, "2", n(q, "id"));
        b.addProperty("isCollection", coll == null ? "0" : "1");
        b.addProperty("memberQuestionId", coll == null ? 0 : n(coll, "id"));
        boolean material = q.has("questionList") && q.getAsJsonArray("questionList").size() > 0;
        b.addProperty("isMaterial", material ? "1" : "2");
        if (material) {
            JsonArray kids = new JsonArray();
            for (JsonElement c : q.getAsJsonArray("questionList")) kids.add(questionOut(c.getAsJsonObject(), u));
            b.add("questionList", kids);
        }
        return b;
    }

    private JsonObject record(JsonObject u, int id) {
        JsonObject rec = st.find("records", "id", id);
        if (rec == null || !own(rec, u)) throw new Fail(400, "记录不存在");
        return rec;
    }

    private Object submit(JsonObject u, JsonObject body) {
        int setRecId = n(body, "setRecId");
        JsonObject rec = setRecId > 0 ? record(u, setRecId) : null;
        if (rec == null) {
            JsonObject paper = paper(n(body, "setId"));
            rec = o("id", st.id(), "memberId", n(u, "id"), "setId", n(paper, "id"), "functionTypeId", n(body, "functionTypeId") == 0 ? n(paper, "functionTypeId") : n(body, "functionTypeId"),
                    "modelId", n(body, "modelId") == 0 ? n(paper, "modelId") : n(body, "modelId"), "testId", n(body, "testId"), "status", "2",
                    "cards", new JsonArray(), "useDuration", 0, "score", 0, "completeTime", 0, "createTime", System.currentTimeMillis());
            t("records").add(rec);
        }
        List<JsonObject> flat = new ArrayList<>();
        JsonArray sent = body.getAsJsonArray("questionAnswerDTOList");
        for (JsonElement e : sent == null ? new JsonArray() : sent) {
            JsonObject c = e.getAsJsonObject();
            JsonArray kids = c.getAsJsonArray("mapList");
            if (s(c, "isMaterial").equals("1") && kids != null && kids.size() > 0) {
                for (JsonElement k : kids) {
                    JsonObject kc = k.getAsJsonObject().deepCopy();
                    kc.addProperty("parentId", n(c, "questionId"));
                    flat.add(kc);
                }
            } else flat.add(c.deepCopy());
        }
        JsonArray cards = rec.getAsJsonArray("cards");
        for (JsonObject c : flat) {
            c.remove("mapList");
            c.addProperty("setRecId", n(rec, "id"));
            c.addProperty("setId", n(rec, "setId"));
            for (int i = cards.size() - 1; i >= 0; i--) if (n(cards.get(i).getAsJsonObject(), "questionId") == n(c, "questionId")) cards.remove(i);
            cards.add(c);
            JsonObject q = question(n(c, "questionId"));
            if (!s(q, "isManual").equals("1") && s(c, "isCorrect").equals("0") && !s(c, "memAnswer").isEmpty() && entry(u, "1", n(q, "id")) == null
                    && t("entries").stream().filter(x -> own(x, u) && s(x, "kind").equals("1")).count() < 300)
                t("entries").add(o("id", st.id(), "memberId", n(u, "id"), "kind", "1", "questionId", n(q, "id"), "functionTypeId", n(rec, "functionTypeId"),
                        "modelId", n(rec, "modelId"), "isMaterial", "2"));
        }
        rec.addProperty("useDuration", l(body, "allTime"));
        if (s(body, "isFinish").equals("1")) {
            rec.addProperty("status", "1");
            rec.addProperty("completeTime", System.currentTimeMillis());
        }
        double score = 0;
        for (JsonElement c : cards) if (s(c.getAsJsonObject(), "isCorrect").equals("1")) score += Math.max(0, d(c.getAsJsonObject(), "score"));
        rec.addProperty("score", score);
        return n(rec, "id");
    }

    private JsonObject report(JsonObject rec) {
        JsonObject paper = paper(n(rec, "setId"));
        List<Integer> leaves = leafIds(paper);
        Map<Integer, JsonObject> cards = new HashMap<>();
        for (JsonElement c : rec.getAsJsonArray("cards")) cards.put(n(c.getAsJsonObject(), "questionId"), c.getAsJsonObject());
        Map<String, int[]> groups = new LinkedHashMap<>(); // classifier -> {questions, correct, usedTime}
        boolean pending = false;
        int correct = 0;
        for (int id : leaves) {
            JsonObject q = question(id), c = cards.get(id);
            boolean ok = c != null && s(c, "isCorrect").equals("1");
            if (ok) correct++;
            if (c != null && s(q, "isManual").equals("1") && d(c, "score") < 0) pending = true;
            int[] g = groups.computeIfAbsent(s(q, "classfierType").isEmpty() ? "其他" : s(q, "classfierType"), k -> new int[3]);
            g[0]++;
            g[1] += ok ? 1 : 0;
            g[2] += c == null ? 0 : (int) l(c, "usedTime");
        }
        List<JsonObject> rows = new ArrayList<>();
        groups.forEach((k, g) -> rows.add(o("cassfierTitle", k, "usedTime", g[2], "accuracy", g[1] * 100 / g[0] + "%", "son", new JsonArray())));
        List<JsonObject> peers = filter(t("records"), x -> n(x, "setId") == n(rec, "setId") && n(x, "testId") == n(rec, "testId") && s(x, "status").equals("1"));
        peers.sort(Comparator.comparingDouble(x -> -d(x, "score")));
        return o("score", d(rec, "score"), "accuracy", String.valueOf(leaves.isEmpty() ? 0 : correct * 100 / leaves.size()), "title", s(paper, "title"),
                "duration", l(rec, "useDuration"), "isFinal", pending ? "0" : "1", "submissionTimeStr", l(rec, "completeTime") == 0 ? "" : fmt(l(rec, "completeTime")),
                "totalPerson", peers.size(), "ranking", peers.indexOf(rec) + 1, "cassfierDTOList", rows);
    }

    private List<JsonObject> recordTree(List<JsonObject> nodes, List<JsonObject> recs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : nodes) {
            List<JsonObject> kids = recordTree(children(n(x, "id")), recs);
            List<JsonObject> here = map(filter(recs, rec -> n(rec, "functionTypeId") == n(x, "id")), rec -> {
                JsonObject p = paper(n(rec, "setId"));
                return o("id", n(p, "id"), "setRecId", n(rec, "id"), "title", s(p, "title"), "modelId", n(rec, "modelId"), "functionTypeId", n(rec, "functionTypeId"),
                        "status", s(rec, "status"), "doneCount", rec.getAsJsonArray("cards").size(), "total", leafIds(p).size(), "duration", s(p, "duration"),
                        "useDuration", l(rec, "useDuration"), "score", d(rec, "score"), "completeTime", l(rec, "completeTime"), "isManual", s(p, "isManual"),
                        "isFinal", report(rec).get("isFinal").getAsString(), "testId", n(rec, "testId"),
                        "viewScoreTime", n(rec, "testId") == 0 ? 0 : l(exam(n(rec, "testId")), "endDateLog"));
            });
            if (kids.isEmpty() && here.isEmpty()) continue;
            out.add(o("id", n(x, "id"), "title", s(x, "title"), "modelId", n(x, "modelId"), "parentId", n(x, "parentId"),
                    "recodeSum", here.size(), "functionTypeDTOList", kids, "setRecordDTOList", here));
        }
        return out;
    }

    private JsonObject entry(JsonObject u, String kind, int questionId) {
        for (JsonObject e : t("entries")) if (own(e, u) && s(e, "kind").equals(kind) && n(e, "questionId") == questionId) return e;
        return null;
    }

    private JsonObject entryQuestion(JsonObject e, JsonObject u) {
        JsonObject q = questionOut(question(n(e, "questionId")), u);
        q.addProperty("memberQuestionId", n(e, "id"));
        q.addProperty("questionTitle", s(q, "title"));
        return q;
    }

    private List<JsonObject> entryTree(List<JsonObject> nodes, List<JsonObject> entries, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : nodes) {
            List<JsonObject> kids = entryTree(children(n(x, "id")), entries, u);
            List<JsonObject> here = map(filter(entries, e -> n(e, "functionTypeId") == n(x, "id")), e -> entryQuestion(e, u));
            if (kids.isEmpty() && here.isEmpty()) continue;
            out.add(o("id", n(x, "id"), "title", s(x, "title"), "modelId", n(x, "modelId"), "parentId", n(x, "parentId"),
                    "functionTypeDTOList", kids, "questionList", here));
        }
        return out;
    }

    private JsonObject exam(int testId) {
        JsonObject e = st.find("exams", "testId", testId);
        if (e == null) throw new Fail(400, "考试不存在");
        return e;
    }

    private JsonObject examOut(JsonObject e, JsonObject u) {
        JsonObject b = e.deepCopy();
        JsonObject rec = u == null ? null : latest(filter(t("records"), x -> own(x, u) && n(x, "testId") == n(e, "testId")));
        boolean signed = u != null && signedUp(u, e);
        b.addProperty("status", rec != null && s(rec, "status").equals("1") ? "3" : signed || rec != null ? "2" : "1");
        b.addProperty("setRecId", rec == null ? 0 : n(rec, "id"));
        b.addProperty("startTime", fmt(l(e, "startDateLog")));
        b.addProperty("endTime", fmt(l(e, "endDateLog")));
        b.addProperty("viewScoreDateLog", l(e, "endDateLog"));
        b.addProperty("viewScoreTime", fmt(l(e, "endDateLog")));
        if (rec != null && l(rec, "completeTime") > 0) b.addProperty("completeTime", fmt(l(rec, "completeTime")));
        JsonObject p = paper(n(e, "setId"));
        b.add("questionSetDTO", o("id", n(p, "id"), "functionTypeId", n(e, "functionTypeId"), "modelId", n(p, "modelId"), "duration", s(p, "duration"), "title", s(p, "title")));
        return b;
    }

    // ------------------------------------------------------------------ courses

    private void courses() {
        on("/app/appCurriculum/getCurriculumList", r -> {
            JsonObject u = user(r);
            history(u, r.s("searchTitle"), "1");
            Set<Integer> sub = subtree(r.i("functionTypeId"));
            return page(map(filter(t("courses"), c -> (r.i("modelId") == 0 || n(c, "modelId") == r.i("modelId"))
                    && (r.i("functionTypeId") == 0 || sub.contains(n(c, "functionTypeId")))
                    && (r.i("functionTypeId") != 0 || !r.s("type").equals("5") || s(c, "type").equals("2"))
                    && s(c, "title").contains(r.s("searchTitle"))), c -> courseOut(c, u, false)), r);
        });
        on("/app/appCurriculum/getCurriculumDetail", r -> courseOut(course(r.i("recId")), user(r), true));
        on("/app/appMyself/getAppMyCurriculumInfo", r -> {
            JsonObject u = need(r);
            String kind = r.s("type").equals("1") ? "0" : r.s("type").equals("2") ? "1" : "2"; // the tabs: live, recorded, face-to-face
            return map(filter(t("courses"), c -> s(c, "type").equals(kind) && courseBought(u, c)), c -> courseOut(c, u, false));
        });
        on("/app/online/createCode", r -> {
            JsonObject u = need(r);
            for (JsonObject c : t("courses"))
                for (JsonElement ty : arr(c, "liveRecCourseTypeDTOS"))
                    for (JsonElement le : arr(ty.getAsJsonObject(), "liveRecCourseDTOS")) {
                        JsonObject lesson = le.getAsJsonObject();
                        if (!s(lesson, "roomId").equals(r.s("roomId"))) continue;
                        if (!s(c, "isFree").equals("1") && !courseBought(u, c)) throw new Fail(400, "请先购买课程");
                        if (!s(lesson, "onlineType").equals("0") && !s(lesson, "enterCode").isEmpty() && !s(lesson, "enterCode").equals(r.s("enterCode")))
                            throw new Fail(400, "参加码错误");
                        return s(lesson, "roomId") + "-" + n(u, "id");
                    }
            throw new Fail(400, "直播间不存在");
        });
        on("/app/videoWatch/insertOrUpdate", r -> {
            JsonObject u = need(r);
            JsonObject w = null;
            for (JsonObject x : t("watch")) if (own(x, u) && n(x, "videoId") == r.i("videoId")) w = x;
            if (w == null) t("watch").add(w = o("memberId", n(u, "id"), "videoId", r.i("videoId")));
            for (String k : new String[]{"courseId", "stayTimeSecond", "positionTimeSecond", "durationTimeSecond"}) w.addProperty(k, r.i(k));
            return userInfo(u);
        });
        on("/app/verify/faceVerify", r -> {
            JsonObject u = need(r);
            if (r.s("imgPath").isEmpty() || st.file(r.s("imgPath")) == null) throw new Fail(400, "人脸验证失败");
            t("faceChecks").add(o("memberId", n(u, "id"), "imgPath", r.s("imgPath"), "type", r.i("type"), "typeId", r.i("typeId")));
            return "1";
        });
        on("/app/appMyself/getDownloadCourse", r -> {
            JsonObject u = need(r);
            return map(filter(t("courses"), c -> s(c, "isFree").equals("1") || courseBought(u, c)), c -> courseOut(c, u, false));
        });
        on("/app/appMyself/deleteCourse", r -> "");
    }

    private JsonObject course(int id) {
        JsonObject c = st.find("courses", "id", id);
        if (c == null) throw new Fail(400, "课程不存在");
        return c;
    }

    private JsonObject courseOut(JsonObject c, JsonObject u, boolean detail) {
        JsonObject b = c.deepCopy();
        String bought = courseBought(u, c) ? "1" : "0";
        b.addProperty("isPurchase", bought);
        b.addProperty("isBuy", bought);
        b.addProperty("goodsId", n(c, "goodsId"));
        b.addProperty("img", s(c, "coverImg"));
        b.addProperty("introduction", s(c, "introduce"));
        if (!detail) {
            b.remove("tutorDTOS");
            b.remove("liveRecCourseTypeDTOS");
        }
        return b;
    }

    // ------------------------------------------------------------------ shop: goods, cart, search

    private void shop() {
        on("/app/appShoppingMall/getGoodsType", r -> map(t("models"), this::interest));
        on("/app/appShoppingMall/getLabelList", r -> filter(t("labels"), x -> r.i("modelId") == 99 || ids(s(x, "modelIds")).contains(r.s("modelId"))));
        on("/app/appShoppingMall/getGoods", r -> {
            JsonObject u = user(r);
            history(u, r.s("title"), "1");
            Set<String> labels = ids(r.s("labelId")), kinds = new HashSet<>();
            for (String k : ids(r.s("type"))) kinds.add(k.equals("3") ? "4" : k);
            return page(map(filter(t("goods"), g -> (r.i("modelId") == 0 || r.i("modelId") == 99 || n(g, "modelId") == r.i("modelId"))
                    && (labels.isEmpty() || labels.contains(s(g, "labelId"))) && (kinds.isEmpty() || kinds.contains(s(g, "type")))
                    && s(g, "title").contains(r.s("title"))), g -> goodsOut(g, u)), r);
        });
        on("/app/appShoppingMall/getGoodsList", r -> {
            JsonObject u = user(r);
            return page(map(filter(t("goods"), g -> n(g, "modelId") == r.i("modelId")), g -> goodsOut(g, u)), r);
        });
        on("/app/appShoppingMall/getGoodsDetail", r -> {
            JsonObject u = user(r), g = goods(r.i("goodsId"));
            JsonObject b = goodsOut(g, u);
            String type = s(g, "type");
            if (type.equals("2") || type.equals("4") || type.equals("5")) {
                JsonObject c = courseOut(course(n(g, "infoId")), u, true);
                for (Map.Entry<String, JsonElement> e : b.entrySet()) if (!e.getKey().equals("type")) c.add(e.getKey(), e.getValue());
                b = c;
            }
            b.addProperty("goodsId", n(g, "id"));
            b.addProperty("endDate", fmt(System.currentTimeMillis() + 86_400_000L * 365));
            b.add("goodsBannerList", Store.array(List.of(o("id", 1, "img", s(g, "coverImg"), "goodsId", n(g, "id")))));
            b.add("goodsInfoList", new JsonArray());
            b.add("goodsList", Store.array(map(filter(t("goods"), x -> n(x, "modelId") == n(g, "modelId") && n(x, "id") != n(g, "id")), x -> goodsOut(x, u))));
            b.add("groupLists", Store.array(map(filter(t("groups"), x -> n(x, "goodsId") == n(g, "id") && groupStatus(x).equals("0")
                    && (r.i("groupId") == 0 || n(x, "id") == r.i("groupId"))), x -> groupOut(x, u))));
            return b;
        });
        on("/app/appShoppingMall/getGoodsCartSize", r -> {
            JsonObject u = need(r);
            return String.valueOf(t("cart").stream().filter(c -> own(c, u)).count());
        });
        on("/app/appShoppingMall/insertGoodsCart", r -> {
            JsonObject u = need(r), g = goods(r.i("goodsId"));
            int num = Math.max(1, r.i("goodsNum"));
            JsonObject line = null;
            for (JsonObject c : t("cart")) if (own(c, u) && n(c, "goodsId") == n(g, "id")) line = c;
            if (line == null) {
                t("cart").add(o("id", st.id(), "memberId", n(u, "id"), "goodsId", n(g, "id"), "goodsNum", num));
            } else {
                if (!s(g, "type").equals("0")) throw new Fail(400, "已在购物车中");
                line.addProperty("goodsNum", n(line, "goodsNum") + num);
            }
            return new Msg("加入购物车成功", "");
        });
        on("/app/appShoppingMall/getGoodsCartList", r -> {
            JsonObject u = need(r);
            return map(filter(t("cart"), c -> own(c, u)), c -> {
                JsonObject g = goods(n(c, "goodsId")), b = c.deepCopy();
                b.addProperty("infoId", n(g, "infoId"));
                b.addProperty("modelId", n(g, "modelId"));
                b.addProperty("cartPrice", d(g, "price"));
                b.addProperty("stock", n(g, "stock"));
                b.addProperty("title", s(g, "title"));
                b.addProperty("coverImg", s(g, "coverImg"));
                b.addProperty("type", n(g, "type"));
                return b;
            });
        });
        on("/app/appShoppingMall/updateGoodsCartNm", r -> {
            JsonObject u = need(r), c = st.find("cart", "id", r.i("id"));
            if (c == null || !own(c, u)) throw new Fail(400, "购物车商品不存在");
            if (r.i("goodsNum") < 1 || r.i("goodsNum") > n(goods(n(c, "goodsId")), "stock")) throw new Fail(400, "库存不足");
            c.addProperty("goodsNum", r.i("goodsNum"));
            return new Msg("修改成功", "");
        });
        on("/app/appShoppingMall/deleteGoodsCart", r -> {
            JsonObject u = need(r);
            Set<String> ids = ids(r.s("ids"));
            t("cart").removeIf(c -> own(c, u) && ids.contains(s(c, "id")));
            return new Msg("删除成功", "");
        });
        on("/app/appShoppingMall/GoodsCartPrice", r -> {
            need(r);
            Map<Integer, Double> byModel = new HashMap<>();
            for (JsonElement e : jsonArray(r)) {
                JsonObject x = e.getAsJsonObject();
                byModel.merge(n(x, "modelId"), d(x, "price") * n(x, "number"), Double::sum);
            }
            double old = byModel.values().stream().mapToDouble(Double::doubleValue).sum(), sale = 0;
            for (JsonObject p : t("promotions")) if (byModel.getOrDefault(n(p, "modelId"), 0.0) >= d(p, "over")) sale += d(p, "minus");
            return o("oldPrice", (int) Math.round(old), "salePricw", (int) Math.round(sale), "nowPrice", (int) Math.round(old - sale));
        });
        on("/app/appShoppingMall/getSearchHistory", r -> {
            JsonObject u = need(r);
            List<JsonObject> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            List<JsonObject> mine = filter(t("history"), h -> own(h, u) && s(h, "type").equals(r.s("type")));
            for (int i = mine.size() - 1; i >= 0; i--) {
                String title = s(mine.get(i), "title");
                if (!seen.contains(title)) {
                    seen.add(title);
                    out.add(o("id", n(mine.get(i), "id"), "title", title));
                }
            }
            return out;
        });
        on("/app/appShoppingMall/deleteHistory", r -> {
            JsonObject u = need(r);
            t("history").removeIf(h -> own(h, u));
            return new Msg("已清空", "");
        });
        on("/app/appShoppingMall/canBuyCheckByModelId", r -> {
            checkInterest(need(r), r.i("modelId"));
            return "";
        });
        on("/app/appShoppingMall/createGroup", r -> n(newGroup(need(r), goods(r.i("goodsId"))), "id"));
        on("/app/appShoppingMall/insertGroup", r -> {
            joinGroup(need(r), r.i("orderGroupId"));
            return new Msg("参团成功", "");
        });
    }

    private JsonObject goods(int id) {
        JsonObject g = st.find("goods", "id", id);
        if (g == null) throw new Fail(400, "商品不存在");
        return g;
    }

    private JsonObject goodsOut(JsonObject g, JsonObject u) {
        JsonObject b = g.deepCopy();
        String bought = bought(u, n(g, "id")) ? "1" : "0";
        b.addProperty("isBuy", bought);
        b.addProperty("isPurchase", bought);
        def(b, "introduce", s(g, "bookIntroduce"));
        return b;
    }

    /** A running group as a viewer sees it: paid members still missing, and "参加拼团" unless the viewer is in it. */
    private JsonObject groupOut(JsonObject x, JsonObject u) {
        JsonObject b = x.deepCopy();
        JsonArray members = b.getAsJsonArray("members");
        b.remove("members");
        b.addProperty("needMemberNum", n(x, "needMemberNum") - paidMembers(x));
        b.addProperty("groupType", u != null && members.contains(new com.google.gson.JsonPrimitive(n(u, "id"))) ? "邀请好友" : "参加拼团");
        return b;
    }

    private JsonObject newGroup(JsonObject u, JsonObject g) {
        if (n(g, "isGroup") != 1) throw new Fail(400, "该商品不支持拼团");
        JsonArray members = new JsonArray();
        members.add(n(u, "id"));
        JsonObject x = o("id", st.id(), "memberId", n(u, "id"), "goodsId", n(g, "id"), "endTime", fmt(System.currentTimeMillis() + 86_400_000L),
                "needMemberNum", Math.max(2, n(g, "needMemberNum")), "nickname", s(u, "nickname"), "photo", s(u, "photo"), "groupType", "1",
                "groupStatus", "0", "members", members);
        t("groups").add(x);
        return x;
    }

    private JsonObject joinGroup(JsonObject u, int id) {
        JsonObject x = st.find("groups", "id", id);
        if (x == null || !groupStatus(x).equals("0")) throw new Fail(400, "该团已结束");
        JsonArray members = x.getAsJsonArray("members");
        for (JsonElement m : members) if (m.getAsInt() == n(u, "id")) throw new Fail(400, "您已在该团中");
        members.add(n(u, "id"));
        return x;
    }

    /** Members whose group order is paid (待发货, 已发货 or 交易成功); only they count toward the group. */
    private int paidMembers(JsonObject x) {
        return (int) t("orders").stream().filter(o -> n(o, "groupId") == n(x, "id") && Set.of(2, 3, 6).contains(n(o, "status"))).count();
    }

    /** A group succeeds ("1") once enough of its orders are paid. */
    private String groupStatus(JsonObject x) {
        if (s(x, "groupStatus").equals("0") && paidMembers(x) >= n(x, "needMemberNum")) x.addProperty("groupStatus", "1");
        return s(x, "groupStatus");
    }

    private void checkInterest(JsonObject u, int modelId) {
        if (!ids(s(u, "interests")).contains(String.valueOf(modelId))) throw new Fail(502, "请先选择对应的兴趣类别");
    }

    // ------------------------------------------------------------------ orders and payment (never paid here)

    private void orders() {
        on("/app/appShoppingMall/getConfirmGoods", r -> {
            JsonObject u = need(r);
            Map<Integer, List<JsonObject>> byModel = new LinkedHashMap<>();
            for (String id : ids(r.s("ids"))) {
                JsonObject g = goods(Integer.parseInt(id)), line = null;
                for (JsonObject c : t("cart")) if (own(c, u) && n(c, "goodsId") == n(g, "id")) line = c;
                boolean group = !r.s("groupType").isEmpty() && !r.s("groupType").equals("0");
                byModel.computeIfAbsent(n(g, "modelId"), k -> new ArrayList<>()).add(o("id", n(g, "id"), "modelId", n(g, "modelId"), "title", s(g, "title"),
                        "price", group ? d(g, "provoterPrice") : d(g, "price"), "originPrice", d(g, "originPrice"), "stock", n(g, "stock"), "coverImg", s(g, "coverImg"),
                        "type", s(g, "type"), "labelName", s(g, "labelName"), "goodsNum", line == null ? 1 : n(line, "goodsNum"), "isParcel", s(g, "isParcel")));
            }
            List<JsonObject> out = new ArrayList<>();
            byModel.forEach((model, list) -> {
                double sum = list.stream().mapToDouble(x -> d(x, "price") * n(x, "goodsNum")).sum();
                out.add(o("modelId", model, "expressFee", 0, "content", "", "confirmGoodsList", list, "couponList", coupons(u, model, sum)));
            });
            return out;
        });
        on("/app/appMyself/getDefaultAddress", r -> {
            JsonObject u = need(r);
            List<JsonObject> mine = filter(t("addresses"), a -> own(a, u));
            for (JsonObject a : mine) if (s(a, "isDefault").equals("1")) return a;
            if (mine.isEmpty()) return JsonNull.INSTANCE;
            return mine.get(0);
        });
        on("/app/appShoppingMall/getExpressFee", r -> {
            JsonObject u = need(r), a = address(u, r.i("addressId"));
            return o("id", n(a, "id"), "province", s(a, "province"), "price", fee(a), "createTime", fmt(System.currentTimeMillis()));
        });
        on("/app/appShoppingMall/submitOrder", r -> {
            JsonObject u = need(r), body = r.json.getAsJsonObject();
            JsonArray dtos = body.getAsJsonArray("submitInfoDTOList");
            if (dtos == null && body.has("orderGoodsList")) { // the older body: {payMethod, orderGoodsList:[{goodsId, goodsNum}]}
                dtos = new JsonArray();
                for (JsonElement e : body.getAsJsonArray("orderGoodsList")) {
                    JsonObject line = o("id", n(e.getAsJsonObject(), "goodsId"), "goodsNum", n(e.getAsJsonObject(), "goodsNum"));
                    dtos.add(o("modelId", n(goods(n(line, "id")), "modelId"), "couponIds", "", "groupType", 0, "confirmGoodsList", List.of(line)));
                }
            }
            if (dtos == null || dtos.size() == 0) throw new Fail(400, "请选择商品");
            int groupId = 0;
            List<JsonObject> created = new ArrayList<>();
            for (JsonElement e : dtos) {
                JsonObject o = order(u, e.getAsJsonObject(), n(body, "addressId"), n(body, "payMethod"));
                created.add(o);
                groupId = n(o, "groupId");
            }
            t("orders").addAll(created);
            for (JsonObject o : created) {
                for (String c : ids(s(o, "couponIds"))) st.find("memberCoupons", "id", c).addProperty("status", "1");
                for (JsonElement gl : o.getAsJsonArray("orderGoodsList")) t("cart").removeIf(c -> own(c, u) && n(c, "goodsId") == n(gl.getAsJsonObject(), "goodsId"));
            }
            return o("groupId", groupId, "data", payload(created.get(0), n(body, "payMethod") == 1));
        });
        on("/app/appShoppingMall/getOrderList", r -> {
            JsonObject u = need(r);
            List<JsonObject> mine = filter(t("orders"), x -> own(x, u) && (r.s("status").isEmpty() || n(x, "status") == r.i("status")));
            mine.forEach(this::expire);
            mine.sort(Comparator.comparingInt(x -> -n(x, "id")));
            return page(mine, r);
        });
        on("/app/appShoppingMall/orderInfo", r -> expire(order(need(r), r.i("id"))));
        on("/app/appShoppingMall/cancelOrder", r -> {
            JsonObject u = need(r);
            for (JsonElement e : jsonArray(r)) {
                JsonObject o = expire(order(u, n(e.getAsJsonObject(), "id")));
                if (n(o, "status") != 1) throw new Fail(400, "该订单不能取消");
                status(o, 5);
                for (String c : ids(s(o, "couponIds"))) st.find("memberCoupons", "id", c).addProperty("status", "0");
            }
            return new Msg("订单已取消", "");
        });
        on("/app/appShoppingMall/deleteOrder", r -> {
            JsonObject u = need(r);
            for (JsonElement e : jsonArray(r)) {
                JsonObject o = expire(order(u, n(e.getAsJsonObject(), "id")));
                if (n(o, "status") < 5) throw new Fail(400, "该订单不能删除");
                t("orders").remove(o);
            }
            return new Msg("删除成功", "");
        });
        on("/app/appShoppingMall/confirmReceipt", r -> {
            JsonObject o = order(need(r), r.i("id"));
            if (n(o, "status") != 3) throw new Fail(400, "订单未发货");
            status(o, 6);
            return new Msg("已确认收货", "");
        });
        on("/app/appShoppingMall/returnPay", r -> {
            JsonObject o = order(need(r), r.i("id"));
            if (n(o, "status") != 2 && n(o, "status") != 3 && n(o, "status") != 6) throw new Fail(400, "订单未支付");
            status(o, 4);
            return new Msg("已申请退款", "");
        });
        on("/app/appShoppingMall/rePay", r -> {
            JsonObject o = expire(order(need(r), r.i("id")));
            if (n(o, "status") != 1) throw new Fail(400, "订单已关闭");
            return payload(o, r.s("payMethod").equals("1"));
        });
        on("/app/appShoppingMall/alipay", r -> {
            JsonObject o = expire(order(need(r), r.i("id")));
            if (n(o, "status") != 1) throw new Fail(400, "订单已关闭");
            return payload(o, false);
        });
        on("/app/appShoppingMall/getConfirmCoupon", r -> {
            JsonObject u = need(r), p = st.find("packages", "id", r.i("packageInfoId"));
            return coupons(u, r.i("modelId"), p == null ? 0 : d(p, "price"));
        });
        on("/app/appShoppingMall/buyPackage", r -> {
            JsonObject u = need(r), p = st.find("packages", "id", r.i("id"));
            if (p == null) throw new Fail(400, "套餐不存在");
            checkInterest(u, n(p, "modelId"));
            double off = 0;
            for (String c : ids(r.s("couponIds"))) off += d(coupon(u, c, n(p, "modelId"), d(p, "price")), "saleValue");
            JsonObject o = o("id", st.id(), "memberId", n(u, "id"), "singleType", 0, "groupId", 0, "couponIds", r.s("couponIds"), "totalprice", d(p, "price"),
                    "expressFee", 0, "couponFee", off, "dealPrice", Math.max(0, d(p, "price") - off), "packageId", n(p, "id"),
                    "orderGoodsList", List.of(o("goodsId", n(p, "id"), "goodsNum", 1, "orderGoodsName", s(p, "name"), "orderGoodsImg", s(p, "coverImg"),
                            "orderGoodsPrice", d(p, "price"), "type", "3", "modelId", n(p, "modelId"), "functionTypeId", n(p, "functionId"))));
            stamp(o, r.s("payMethod").equals("1"));
            t("orders").add(o);
            for (String c : ids(r.s("couponIds"))) st.find("memberCoupons", "id", c).addProperty("status", "1");
            return payload(o, r.s("payMethod").equals("1"));
        });
    }

    private JsonObject order(JsonObject u, JsonObject dto, int addressId, int payMethod) {
        int groupType = n(dto, "groupType");
        List<JsonObject> lines = new ArrayList<>();
        double sum = 0;
        boolean ship = false;
        int model = n(dto, "modelId");
        for (JsonElement e : arr(dto, "confirmGoodsList")) {
            JsonObject g = goods(n(e.getAsJsonObject(), "id"));
            int num = Math.max(1, n(e.getAsJsonObject(), "goodsNum"));
            checkInterest(u, n(g, "modelId"));
            if (num > n(g, "stock")) throw new Fail(400, s(g, "title") + " 库存不足");
            double price = groupType > 0 ? d(g, "provoterPrice") : d(g, "price");
            sum += price * num;
            model = n(g, "modelId");
            ship |= s(g, "type").equals("0") && !s(g, "isParcel").equals("1");
            lines.add(o("goodsId", n(g, "id"), "goodsNum", num, "orderGoodsName", s(g, "title"), "orderGoodsImg", s(g, "coverImg"), "orderGoodsPrice", price,
                    "type", s(g, "type"), "modelId", n(g, "modelId"), "functionTypeId", s(g, "type").equals("3") ? n(g, "infoId") : 0, "functionType", s(g, "type")));
        }
        if (lines.isEmpty()) throw new Fail(400, "请选择商品");
        boolean physical = lines.stream().anyMatch(x -> s(x, "type").equals("0"));
        JsonObject a = physical ? address(u, addressId) : null;
        double off = 0;
        for (String c : ids(s(dto, "couponIds"))) off += d(coupon(u, c, model, sum), "saleValue");
        double fee = ship ? fee(a) : 0;
        JsonObject o = o("id", st.id(), "memberId", n(u, "id"), "addressId", addressId, "singleType", groupType > 0 ? 1 : 0, "couponIds", s(dto, "couponIds"),
                "remark", s(dto, "remark"), "totalprice", sum, "expressFee", fee, "couponFee", off, "dealPrice", Math.max(0, sum - off) + fee, "orderGoodsList", lines);
        if (a != null) for (String k : new String[]{"name", "mobile", "province", "city", "district", "detail", "zipcode"}) o.addProperty(k, s(a, k));
        if (groupType == 1) o.addProperty("groupId", n(newGroup(u, goods(n(lines.get(0), "goodsId"))), "id"));
        if (groupType == 2) o.addProperty("groupId", n(joinGroup(u, n(dto, "groupId")), "id"));
        stamp(o, payMethod == 1);
        return o;
    }

    private void stamp(JsonObject o, boolean wx) {
        long now = System.currentTimeMillis();
        o.addProperty("orderCode", "BL" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + n(o, "id"));
        o.addProperty("createTime", fmt(now));
        o.addProperty("orderTime", fmt(now));
        o.addProperty("payMethod", wx ? "微信支付" : "支付宝支付");
        if (!o.has("groupId")) o.addProperty("groupId", 0);
        status(o, 1);
    }

    private void status(JsonObject o, int status) {
        o.addProperty("status", status);
        o.addProperty("statusName", ORDER_STATUS[status]);
        JsonObject g = n(o, "groupId") == 0 ? null : st.find("groups", "id", n(o, "groupId"));
        String groupStatus = g == null ? "" : groupStatus(g);
        o.addProperty("groupStatus", groupStatus);
        o.addProperty("groupStatusName", g == null ? "" : new String[]{"拼团中", "拼团成功", "拼团失败"}[Integer.parseInt(groupStatus)]);
    }

    /** Unpaid orders close after 24 h (group orders after 5 min), as the app's own timers expect. */
    private JsonObject expire(JsonObject o) {
        try {
            long created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s(o, "createTime")).getTime();
            long limit = n(o, "singleType") == 1 ? 5 * 60_000L : 86_400_000L;
            if (n(o, "status") == 1 && System.currentTimeMillis() - created > limit) status(o, 5);
        } catch (java.text.ParseException ignored) {
        }
        return o;
    }

    private Object payload(JsonObject o, boolean wx) {
        // The Alipay string carries only app_id and biz_content, with no sign or sign_type, and
        // the WeChat object gives appid, partnerid and sign no value. Alipay's app payment needs
        // an order string signed by the merchant, and WeChat Pay's app request needs those fields
        // set and signed, so neither payload can complete a payment.
        if (!wx) return "app_id=stand-in&biz_content={\"out_trade_no\":\"" + s(o, "orderCode") + "\",\"total_amount\":\"" + d(o, "dealPrice") + "\"}";
        return o("appid", "", "partnerid", "", "prepayid", s(o, "orderCode"), "package", "Sign=WXPay", "noncestr", s(o, "orderCode"),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
    }

    private JsonObject order(JsonObject u, int id) {
        JsonObject o = st.find("orders", "id", id);
        if (o == null || !own(o, u)) throw new Fail(400, "订单不存在");
        return o;
    }

    private JsonObject address(JsonObject u, int id) {
        JsonObject a = st.find("addresses", "id", id);
        if (a == null || !own(a, u)) throw new Fail(400, "请选择收货地址");
        return a;
    }

    private double fee(JsonObject a) {
        JsonObject fees = st.seed.getAsJsonObject("expressFees");
        return fees.has(s(a, "province")) ? fees.get(s(a, "province")).getAsDouble() : fees.get("default").getAsDouble();
    }

    /** The user's unused coupons valid for a model, each with isCanUse for the given amount. */
    private List<JsonObject> coupons(JsonObject u, int model, double amount) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject mc : filter(t("memberCoupons"), x -> own(x, u) && s(x, "status").equals("0"))) {
            JsonObject c = st.find("coupons", "id", n(mc, "couponId"));
            if (c == null || !(s(c, "modelIds").isEmpty() || ids(s(c, "modelIds")).contains(String.valueOf(model)))) continue;
            JsonObject b = c.deepCopy();
            b.remove("couponCode");
            b.addProperty("id", n(mc, "id"));
            b.addProperty("couponId", n(c, "id"));
            b.addProperty("isCanUse", amount >= d(c, "overPrice") ? 1 : 0);
            out.add(b);
        }
        return out;
    }

    private JsonObject coupon(JsonObject u, String memberCouponId, int model, double amount) {
        for (JsonObject c : coupons(u, model, amount)) if (s(c, "id").equals(memberCouponId) && n(c, "isCanUse") == 1) return c;
        throw new Fail(400, "优惠券不可用");
    }

    // ------------------------------------------------------------------ mine: addresses, coupons, news, help, messages, feedback, files

    private void mine() {
        on("/app/appMyself/getAddressList", r -> {
            JsonObject u = need(r);
            return filter(t("addresses"), a -> own(a, u));
        });
        Function<Server.Req, Object> save = r -> {
            JsonObject u = need(r);
            JsonObject a = r.i("id") > 0 ? address(u, r.i("id")) : null;
            if (a == null) t("addresses").add(a = o("id", st.id(), "memberId", n(u, "id")));
            for (String k : new String[]{"name", "mobile", "province", "city", "district", "detail", "zipcode"}) a.addProperty(k, r.s(k));
            boolean def = r.s("isDefault").equals("1") || r.s("isDefault").equals("true");
            if (def) for (JsonObject other : filter(t("addresses"), x -> own(x, u))) other.addProperty("isDefault", "0");
            a.addProperty("isDefault", def ? "1" : "0");
            return new Msg("保存成功", "");
        };
        on("/app/appMyself/insertAddres", save);
        on("/app/appMyself/updateAddres", save);
        on("/app/appMyself/deleteAddres", r -> {
            JsonObject u = need(r);
            t("addresses").remove(address(u, r.i("id")));
            return new Msg("删除成功", "");
        });
        on("/app/appMyself/getCouponList", r -> {
            JsonObject u = user(r);
            return page(map(t("coupons"), c -> {
                JsonObject b = c.deepCopy();
                b.remove("couponCode");
                b.addProperty("isReceive", u != null && t("memberCoupons").stream().anyMatch(x -> own(x, u) && n(x, "couponId") == n(c, "id")));
                return b;
            }), r);
        });
        on("/app/appMyself/getReceiveCouponList", r -> {
            JsonObject u = need(r);
            return page(map(filter(t("coupons"), c -> t("memberCoupons").stream().noneMatch(x -> own(x, u) && n(x, "couponId") == n(c, "id"))), c -> {
                JsonObject b = c.deepCopy();
                b.remove("couponCode");
                return b;
            }), r);
        });
        on("/app/appMyself/getMemberCouponList", r -> {
            JsonObject u = need(r);
            return page(map(filter(t("memberCoupons"), x -> own(x, u) && (r.s("status").isEmpty() || s(x, "status").equals(r.s("status")))), mc -> {
                JsonObject b = st.find("coupons", "id", n(mc, "couponId")).deepCopy();
                b.remove("couponCode");
                b.addProperty("id", n(mc, "id"));
                b.addProperty("status", n(mc, "status"));
                return b;
            }), r);
        });
        on("/app/appMyself/receiveCoupon", r -> receive(need(r), st.find("coupons", "id", r.i("couponId"))));
        on("/app/appMyself/sweepCodeCoupon", r -> receive(need(r), st.find("coupons", "id", r.i("couponId"))));
        on("/app/appMyself/exchangeCoupon", r -> receive(need(r), st.find("coupons", "couponCode", r.s("couponCode"))));
        on("/app/appShoppingMall/couponSingle", r -> {
            JsonObject u = need(r);
            return filter(coupons(u, 0, Double.MAX_VALUE), c -> ids(r.s("couponIds")).contains(s(c, "id")));
        });
        on("/app/appMyself/getAppAllPackageInfo", r -> {
            Map<Integer, List<JsonObject>> byModel = new LinkedHashMap<>();
            for (JsonObject p : t("packages")) byModel.computeIfAbsent(n(p, "modelId"), k -> new ArrayList<>()).add(p);
            List<JsonObject> out = new ArrayList<>();
            byModel.forEach((m, list) -> out.add(o("name", s(st.find("models", "id", m), "title"), "packageInfos", list)));
            return out;
        });
        on("/app/appMyself/getAppMyPackageInfo", r -> {
            JsonObject u = need(r);
            return filter(t("packages"), p -> t("purchases").stream().anyMatch(x -> own(x, u) && n(x, "packageId") == n(p, "id")));
        });
        on("/app/appMyself/getAppMyInvalidPackage", r -> {
            need(r);
            return new JsonArray();
        });
        on("/app/appNews/getAppTypeNews", r -> map(filter(t("newsTypes"), x -> n(x, "modelId") == r.i("modelId")), x -> {
            JsonObject b = x.deepCopy();
            b.add("newsDTOList", new JsonArray());
            return b;
        }));
        on("/app/appNews/getAppNewsList", r -> {
            List<JsonObject> list = filter(t("news"), x -> n(x, "typeId") == r.i("typeId"));
            list.sort(Comparator.comparing((JsonObject x) -> s(x, "createTime")).reversed());
            return page(list, r);
        });
        on("/app/appNews/getAppNewsById", r -> {
            JsonObject x = st.find("news", "id", r.i("newId"));
            if (x == null) throw new Fail(400, "资讯不存在");
            return x;
        });
        on("/app/appMyself/getHelpList", r -> filter(t("help"), h -> r.i("isContactus") == 0 || s(h, "isContactus").equals(r.s("isContactus"))));
        on("/app/appMyself/getHelpInfo", r -> {
            JsonObject h = st.find("help", "id", r.i("id"));
            if (h == null) throw new Fail(400, "内容不存在");
            return h;
        });
        on("/app/appMyself/getCallList", r -> t("calls"));
        on("/app/appMyself/getCallInfo", r -> st.find("help", "id", r.i("id")));
        on("/app/appMyself/getVersion", r -> st.seed.get("version"));
        on("/app/appMyself/insertFeedback", r -> {
            JsonObject u = need(r);
            if (r.s("content").isEmpty()) throw new Fail(400, "请填写反馈内容");
            t("feedback").add(o("id", st.id(), "memberId", n(u, "id"), "content", r.s("content"), "contact", r.s("contact"), "type", r.s("type"),
                    "img", r.s("img"), "questionId", r.i("questionId"), "createTime", fmt(System.currentTimeMillis())));
            return new Msg("提交成功", "");
        });
        on("/app/appMyself/getFeedbackList", r -> {
            JsonObject u = need(r);
            return filter(t("feedback"), f -> own(f, u));
        });
        on("/app/appMyself/getMessateType", r -> {
            JsonObject u = need(r);
            return map(t("messageTypes"), x -> {
                List<JsonObject> mine = filter(t("messages"), m -> own(m, u) && n(m, "messageTypeId") == n(x, "id"));
                JsonObject b = x.deepCopy();
                b.addProperty("unReadNum", mine.stream().filter(m -> !s(m, "isRead").equals("1")).count());
                b.add("topMessage", Store.array(mine.subList(Math.max(0, mine.size() - 1), mine.size())));
                return b;
            });
        });
        on("/app/appMyself/getMessageList", r -> {
            JsonObject u = need(r);
            if (r.method.equals("POST")) {
                t("messages").add(o("id", st.id(), "memberId", n(u, "id"), "messageTypeId", r.i("messageTypeId"), "modelId", r.i("modelId"), "title", r.s("title"),
                        "content", r.s("content"), "createTime", fmt(System.currentTimeMillis()), "isRead", "1"));
                return new Msg("发送成功", "");
            }
            List<JsonObject> mine = filter(t("messages"), m -> own(m, u) && (r.i("messageTypeId") == 0 || n(m, "messageTypeId") == r.i("messageTypeId")));
            return r.p.containsKey("pageNum") ? page(mine, r) : mine;
        });
        on("/app/appMyself/messageInfo", r -> {
            JsonObject u = need(r), m = st.find("messages", "id", r.i("id"));
            if (m == null || !own(m, u)) throw new Fail(400, "消息不存在");
            m.addProperty("isRead", "1");
            return m;
        });
        on("/app/appMyself/messageNum", r -> {
            JsonObject u = need(r);
            return String.valueOf(t("messages").stream().filter(m -> own(m, u) && !s(m, "isRead").equals("1")).count());
        });
        on("/app/appMyself/deleteMessage", r -> {
            JsonObject u = need(r);
            Set<String> ids = ids(r.s("ids"));
            t("messages").removeIf(m -> own(m, u) && ids.contains(s(m, "id")));
            return new Msg("删除成功", "");
        });
        on("/app/appModuleType/appUpload", r -> {
            if (r.files.isEmpty()) throw new Fail(400, "请选择文件");
            return new Msg("上传成功", upload(r.files.get(0)));
        });
        on("/app/appModuleType/appBatchUpload", r -> {
            if (r.files.isEmpty()) throw new Fail(400, "请选择文件");
            return r.files.stream().map(this::upload).collect(Collectors.toList());
        });
    }

    private String upload(Server.Req.Part part) {
        String name = part.fileName().replaceAll("[^A-Za-z0-9._-]", "_");
        return st.put("appfile/" + st.id() + "_" + (name.isEmpty() ? "file" : name), part.body());
    }

    private Object receive(JsonObject u, JsonObject c) {
        if (c == null) throw new Fail(400, "优惠券不存在");
        if (t("memberCoupons").stream().anyMatch(x -> own(x, u) && n(x, "couponId") == n(c, "id"))) throw new Fail(400, "已领取过该优惠券");
        t("memberCoupons").add(o("id", st.id(), "memberId", n(u, "id"), "couponId", n(c, "id"), "status", "0"));
        return new Msg("领取成功", "");
    }

    // ------------------------------------------------------------------ purchases (only the purchases table grants; nothing here fills it)

    private JsonObject purchase(JsonObject u, int goodsId) {
        return u == null || goodsId <= 0 ? null : t("purchases").stream().filter(p -> own(p, u) && n(p, "goodsId") == goodsId).findFirst().orElse(null);
    }

    private boolean bought(JsonObject u, int goodsId) {
        return purchase(u, goodsId) != null;
    }

    /** What a type is unlocked by: its own purchase, or its parent's (an ancestor's); null when none. */
    private JsonObject typeGrant(JsonObject u, JsonObject type) {
        if (bought(u, n(type, "goodsId"))) return type;
        JsonObject parent = n(type, "parentId") == 0 ? null : st.find("types", "id", n(type, "parentId"));
        return parent == null ? null : typeGrant(u, parent);
    }

    private JsonObject paperGrant(JsonObject u, JsonObject p) {
        if (bought(u, n(p, "goodsId"))) return p;
        JsonObject type = st.find("types", "id", n(p, "functionTypeId"));
        return type == null ? null : typeGrant(u, type);
    }

    private boolean paperBought(JsonObject u, JsonObject p) {
        return paperGrant(u, p) != null;
    }

    /** A bought item's validity: from the time of the purchase that unlocks it, for that item's validDay days. */
    private void effective(JsonObject b, JsonObject u, JsonObject grant) {
        if (grant == null) return;
        long start = l(purchase(u, n(grant, "goodsId")), "createTime");
        b.addProperty("startEffectiveTime", start);
        b.addProperty("endEffectiveTime", start + n(grant, "validDay") * 86_400_000L);
    }

    /** A course unlocks as a paper does: by its own goods, or by its type's or an ancestor type's. */
    private boolean courseBought(JsonObject u, JsonObject c) {
        return paperBought(u, c);
    }

    /** Membership of a model (module), as signUpTest needs it: a purchase of its goods or packages. */
    private boolean member(JsonObject u, int model) {
        for (JsonObject p : filter(t("purchases"), p -> own(p, u))) {
            JsonObject g = p.has("packageId") ? st.find("packages", "id", n(p, "packageId")) : st.find("goods", "id", n(p, "goodsId"));
            if (g != null && n(g, "modelId") == model) return true;
        }
        return false;
    }

    private boolean signedUp(JsonObject u, JsonObject exam) {
        return t("signups").stream().anyMatch(x -> own(x, u) && n(x, "testId") == n(exam, "testId"));
    }

    /** Interview papers (types of functionType "3"): the app opens them for any logged-in user and gates only the analysis. */
    private boolean interview(JsonObject p) {
        return s(st.find("types", "id", n(p, "functionTypeId")), "functionType").equals("3");
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject user(Server.Req r) {
        return st.user(r.token);
    }

    private JsonObject need(Server.Req r) {
        JsonObject u = st.user(r.token);
        if (u == null) throw new Fail(401, "请登录");
        return u;
    }

    private static boolean own(JsonObject row, JsonObject u) {
        return n(row, "memberId") == n(u, "id");
    }

    /** A searched title under its history type: "1" goods and courses, "2" the question bank (NetWorkRequest.getSearchHistory). */
    private void history(JsonObject u, String title, String type) {
        if (u != null && !title.isEmpty()) t("history").add(o("id", st.id(), "memberId", n(u, "id"), "title", title, "type", type));
    }

    private List<JsonObject> newsOf(int model) {
        Set<Integer> typeIds = new HashSet<>();
        for (JsonObject x : filter(t("newsTypes"), x -> n(x, "modelId") == model)) typeIds.add(n(x, "id"));
        return filter(t("news"), x -> typeIds.contains(n(x, "typeId")));
    }

    private static JsonObject latest(List<JsonObject> rows) {
        return rows.stream().max(Comparator.comparingInt(x -> n(x, "id"))).orElse(null);
    }

    private JsonArray jsonArray(Server.Req r) {
        return r.json != null && r.json.isJsonArray() ? r.json.getAsJsonArray() : new JsonArray();
    }

    /** A PageHelper page; lastPage is the next page to ask for, as OrderActivity reads it. */
    private static JsonObject page(List<JsonObject> all, Server.Req r) {
        int num = Math.max(1, r.i("pageNum")), size = r.i("pageSize") > 0 ? r.i("pageSize") : 10;
        int pages = (all.size() + size - 1) / size, from = Math.min(all.size(), (num - 1) * size);
        List<JsonObject> list = all.subList(from, Math.min(all.size(), from + size));
        boolean next = num < pages;
        // Unlike PageHelper's PageInfo, navigatepageNums is always empty here. An empty result
        // gets startRow 1 and endRow 0 (page 1, size 10: from 0), where PageInfo sets both to 0.
        // lastPage, which PageInfo takes from the last page of its navigation, here holds the next
        // page.
        return o("pageNum", num, "pageSize", size, "size", list.size(), "startRow", from + 1, "endRow", from + list.size(), "total", all.size(), "pages", pages,
                "list", new ArrayList<>(list), "prePage", num > 1 ? num - 1 : 0, "nextPage", next ? num + 1 : 0, "isFirstPage", num == 1, "isLastPage", !next,
                "hasPreviousPage", num > 1, "hasNextPage", next, "navigatePages", 8, "navigatepageNums", new ArrayList<Integer>(),
                "navigateFirstPage", 1, "navigateLastPage", Math.max(1, pages), "firstPage", 1, "lastPage", next ? num + 1 : num);
    }

    private List<JsonObject> t(String table) {
        return st.table(table);
    }

    private static <T> List<T> filter(List<T> rows, Predicate<T> p) {
        return rows.stream().filter(p).collect(Collectors.toList());
    }

    private static <T> List<JsonObject> map(List<T> rows, Function<T, JsonObject> f) {
        return rows.stream().map(f).collect(Collectors.toList());
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], Server.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonArray arr(JsonObject o, String k) {
        JsonElement v = o.get(k);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    static String s(JsonObject o, String k) {
        JsonElement v = o == null ? null : o.get(k);
        return v == null || v.isJsonNull() || !v.isJsonPrimitive() ? "" : v.getAsString();
    }

    static int n(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static long l(JsonObject o, String k) {
        try {
            return Long.parseLong(s(o, k));
        } catch (NumberFormatException e) {
            return (long) d(o, k);
        }
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void def(JsonObject o, String k, String v) {
        if (!o.has(k)) o.addProperty(k, v);
    }

    private static Set<String> ids(String csv) {
        Set<String> out = new HashSet<>();
        for (String x : csv.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }
}
