/*
 * Turns a JSON response body into an ApiResponse. parseResponse checks the code field, then, by
 * the numeric action the caller passes, stores the payload in response.data as a bean list, a
 * single bean, a fastjson JSONObject or a string. When the code is not accepted, it copies code
 * and msg instead. The other static helpers wrap fastjson parsing and return null rather than
 * throw. parseResponse relies on that together with its own catch, which turns any exception into
 * success false with code "-1".
 */
package com.rensanix.futvres.utils;

import android.util.Log;

import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.bean.ChiCang;
import com.rensanix.futvres.bean.CollectionBean;
import com.rensanix.futvres.bean.DRProductBean;
import com.rensanix.futvres.bean.FuturesBean;
import com.rensanix.futvres.bean.FuturesCommentaryBean;
import com.rensanix.futvres.bean.GCLTBean;
import com.rensanix.futvres.bean.GuiJInShuBean;
import com.rensanix.futvres.bean.HisData;
import com.rensanix.futvres.bean.HomeAllBean;
import com.rensanix.futvres.bean.HomeBean;
import com.rensanix.futvres.bean.HomeMiddle;
import com.rensanix.futvres.bean.HqItemBean;
import com.rensanix.futvres.bean.InformationLiveBean;
import com.rensanix.futvres.bean.JieSuan;
import com.rensanix.futvres.bean.JsZlBean;
import com.rensanix.futvres.bean.MJZLBean;
import com.rensanix.futvres.bean.MnBean;
import com.rensanix.futvres.bean.ProblemBean;
import com.rensanix.futvres.bean.QHBKBean;
import com.rensanix.futvres.bean.QHKTBean;
import com.rensanix.futvres.bean.RankingBean;
import com.rensanix.futvres.bean.SilverZTBean;
import com.rensanix.futvres.bean.SilverZldpBean;
import com.rensanix.futvres.bean.SilverZtDetailBean;
import com.rensanix.futvres.bean.TtBean;
import com.rensanix.futvres.bean.VideoNewBean;
import com.rensanix.futvres.bean.VpChildBean;
import com.rensanix.futvres.bean.WHZTBean;
import com.rensanix.futvres.bean.WendaBean;
import com.rensanix.futvres.bean.ZiXunBean;
import com.rensanix.futvres.bean.ZtCardBean;

import java.util.List;

public class JsonUtil {
    //解析响应数据
    public static ApiResponse parseResponse(ApiResponse response, int action, String codeResult) {
        // A null response yields null rather than a response, so callers must check for it; a null
        // or empty body also returns null and leaves the passed response untouched.
        if (response == null || codeResult == null || "".equals(codeResult)) {
            return null;
        }
        try {
            // Text that fastjson cannot read as an object throws here or in the case below, and
            // the catch at the end handles it.
            response.success = isResponseOk(codeResult);
            if(response.success){
                // The type stored in response.data depends on the action, so each caller must cast
                // to the shape its action produces.
                switch (action){
                    // Example: body {"code":"200","data":[{...},{...}]} with action 10002 gives a
                    // List of two TtBean. If data is missing, get returns null and toString
                    // throws, so the catch sets success false and code "-1".
                    case 10002:
                        // If data is present but does not map onto a TtBean array, parseList logs
                        // it and returns null, so data becomes null while success stays true.
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),TtBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_YW",codeResult);
                        break;
                    case 10003:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),TtBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_YH",codeResult);
                        break;
                    case 10004:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),TtBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_TL",codeResult);
                        break;
                    // Same list parsing as the cases above; only the element type, a nested
                    // HomeBean class, differs.
                    case 10005:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),HomeBean.Banner.class);
                        LogUtil.logDebug("REQUEST_ACTION_HOMETOP",codeResult);
                        break;
                    case 10006:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),HomeBean.Bottom.class);
                        LogUtil.logDebug("REQUEST_ACTION_HOMEBOTTOM",codeResult);
                        break;
                    // Keeps the data value as text: a JSON string value comes back as the string
                    // itself, and an object or array as JSON text written by fastjson.
                    case 10009:
                        response.data = parseJsonObject(codeResult).get("data").toString();
                        LogUtil.logDebug("REQUEST_ACTION_LOGIN",codeResult);
                        break;
                    // The data value is parsed a second time into a JSONObject; a string holding
                    // JSON also works, because toString returns it unchanged. A parse failure
                    // there yields null data instead of an exception.
                    case 10010:
                        response.data = parseJsonObject(parseJsonObject(codeResult).get("data").toString());
                        LogUtil.logDebug("REQUEST_ACTION_INIT",codeResult);
                        break;
                    // A single bean built from the data object; toBean returns null on mismatch
                    // after logging the class and the body.
                    case 10011:
                        response.data = toBean(parseJsonObject(codeResult).get("data").toString(), FuturesCommentaryBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_QHJS",codeResult);
                        break;
                    case 10012:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),InformationLiveBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_ZXZB",codeResult);
                        break;
                    case 10013:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),ProblemBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_PROBLEM",codeResult);
                        break;
                    // The whole body, code included, is stored as a JSONObject, leaving callers to
                    // read the fields they need.
                    case 10016:
                        response.data = parseJsonObject(codeResult);
                        LogUtil.logDebug("REQUEST_ACTION_FUTURESYJ",codeResult);
                        break;
                    case 10017:
                        response.data =parseList(parseJsonObject(codeResult).get("data").toString(),GuiJInShuBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_TTNEWS",codeResult);
                        break;
                    case 10018:
                        response.data =parseJsonObject(codeResult);
                        LogUtil.logDebug("REQUEST_ACTION_JJNEWS",codeResult);
                        break;
                    case 10019:
                        response.data =parseList(parseJsonObject(codeResult).get("data").toString(),HomeAllBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_HOMEBOTTOMMANY",codeResult);
                        break;
                    case 10020:
                        response.data =parseJsonObject(codeResult);
                        LogUtil.logDebug("REQUEST_ACTION_FX168NEWS",codeResult);
                        break;
                    case 10021:
                        response.data =parseJsonObject(codeResult);
                        LogUtil.logDebug("REQUEST_ACTION_SINANEWS",codeResult);
                        break;
                    // FuturesBean lists also come from actions 10026 and 10034, so a change to
                    // FuturesBean affects all three.
                    case 10023:
                        response.data =parseList(parseJsonObject(codeResult).get("data").toString(),FuturesBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_BTBNEWS",codeResult);
                        break;
                    // Same whole-body JSONObject as above; these cases log with the action number
                    // as tag.
                    case 10024:
                        response.data =parseJsonObject(codeResult);
                        LogUtil.logInfo("" + action,codeResult);
                        break;
                    case 10026:
                        response.data =parseList(parseJsonObject(codeResult).get("data").toString(),FuturesBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_GOLD",codeResult);
                        break;
                    case 10028:
                        response.data =parseList(parseJsonObject(codeResult).get("data").toString(),HomeMiddle.class);
                        LogUtil.logDebug("REQUEST_ACTION_GOLDZIXUN",codeResult);
                        break;
                    case 10029:
                        response.data =parseList(parseJsonObject(codeResult).get("data").toString(),VideoNewBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_VIDEO",codeResult);
                        break;
                    case 10030:
                        response.data =parseList(parseJsonObject(codeResult).get("data").toString(),TtBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_GOLDZS",codeResult);
                        break;
                    case 10031:
                        response.data =parseList(parseJsonObject(codeResult).get("data").toString(),ZiXunBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_VIDEO",codeResult);
                        break;
                    // Unlike 10017 and 10038, which read a GuiJInShuBean list from data, this
                    // builds one GuiJInShuBean from the whole body, so its fields are matched at
                    // the top level.
                    case 10032:
                        response.data =toBean(parseJsonObject(codeResult).toString(),GuiJInShuBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_GUIJINSHU",codeResult);
                        break;
                    case 10033:
                        response.data =parseJsonObject(codeResult);
                        LogUtil.logInfo("" + action,codeResult);
                        break;
                    case 10034:
                        response.data =parseList(parseJsonObject(codeResult).get("data").toString(),FuturesBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_MANYVIDEO",codeResult);
                        break;
                    case 10035:
                        response.data =parseJsonObject(codeResult);
                        LogUtil.logInfo("" + action,codeResult);
                        break;
                    // Elements are the nested HomeAllBean.HomeBottom, unlike 10019 and 10045,
                    // which parse HomeAllBean itself.
                    case 10037:
                        response.data =parseList(parseJsonObject(codeResult).get("data").toString(),HomeAllBean.HomeBottom.class);
                        LogUtil.logDebug("REQUEST_ACTION_SPJS",codeResult);
                        break;
                    case 10038:
                        response.data =parseList(parseJsonObject(codeResult).get("data").toString(),GuiJInShuBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_WHJJS",codeResult);
                        break;
                    case 10039:
                        response.data =parseJsonObject(codeResult);
                        LogUtil.logInfo("" + action,codeResult);
                        break;
                    case 10040:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),WendaBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_WD",codeResult);
                        break;
                    case 10041:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),TtBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_WD",codeResult);
                        break;
                    case 10042:
                        response.data = toBean(parseJsonObject(codeResult).get("data").toString(),WHZTBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_WHZT",codeResult);
                        break;
                    case 10043:
                        response.data = parseJsonObject(codeResult);
                        LogUtil.logInfo("" + action,codeResult);
                        break;
                    case 10044:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),VpChildBean.class);
                        LogUtil.logInfo("" + action,codeResult);
                        break;
                    case 10045:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),HomeAllBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_QWSP",codeResult);
                        break;
                    case 10046:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),QHBKBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_QHBK",codeResult);
                        break;
                    case 10047:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),MJZLBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_MJZL",codeResult);
                        break;
                    case 10048:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),QHKTBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_QHKT",codeResult);
                        break;
                    case 10049:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),RankingBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_DJPH",codeResult);
                        break;
                    case 10050:
                        // Same VpChildBean list as action 10044.
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),VpChildBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_ZJWH",codeResult);
                        break;
                    case 10051:
                        response.data = parseJsonObject(codeResult);
                        LogUtil.logInfo("" + action,codeResult);
                        break;
                    case 10052:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),GCLTBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_GCLT",codeResult);
                        break;
                    // Actions 10052 and 10055 both produce GCLTBean lists.
                    case 10055:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),GCLTBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_HQHF",codeResult);
                        break;
                    case 10059:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),CollectionBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_HQSC",codeResult);
                        break;
                    // data becomes a String re-serialised from the parsed object rather than
                    // codeResult itself; 10063, 10065 and 10075 do the same.
                    case 10062:
                        response.data = parseJsonObject(codeResult).toString();
                        LogUtil.logDebug("REQUEST_ACTION_SCSTATE",codeResult);
                        break;
                    case 10063:
                        response.data = parseJsonObject(codeResult).toString();
                        LogUtil.logDebug("REQUEST_ACTION_SCSTATE",codeResult);
                        break;
                    case 10064:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),VideoNewBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_NEWVIDEO",codeResult);
                        break;
                    case 10065:
                        response.data = parseJsonObject(codeResult).toString();
                        LogUtil.logDebug("REQUEST_ACTION_VIDEOSC",codeResult);
                        break;
                    case 10066:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),HqItemBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_NEWHQ",codeResult);
                        break;
                    // Kept as data text, like 10009, 10071 and 10082.
                    case 10067:
                        response.data = parseJsonObject(codeResult).get("data").toString();
                        LogUtil.logDebug("REQUEST_ACTION_SPDETAILS",codeResult);
                        break;
                    case 10069:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),SilverZTBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_SILVERZT",codeResult);
                        break;
                    case 10070:
                        response.data = toBean(parseJsonObject(codeResult).get("data").toString(),SilverZtDetailBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_SILVERZTDETAIL",codeResult);
                        break;
                    case 10071:
                        response.data = parseJsonObject(codeResult).get("data").toString();
                        LogUtil.logInfo("" + action,codeResult);
                        break;
                    case 10072:
                        // Same double parse as 10010.
                        response.data = parseJsonObject(parseJsonObject(codeResult).get("data").toString());
                        LogUtil.logDebug("REQUEST_ACTION_FIRSTINIT",codeResult);
                        break;
                    case 10073:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),SilverZldpBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_SILVERZLDP",codeResult);
                        break;
                    case 10074:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),TtBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_TWTX",codeResult);
                        break;
                    case 10075:
                        response.data = parseJsonObject(codeResult).toString();
                        LogUtil.logDebug("REQUEST_ACTION_TLROBOT",codeResult);
                        break;
                    case 10076:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),MnBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_MNCP",codeResult);
                        break;
                    case 10077:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),JieSuan.class);
                        LogUtil.logDebug("REQUEST_ACTION_JIESUAN",codeResult);
                        break;
                    case 10079:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),ChiCang.class);
                        LogUtil.logDebug("REQUEST_ACTION_CHICANG",codeResult);
                        break;
                    case 10081:
                        // A single HisData bean from the data object.
                        response.data = toBean(parseJsonObject(codeResult).get("data").toString(),HisData.class);
                        LogUtil.logDebug("REQUEST_ACTION_KLINE",codeResult);
                        break;
                    case 10082:
                        response.data = parseJsonObject(codeResult).get("data").toString();
                        LogUtil.logDebug("REQUEST_ACTION_YUE",codeResult);
                        break;
                    case 10084:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),ZtCardBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_JSZT",codeResult);
                        break;
                    case 10085:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),JsZlBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_JSZL",codeResult);
                        break;
                    case 10086:
                        response.data = parseList(parseJsonObject(codeResult).get("data").toString(),DRProductBean.class);
                        LogUtil.logDebug("REQUEST_ACTION_DRPRODUCT",codeResult);
                        break;
                    // An unlisted action leaves response.data as it was, yet success stays true.
                    default:
                        break;
                }
            }else{
                // The body is parsed again for each lookup. code and msg are copied only when
                // present, so an absent key keeps the response's earlier value: {"code":"500"}
                // sets code to "500" and leaves message unchanged.
                if(parseJsonObject(codeResult).containsKey("code")) {
                    response.code = parseJsonObject(codeResult).get("code").toString();
                }
                if(parseJsonObject(codeResult).containsKey("msg")) {
                    response.message = parseJsonObject(codeResult).get("msg").toString();
                }
            }
        } catch (Exception e) {
            // Reached by any exception in the try, including a missing data key or unreadable
            // text. success is forced false even if isResponseOk had returned true, and data keeps
            // its earlier value because the throwing expression never completes the assignment.
            response.success = false;
            response.code = "-1";
        }
        // Returns the same instance that was passed in, updated in place.
        return response;
    }


    /**
     * True only when the code field, read as text, is "200" or "100000"; a missing code gives null
     * and so false.
     */
    private static boolean isResponseOk(String codeResult) {
        if (isEmpty(codeResult)) return false;
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(codeResult);

        // getString returns the value's text, so a numeric 200 matches "200" as well.
        String code = jsonObject.getString("code");
        if ("200".equals(code)||"100000".equals(code)) {
            return true;
        }
        return false;
    }

    /**
     * Only null or a zero length counts as empty; " " does not.
     */
    public static boolean isEmpty(String src) {
        return null == src || src.length() == 0;
    }

    /**
     * Catches Throwable and returns null, so a caller that chains get on the result gets a
     * NullPointerException instead; parseResponse's catch turns that into code "-1".
     */
    public static com.alibaba.fastjson.JSONObject parseJsonObject(String json) {
        try {
            return com.alibaba.fastjson.JSON.parseObject(json);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    //json2T
    public static <T> T toBean(String json, Class<T> clazz) {
        // A null json gives null without logging.
        if(json == null)
            return null;
        try {
            // Maps fields onto clazz by name. On any Throwable it prints the trace, logs the class
            // name, the message and the full body, and returns null.
            return com.alibaba.fastjson.JSON.parseObject(json, clazz);
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e("JsonUtil.Json2T", "clazz:" + clazz.getName() + "，e = " + e.getMessage() + "\nmsg:" + json);
            return null;
        }
    }

    //json2List<T>
    public static <T> List<T> parseList(final String json, final Class<T> clazz) {
        // A null json gives null without logging.
        if(json == null)
            return null;
        try {
            // Expects a JSON array: "[]" gives an empty list, while failure returns null rather
            // than an empty list. Only Exception is caught here, unlike toBean, and the log holds
            // the exception and the class name but not the body.
            return com.alibaba.fastjson.JSON.parseArray(json, clazz);
        } catch (Exception e) {
            Log.e("JsonUtil.Json2T", e + "\r\nclazz:" + clazz.getName());
            return null;
        }
    }
}
