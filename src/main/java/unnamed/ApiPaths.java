package unnamed;

/**
 * Endpoint paths, indexed as ApiHelper's callers use them.
 */
public class ApiPaths {
    public static final String[] endpoints = {
            "/article",          // 0 article by id (NameFragment)
            "/dictionary/",      // 1 dictionary entry of a character
            "/home/list/",       // 2
            "/name/analysis",    // 3 name analysis, lastname and firstname
            "/parenting/article",// 4 article by id (ItemDetailsActivity)
            "/user/imgcode",     // 5 image code and token
            "/user/login",       // 6
            "/pay/order/",       // 7 signed request
            "/pay/notify",       // 8
            "/pay/query",        // 9
            "/order/submit",     // 10 expert naming order
            "/user/auth/",       // 11 purchase check: phone/channel/imei
    };
}
