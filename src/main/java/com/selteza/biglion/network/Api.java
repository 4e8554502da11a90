/*
 * Holds the endpoint addresses the app's network layer uses: one base address, file and share host
 * roots, and a long set of relative service paths grouped by feature (login and registration,
 * personal account, question bank, courses, shop and orders, news, messages). A request address is
 * formed by passing one of the relative paths to getUrlFilter, which prefixes the current
 * ENTRY_URL. Most fields are public and non-final, so any code can reassign them at runtime; the
 * final ones are compile-time constants that the compiler copies into the code that uses them. The
 * class has no instance state and every member is static.
 */
package com.selteza.biglion.network;

public class Api {

    /**
     * Repeats the path segment that ENTRY_URL ends with; getUrlFilter does not read it, so
     * changing it does not alter the request addresses that getUrlFilter builds.
     */
    public static String apiFold = "/kylin/sys";
    /**
     * Appended to filehost once, when FILE_URL is initialized below; while it is empty, FILE_URL
     * equals filehost exactly.
     */
    public static String fileFold = "";

    /**
     * Base for every relative path below. It has no trailing slash and each path starts with one,
     * so concatenating them yields exactly one separator between host part and path.
     */
    public static String ENTRY_URL = "https://api.example:8000/kylin/sys";

    /**
     * Reads ENTRY_URL at call time, so a reassignment of ENTRY_URL takes effect on the next call.
     * For example, getUrlFilter(LOGIN) returns ENTRY_URL followed by
     * "/app/appLoginRegister/appLogin". A null url produces ENTRY_URL followed by the text "null",
     * because string concatenation does not reject null.
     */
    public static String getUrlFilter(String url) {
        return ENTRY_URL + url;
    }
    /**
     * Ends with a slash, so file names or subfolders can be appended directly without adding a
     * separator.
     */
    public static String filehost = "http://storage.example/file/";
    public static String host = "http://api.example";
    /**
     * Computed once during class initialization from the values filehost and fileFold hold at that
     * moment, which is why both are declared above it. Assigning either one later leaves FILE_URL
     * unchanged.
     */
    public static String FILE_URL = filehost + fileFold;
    public static String SHARE_URL = "http://share.example:8080/";

    /**
     * Each relative path from here on is meant to be appended to ENTRY_URL by getUrlFilter.
     * Related endpoints share the segment after "/app/", for example appMyself, appItemBank or
     * appShoppingMall.
     */
    public static String UPLOAD_FILE = "/app/appModuleType/appUpload";
    public static String UPLOAD_FILE_BATCH = "/app/appModuleType/appBatchUpload";
    public static String MEMBER_GRADE_INFO = "/app/appMyself/getAppMemberGradeInfo";
    public static String ACCOMPANY_INFO = "/app/appAccompany/getAppAccompanyInfo";
    public static String UPDATE_USER_INFO = "/app/appMyself/updateInfo";
    public static String COUPON_LIST = "/app/appMyself/getCouponList";
    public static String USER_INFO = "/app/appMyself/getMemberInfo";
    public static String INTEREST_INFO = "/app/appMyself/getAppMyInterestInfo";
    /**
     * Holds the same path as GET_MY_COURSE, declared further down.
     */
    public static String CURRICULUM_INFO = "/app/appMyself/getAppMyCurriculumInfo";
    public static String HOME_TYPE_ITEMS = "/app/appModuleType/getAllBaseType";
    /**
     * Holds the same path as ACCOMPANY_INFO, so both constants reach the same endpoint.
     */
    public static String TRAIN_MAIN_INFO = "/app/appAccompany/getAppAccompanyInfo";
    public static String HEAD_NEWS_TYPE_LIST = "/app/appNews/getAppTypeNews";
    public static String NEWS_LIST = "/app/appNews/getAppNewsList";
    public static String NEWS_CONTENT = "/app/appNews/getAppNewsById";
    public static String TYPES_COMM = "/app/appModuleType/getBaseTypeByIdType";
    public static String GET_TYPE_INFO = "/app/appModuleType/getCurriculumTypeById";
    public static String TYPES_ALLCHILD = "/app/appModuleType/getFunctionType";
    public static String DAILY_INFO = "/app/appItemBank/getDailyTipOrQuestion";
    /**
     * Login and registration paths sit under appLoginRegister; WX_LOGIN, CHECK_PHONE_NUM_EXIST,
     * BIND_WX_PHONE, checkPassword and updateMobile further down use the same segment.
     */
    public static String LOGIN = "/app/appLoginRegister/appLogin";
    public static String REGISTER = "/app/appLoginRegister/appRegister";
    public static String INTEREST_CLASSIFICATION = "/app/appLoginRegister/getAllModel";
    public static String GET_COLLECTION_TYPE = "/app/appMyself/getAppMyQuestionCollectionType";
    public static String GET_PAGERS = "/app/appItemBank/getTestPaperQuestion";
    public static String SEND_SMS = "/app/appLoginRegister/sendCode";
    public static String RESET_PASSWORD = "/app/appLoginRegister/resetPassword";
    public static String CHECK_CODE = "/app/appLoginRegister/checkCode";
    public static String GET_AGREEMENT = "/app/appMyself/getUserAgreement";
    public static String GET_PAGER_QUES = "/app/appItemBank/getQuestionList";
    public static String GET_PAGER_QUES_SPECIAL = "/app/appItemBank/getSpecialQuestionList";
    public static String UPLOAD_ANSWER_CARD = "/app/appItemBank/submissionAnswer";
    public static String UPLOAD_SPECIAL_ANSWER_CARD = "/app/appItemBank/submissionSpecialAnswer";
    /**
     * Shop paths under appShoppingMall start here; order, cart and payment paths further down,
     * such as CREATE_ORDER, UPDATE_CART, GET_ALIPAY_INFO and returnPay, share that segment.
     */
    public static String GOODS_TYPE = "/app/appShoppingMall/getGoodsType";
    public static String GOODS_LIST = "/app/appShoppingMall/getGoodsList";
    public static String GOODS_DETAILS = "/app/appShoppingMall/getGoodsDetail";
    public static String CANCEL_ORDER = "/app/appShoppingMall/cancelOrder";
    public static String CREATE_GROUP = "/app/appShoppingMall/createGroup";
    public static String DELETE_GOODS_CART = "/app/appShoppingMall/deleteGoodsCart";
    public static String DELETE_HISTORY = "/app/appShoppingMall/deleteHistory";
    public static String DELETE_ORDER = "/app/appShoppingMall/deleteOrder";
    public static String GOODS_SEARCH = "/app/appShoppingMall/getGoods";
    public static String GOODS_CART_LIST = "/app/appShoppingMall/getGoodsCartList";
    public static String ORDER_LIST = "/app/appShoppingMall/getOrderList";
    public static String SEARCH_HISTORY = "/app/appShoppingMall/getSearchHistory";
    public static String ADD_GOODS_CART = "/app/appShoppingMall/insertGoodsCart";
    public static String INSERT_GROUP = "/app/appShoppingMall/insertGroup";
    public static String ORDER_INFO = "/app/appShoppingMall/orderInfo";
    /**
     * CREATE_ORDER, declared further down, carries this same path.
     */
    public static String SUBMIT_ORDER = "/app/appShoppingMall/submitOrder";
    public static String CANCEL_COLLECTION = "/app/appMyself/cancelMyCollection";
    public static String DELETE_ADDRES = "/app/appMyself/deleteAddres";
    public static String DELETE_COURSE = "/app/appMyself/deleteCourse";
    public static String DELETE_QUESTION_ERROR = "/app/appMyself/deleteMyQuestionError";
    public static String EXCHANGE_COUPON = "/app/appMyself/exchangeCoupon";
    public static String ADDRESS_LIST = "/app/appMyself/getAddressList";
    public static String ALL_PACKAGE_INFO = "/app/appMyself/getAppAllPackageInfo";
    public static String INVALID_PACKAGE = "/app/appMyself/getAppMyInvalidPackage";
    public static String PACKAGE_INFO = "/app/appMyself/getAppMyPackageInfo";
    public static String QUESTION_ERROR_TYPE_INFO = "/app/appMyself/getAppMyQuestionErrorTypeInfo";
    public static String QUESTION_ERROR_TYPE_LOWER_INFO = "/app/appMyself/getAppMyQuestionErrorTypeLowerInfo";
    public static String QUESTION_RECORD_INFO = "/app/appMyself/getAppMyQuestionRecordInfo";
    public static String QUESTION_RECORD_TYPE = "/app/appMyself/getAppMyQuestionRecordType";
    public static String CALL_INFO = "/app/appMyself/getCallInfo";
    public static String CALL_INFO_2 = "/app/appMyself/getCallList";
    public static String DEFAULT_ADDRESS = "/app/appMyself/getDefaultAddress";
    public static String DOWNLOAD_COURSE_LIST = "/app/appMyself/getDownloadCourse";
    public static String FEEDBACK_LIST = "/app/appMyself/getFeedbackList";
    public static String HELP_INFO = "/app/appMyself/getHelpInfo";
    public static String MATERIAL_QUESTION_LISTINFO = "/app/appMyself/getMaterialQuestionListInfo";
    public static String MEMBER_COUPON_LIST = "/app/appMyself/getMemberCouponList";
    public static String MESSAGE_LIST = "/app/appMyself/getMessageList";
    public static String DELETE_MSG = "/app/appMyself/deleteMessage";
    public static String MESSATE_TYPE = "/app/appMyself/getMessateType";
    public static String RECEIVE_COUPON_LIST = "/app/appMyself/getReceiveCouponList";
    public static String VERSION = "/app/appMyself/getVersion";
    public static String INSERT_ADDRES = "/app/appMyself/insertAddres";
    public static String INSERT_FEEDBACK = "/app/appMyself/insertFeedback";
    public static String INSERT_MY_INTEREST = "/app/appMyself/insertMyInterest";
    public static String RECEIVE_COUPON = "/app/appMyself/receiveCoupon";
    public static String UPDATE_ADDRES = "/app/appMyself/updateAddres";
    public static String UPDATE_MEMBER_INFO = "/app/appMyself/updateMemberInfo";
    public static String ADD_COLLCTION_QUES = "/app/appItemBank/addCollection";
    /**
     * Points at the appMyself cancel path shared with CANCEL_COLLECTION, not at the appItemBank
     * segment that ADD_COLLCTION_QUES uses, so adding and removing a collected question go to
     * different segments.
     */
    public static String CANCER_COLLCTION_QUES = "/app/appMyself/cancelMyCollection";

    /**
     * Final, unlike most fields here, so it is a compile-time constant copied into the code that
     * uses it; it cannot be reassigned, and changing its text only reaches that code once it is
     * recompiled.
     */
    public static final String BUY_SETMEAL = "/app/appShoppingMall/buyPackage";//购买套餐
    public static final String GET_ALL_TYPES_IN_MODEL = "/app/appModuleType/getBaseCurriculumType";
    public static String GET_COURCES_TYPE = "/app/appCurriculum/getCurriculumList";
    public static final String ADD_DAILY = "/app/appItemBank/insertDailyTip";
    public static String GET_MATCH_PAGERS = "/app/appItemBank/getMockExamList";
    public static String REGIST_MATCH = "/app/appItemBank/signUpTest";

    //微信登录
    public static String WX_LOGIN = "/app/appLoginRegister/weChatLogin";
    //检查手机号是否重复
    public static String CHECK_PHONE_NUM_EXIST = "/app/appLoginRegister/phoneRepeatCheck";
    //绑定微信手机号
    public static String BIND_WX_PHONE = "/app/appLoginRegister/bindingMobile";
    //获取课程详情
    public static String GET_COURSE_INFO = "/app/appCurriculum/getCurriculumDetail";
    //获取所有地区
    public static String GET_AREA = "/app/appModuleType/getAllArea";
    //获取答案报告
    public static String GET_ANSWER_REPORT = "/app/appItemBank/getMySummary";
    //获取用户课程
    public static String GET_MY_COURSE = "/app/appMyself/getAppMyCurriculumInfo";
    // 热门搜索列表接口
    public static final String GET_HOT_SEARCH_LIST = "/app/appItemBank/getPopularRecommend";
    //支付宝
    public static String GET_ALIPAY_INFO = "/app/appShoppingMall/alipay";
    //创建订单
    public static String CREATE_ORDER = "/app/appShoppingMall/submitOrder";
    /**
     * Holds the same path as GET_AREA.
     */
    public static String getAllArea = "/app/appModuleType/getAllArea";
    public static String UPDATE_CART = "/app/appShoppingMall/updateGoodsCartNm";
    public static String GoodsCartPrice="/app/appShoppingMall/GoodsCartPrice";
    public static String getGoodsCartSize="/app/appShoppingMall/getGoodsCartSize";
    //获取商品标签接口
    public static String getLabelList="/app/appShoppingMall/getLabelList";
    //热门推荐
    public static String getPopularRecommend="/app/appItemBank/getPopularRecommend";
    //获取帮助中心列表
    public static String getHelpList="/app/appMyself/getHelpList";
    //确认收货接口
    public static String confirmReceipt="/app/appShoppingMall/confirmReceipt";
    //验证当前旧密码接口
    public static String checkPassword="/app/appLoginRegister/checkPassword";
    //修改手机号接口
    public static String updateMobile="/app/appLoginRegister/updateMobile";
    //注销账号接口
    public static String deleteAccount="/app/appMyself/cancelAccount";
    //重新申请退款接口
    public static String rePay="/app/appShoppingMall/rePay";
    //退款接口
    public static String returnPay="/app/appShoppingMall/returnPay";
    //我得错题本接口
    public static String GET_WONG_QUESTION = "/app/appItemBank/getQuestionErrorSum";
    //热门搜索试卷上传接口
    public static String ADD_HOT_SEARCH_PAGER = "/app/appItemBank/insertPopularRecommend";
    public static String GET_TITLE_SEARCH_PAGER = "/app/appItemBank/getSetSearch";
    public static String GET_MK_INFO = "/app/appItemBank/getMockExamDetails";
    /**
     * Despite its name, this targets the shop's getHotSearch path, while getPopularRecommend and
     * GET_HOT_SEARCH_LIST both target the appItemBank getPopularRecommend path.
     */
    public static final String GET_POPULAR_RECOMMEND = "/app/appShoppingMall/getHotSearch";
    /**
     * Uses getPopularRecommendSearch, a third distinct path, so the similarly named popular and
     * hot-search constants are not interchangeable.
     */
    public static final String  HOT_PAGERS =  "/app/appItemBank/getPopularRecommendSearch";
    /**
     * Also final and therefore a compile-time constant, despite its lower-case name.
     */
    public static final String getConfirmGoods = "/app/appShoppingMall/getConfirmGoods";
    //判断该学员是否能购买该兴趣类别下的商品
    public static String CHECK_INSTERST = "/app/appShoppingMall/canBuyCheckByModelId";
    //获取字幕类型
    public static String GET_SUGESTS = "/app/appSubtitle/getAppSubtitleTypeList";
    //获取未读信息数量
    public static String GET_UNREAD_MESSAGE_COUNT = "/app/appMyself/messageNum";
    //获取快递价格
    public static String POST_PRICE = "/app/appShoppingMall/getExpressFee";
    //消息详情
    public static String MESSAGE_INFO = "/app/appMyself/messageInfo";

    //得到特定商品的优惠置
    public static String GET_SET_COUPONS = "/app/appShoppingMall/getConfirmCoupon";
    //往单个商品加优惠卷
    public static String COUPON_SINGLE = "/app/appShoppingMall/couponSingle";
    //兑换二维码优惠卷
    public static String SWITCH_COUPON_QR = "/app/appMyself/sweepCodeCoupon";
    // 导出pdf接口
    public static String EXPORT_PDF = "/app/appMyself/export";
    // 获取直播二维码
    public static String CREATE_LIVE_CODE = "/app/online/createCode";

    // 视频观看记录
    public static String VIDEOWATCH_INSERTORUPDATE = "/app/videoWatch/insertOrUpdate";

}
