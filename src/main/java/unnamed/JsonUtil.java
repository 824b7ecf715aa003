package unnamed;

import com.alibaba.fastjson.JSON;
import com.lantavan.goodname.bean.DictionaryDetails;
import com.lantavan.goodname.bean.ItemData;

/**
 * Parses the server's JSON replies into the app's beans.
 */
public class JsonUtil {

    /** An article object, keys as ItemData's properties. */
    public static ItemData parseItemData(String json) {
        return JSON.parseObject(json, ItemData.class);
    }

    /** The dictionary entry of a character: the reply is the entry object itself. */
    public static DictionaryDetails parseDictionaryDetails(String json) {
        return JSON.parseObject(json, DictionaryDetails.class);
    }
}
