/*
 * Holds the endpoint URLs of the driver interface as string constants, all on the same host and
 * path and differing only in the c query value. HttpTool.post takes one of these as its url and
 * passes it through server(), so the quick.server system property can replace the scheme, host and
 * port. It then POSTs the encrypted request body to the result. Several constants share one c
 * value and so reach the same endpoint under different names.
 */
package com.app.quick.http;

public class Apis {

    public static final String APP_VERSION = "http://203.0.113.10:80/driver_interface/do?c=1019";               //app版本号接口
    public static final String DRIVER_AUTH = "http://203.0.113.10:80/driver_interface/do?c=1013";               //司机认证信息接口
    /**
     * EVALUATE_LABEL and COMMENT_TIPS hold the identical URL with c=1026, so either name reaches
     * the same endpoint, and editing one without the other makes them diverge.
     */
    public static final String EVALUATE_LABEL = "http://203.0.113.10:80/driver_interface/do?c=1026";            //获取评论标签接口
    public static final String COMMENT_TIPS = "http://203.0.113.10:80/driver_interface/do?c=1026";              //获取评论标签接口
    /**
     * COMMENT and ADD_EVALUATE are the same URL with c=1031; callers may use either name, so a
     * change must be made to both to keep them in step.
     */
    public static final String COMMENT = "http://203.0.113.10:80/driver_interface/do?c=1031";                   //评论接口
    public static final String ADD_EVALUATE = "http://203.0.113.10:80/driver_interface/do?c=1031";              //添加评论
    public static final String NOTICE_CLEAR = "http://203.0.113.10:80/driver_interface/do?c=1029";              //清除通知消息接口
    /**
     * URL_1023 and the other URL_ constants are named only by their c value, so the name has to
     * change together with the query if the value is ever edited.
     */
    public static final String URL_1023 = "http://203.0.113.10:80/driver_interface/do?c=1023";
    public static final String ORDERLIST = "http://203.0.113.10:80/driver_interface/do?c=1021";                 //订单列表接口
    public static final String ORDER_DETAIL = "http://203.0.113.10:80/driver_interface/do?c=1022";              //订单详情接口
    public static final String GET_CODE = "http://203.0.113.10:80/driver_interface/do?c=1020";                  //获取验证码接口
    public static final String UPDATE_PASSWORD = "http://203.0.113.10:80/driver_interface/do?c=1036";           //修改密码接口
    public static final String GOODS_HOLDER = "http://203.0.113.10:80/driver_interface/do?c=1035";
    public static final String URL_1041 = "http://203.0.113.10:80/driver_interface/do?c=1041";
    public static final String WECHAT_ORDER = "http://203.0.113.10:80/driver_interface/do?c=1024";              //微信支付接口
    public static final String ADD_REPORT = "http://203.0.113.10:80/driver_interface/do?c=1034";                //添加举报操作接口
    public static final String UPDATE_USER_INFO = "http://203.0.113.10:80/driver_interface/do?c=1003";          //修改用户信息接口
    public static final String URL_1002 = "http://203.0.113.10:80/driver_interface/do?c=1002";
    public static final String UPDATE_PHONE = "http://203.0.113.10:80/driver_interface/do?c=1009";              //更换手机号接口
    public static final String USER_INFO = "http://203.0.113.10:80/driver_interface/do?c=1052";                 //查看用户信息接口
    public static final String DELIVER_LIST = "http://203.0.113.10:80/driver_interface/do?c=1055";              //运费标准列表接口
    public static final String ADD_DELIVER = "http://203.0.113.10:80/driver_interface/do?c=1053";               //添加运费标准接口
    public static final String DELIVER_DETAIL = "http://203.0.113.10:80/driver_interface/do?c=1056";            //运费标准详情接口
    public static final String DRIVER = "http://203.0.113.10:80/driver_interface/do?c=1054";                    //配送司机接口
    public static final String ADD_DRIVER = "http://203.0.113.10:80/driver_interface/do?c=1058";                //添加配送司机接口
    public static final String CALL_DRIVER = "http://203.0.113.10:80/driver_interface/do?c=1062";               //设置为呼叫司机接口
    public static final String DELETE_DRIVER = "http://203.0.113.10:80/driver_interface/do?c=1057";             //删除司机接口
    public static final String DRIVER_DETAIL = "http://203.0.113.10:80/driver_interface/do?c=1060";             //司机详情接口
    public static final String PROVINCE = "http://203.0.113.10:80/driver_interface/do?c=1061";                  //获取省市区接口
    /**
     * FORGET_PAY_PWD and UPDATE_PAY_PASSWORD both point at c=1037 despite their separate comments,
     * so they are one endpoint.
     */
    public static final String FORGET_PAY_PWD = "http://203.0.113.10:80/driver_interface/do?c=1037";            //忘记支付密码接口
    public static final String UPDATE_PAY_PASSWORD = "http://203.0.113.10:80/driver_interface/do?c=1037";       //更换支付密码接口
    public static final String SEE_USER = "http://203.0.113.10:80/driver_interface/do?c=1051";                  //查看用户接口
    public static final String SETTING_OFTEN = "http://203.0.113.10:80/driver_interface/do?c=1063";             //设置为常用接口
    public static final String DELETE_ORDER = "http://203.0.113.10:80/driver_interface/do?c=1064";              //删除订单
    public static final String LOGIN = "http://203.0.113.10:80/driver_interface/do?c=1001";                     //登录接口
    public static final String REGISTER = "http://203.0.113.10:80/driver_interface/do?c=1004";                  //注册接口
    /**
     * The constants are grouped by declaration rather than sorted by c value (1075 comes before
     * 1065 here), so search the whole list for an existing value before adding a new one.
     */
    public static final String URL_1075 = "http://203.0.113.10:80/driver_interface/do?c=1075";
    public static final String URL_1065 = "http://203.0.113.10:80/driver_interface/do?c=1065";
    public static final String URL_1069 = "http://203.0.113.10:80/driver_interface/do?c=1069";
    public static final String URL_1066 = "http://203.0.113.10:80/driver_interface/do?c=1066";
    public static final String CAR_TYPE_LIST = "http://203.0.113.10:80/driver_interface/do?c=1067";
    public static final String URL_1068 = "http://203.0.113.10:80/driver_interface/do?c=1068";
    public static final String URL_1070 = "http://203.0.113.10:80/driver_interface/do?c=1070";
    public static final String URL_1071 = "http://203.0.113.10:80/driver_interface/do?c=1071";
    public static final String URL_1072 = "http://203.0.113.10:80/driver_interface/do?c=1072";
    public static final String URL_1073 = "http://203.0.113.10:80/driver_interface/do?c=1073";
    public static final String DATA_INDEX = "http://203.0.113.10:80/driver_interface/do?c=1018";
    public static final String NOTICE_LIST = "http://203.0.113.10:80/driver_interface/do?c=1006";               //消息列表
    public static final String FEEDBACK = "http://203.0.113.10:80/driver_interface/do?c=1017";                  //提交建议接口
    /**
     * FORGET_LOGIN_PASSWORD and FORGET_LOGIN_PWD are the same URL with c=1015.
     */
    public static final String FORGET_LOGIN_PASSWORD = "http://203.0.113.10:80/driver_interface/do?c=1015";     //忘记登录密码接口
    public static final String FORGET_LOGIN_PWD = "http://203.0.113.10:80/driver_interface/do?c=1015";          //忘记登录密码接口
    public static final String WALLET_LIST = "http://203.0.113.10:80/driver_interface/do?c=1014";               //查看收支明细接口
    public static final String PUT_FORWARD = "http://203.0.113.10:80/driver_interface/do?c=1027";               //提现接口

}
