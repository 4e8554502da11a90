package com.selteza.biglion.constant;

/**
 * App-wide switches and texts.
 */
public final class Constant {

    private Constant() {
    }

    /**
     * Whether questions open in the *_web screens; MainActivity sets it from the server.
     */
    public static boolean USE_WEB_QUESTION = false;

    /**
     * 隐私条款 (HTML), shown by YsxyActivity.
     */
    public static final String YSTK = "<h3>隐私条款</h3>"
            + "<p>我们只收集提供服务所需的信息：手机号、昵称、头像，以及您的练习、课程和订单记录。</p>"
            + "<p>这些信息仅用于登录、学习记录同步、订单处理和消息推送，不会出售或提供给无关第三方。</p>"
            + "<p>相机、存储和麦克风权限仅在您拍照、上传答案、下载资料或录音答题时使用。</p>"
            + "<p>您可以在“设置”中修改个人信息或注销账号，注销后您的个人信息将被删除。</p>";
}
