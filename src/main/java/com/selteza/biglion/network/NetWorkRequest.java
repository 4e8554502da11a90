/*
 * Wraps the app's backend endpoints in static methods that each build the request data and hand it
 * to OkGo, which runs the request asynchronously and reports the result only through the callback
 * passed in. Each method attaches the caller's tag, so requests can be grouped and cancelled by
 * that object. Query or form fields go through HttpParams or chained params calls, while JSON
 * bodies are built with org.json or Gson and sent with upJson. Most paths are resolved through
 * Api.getUrlFilter; the two download methods use the given url directly. The class keeps no state
 * apart from the pageSize constant, and its methods need no particular call order. Several
 * overloads only fill in default values and forward to a fuller variant.
 */
package com.selteza.biglion.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.selteza.biglion.activity.question.specal.SpecialUploadBean;
import com.selteza.biglion.bean.AddressListBean;
import com.selteza.biglion.bean.CartListBean;
import com.selteza.biglion.bean.ConfirmOrderBean;
import com.selteza.biglion.bean.GoodsBean;
import com.selteza.biglion.bean.InterestBean;
import com.selteza.biglion.bean.UserInfoBean;
import com.selteza.biglion.bean.order.DeletOrderInfoBean;
import com.selteza.biglion.bean.order.SubmitOrderInfo;
import com.selteza.biglion.bean.questionbean.AnswerCardBean;
import com.selteza.biglion.bean.questionbean.HotSearch;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.ObjectUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求统一的参数接口
 */
public class NetWorkRequest {
    /**
     * 请求的数据条数
     */
    public static final int pageSize = 10;

    /**
     * 获取模块的类型
     *
     * @param parentId     父id 顶级为 -1
     * @param modelId      该模块为一级目录时，modelId 不传，否则传对应模块的 Id,多个模块用逗号隔开
     * @param functionType 0 课程、直播（传0查询数据时返回所有模块id，其他模块id为“对应模块id_0“） 1：题库 2：培训
     */
    public static <T> void selectTypes(Object tag, int parentId, int modelId, String functionType, JsonCallback<T> callback) {
        // A parentId of -1 marks the top level, so the parentId key is left out of the query; any
        // other value, including 0, is sent. modelId and functionType are added on every call,
        // whatever their value.
        HttpParams params = new HttpParams();
        if (parentId != -1) {
            params.put("parentId", parentId);
        }
        params.put("modelId", modelId);
        params.put("functionType", functionType);
        // OkGo turns the HttpParams of a GET into query-string fields. execute returns at once,
        // and the parsed result of type T arrives later through callback.
        OkGo.<T>get(Api.getUrlFilter(Api.TYPES_COMM))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取模块信息
     */
    public static <T> void getTypeInfo(Object tag, int modelId, int functionTypeId, String functionType, JsonCallback<T> callback) {
        // All three values are sent as given. Unlike selectTypes, there is no -1 check here, so a
        // caller passing -1 sends modelId=-1.
        HttpParams params = new HttpParams();
        params.put("modelId", modelId);
        params.put("functionTypeId", functionTypeId);
        params.put("functionType", functionType);

        OkGo.<T>get(Api.getUrlFilter(Api.GET_TYPE_INFO))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 下载课程
     *
     * @param url 对应课程url
     */
    public static void downloadCourse(Object tag, String url, FileCallback callback) {
        // The empty HttpParams adds no fields. The url is not passed through Api.getUrlFilter, so
        // the caller must supply a complete address. FileCallback receives the downloaded File.
        HttpParams params = new HttpParams();
        OkGo.<File>get(url)
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * @param functionType 页面类型  0课程直播；1题库；2培训
     */
    public static <T> void getAllChildTypeInModel(Object tag, int modelId, String functionType, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        params.put("modelId", modelId);
        params.put("functionType", functionType);
        // The path is a literal string rather than an Api constant, so a change to this endpoint
        // has to be made here.
        OkGo.<T>get(Api.getUrlFilter("/app/appModuleType/getBaseCurriculumType"))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取模块的类型
     *
     * @param modelId        父级模块 id 最高为 -1
     * @param functionTypeId 父级页面 id 最高为 -1
     */
    public static <T> void selectAllChildTypes(Object tag, int modelId, int functionTypeId, JsonCallback<T> callback) {
        // This overload shares the TYPES_ALLCHILD endpoint with the filtered version below, but it
        // sends only the two ids and no filter keys.
        HttpParams params = new HttpParams();
        params.put("modelId", modelId);
        params.put("functionTypeId", functionTypeId);
        OkGo.<T>get(Api.getUrlFilter(Api.TYPES_ALLCHILD))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取模块的类型
     *
     * @param modelId        父级模块 id 最高为 -1
     * @param functionTypeId 父级页面 id 最高为 -1
     * @param searchTitle    模糊查询的关键词
     * @param years          年限
     * @param startYears     开始年限
     * @param entYears       结束年限
     */
    public static <T> void selectAllChildTypes(Object tag, int modelId, int functionTypeId, String searchTitle, String years, String startYears, String entYears, String province,
                                               String city, String area, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        params.put("modelId", modelId);
        params.put("functionTypeId", functionTypeId);
        // Each optional filter is added only when it is non-empty. TextUtils.isEmpty treats both
        // null and "" as empty, so either one leaves the key out rather than sending a blank
        // value. For example, searchTitle null, years "3" and the rest empty send only modelId,
        // functionTypeId and years=3.
        if (!TextUtils.isEmpty(searchTitle)) {
            params.put("searchTitle", searchTitle);
        }
        if (!TextUtils.isEmpty(years)) {
            params.put("years", years);
        }
        if (!TextUtils.isEmpty(startYears)) {
            params.put("startYears", startYears);
        }
        if (!TextUtils.isEmpty(entYears)) {
            params.put("entYears", entYears);
        }
        if (!TextUtils.isEmpty(province)) {
            params.put("province", province);
        }
        if (!TextUtils.isEmpty(city)) {
            params.put("city", city);
        }
        if (!TextUtils.isEmpty(area)) {
            params.put("area", area);
        }
        OkGo.<T>get(Api.getUrlFilter(Api.TYPES_ALLCHILD))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 会员等级规则
     */
    public static <T> void getVipRule(Object tag, JsonCallback<T> callback) {
        // No fields are added, so the GET goes out with an empty query.
        HttpParams params = new HttpParams();
        OkGo.<T>get(Api.getUrlFilter(Api.MEMBER_GRADE_INFO))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取陪伴学习信息
     *
     * @param modelId 顶级为 -1
     */
    public static <T> void getAccompanyInfo(Object tag, String modelId, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // modelId is a String here and is forwarded as is, so the caller chooses its text form.
        params.put("modelId", modelId);
        OkGo.<T>get(Api.getUrlFilter(Api.ACCOMPANY_INFO))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 编辑用户信息接口
     */
    public static <T> void updateUserInfo(Object tag, int id, String mobile, String password, String referMobile, String nickname, String openid, String photo, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // The fields go out as a POST form body built from HttpParams, not as JSON. Every listed
        // field is put on each call, whatever its value.
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("referMobile", referMobile);
        params.put("nickname", nickname);
        params.put("openid", openid);
        params.put("photo", photo);
        OkGo.<T>post(Api.getUrlFilter(Api.UPDATE_USER_INFO))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 领取的优惠券列表
     *
     * @param pageNum
     * @param pageSize
     */
    public static <T> void getCouponList(Object tag, int pageNum, int pageSize, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        // pageSize here is the method parameter, which shadows the class constant of 10, so the
        // caller's value is what gets sent.
        params.put("pageSize", pageSize);
        OkGo.<T>get(Api.getUrlFilter(Api.COUPON_LIST))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取用户信息
     */
    public static <T> void getUserInfo(Object tag, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // No query fields are added. The server decides which user to return, since no id is
        // passed.
        OkGo.<T>get(Api.getUrlFilter(Api.USER_INFO))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 查询会员感兴趣信息
     */
    public static <T> void getInterestInfo(Object tag, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        OkGo.<T>get(Api.getUrlFilter(Api.INTEREST_INFO))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取管理中心的课程信息
     *
     * @param type 1：在线课程
     */
    public static <T> void getCurriculumInfo(Object tag, int memberId, int type, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // memberId and type are both sent as given. For example, a type of 1 requests online
        // courses for that member.
        params.put("memberId", memberId);
        params.put("type", type);
        OkGo.<T>get(Api.getUrlFilter(Api.CURRICULUM_INFO))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 首页课程列表
     */
    public static <T> void getHomeItems(Object tag, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        OkGo.<T>get(Api.getUrlFilter(Api.HOME_TYPE_ITEMS))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取公考主页信息
     *
     * @param modelId 模块id
     */
    public static <T> void getTrainInfo(Object tag, int modelId, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // modelId is turned into its decimal text before being added, so 12 is sent as "12".
        params.put("modelId", modelId + "");
        OkGo.<T>get(Api.getUrlFilter(Api.TRAIN_MAIN_INFO))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 查询最新动态的类型
     *
     * @param modelId 模块id
     */
    public static <T> void getNewsType(Object tag, int modelId, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // modelId is sent unconditionally. There is no top-level special case here, unlike
        // selectTypes.
        params.put("modelId", modelId);
        OkGo.<T>get(Api.getUrlFilter(Api.HEAD_NEWS_TYPE_LIST))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取最新动态列表
     *
     * @param pageNum 页码
     * @param typeId  父级类型id
     */
    public static <T> void getNewsList(Object tag, int pageNum, int typeId, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // pageSize here is the class constant, so each news page asks for 10 items and only
        // pageNum varies between calls. For example, pageNum 3 asks for items 21 to 30 if the
        // server counts pages from 1.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("typeId", typeId + "");
        OkGo.<T>get(Api.getUrlFilter(Api.NEWS_LIST))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取整篇文章
     *
     * @param newId 文章id
     */
    public static <T> void getNewsContent(Object tag, int newId, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // newId is sent as decimal text under the key newId.
        params.put("newId", newId + "");
        OkGo.<T>get(Api.getUrlFilter(Api.NEWS_CONTENT))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取每日一帖信息
     *
     * @param functionTypeId 模块一级页面类型 -1 为第一次查询
     * @param modelId        模块id 默认是 -1
     */
    public static <T> void getDailyInfo(Object tag, int modelId, int functionTypeId, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // Both ids are sent even when they hold -1, so the first query passes -1 explicitly rather
        // than leaving the keys out.
        params.put("modelId", modelId);
        params.put("functionTypeId", functionTypeId);
        OkGo.<T>get(Api.getUrlFilter(Api.DAILY_INFO))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 登录
     */
    public static <T> void getLogin(Object tag, String username, String password, String phoneName, String imei, JsonCallback<T> callback) {
        // The login body is a JSON object. email is set to an empty string and isApp and type are
        // fixed to "1", so only username, password, phoneName and imei change between calls. With
        // org.json, putting a null value removes the key, so a null username leaves that key out.
        JSONObject params = new JSONObject();
        try {
            params.put("email", "");
            params.put("isApp", "1");
            params.put("password", password);
            params.put("username", username);
            params.put("phoneName", phoneName);
            params.put("imei", imei);
            params.put("type", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // upJson sends the object as the JSON request body. Nothing is added to the query string.
        OkGo.<T>post(Api.getUrlFilter(Api.LOGIN))
                .upJson(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 注册
     *
     * @param phoneName ios还是安卓
     */
    public static <T> void putRegister(Object tag, String openid, String photo, String nickname, String mobile, String password, String referCode, String modelIds, String phoneName, String imei, JsonCallback<T> callback) {
        JSONObject params = new JSONObject();
        try {
            // openid, nickname and photo become "" when null, so those three keys are present on
            // every call. With org.json a null value would remove the key. The other fields are
            // put as given, so a null mobile or password leaves that key out.
            params.put("openid", openid == null ? "" : openid);
            params.put("nickname", nickname == null ? "" : nickname);
            params.put("photo", photo == null ? "" : photo);
            params.put("mobile", mobile);
            params.put("password", password);
            params.put("referMobile", referCode);
            params.put("modelIds", modelIds);
            params.put("phoneName", phoneName);
            params.put("imei", imei);
            params.put("type", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registration uses PUT. modelIds is placed in the JSON body and also appended to the path
        // as a query parameter.
        OkGo.<T>put(Api.getUrlFilter(Api.REGISTER) + "?modelIds=" + modelIds)
                .upJson(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 查询收藏的类型
     */
    public static <T> void getCollectionTypes(Object tag, int memberId, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // memberId is sent as a query field of a GET.
        params.put("memberId", memberId);
        OkGo.<T>get(Api.getUrlFilter(Api.GET_COLLECTION_TYPE))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取试卷列表(集训)
     */
    public static <T> void queryPagerList(Object tag, int pageNum, int functionTypeId, int modelId, JsonCallback<T> callback) {
        // Delegates with pageSize 1000 and all seven filters null. The full overload therefore
        // adds none of the optional keys, and page 1 asks for up to 1000 papers in one response.
        queryPagerList(tag, pageNum, 1000, functionTypeId, modelId,
                null, null, null, null, null, null, null, callback);
    }

    /**
     * 获取试卷列表
     */
    public static <T> void queryPagerMsList(Object tag, int pageNum, int infinite, int functionTypeId, int modelId, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // Uses the same GET_PAGERS endpoint as queryPagerList, but adds isInterview=1 and sends
        // infinite as pageSize. None of the optional filters apply.
        params.put("functionTypeId", functionTypeId);
        params.put("modelId", modelId);
        params.put("pageNum", pageNum);
        params.put("pageSize", infinite);
        params.put("isInterview", "1");
        OkGo.<T>get(Api.getUrlFilter(Api.GET_PAGERS))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取试卷列表
     */
    public static <T> void queryPagerList(Object tag, int pageNum, int infinite, int functionTypeId, int modelId, JsonCallback<T> callback) {
        // Like the 1000-item overload, but the caller chooses the page size. All seven filters are
        // passed as null, so they are left out.
        queryPagerList(tag, pageNum, infinite, functionTypeId, modelId,
                null, null, null, null, null, null, null, callback);
    }

    /**
     * 获取试卷列表
     *
     * @param fuzzyField  搜索的关键词
     * @param workingLife 工作年限
     * @param schoolTime  在校年限
     * @param education   文化程度
     */
    public static <T> void queryPagerList(Object tag, int pageNum, int pageSize, int functionTypeId, int modelId, String fuzzyField, String workingLife, String
            schoolTime, String education, String province, String city, String area, JsonCallback<T> callback) {
        // The parameter names differ from the query keys. fuzzyField is sent as searchTitle,
        // workingLife as years, schoolTime as startYears and education as entYears, the same keys
        // the filtered selectAllChildTypes uses. Each of these, like province, city and area, is
        // added only when non-empty.
        HttpParams params = new HttpParams();
        params.put("functionTypeId", functionTypeId);
        params.put("modelId", modelId);
        params.put("pageNum", pageNum);
        // pageSize is the parameter, not the class constant. The delegating overloads pass 1000 or
        // the caller's value.
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(fuzzyField)) {
            params.put("searchTitle", fuzzyField);
        }
        if (!TextUtils.isEmpty(workingLife)) {
            params.put("years", workingLife);
        }
        if (!TextUtils.isEmpty(schoolTime)) {
            params.put("startYears", schoolTime);
        }
        if (!TextUtils.isEmpty(education)) {
            params.put("entYears", education);
        }
        if (!TextUtils.isEmpty(province)) {
            params.put("province", province);
        }
        if (!TextUtils.isEmpty(city)) {
            params.put("city", city);
        }
        if (!TextUtils.isEmpty(area)) {
            params.put("area", area);
        }
        OkGo.<T>get(Api.getUrlFilter(Api.GET_PAGERS))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 模拟测试通过试卷id获取题列表
     *
     * @param setId          试卷id
     * @param testId         模考id
     * @param functionTypeId 该试卷所在的二级模块id
     * @param modelId        公考模型id
     */
    public static <T> void getMkQuestionsByPaperId(Object tag, int setId, int testId, int modelId, int functionTypeId, JsonCallback<T> callback) {
        // Uses the same GET_PAGER_QUES endpoint as getQuestionsByPaperId and differs only by the
        // extra testId key. Note that the signature takes testId second but sends modelId and
        // functionTypeId after it.
        HttpParams params = new HttpParams();
        params.put("functionTypeId", functionTypeId);
        params.put("modelId", modelId);
        params.put("setId", setId);
        params.put("testId", testId);
        OkGo.<T>get(Api.getUrlFilter(Api.GET_PAGER_QUES))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 通过试卷id获取题列表
     *
     * @param setId          试卷id
     * @param functionTypeId 该试卷所在的二级模块id
     * @param modelId        公考模型id
     */
    public static <T> void getQuestionsByPaperId(Object tag, int setId, int modelId, int functionTypeId, JsonCallback<T> callback) {
        // This variant sends only functionTypeId, modelId and setId. No setRecId or testId key is
        // included.
        HttpParams params = new HttpParams();
        params.put("functionTypeId", functionTypeId);
        params.put("modelId", modelId);
        params.put("setId", setId);
        OkGo.<T>get(Api.getUrlFilter(Api.GET_PAGER_QUES))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 每日一特训营请求的试卷接口
     *
     * @param setId          试卷id (day 为每日一特训营)
     * @param functionTypeId 该试卷所在的二级模块id
     */
    public static <T> void getQuestionSpecial(Object tag, int setId, int functionTypeId, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // Goes to a separate endpoint and sends no modelId, only the set and its function type.
        params.put("functionTypeId", functionTypeId);
        params.put("setId", setId);
        OkGo.<T>get(Api.getUrlFilter(Api.GET_PAGER_QUES_SPECIAL))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 通过试卷id获取题列表
     *
     * @param setRecId       试题id(setId为day时，该参数传'0',否则为新增或者购买试题的id，可以多个,用逗号隔开)
     * @param setId          试卷id (day 为每日一特训营)
     * @param modelId        公考模型id
     * @param functionTypeId 该试卷所在的二级模块id
     */
    public static <T> void getQuestionsByPaperId(Object tag, int setRecId, int setId, int modelId, int functionTypeId, JsonCallback<T> callback) {
        // This overload takes setRecId first and setId second. Because every argument is an int,
        // swapping them compiles and silently sends the wrong ids.
        HttpParams params = new HttpParams();
        params.put("functionTypeId", functionTypeId);
        params.put("modelId", modelId);
        params.put("setId", setId);
        params.put("setRecId", setRecId);
        OkGo.<T>get(Api.getUrlFilter(Api.GET_PAGER_QUES))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 添加收藏题
     *
     * @param questionId     题id(材料题为材料  id)
     * @param functionTypeId 模块页面id
     * @param modelId        模块id
     */
    public static <T> void addCollcetQuestion(Object tag, int questionId, int functionTypeId, int modelId, String isMaterial, JsonCallback<T> callback) {
        // type is fixed to "2" for every call. isMaterial is forwarded as given, so a null
        // isMaterial drops that key, since org.json removes null mappings.
        JSONObject params = new JSONObject();
        try {
            params.put("functionTypeId", functionTypeId);
            params.put("isMaterial", isMaterial);
            params.put("modelId", modelId);
            params.put("questionId", questionId);
            params.put("type", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<T>post(Api.getUrlFilter(Api.ADD_COLLCTION_QUES))
                .upJson(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 取消收藏题
     *
     * @param collectId 收藏题id
     */
    public static <T> void cancerQuestion(Object tag, int collectId, JsonCallback<T> callback) {
        JSONObject params = new JSONObject();
        try {
            // The id is written under the JSON key collcetId exactly as spelled.
            // getCancelCollection uses the same CANCEL_COLLECTION constant, but with DELETE and a
            // memberQuestionId key.
            params.put("collcetId", collectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<T>post(Api.getUrlFilter(Api.CANCEL_COLLECTION))
                .upJson(params)
                .tag(tag)
                .execute(callback);
    }


    /**
     * 上传答题卡
     *
     * @param setId          题集id
     * @param functionTypeId 模块二级菜单id
     * @param isFinish       是否提前交卷 false没有交卷
     */
    public static <T> void uploadAnswerCard(Object tag, int setId, int functionTypeId, int modelId, boolean isFinish,
                                            float allScore, long useTime, List<AnswerCardBean> beans, JsonCallback<T> callback) {
        // Forwards with setRecId 0. The next overload then adds testId 0, so a call from here ends
        // with both setRecId and testId set to 0.
        uploadAnswerCard(tag, setId, functionTypeId, modelId, isFinish, allScore, useTime, 0, beans, callback);
    }

    /**
     * 上传答题卡
     *
     * @param setId          题集id
     * @param functionTypeId 模块二级菜单id
     * @param isFinish       是否提前交卷 false没有交卷
     */
    public static <T> void uploadAnswerCard(Object tag, int setId, int functionTypeId, int modelId, boolean isFinish,
                                            float allScore, long time, int setRecId, List<AnswerCardBean> beans, JsonCallback<T> callback) {
        // Inserts testId 0 before setRecId. The full version's parameter order is time, testId,
        // setRecId, which differs from this overload, where setRecId comes right after time.
        uploadAnswerCard(tag, setId, functionTypeId, modelId, isFinish, allScore, time, 0, setRecId, beans, callback);
    }

    /**
     * 上传答题卡
     *
     * @param setId          题集id
     * @param functionTypeId 模块二级菜单id
     * @param isFinish       是否提前交卷 false没有交卷
     */
    public static <T> void uploadAnswerCard(Object tag, int setId, int functionTypeId, int modelId, boolean isFinish,
                                            float allScore, long time, int testId, int setRecId, List<AnswerCardBean> beans, JsonCallback<T> callback) {
        // The body is built and the request executed inside one try. On a JSONException the stack
        // trace is printed and nothing is sent, so the callback never fires. A null beans list
        // throws NullPointerException out of the method, because only JSONException is caught.
        Gson gson = new Gson();
        try {
            JSONObject params = new JSONObject();
            params.put("setId", setId);
            params.put("functionTypeId", functionTypeId);
            params.put("modelId", modelId);
            // The time argument is sent under the key allTime, in whatever unit the caller
            // measured.
            params.put("allTime", time);
            params.put("setRecId", setRecId);
            params.put("testId", testId);
            // The boolean is sent as the string "1" or "0" rather than a JSON boolean.
            params.put("isFinish", isFinish ? "1" : "0");
            JSONArray array = new JSONArray();
            // Each AnswerCardBean is turned into JSON text by Gson and parsed back into a
            // JSONObject. The answer then appears as a nested object, not a quoted string, with
            // Gson's field names as keys. An empty list gives an empty questionAnswerDTOList
            // array.
            for (AnswerCardBean bean : beans) {
                String s = gson.toJson(bean);
                JSONObject object = new JSONObject(s);
                array.put(object);
            }
            // The float is widened to double. org.json rejects NaN and infinite numbers with a
            // JSONException, so such a score means the answer card is never uploaded.
            params.put("allScore", allScore);
            params.put("questionAnswerDTOList", array);
            // The request is executed only after every field and the whole array are in place,
            // because it sits at the end of the try.
            OkGo.<T>post(Api.getUrlFilter(Api.UPLOAD_ANSWER_CARD))
                    .upJson(params)
                    .tag(tag)
                    .execute(callback);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取验证码
     */
    public static <T> void getSendSms(Object tag, String mobile, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // The request is a POST, but the mobile number goes as a form field through HttpParams
        // rather than as a JSON body.
        params.put("mobile", mobile);
        OkGo.<T>post(Api.getUrlFilter(Api.SEND_SMS))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 忘记密码
     */
    public static <T> void getResetPassword(Object tag, String mobile, String password, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("password", password);
        // Both mobile and password are sent as query fields of a GET request.
        OkGo.<T>get(Api.getUrlFilter(Api.RESET_PASSWORD))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 检查验证码
     */
    public static <T> void getCheckCode(Object tag, String mobile, String code, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // mobile and code are sent together, so the server can match the code against that number.
        params.put("mobile", mobile);
        params.put("code", code);
        OkGo.<T>get(Api.getUrlFilter(Api.CHECK_CODE))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取感兴趣类型
     */
    public static <T> void getInterestClassification(Object tag, JsonCallback<T> callback) {
        // No parameters are sent; only the tag and callback are attached.
        OkGo.<T>get(Api.getUrlFilter(Api.INTEREST_CLASSIFICATION))
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取商城府饰类别
     */
    public static <T> void getGoodsType(Object tag, JsonCallback<T> callback) {
        // A plain GET with no fields.
        OkGo.<T>get(Api.getUrlFilter(Api.GOODS_TYPE))
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取商城商品列表
     *
     * @param pageNum  页数
     * @param pageSize 每页数据
     */
    public static <T> void getGoodsList(Object tag, int modelId, int pageNum, int pageSize, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // pageSize shadows the class constant, so the caller's value is sent with modelId and
        // pageNum.
        params.put("modelId", modelId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        OkGo.<T>get(Api.getUrlFilter(Api.GOODS_LIST))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取商品详细信息
     *
     * @param goodsId 市场id
     */
    public static <T> void getGoodDetails(Object tag, int goodsId, int groupId, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        params.put("goodsId", goodsId);
        // A groupId of 0 leaves the key out, so 0 stands for "no group". Any other value,
        // including negatives, is sent.
        if (groupId != 0) {
            params.put("groupId", groupId);
        }
        OkGo.<T>get(Api.getUrlFilter(Api.GOODS_DETAILS))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 取消订单
     */
    public static <T> void getCancelOrder(Object tag, List<DeletOrderInfoBean> tabDatas, JsonCallback<T> callback) {
        // Gson serialises the list to a JSON array string, and that string is the whole body. The
        // field names of DeletOrderInfoBean therefore decide the wire keys. An empty list sends
        // [], and a null list sends the text null.
        String s = new Gson().toJson(tabDatas);
        OkGo.<T>post(Api.getUrlFilter(Api.CANCEL_ORDER))
                .upJson(s)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 创建一个团单
     */
    public static <T> void getCreateGroup(Object tag, int goodsId, JsonCallback<T> callback) {
        JSONObject params = new JSONObject();
        try {
            // goodsId is the only key in the body of this PUT.
            params.put("goodsId", goodsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<T>put(Api.getUrlFilter(Api.CREATE_GROUP))
                .upJson(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 查询当前用户购物车总数
     */
    public static <T> void cartTotalNum(Object tag, JsonCallback<T> callback) {
        // A GET with no fields. The count comes back through the callback.
        OkGo.<T>get(Api.getUrlFilter(Api.getGoodsCartSize))
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取商品的价格
     */
    public static <T> void goodsCartPrice(Object tag, List<CartListBean> values, JsonCallback<T> callback) {
        // Builds one JSON object per cart row, copying id and modelId and sending getCartPrice as
        // price and getGoodsNum as number. If a put fails, the partly filled object is still
        // appended, so the array keeps one entry per row.
        JSONArray array = new JSONArray();
        for (CartListBean bean : values) {
            JSONObject object = new JSONObject();
            try {
                object.put("id", bean.getId());
                object.put("modelId", bean.getModelId());
                object.put("price", bean.getCartPrice());
                object.put("number", bean.getGoodsNum());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(object);
        }
        // The JSONArray itself is the request body, not wrapped in an object.
        OkGo.<T>post(Api.getUrlFilter(Api.GoodsCartPrice))
                .upJson(array)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 修改购物车数量
     */
    public static <T> void updateCart(Object tag, int id, int goodsNum, JsonCallback<T> callback) {
        JSONObject params = new JSONObject();
        try {
            // Sends the cart row id and its new goodsNum as a JSON body of a POST.
            params.put("id", id);
            params.put("goodsNum", goodsNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<T>post(Api.getUrlFilter(Api.UPDATE_CART))
                .upJson(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 删除购物车的商品
     */
    public static <T> void getDeleteGoodsCart(Object tag, String ids, JsonCallback<T> callback) {
        // A DELETE with isMultipart(true), so ids travels as a multipart form field in the body
        // rather than in the query. ids is one string assembled by the caller.
        OkGo.<T>delete(Api.getUrlFilter(Api.DELETE_GOODS_CART))
                .isMultipart(true)
                .params("ids", ids)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 清除历史搜索
     */
    public static <T> void getDeleteHistory(Object tag, JsonCallback<T> callback) {
        // A DELETE with no fields.
        OkGo.<T>delete(Api.getUrlFilter(Api.DELETE_HISTORY))
                .tag(tag)
                .execute(callback);
    }

    /**
     * 订单列表删除
     */
    public static <T> void getDeleteOrder(Object tag, List<DeletOrderInfoBean> tabDatas, JsonCallback<T> callback) {
        // Serialises like getCancelOrder, but sends the Gson JSON string as the body of a DELETE
        // request.
        String s = new Gson().toJson(tabDatas);
        OkGo.<T>delete(Api.getUrlFilter(Api.DELETE_ORDER))
                .upJson(s)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 查询商城下的商品
     */
    public static <T> void postGoodsSearch(Object tag, String title, String type, String labelId, int modelId, int pageNum, int pageSize, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // Despite the post prefix this is a GET. title, labelId and type are added
        // unconditionally, unlike the TextUtils-guarded filters elsewhere in this class.
        params.put("title", title);
        params.put("labelId", labelId);
        params.put("type", type);
        params.put("modelId", modelId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        OkGo.<T>get(Api.getUrlFilter(Api.GOODS_SEARCH))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取商城商品的标签
     *
     * @param modelId 商店模块id
     */
    public static <T> void getLabelList(Object tag, int modelId, JsonCallback<T> callback) {
        // modelId is the only query field.
        OkGo.<T>get(Api.getUrlFilter(Api.getLabelList))
                .params("modelId", modelId)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取商品列表
     */
    public static <T> void getGoodsCartList(Object tag, JsonCallback<T> callback) {
        // A GET with no fields.
        OkGo.<T>get(Api.getUrlFilter(Api.GOODS_CART_LIST))
                .tag(tag)
                .execute(callback);
    }

    /**
     * 订单列表接口
     *
     * @param status 0，取消 1，下单待审核 2，已接单 3，待付款 4，付款待审核 5，已支付待发货 6，已发货 7，已完成（已签收） 8，已关闭
     */
    public static <T> void getOrderList(Object tag, int status, int pageNum, int pageSize, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // status 0 is sent as an empty string, 4 is rewritten to 6, and every other value passes
        // through unchanged. For example, a caller passing 4 requests status=6, and one passing 0
        // sends status with an empty value.
        if (status == 0) {
            params.put("status", "");
        } else if (status == 4) {
            params.put("status", 6);
        } else {
            params.put("status", status);
        }
        // pageSize here is the parameter, which shadows the class constant.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        OkGo.<T>get(Api.getUrlFilter(Api.ORDER_LIST))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取搜索历史
     *
     * @param type 1,商品 2,题库商品
     */
    public static <T> void getSearchHistory(Object tag, int type, JsonCallback<T> callback) {
        // This int overload and the String overload below hit the same endpoint. The int is sent
        // as its decimal text.
        OkGo.<T>get(Api.getUrlFilter(Api.SEARCH_HISTORY))
                .params("type", type)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取搜索历史
     *
     * @param type 1,商品 2,题库商品
     */
    public static <T> void getSearchHistory(Object tag, String type, JsonCallback<T> callback) {
        // Takes the type already as text. For example, "1" gives the same query as the int
        // overload with 1.
        OkGo.<T>get(Api.getUrlFilter(Api.SEARCH_HISTORY))
                .params("type", type)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 添加购物车
     */
    public static <T> void postAddGoodsCart(Object tag, int goodsId, int goodsNum, double cartPrice, JsonCallback<T> callback) {
        JSONObject params = new JSONObject();
        try {
            // The price goes in as a double. org.json rejects NaN or infinite values, and in that
            // case goodsId and goodsNum are already set, so the PUT is sent without cartPrice.
            params.put("goodsId", goodsId);
            params.put("goodsNum", goodsNum);
            params.put("cartPrice", cartPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<T>put(Api.getUrlFilter(Api.ADD_GOODS_CART))
                .upJson(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 添加购物车
     */
    public static <T> void postAddGoodsCart(Object tag, int goodsId, int goodsNum, JsonCallback<T> callback) {
        JSONObject params = new JSONObject();
        try {
            // Same endpoint and method as the priced overload, but the body has only goodsId and
            // goodsNum.
            params.put("goodsId", goodsId);
            params.put("goodsNum", goodsNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<T>put(Api.getUrlFilter(Api.ADD_GOODS_CART))
                .upJson(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 插入一个用户进团单里
     */
    public static <T> void postInsertGroup(Object tag, int orderGroupId, JsonCallback<T> callback) {
        JSONObject params = new JSONObject();
        try {
            // orderGroupId is the only key in the PUT body.
            params.put("orderGroupId", orderGroupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<T>put(Api.getUrlFilter(Api.INSERT_GROUP))
                .upJson(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取订单详情
     *
     * @param singleType 单一订单 0;组合包 1
     * @param id         商品id
     */
    public static <T> void getOrderInfo(Object tag, int id, int singleType, JsonCallback<T> callback) {
        // Both values are chained as query fields of a GET. singleType comes first in the query,
        // though the method takes id first.
        OkGo.<T>get(Api.getUrlFilter(Api.ORDER_INFO))
                .params("singleType", singleType)
                .params("id", id)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 提交订单
     */
    public static <T> void postSubmitOrder(Object tag, Context context, AddressListBean addressBean, int groupId, int groupType, int payMethod, List<ConfirmOrderBean> list, JsonCallback<T> callback) {

        // Builds one JSON body holding an optional addressId, payMethod, and a submitInfoDTOList
        // array with one entry per ConfirmOrderBean.
        JSONObject params = new JSONObject();
        try {
            // addressId is included only when ObjectUtils.isEmpty does not report the bean as
            // empty. Otherwise the key is missing from the body.
            if (!ObjectUtils.isEmpty(addressBean)) {
                params.put("addressId", addressBean.getId());
            }
            params.put("payMethod", payMethod);
            JSONArray array = new JSONArray();
            // Only JSONException is caught, so a null list or a null goods list throws
            // NullPointerException out of the method and nothing is sent. An empty list sends an
            // empty array.
            for (ConfirmOrderBean confirmOrderBean : list) {
                JSONObject goods = new JSONObject();
                // Collects the selected coupon ids as strings. A null selection leaves the list
                // empty. For example, coupons 3 and 8 give "3" and "8", which
                // CommonUtil.listToString joins with the "," separator for couponIds.
                List<String> couponStr = new ArrayList<>();
                if (confirmOrderBean.getSelectCoupon() != null) {
                    for (int i = 0; i < confirmOrderBean.getSelectCoupon().size(); i++) {
                        couponStr.add(confirmOrderBean.getSelectCoupon().get(i).getId() + "");
                    }
                }
                goods.put("modelId", confirmOrderBean.getModelId());
                goods.put("expressFee", confirmOrderBean.getExpressFee());
                goods.put("couponIds", CommonUtil.listToString(couponStr, ","));
                goods.put("remark", confirmOrderBean.getContent());
                // Every entry gets the same groupType. groupId is added to every entry unless it
                // is -1, in which case no entry carries the key.
                goods.put("groupType", groupType);
                if (groupId != -1) {
                    goods.put("groupId", groupId);
                }
                // Only id and goodsNum are copied from each ConfirmGoodsListBean into
                // confirmGoodsList. No other field of that bean is sent.
                JSONArray array1 = new JSONArray();
                for (ConfirmOrderBean.ConfirmGoodsListBean good : confirmOrderBean.getConfirmGoodsList()) {
                    JSONObject goods2 = new JSONObject();
                    goods2.put("id", good.getId());
                    goods2.put("goodsNum", good.getGoodsNum());
                    array1.put(goods2);
                }
                goods.put("confirmGoodsList", array1);
                array.put(goods);
            }
            // This is a debug log only and does not change the request.
            Log.d("info", "订单：" + new Gson().toJson(array));
            params.put("submitInfoDTOList", array);
        } catch (JSONException e) {
            // On a JSONException the stack trace is printed, and the POST below still sends the
            // body as built so far.
            e.printStackTrace();
        }
        OkGo.<T>post(Api.getUrlFilter(Api.SUBMIT_ORDER))
                .upJson(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 取消我的收藏
     */
    public static <T> void getCancelCollection(Object tag, int memberQuestionId, JsonCallback<T> callback) {
        JSONObject params = new JSONObject();
        try {
            // memberQuestionId is sent as text in the JSON body of a DELETE request, to the same
            // endpoint constant that cancerQuestion posts to.
            params.put("memberQuestionId", memberQuestionId + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<T>delete(Api.getUrlFilter(Api.CANCEL_COLLECTION))
                .upJson(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 取消错题本
     *
     * @param memberQuestionId
     */
    public static <T> void deleteWrongAns(Object tag, String memberQuestionId, JsonCallback<T> callback) {
        JSONObject params = new JSONObject();
        try {
            // Sends a JSON body with DELETE. getDeleteMyQuestionError reaches the same endpoint
            // constant with a GET query instead.
            params.put("memberQuestionId", memberQuestionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<T>delete(Api.getUrlFilter(Api.DELETE_QUESTION_ERROR))
                .upJson(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 删除收货地址
     *
     * @param id 地址 id
     */
    public static <T> void getDeleteAddres(Object tag, int id, JsonCallback<T> callback) {
        // Like getDeleteGoodsCart, the id travels as a multipart form field of a DELETE request.
        OkGo.<T>delete(Api.getUrlFilter(Api.DELETE_ADDRES))
                .isMultipart(true)
                .params("id", id)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 删除课程
     */
    public static <T> void getDeleteCourse(Object tag, int id, JsonCallback<T> callback) {
        // Deletes through a GET request with id as a query field.
        OkGo.<T>get(Api.getUrlFilter(Api.DELETE_COURSE))
                .params("id", id)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 删除我的错题
     *
     * @param memberQuestionId 会员题id
     */
    public static <T> void getDeleteMyQuestionError(Object tag, String memberQuestionId, JsonCallback<T> callback) {
        // A GET with memberQuestionId in the query, to the endpoint deleteWrongAns calls with a
        // DELETE JSON body.
        OkGo.<T>get(Api.getUrlFilter(Api.DELETE_QUESTION_ERROR))
                .params("memberQuestionId", memberQuestionId)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 兑换优惠券
     */
    public static <T> void getExchangeCoupon(Object tag, String couponCode, JsonCallback<T> callback) {
        // The code is sent as given in the query. Checking it is left to the server.
        OkGo.<T>get(Api.getUrlFilter(Api.EXCHANGE_COUPON))
                .params("couponCode", couponCode)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 收货地址列表
     */
    public static <T> void getAddressList(Object tag, int memberId, JsonCallback<T> callback) {
        // memberId is the only query field.
        OkGo.<T>get(Api.getUrlFilter(Api.ADDRESS_LIST))
                .params("memberId", memberId)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取所有套餐列表
     */
    public static <T> void getAllSetMeal(Object tag, JsonCallback<T> callback) {
        // A GET with no fields.
        OkGo.<T>get(Api.getUrlFilter(Api.ALL_PACKAGE_INFO))
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取失效的套餐
     */
    public static <T> void getInvalidPackage(Object tag, JsonCallback<T> callback) {
        // A GET with no fields.
        OkGo.<T>get(Api.getUrlFilter(Api.INVALID_PACKAGE))
                .tag(tag)
                .execute(callback);
    }

    /**
     * 我购买的套餐
     */
    public static <T> void getMySetMeal(Object tag, JsonCallback<T> callback) {
        // A GET with no fields.
        OkGo.<T>get(Api.getUrlFilter(Api.PACKAGE_INFO))
                .tag(tag)
                .execute(callback);
    }

    /**
     * 查询用户题错类型
     */
    public static <T> void getQuestionErrorTypeInfo(Object tag, int memberId, JsonCallback<T> callback) {
        // memberId is the only query field.
        OkGo.<T>get(Api.getUrlFilter(Api.QUESTION_ERROR_TYPE_INFO))
                .params("memberId", memberId)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取错题类型的子级
     *
     * @param modelId 父类
     *                functionType 是否为套卷
     */
    public static <T> void postQuestionErrorTypeLowerInfo(Object tag, int modelId, String functionType, JsonCallback<T> callback) {
        // Despite the post prefix this is a GET. The functionType argument is sent under the query
        // key type.
        HttpParams params = new HttpParams();
        params.put("modelId", modelId);
        params.put("type", functionType);
        OkGo.<T>get(Api.getUrlFilter(Api.QUESTION_ERROR_TYPE_LOWER_INFO))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取答题记录信息
     *
     * @param type           0：错题 1：收藏 2：我的笔记 3：我的记录 5：购买记录
     * @param memberId       会员id
     * @param modelId        -1 获取信息一级菜单 父级id  获取二级菜单信息
     * @param functionTypeId 0获取信息一级页面 父级id  获取二级页面信息
     * @param pageNum        记录页
     */
    public static <T> void getMyAnswerRecordInfo(Object tag, int functionTypeId, int memberId, int modelId, int pageNum, int pageSize, int type, JsonCallback<T> callback) {
        // The argument order starts with functionTypeId, then memberId and modelId, unlike most
        // methods here. Since all are ints, a positional mix-up compiles. getAnswerRecord reads
        // the same endpoint constant with a GET and only modelId.
        JSONObject params = new JSONObject();
        try {
            params.put("functionTypeId", functionTypeId);
            params.put("memberId", memberId);
            params.put("modelId", modelId);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            params.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // All six values go in a JSON body of a POST. None go in the query.
        OkGo.<T>post(Api.getUrlFilter(Api.QUESTION_RECORD_INFO))
                .upJson(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取记录类型
     */
    public static <T> void getQuestionRecordType(Object tag, int memberId, JsonCallback<T> callback) {
        // memberId is the only query field.
        OkGo.<T>get(Api.getUrlFilter(Api.QUESTION_RECORD_TYPE))
                .params("memberId", memberId)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 查询我的客户
     */
    public static <T> void getCallInfo(Object tag, int id, JsonCallback<T> callback) {
        // id is the only query field.
        OkGo.<T>get(Api.getUrlFilter(Api.CALL_INFO))
                .params("id", id)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 查询我的客户档案
     */
    public static <T> void getCallInfo_2(Object tag, JsonCallback<T> callback) {
        // A GET with no fields.
        OkGo.<T>get(Api.getUrlFilter(Api.CALL_INFO_2))
                .tag(tag)
                .execute(callback);
    }

    /**
     * 默认收货地址
     */
    public static <T> void getDefaultAddress(Object tag, JsonCallback<T> callback) {
        // A GET with no fields. The server decides which address is the default.
        OkGo.<T>get(Api.getUrlFilter(Api.DEFAULT_ADDRESS))
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取下载课程列表
     *
     * @param memberId 学生再哪一个id下
     */
    public static <T> void getDownloadCourseList(Object tag, int memberId, JsonCallback<T> callback) {
        // memberId is the only query field.
        OkGo.<T>get(Api.getUrlFilter(Api.DOWNLOAD_COURSE_LIST))
                .params("memberId", memberId)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 反馈列表
     */
    public static <T> void getFeedbackList(Object tag, int id, JsonCallback<T> callback) {
        // id is the only query field.
        OkGo.<T>get(Api.getUrlFilter(Api.FEEDBACK_LIST))
                .params("id", id)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 查询积分兑换帮助接口详情
     *
     * @param id 帮助信息id
     */
    public static <T> void getHelpInfo(Object tag, int id, JsonCallback<T> callback) {
        // id is the only query field.
        OkGo.<T>get(Api.getUrlFilter(Api.HELP_INFO))
                .params("id", id)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取材料题列表
     *
     * @param materialId 材料id
     */
    public static <T> void getMaterialQuestionListInfo(Object tag, int materialId, JsonCallback<T> callback) {
        // materialId is the only query field.
        OkGo.<T>get(Api.getUrlFilter(Api.MATERIAL_QUESTION_LISTINFO))
                .params("materialId", materialId)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 查询会员已领取或者未领取的优惠券
     *
     * @param status 已领取（已使用//0、未使用//2、已过期//1）未领取（已领完//3、即将开始//4、正在进行//5、已经结束//6、）1
     * 目前接口会员已领取或者未领取的优惠券不加限制，
     * 前台：轻微认为限制未领取优惠券，只能领取，已领取优惠券可以使用
     */
    public static <T> void getMemberCouponList(Object tag, int status, int pageNum, int pageSize, JsonCallback<T> callback) {
        // status, pageNum and pageSize are sent as given. The status value picks the coupon group
        // listed in the doc comment, for example 2 for unused coupons.
        HttpParams params = new HttpParams();
        params.put("status", status);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        OkGo.<T>get(Api.getUrlFilter(Api.MEMBER_COUPON_LIST))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 添改消息
     * content：内容
     * messageTypeId: 一级分类id
     * modelId: 二级分类id
     * title：标题
     */
    public static <T> void postMessageList(Object tag, String content, int id, int modelId, int messageTypeId, String title, JsonCallback<T> callback) {
        // Posts to the MESSAGE_LIST endpoint that getMessageList reads with GET. id is put
        // unconditionally, so the server receives whatever id the caller passes.
        JSONObject params = new JSONObject();
        try {
            params.put("content", content);
            params.put("id", id);
            params.put("modelId", modelId);
            params.put("messageTypeId", messageTypeId);
            params.put("title", title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<T>post(Api.getUrlFilter(Api.MESSAGE_LIST))
                .upJson(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * Fetches the MESSATE_TYPE endpoint with no parameters and hands the result to callback.
     */
    public static <T> void getMessateType(Object tag, JsonCallback<T> callback) {
        OkGo.<T>get(Api.getUrlFilter(Api.MESSATE_TYPE))
                .tag(tag)
                .execute(callback);
    }

    /**
     * 消息列表
     *
     * @param tag
     * @param messageTypeId 消息一级分类id
     * @param callback
     * @param <T>
     */
    public static <T> void getMessageList(Object tag, int messageTypeId, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // messageTypeId is the only query field.
        params.put("messageTypeId", messageTypeId);
        OkGo.<T>get(Api.getUrlFilter(Api.MESSAGE_LIST))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 删除消息
     */
    public static <T> void dlelteMsg(Object tag, String ids, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        params.put("ids", ids);
        OkGo.<T>delete(Api.getUrlFilter(Api.DELETE_MSG) + "?ids=" + ids)
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取可领取的优惠券列表
     */
    public static <T> void getReceiveCouponList(Object tag, int pageNum, int pageSize, JsonCallback<T> callback) {
        // Paged like getCouponList, with the caller's pageSize shadowing the constant.
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        OkGo.<T>get(Api.getUrlFilter(Api.RECEIVE_COUPON_LIST))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取版本接口
     */
    public static <T> void getVersion(Object tag, JsonCallback<T> callback) {
        // type is fixed to "1", so the caller cannot choose it.
        OkGo.<T>get(Api.getUrlFilter(Api.VERSION))
                .params("type", "1")
                .tag(tag)
                .execute(callback);
    }

    /**
     * 新增收货地址
     *
     * @param id
     * @param memberId  地址 id(新增不需要这两个参数)
     * @param name      姓名
     * @param mobile    手机号
     * @param province  省
     * @param city      市
     * @param district  区
     * @param detail    详细地址
     * @param zipcode   邮编(非中国地址参数传-1)
     * @param isDefault 是否默认(0：不默认  1：默认)
     */
    public static <T> void postInsertAddres(Object tag, int id, String memberId, String name, String mobile, String province, String city, String district, String detail,
                                            String zipcode, int isDefault, JsonCallback<T> callback) {
        JSONObject params = new JSONObject();
        try {
            // An id of -1 leaves out both id and memberId, which a new address does not need. Any
            // other id adds both. A null string in the other fields drops that key, since org.json
            // removes null mappings.
            if (id != -1) {
                params.put("id", id);
                params.put("memberId", memberId);
            }
            params.put("city", city);
            params.put("isDefault", isDefault);
            params.put("detail", detail);
            params.put("district", district);
            params.put("zipcode", zipcode);
            params.put("mobile", mobile);
            params.put("name", name);
            params.put("province", province);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both new and existing addresses go through this one PUT. The only difference is whether
        // the id keys are present.
        OkGo.<T>put(Api.getUrlFilter(Api.INSERT_ADDRES))
                .upJson(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 提交反馈建议
     *
     * @param contact 联系方式
     * @param content 反馈内容
     * @param type    反馈类型
     */
    public static <T> void postInsertFeedback(Object tag, String contact, String content, int type, JsonCallback<T> callback) {
        // Converts type to its decimal text and passes an empty img and questionId -1. The full
        // version therefore leaves both img and questionId out of the body.
        postInsertFeedback(tag, contact, content, type + "", "", -1, callback);
    }

    /**
     * 提交反馈建议
     *
     * @param contact 联系方式
     * @param content 反馈内容
     * @param type    反馈类型
     */
    public static <T> void postInsertFeedback(Object tag, String contact, String content, String type, String img, int questionId, JsonCallback<T> callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("content", content);
            params.put("contact", contact);
            params.put("type", type);
            // img is added only when non-empty, and questionId only when it is not -1. Either can
            // be omitted on its own.
            if (!TextUtils.isEmpty(img)) {
                params.put("img", img);
            }
            if (questionId != -1) {
                params.put("questionId", questionId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A PUT carrying the JSON object, with isMultipart(true) also set on the request.
        OkGo.<T>put(Api.getUrlFilter(Api.INSERT_FEEDBACK))
                .isMultipart(true)
                .upJson(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 插入感兴趣帮助接口
     */
    public static <T> void postInsertMyInterest(Object tag, List<InterestBean> insertBeanList, JsonCallback<T> callback) {
        // Each InterestBean's getId value is sent under the key modelId, one object per bean. The
        // whole loop sits inside a catch of Exception, so a failure stops the loop and sends only
        // the objects built so far. A null list therefore sends [].
        JSONArray array = new JSONArray();
        try {
            for (InterestBean bean : insertBeanList) {
                JSONObject object = new JSONObject();
                object.put("modelId", bean.getId());
                array.put(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<T>put(Api.getUrlFilter(Api.INSERT_MY_INTEREST))
                .upJson(array)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 会员领取优惠券保存接口
     */
    public static <T> void postReceiveCoupon(Object tag, int couponId, JsonCallback<T> callback) {
        // Despite the post prefix this is a GET, with couponId in the query.
        OkGo.<T>get(Api.getUrlFilter(Api.RECEIVE_COUPON))
                .params("couponId", couponId)
                .tag(tag)
                .execute(callback);
    }

    /**
     * @param id        地址id
     * @param isDefault 默认 1 取消默认 0
     */
    public static <T> void postUpdateAddres(Object tag, int id, int isDefault, String memberId, String province, String city, String district,
                                            String detail, String zipcode, String mobile, String name, JsonCallback<T> callback) {
        JSONObject params = new JSONObject();
        try {
            // Unlike postInsertAddres, every field is put here, including id and memberId. Only a
            // null string drops its key, since org.json removes null mappings.
            params.put("city", city);
            params.put("id", id);
            params.put("isDefault", isDefault);
            params.put("memberId", memberId);
            params.put("detail", detail);
            params.put("district", district);
            params.put("zipcode", zipcode);
            params.put("mobile", mobile);
            params.put("name", name);
            params.put("province", province);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<T>put(Api.getUrlFilter(Api.UPDATE_ADDRES))
                .upJson(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 修改用户的信息
     *
     * @param nickname 用户昵称
     * @param photo    用户头像
     */
    public static <T> void postUpdateMemberInfo(Object tag, String nickname, String photo, JsonCallback<T> callback) {
        JSONObject params = new JSONObject();
        try {
            // Only null omits a field. An empty string is sent as is. Passing null for both sends
            // an empty object.
            if (nickname != null) {
                params.put("nickname", nickname);
            }
            if (photo != null) {
                params.put("photo", photo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<T>put(Api.getUrlFilter(Api.UPDATE_MEMBER_INFO))
                .upJson(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 修改用户的信息
     *
     * @param bean 用户信息
     */
    public static <T> void postUpdateMemberInfo(Object tag, UserInfoBean bean, JsonCallback<T> callback) {
        JSONObject params = new JSONObject();
        try {
            // Each of the four fields is sent only when non-null. A null bean throws inside the
            // try, catch of Exception absorbs it, and the PUT goes out with an empty object.
            if (bean.getNickname() != null) {
                params.put("nickname", bean.getNickname());
            }
            if (bean.getPhoto() != null) {
                params.put("photo", bean.getPhoto());
            }
            if (bean.getCertificate() != null) {
                params.put("certificate", bean.getCertificate());
            }
            if (bean.getIdentityCard() != null) {
                params.put("identityCard", bean.getIdentityCard());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<T>put(Api.getUrlFilter(Api.UPDATE_MEMBER_INFO))
                .upJson(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取课程的请求
     * @param functionTypeId 在线课程页面
     * @param modelId 模块id -1 当前公务员
     * @param type 0 面授课程(训练营) 1 精选课程 2学习历程 103（以往精品）
     */
    public static <T> void getCources(Object tag, int functionTypeId, int modelId, String type, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // No paging keys are sent, so the page size is left to the server.
        params.put("functionTypeId", functionTypeId);
        params.put("modelId", modelId);
        params.put("type", type);
        OkGo.<T>get(Api.getUrlFilter(Api.GET_COURCES_TYPE))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取课程的请求
     * @param functionTypeId 在线课程页面
     * @param modelId 模块id -1 当前公务员
     * @param type 0 面授课程(训练营) 1 精选课程 2学习历程
     * @param pageNum 分页查询第几页
     * @param pageSize 分页查询每页大小(不传默认10条)
     */
    public static <T> void getCources(Object tag, int pageNum, int pageSize, int functionTypeId, int modelId, String type, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // Adds pageNum and pageSize to the same endpoint and fields as the three-argument
        // overload.
        params.put("functionTypeId", functionTypeId);
        params.put("modelId", modelId);
        params.put("type", type);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        OkGo.<T>get(Api.getUrlFilter(Api.GET_COURCES_TYPE))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取课程的请求
     * @param functionTypeId 在线课程页面
     * @param modelId 模块id 当前公务员
     * @param type 0 面授课程(训练营) 1 精选课程 2学习历程
     * @param pageNum 分页查询第几页
     * @param pageSize 分页查询每页大小(不传默认10条)
     * @param searchTitle 搜索
     */
    public static <T> void getCources(Object tag, int pageNum, int pageSize, int functionTypeId, int modelId, String type, String searchTitle, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        params.put("functionTypeId", functionTypeId);
        params.put("modelId", modelId);
        params.put("type", type);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Unlike the TextUtils-guarded filters elsewhere, searchTitle is put on every call, even
        // when empty.
        params.put("searchTitle", searchTitle);
        OkGo.<T>get(Api.getUrlFilter(Api.GET_COURCES_TYPE))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取我的课程列表
     * @param type 1：在线课程(直播) 默认 2：面授课程
     */
    public static <T> void getMyCourse(Object tag,String type, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // type is the only query field.
        params.put("type", type);
        OkGo.<T>get(Api.getUrlFilter(Api.GET_MY_COURSE))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 查询该类型下所有的套卷(根据习方向，开始年限(毕业年份)，专业序号，公务员类型（例如：公务员）)
     * @param modelId
     * @param functionTypeId 套卷 id
     */
    public static <T> void getMatchPager(Object tag, int modelId, int functionTypeId, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        params.put("modelId", modelId);
        params.put("functionTypeId", functionTypeId);
        // Fixed to page 1 with 1000 items, so all matching papers are requested in one response.
        params.put("pageNum", 1);
        params.put("pageSize", 1000);
        OkGo.<T>get(Api.getUrlFilter(Api.GET_MATCH_PAGERS))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 判断是否是会员（有模块的购买权限）然后才可以报名
     * @param tag
     * @param testId 模考id
     * @param callback
     * @param <T>
     */
    public static <T> void registMatch(Object tag, int testId, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // testId goes as a form field of a POST, not as JSON.
        params.put("testId", testId);
        OkGo.<T>post(Api.getUrlFilter(Api.REGIST_MATCH))
                .params(params)
                .tag(tag)
                .execute(callback);
    }


    /**
     * //微信登录
     * @param tag
     * @param code 临时code
     * @param callback
     * @param <T>
     */
    public static <T> void wxLogin(Object tag, String code,String phoneName, String imei, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // All four fields go in the query of a GET. No JSON body is sent.
        params.put("code", code);
        params.put("phoneName", phoneName);
        params.put("imei", imei);
        params.put("type", "1");//1：安卓，2：ios
        OkGo.<T>get(Api.getUrlFilter(Api.WX_LOGIN))
                .params(params)
                .tag(tag)
                .execute(callback);
    }


    /**
     * 查询课程详情
     * @param recId 课程id 或者练习题id和拍卖的id
     * @param type (string, optional): 0:面授课程 1：精选课程 2：学习历程 3：每日一特训营（再调用此接口时，recId 传日期id） 4：每日大考小测
     *
     */
    public static <T> void getCourseInfo(Object tag, int recId,String type, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        params.put("recId", recId);
        // type is added only when non-empty, so null or "" leaves the key out. recId is always
        // sent.
        if (!TextUtils.isEmpty(type)){
            params.put("type", type);
        }
        OkGo.<T>get(Api.getUrlFilter(Api.GET_COURSE_INFO))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 绑定微信手机号
     * openid (string, optional): 微信登录返回的唯一id
     */
    public static <T> void bindWxPhone(Object tag, String mobile, String openid, String nickname,
                                       String photo,String phoneName, String imei, JsonCallback<T> callback) {
        JSONObject params = new JSONObject();
        try {
            // Unlike putRegister, null values are not replaced with "". A null nickname or photo
            // therefore drops that key from the body.
            params.put("mobile", mobile);
            params.put("openid", openid);
            params.put("nickname", nickname);
            params.put("photo", photo);
            params.put("phoneName", phoneName);
            params.put("imei", imei);
            params.put("type", "1");//1  绑定微信手机号，2  更换手机
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<T>put(Api.getUrlFilter(Api.BIND_WX_PHONE))
                .upJson(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取城市信息
     * @param tag
     * @param callback
     * @param <T>
     */
    public static <T> void getAreas(Object tag, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // No fields are attached to this GET.
        OkGo.<T>get(Api.getUrlFilter(Api.GET_AREA))
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取答案名称
     * @param setRecId 模块试题的练习 id
     * @param modelId 模块id
     * @param functionTypeId 模块的类型id
     * @param setId 题套集
     * @param callback
     * @param <T>
     */
    public static <T> void getAnswerReport(Object tag, int setRecId,int modelId,int functionTypeId,int setId, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // All four ids are sent on every call, as query fields.
        params.put("setRecId", setRecId);
        params.put("modelId", modelId);
        params.put("functionTypeId", functionTypeId);
        params.put("setId", setId);
        OkGo.<T>get(Api.getUrlFilter(Api.GET_ANSWER_REPORT))
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * Serialises the whole SubmitOrderInfo with Gson and posts that string as the JSON body to
     * CREATE_ORDER. This is the endpoint putOrderWx builds by hand, so the bean's field names
     * become the wire keys.
     */
    public static <T> void createOrderConfir(Object tag, SubmitOrderInfo createOrderInfo, JsonCallback<T> callback) {
        String s = new Gson().toJson(createOrderInfo);
        OkGo.<T>post(Api.getUrlFilter(Api.CREATE_ORDER))
                .tag(tag)
                .upJson(s)
                .execute(callback);
    }

    /**
     * Builds the CREATE_ORDER body by hand from the goods list, with one orderGoodsList entry per
     * good that has a non-zero count.
     */
    public static <T> void putOrderWx(Object tag, List<GoodsBean> values,String orderInfo, JsonCallback<T> callback) {
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            for (GoodsBean bean : values) {
                // Goods with a count of 0 are skipped. For example, counts 2, 0 and 1 give two
                // entries, and a list of all zeros sends an empty orderGoodsList.
                if (bean.getGoodsNum() != 0) {
                    JSONObject object1 = new JSONObject();
                    object1.put("goodsId", bean.getId());
                    object1.put("goodsNum", bean.getGoodsNum());
                    array.put(object1);
                }
            }
            // payMethod is fixed to 1 whatever the caller wants.
            object.put("payMethod", 1);
            object.put("orderGoodsList", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request goes out even after a JSONException, carrying whatever was added before the
        // failure.
        OkGo.<T>post(Api.getUrlFilter(Api.CREATE_ORDER))
                .tag(tag)
                .upJson(object)
                .execute(callback);
    }

    /**
     * 获取商店支付结果信息
     */
    public static <T> void getAlipayInfo(Object tag, int id, JsonCallback<T> callback) {
        // id is the only query field.
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGo.<T>get(Api.getUrlFilter(Api.GET_ALIPAY_INFO))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 热门推荐
     */
    public static <T> void getPopularRecommend(Object tag, String type, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // type is added only when non-empty. The literal path here differs from the no-type
        // overload below, which takes its path from Api.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        OkGo.<T>get(Api.getUrlFilter("/app/appItemBank/getPopularRecommend"))
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 热搜
     */
    public static <T> void getPopularRecommend(Object tag, JsonCallback<T> callback) {
        // Takes its path from the Api constant, not the literal used by the overload above, and
        // sends no fields.
        OkGo.<T>get(Api.getUrlFilter(Api.getPopularRecommend))
                .tag(tag)
                .execute(callback);
    }

    /**
     * 每日一帖次数
     *
     * @param functionTypeId
     * @param modelId
     * @param questionId
     * @param callback
     * @param <T>
     */
    public static <T> void updateDailyNum(Object tag, int questionId, int modelId, int functionTypeId, JsonCallback<T> callback) {
        // modelId, functionTypeId and questionId are posted as JSON to a literal path. A failed
        // put still lets the request go out.
        JSONObject params = new JSONObject();
        try {
            params.put("modelId", modelId);
            params.put("functionTypeId", functionTypeId);
            params.put("questionId", questionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<T>post(Api.getUrlFilter("/app/appItemBank/insertDailyTip"))
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    /**
     * 获取热点专栏列表
     */
    public static <T> void getHotPager(Object tag, int modelId, int functionTypeId, HotSearch hotSearch, JsonCallback<T> callback) {
        // Every query value except the two ids comes from hotSearch, so a null hotSearch throws
        // NullPointerException before any request is made.
        HttpParams params = new HttpParams();
        params.put("type", hotSearch.getType());
        params.put("modelId", modelId);
        params.put("typeId", hotSearch.getTypeId());
        params.put("goodsId", hotSearch.getGoodsId());
        params.put("functionTypeId", functionTypeId);
        OkGo.<T>get(Api.getUrlFilter("/app/appItemBank/getPopularRecommendSearch"))
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获购买套餐详情
     */
    public static <T> void getBuySetMealInfo(Object tag, int id, String payMethod, String couponId, JsonCallback<T> callback) {
        // The couponId argument is sent under the plural key couponIds. Despite the purchase, this
        // is a GET.
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("payMethod", payMethod);
        params.put("couponIds", couponId);
        OkGo.<T>get(Api.getUrlFilter("/app/appShoppingMall/buyPackage"))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取答题记录
     */
    public static <T> void getAnswerRecord(Object tag, int modelId, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // modelId is the only query field. It reaches the endpoint that getMyAnswerRecordInfo
        // posts JSON to.
        params.put("modelId", modelId);
        OkGo.<T>get(Api.getUrlFilter(Api.QUESTION_RECORD_INFO))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 上传文件
     */
    public static <T> void uploadAnswerFile(Object tag, File file, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // Putting a File into HttpParams makes OkGo send a multipart body, with the file under the
        // field name file.
        params.put("file", file);
        OkGo.<T>post(Api.getUrlFilter(Api.UPLOAD_FILE))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 上传多个文件
     */
    public static <T> void uploadAnswerFile(Object tag, List<File> fileList, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // Every file is added under the one field name files, in list order. An empty list posts
        // with no file parts, and a null list throws NullPointerException.
        for (File file : fileList) {
            params.put("files", file);
        }
        OkGo.<T>post(Api.getUrlFilter(Api.UPLOAD_FILE_BATCH))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 查询所有的地址
     */
    public static <T> void getAllArea(Object tag, JsonCallback<T> callback) {
        OkGo.<T>get(Api.getUrlFilter(Api.getAllArea))
                .tag(tag)
                .execute(callback);
    }

    /**
     * 查询所有的错题数量
     */
    public static <T> void getWrongSum(Object tag, JsonCallback<T> callback) {
        OkGo.<T>get(Api.getUrlFilter(Api.GET_WONG_QUESTION))
                .tag(tag)
                .execute(callback);
    }

    /**
     * 打包错题的pdf
     * @param list
     * @param callback
     * @param <T>
     */
    public static <T> void packPDFWrong(Object tag,List<Integer> list, JsonCallback<T> callback){
        // Gson turns the Integer list into JSON text, which is parsed back into a JSONArray. The
        // body then looks like {"questionIds":[3,7]}. A null list becomes the text null, which
        // JSONArray rejects with a JSONException, so nothing is sent in that case.
        try {
            Gson gson = new Gson();
            JSONObject object = new JSONObject();
            String format = gson.toJson(list);
            object.put("questionIds", new JSONArray(format));
            OkGo.<T>post(Api.getUrlFilter(Api.EXPORT_PDF))
                    .tag(tag)
                    .upJson(object)
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取购买的商品列表
     *
     * @param ids       商品id拼接起来
     * @param groupType 订单类型  ='0,1'(普通单0,团单1)
     * @param callback
     * @param <T>
     */
    public static <T> void getConfirmGoods(Object tag, String ids, String groupType, JsonCallback<T> callback) {
        // province is sent as an empty string on every call. ids and groupType are passed through
        // as one string each.
        OkGo.<T>get(Api.getUrlFilter("/app/appShoppingMall/getConfirmGoods"))
                .tag(tag)
                .params("ids", ids)
                .params("groupType", groupType)
                .params("province", "")
                .execute(callback);
    }

    /**
     * 获取帮助信息列表
     *
     * @param isContactus 1 帮助信息 2 关于我们 3 隐私协议, 4 免责声明 5 积分兑换帮助
     * @param callback
     * @param <T>
     */
    public static <T> void getHelpList(Object tag, int isContactus, JsonCallback<T> callback) {
        // isContactus picks which help document list is returned.
        OkGo.<T>get(Api.getUrlFilter(Api.getHelpList))
                .tag(tag)
                .params("isContactus", isContactus)
                .execute(callback);
    }

    /**
     * 确认收货
     *
     * @param singleType 是否单个包 单个(0)，团购(1)
     * @param id         商品id
     * @param callback
     * @param <T>
     */
    public static <T> void confirmReceipt(Object tag, int id, int singleType, JsonCallback<T> callback) {
        // A GET with singleType and id in the query.
        OkGo.<T>get(Api.getUrlFilter(Api.confirmReceipt))
                .tag(tag)
                .params("singleType", singleType)
                .params("id", id)
                .execute(callback);

    }

    /**
     * 检测密码的真实性
     *
     * @param password 密码
     * @param callback
     * @param <T>
     */
    public static <T> void checkPassword(Object tag, String password, JsonCallback<T> callback) {
        // The password is sent as a query field of a GET request.
        OkGo.<T>get(Api.getUrlFilter(Api.checkPassword))
                .tag(tag)
                .params("password", password)
                .execute(callback);
    }

    /**
     * 更换手机检查发送验证码
     *
     * @param mobile 手机号码
     * @param callback
     * @param <T>
     */
    public static <T> void updateMobile(Object tag,String mobile, JsonCallback<T> callback) {
        // mobile is the only query field.
        OkGo.<T>get(Api.getUrlFilter(Api.updateMobile))
                .tag(tag)
                .params("mobile", mobile)
                .execute(callback);
    }

    /**
     * 记录热门搜索
     * @param goodsId
     * @param callback
     * @param <T>
     */
    public static <T> void AddHotPager(Object tag, int goodsId, JsonCallback<T> callback) {
        // goodsId is sent as a form field of a POST.
        OkGo.<T>post(Api.getUrlFilter(Api.ADD_HOT_SEARCH_PAGER))
                .tag(tag)
                .params("goodsId", goodsId)
                .execute(callback);
    }

    /**
     * 重新支付
     * @singleType 是否单个包 单个(0)，团购(1)
     * @id 商品id
     * @payMethod 支付方式 1 微信 2 支付宝
     * @param callback
     * @param <T>
     */
    public static <T> void rePay(Object tag, int id,  String payMethod, int singleType, JsonCallback<T> callback) {
        // The three values are sent as query fields of a GET. payMethod is text, while id and
        // singleType are ints.
        OkGo.<T>get(Api.getUrlFilter(Api.rePay))
                .tag(tag)
                .params("id", id)
                .params("singleType", singleType)
                .params("payMethod", payMethod)
                .execute(callback);
    }

    /**
     * 申请退款
     * @singleType 是否单个包 单个(0)，团购(1)
     * @id 商品id
     * @param callback
     * @param <T>
     */
    public static <T> void returnPay(Object tag, int id, int singleType, JsonCallback<T> callback) {
        // A GET with the same singleType and id pair as confirmReceipt.
        OkGo.<T>get(Api.getUrlFilter(Api.returnPay))
                .tag(tag)
                .params("singleType", singleType)
                .params("id", id)
                .execute(callback);
    }

    /**
     * 搜索试卷标题
     * @param callback
     * @param <T>
     */
    public static <T> void getPagerByTitleSearch(Object tag, int modelId, int functionTypeId, String title, JsonCallback<T> callback) {
        // searchTitle is added unconditionally, so an empty title is sent as an empty value.
        OkGo.<T>get(Api.getUrlFilter(Api.GET_TITLE_SEARCH_PAGER))
                .tag(tag)
                .params("modelId", modelId)
                .params("functionTypeId", functionTypeId)
                .params("searchTitle", title)
                .execute(callback);
    }

    /**
     * 查询用户报名了那些模考信息
     * @param callback
     * @param <T>
     */
    public static <T> void getMokInfo(Object tag, int testId, JsonCallback<T> callback) {
        // testId is the only query field.
        OkGo.<T>get(Api.getUrlFilter(Api.GET_MK_INFO))
                .tag(tag)
                .params("testId", testId)
                .execute(callback);
    }

    /**
     * Like downloadCourse, but without the empty HttpParams. The url must be complete, since
     * Api.getUrlFilter is not used.
     */
    public static void download(Object tag,String url, FileCallback callback){
        OkGo.<File>get(url)
                .tag(tag)
                .execute(callback);
    }
    /**
     * 判断是否可以购买权益
     * @param modelId
     * @param callback
     * @param <T>
     */
    public static <T> void checkCanBuy(Object tag, int modelId, JsonCallback<T> callback) {
        // modelId is the only query field.
        OkGo.<T>get(Api.getUrlFilter(Api.CHECK_INSTERST))
                .tag(tag)
                .params("modelId", modelId)
                .execute(callback);
    }

    /**
     * 获取协议
     * @param callback
     * @param <T>
     */
    public static <T> void getAgreement(Object tag, JsonCallback<T> callback) {
        // A GET with no fields.
        OkGo.<T>get(Api.getUrlFilter(Api.GET_AGREEMENT))
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取建议列表
     * @param callback
     * @param <T>
     */
    public static <T> void getSugests(Object tag,int modelId, JsonCallback<T> callback) {
        // site is fixed to "1" next to the caller's modelId.
        OkGo.<T>get(Api.getUrlFilter(Api.GET_SUGESTS))
                .tag(tag)
                .params("modelId", modelId)
                .params("site", "1")
                .execute(callback);
    }

    /**
     * 检查手机是否存在
     * @param callback
     * @param <T>
     */
    public static <T> void checkPhoneExist(Object tag, String mobile, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // mobile is the only query field.
        params.put("mobile", mobile);
        OkGo.<T>get(Api.getUrlFilter(Api.CHECK_PHONE_NUM_EXIST))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 查询未读信息数量
     * @param callback
     * @param <T>
     */
    public static <T> void getUnreadMsgCount(Object tag, JsonCallback<T> callback) {
        // A GET with no fields.
        OkGo.<T>get(Api.getUrlFilter(Api.GET_UNREAD_MESSAGE_COUNT))
                .tag(tag)
                .execute(callback);

    }

    /**
     * 获取邮费
     * @param tag
     * @param addressId
     * @param callback
     * @param <T>
     */
    public static <T> void getPostPrice(Object tag, int addressId, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // addressId is the only query field.
        params.put("addressId", addressId);
        OkGo.<T>get(Api.getUrlFilter(Api.POST_PRICE))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取信息详情
     * @param tag
     * @param id
     * @param callback
     * @param <T>
     */
    public static <T> void messageInfo(Object tag, int id, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // id is the only query field.
        params.put("id", id);
        OkGo.<T>get(Api.getUrlFilter(Api.MESSAGE_INFO))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取该套餐下可以购买的课程优惠券列表
     * @param tag
     * @param id
     * @param modelId
     * @param callback
     * @param <T>
     */
    public static <T> void getSetCoupons(Object tag, int id, int modelId, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // The id argument is sent under the key packageInfoId.
        params.put("packageInfoId", id);
        params.put("modelId", modelId);
        OkGo.<T>get(Api.getUrlFilter(Api.GET_SET_COUPONS))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取优惠券基础信息
     * @param tag
     * @param sum
     * @param callback
     * @param <T>
     */
    public static <T> void couponSingle(Object tag, String sum, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // The sum argument is sent under the key couponIds as given.
        params.put("couponIds", sum);
        OkGo.<T>get(Api.getUrlFilter(Api.COUPON_SINGLE))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取优惠券地址
     * @param tag
     * @param couponId
     * @param callback
     * @param <T>
     */
    public static <T> void getQrCoupon(Object tag, String couponId, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // couponId is the only query field.
        params.put("couponId", couponId);
        OkGo.<T>get(Api.getUrlFilter(Api.SWITCH_COUPON_QR))
                .params(params)
                .tag(tag)
                .execute(callback);
    }

    /**
     * Uploads answers to UPLOAD_SPECIAL_ANSWER_CARD, reusing the Gson-then-JSONObject step of
     * uploadAnswerCard for each SpecialUploadBean. The value passed as modelId is sent under the
     * key functionTypeId, matching the two keys getQuestionSpecial sends. On a JSONException
     * nothing is sent, and a null list throws NullPointerException out of the method.
     */
    public static <T> void uploadSpecialAnswerCard(Object tag, int setId, int modelId, List<SpecialUploadBean> list,
                                                    JsonCallback<T> callback) {
        Gson gson = new Gson();
        try {
            JSONObject params = new JSONObject();
            params.put("setId", setId);
            params.put("functionTypeId", modelId);
            JSONArray array = new JSONArray();
            for (SpecialUploadBean bean : list) {
                String s = gson.toJson(bean);
                JSONObject object = new JSONObject(s);
                array.put(object);
            }
            params.put("questionAnswerDTOList", array);
            OkGo.<T>post(Api.getUrlFilter(Api.UPLOAD_SPECIAL_ANSWER_CARD))
                    .upJson(params)
                    .tag(tag)
                    .execute(callback);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除账户
     * @param tag
     * @param mobile
     * @param callback
     * @param <T>
     */
    public static <T> void deleteAccount(Object tag, String mobile, JsonCallback<T> callback) {
        // The request is executed inside the try, so a JSONException means no request and no
        // callback.
        try {
            JSONObject params = new JSONObject();
            params.put("mobile", mobile);
            OkGo.<T>post(Api.getUrlFilter(Api.deleteAccount))
                    .tag(tag)
                    .upJson(params)
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取直播密码
     * @param tag
     * @param roomId
     * @param enterCode
     * @param callback
     * @param <T>
     */
    public static <T> void createLiveCode(Object tag, String roomId, String enterCode, JsonCallback<T> callback) {
        HttpParams params = new HttpParams();
        // roomId and enterCode are both sent as query fields of a GET.
        params.put("roomId", roomId);
        params.put("enterCode", enterCode);
        OkGo.<T>get(Api.getUrlFilter(Api.CREATE_LIVE_CODE))
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 观看保存记录
     * @param tag
     * @param videoId
     * @param courseId
     * @param stayTimeSecond
     * @param positionTimeSecond
     * @param durationTimeSecond
     * @param callback
     * @param <T>
     */
    public static <T> void videowatchInsertorupdate(Object tag, int videoId, int courseId,int stayTimeSecond,int positionTimeSecond,int durationTimeSecond,JsonCallback<T> callback) {
        // All three second counts are posted as JSON integers next to videoId and courseId. If
        // building the body fails, nothing is sent.
        try {
            JSONObject params = new JSONObject();
            params.put("videoId", videoId);
            params.put("courseId", courseId);
            params.put("stayTimeSecond", stayTimeSecond);
            params.put("positionTimeSecond", positionTimeSecond);
            params.put("durationTimeSecond", durationTimeSecond);
            OkGo.<T>post(Api.getUrlFilter(Api.VIDEOWATCH_INSERTORUPDATE))
                    .upJson(params)
                    .tag(tag)
                    .execute(callback);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
