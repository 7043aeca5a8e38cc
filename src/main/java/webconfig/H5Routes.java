/*
 * Builds the full addresses of the app's H5 pages by appending fixed paths to two base URLs read
 * from MMKV config. h5KeyUrl and h5StaticUrl are Kotlin lazies, and every route constant calls
 * their getters in the static initializer. The first use of H5Routes therefore reads both stored
 * bases once and fixes all the routes. A base changed in storage after that is picked up by
 * neither the constants nor the getters, because each Lazy caches its first value.
 */
package webconfig;

import text.Strings;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * h5 所有页面的url
 */
public final class H5Routes {

    /**
     * These two lazies must stay above the route constants. Static fields initialize from top to
     * bottom, so a route placed before them would call getValue on a null field.
     */
    public static final Lazy h5KeyUrl = LazyKt.lazy(KeyUrlLoader.INSTANCE);
    public static final Lazy h5StaticUrl = LazyKt.lazy(StaticUrlLoader.INSTANCE);

    /**
     * Returns the cached key base. The stored value is read only on the first call.
     */
    public static String getH5KeyUrl() {
        return (String) h5KeyUrl.getValue();
    }

    /**
     * Returns the cached static base. The stored value is read only on the first call.
     */
    public static String getH5StaticUrl() {
        return (String) h5StaticUrl.getValue();
    }

    public static final String rechargeUrl = text.Strings.concat(getH5KeyUrl(), "/recharge");//充值
    public static final String walletUrl = text.Strings.concat(getH5KeyUrl(), "/wallet");//我的钱包
    public static final String userAgreementUrl = text.Strings.concat(getH5StaticUrl(), "/other/user-agreement");// 用户协议
    public static final String privacyPolicyUrl = text.Strings.concat(getH5StaticUrl(), "/other/privacy-policy");// 隐私政策
    public static final String LOGOFF_AGREEMENT_URL = text.Strings.concat(getH5StaticUrl(), "/other/logoff-agreement");// 注销协议
    public static final String LOGOFF_POLICY_URL = text.Strings.concat(getH5StaticUrl(), "/other/logoff-policy");// 注销政策
    public static final String szsmUrl = text.Strings.concat(getH5StaticUrl(), "/other/szsm");
    public static final String reportUsersUrl = text.Strings.concat(getH5KeyUrl(), "/report/report-users"); //举报用户
    /**
     * Same address as reportUsersUrl.
     */
    public static final String REPORT_URL = reportUsersUrl; //举报 (动态: type=2)
    public static final String reportUnionUrl = text.Strings.concat(getH5KeyUrl(), "/report/report-union");//举报公会
    public static final String contactUsUrl = text.Strings.concat(getH5StaticUrl(), "/contact-us");//联系我们
    public static final String systemInventoryUrl = text.Strings.concat(getH5StaticUrl(), "/other/system-inventory-Android");
    public static final String dataSharingUrl = text.Strings.concat(getH5StaticUrl(), "/other/data-sharing");
    public static final String xyzzsczzxUrl = text.Strings.concat(getH5StaticUrl(), "/other/xyzzsczzx");
    public static final String blindBoxRuleUrl = text.Strings.concat(getH5StaticUrl(), "/other/blind-box-rule");//盲盒规则
    /**
     * relationUrl and relationRankingUrl already carry a query string, so any extra parameter must
     * be added with & rather than ?.
     */
    public static final String relationUrl = text.Strings.concat(getH5StaticUrl(), "/other/relation?navType=1");//关系图谱
    public static final String relationRankingUrl = text.Strings.concat(getH5StaticUrl(), "/other/relation-ranking?navType=1");
    public static final String gzsmUrl = text.Strings.concat(getH5StaticUrl(), "/other/gzsm");

    //调色盘
    public static final String tonalityRuleUrl = text.Strings.concat(getH5KeyUrl(), "/tonality2401/rule");//调色盘规则
    public static final String tonalityJackpotUrl = text.Strings.concat(getH5KeyUrl(), "/tonality2401/jackpot"); // 大奖墙
    public static final String tonalityRecordUrl = text.Strings.concat(getH5KeyUrl(), "/tonality2401/record"); // 记录
    public static final String tonalityBillboardUrl = text.Strings.concat(getH5KeyUrl(), "/tonality2401/billboard"); // 排行榜
    /**
     * The string ends in level=, so the level value goes directly after it.
     */
    public static final String tonalityRewardUrl = text.Strings.concat(getH5KeyUrl(), "/tonality2401/reward?level="); // 领取奖励
    public static final String tonalityBoxDebrisUrl = text.Strings.concat(getH5KeyUrl(), "/tonality-box/debris"); // 箱子碎片

    public static final String headlineNewsUrl = text.Strings.concat(getH5KeyUrl(), "/other/headline-news\n");//头条


    //    许愿池
    public static final String rabbitBillboardUrl = text.Strings.concat(getH5KeyUrl(), "/rabbit-wish-box/billboard");//排行榜
    /**
     * Same address as rabbitBillboardUrl.
     */
    public static final String WISH_PAGE = rabbitBillboardUrl; //许愿宝盒的排行榜
    public static final String rabbitJackpotUrl = text.Strings.concat(getH5KeyUrl(), "/rabbit-wish-box/jackpot"); // 大奖墙
    public static final String rabbitRuleUrl = text.Strings.concat(getH5KeyUrl(), "/rabbit-wish-box/rule");//规则
    public static final String rabbitRecordUrl = text.Strings.concat(getH5KeyUrl(), "/rabbit-wish-box/record");//记录


//    捏蛋机

    public static final String eggBillboardUrl = text.Strings.concat(getH5KeyUrl(), "/egg-twisting-machine/billboard");
    public static final String eggJackpotUrl = text.Strings.concat(getH5KeyUrl(), "/egg-twisting-machine/jackpot"); // 大奖墙
    public static final String eggRuleUrl = text.Strings.concat(getH5KeyUrl(), "/egg-twisting-machine/rule");
    public static final String eggRecordUrl = text.Strings.concat(getH5KeyUrl(), "/egg-twisting-machine/record");

}
