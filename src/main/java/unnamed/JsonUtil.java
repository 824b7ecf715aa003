package unnamed;

import com.alibaba.fastjson.JSON;
import com.lantavan.goodname.bean.DictionaryDetails;

/**
 * Turns the server's JSON replies into the app's beans.
 */
public class JsonUtil {
    /** The dictionary entry of a character: the reply is the entry object itself. */
    public static DictionaryDetails parseDictionaryDetails(String json) {
        return JSON.parseObject(json, DictionaryDetails.class);
    }
}
