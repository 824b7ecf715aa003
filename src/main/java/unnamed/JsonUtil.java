package unnamed;

import com.alibaba.fastjson.JSON;
import com.lantavan.goodname.bean.ItemData;

/**
 * Parses the server's JSON replies into the app's beans.
 */
public class JsonUtil {

    /** An article object, keys as ItemData's properties. */
    public static ItemData parseItemData(String json) {
        return JSON.parseObject(json, ItemData.class);
    }
}
