package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ApiPaths;

/**
 * Stand-in for the dictionary server, which can't be had here. GET /dictionary/{word} answers the
 * entry of a word of one or two characters from this stub's own small character table, as the bare
 * JSON object of bean.DictionaryDetails (two characters join their fields); a character it does not
 * hold answers 404.
 */
final class Dictionary implements HttpHandler {
    private static final String[] INITIALS = {"zh", "ch", "sh", "b", "p", "m", "f", "d", "t", "n", "l",
            "g", "k", "h", "j", "q", "x", "r", "z", "c", "s", "y", "w"};
    /** 简体|繁体|numbered pinyin|pinyin|strokes|部首|五行|基本解释|详细解释 (HTML). */
    private static final String[] TABLE = {
            "安|安|an1|ān|6|宀|土|平静；稳定；没有危险。|<p>① 安定，安宁：安居乐业。</p><p>② 使安定：安民。</p>",
            "明|明|ming2|míng|8|日|火|亮，清楚；懂得。|<p>① 光亮，与“暗”相对：明亮。</p><p>② 清楚，明白：说明。</p>",
            "华|華|hua2|huá|6|十|水|美丽而有光彩；繁盛。|<p>① 光彩，光辉：华丽。</p><p>② 精华：才华。</p>",
            "文|文|wen2|wén|4|文|水|字，文字；文章；文雅。|<p>① 记录语言的符号：文字。</p><p>② 柔和，不猛烈：文静。</p>",
            "玉|玉|yu4|yù|5|玉|木|温润而有光泽的美石。|<p>① 美石：玉石。</p><p>② 比喻洁白美好：玉洁冰清。</p>",
            "子|子|zi3|zǐ|3|子|水|儿子；人的通称。|<p>① 古代指儿女，现专指儿子：子女。</p><p>② 对人的美称：君子。</p>",
            "嘉|嘉|jia1|jiā|14|口|木|美好；夸奖。|<p>① 美好：嘉宾。</p><p>② 夸奖，赞许：嘉奖。</p>",
            "欣|欣|xin1|xīn|8|欠|木|快乐，喜悦。|<p>① 喜悦：欢欣。</p><p>② 喜爱：欣赏。</p>",
            "宇|宇|yu3|yǔ|6|宀|土|屋檐；房屋；天地四方。|<p>① 房屋：屋宇。</p><p>② 上下四方，所有的空间：宇宙。</p>",
            "浩|浩|hao4|hào|10|氵|水|水势盛大；多。|<p>① 水势盛大：浩荡。</p><p>② 广大，众多：浩如烟海。</p>",
            "思|思|si1|sī|9|心|金|想，考虑；想念。|<p>① 考虑，动脑筋：思考。</p><p>② 想念，挂念：相思。</p>",
            "雨|雨|yu3|yǔ|8|雨|水|从云层中降向地面的水。|<p>① 雨水：下雨。</p><p>② 比喻密集：枪林弹雨。</p>",
            "晨|晨|chen2|chén|11|日|金|清早，太阳出来的时候。|<p>① 早上：清晨。</p><p>② 日出前后的光：晨光。</p>",
            "佳|佳|jia1|jiā|8|亻|木|美，好。|<p>① 美好的：佳音。</p><p>② 美好的人或事物：佳作。</p>",
            "俊|俊|jun4|jùn|9|亻|火|容貌秀美；才智过人。|<p>① 相貌清秀好看：英俊。</p><p>② 才智出众的人：俊杰。</p>",
            "涵|涵|han2|hán|11|氵|水|包容，包含。|<p>① 包含，包容：涵养。</p><p>② 涵洞：桥涵。</p>",
            "琪|琪|qi2|qí|12|王|木|美玉。|<p>① 美玉：琪花瑶草。</p><p>② 比喻珍异美好。</p>",
            "博|博|bo2|bó|12|十|水|大；多，丰富；通晓。|<p>① 多，丰富：博学。</p><p>② 广泛：博览。</p>",
            "怡|怡|yi2|yí|8|忄|火|和悦，愉快。|<p>① 和悦：怡然自得。</p><p>② 使愉快：心旷神怡。</p>",
            "睿|睿|rui4|ruì|14|目|金|通达，看得深远。|<p>① 明智，通达：睿智。</p>",
            "泽|澤|ze2|zé|8|氵|水|水积聚的地方；恩惠。|<p>① 聚水的洼地：沼泽。</p><p>② 恩惠：恩泽。</p>",
            "轩|軒|xuan1|xuān|7|车|土|古代一种有围棚的车；高。|<p>① 有窗的长廊或小屋：轩窗。</p><p>② 高扬：气宇轩昂。</p>",
            "梓|梓|zi3|zǐ|11|木|木|落叶乔木，木材可用。|<p>① 树名：梓树。</p><p>② 故乡的代称：桑梓。</p>",
            "瑞|瑞|rui4|ruì|13|王|金|吉祥，好预兆。|<p>① 吉祥：祥瑞。</p><p>② 古代玉制的信物：瑞玉。</p>",
            "婷|婷|ting2|tíng|12|女|火|美好。|<p>① 姿态美好：娉婷。</p>",
            "诗|詩|shi1|shī|8|讠|金|文学体裁的一种。|<p>① 有节奏、韵律的文学体裁：诗歌。</p><p>② 指《诗经》。</p>",
            "萱|萱|xuan1|xuān|12|艹|木|萱草，多年生草本植物。|<p>① 萱草，古人以为可以使人忘忧：忘忧草。</p><p>② 代称母亲：萱堂。</p>",
            "美|美|mei3|měi|9|羊|水|好看，漂亮；好。|<p>① 好看：美丽。</p><p>② 令人满意的：美满。</p>",
            "乐|樂|le4|lè|5|丿|火|快乐；喜欢。|<p>① 欢喜，快乐：乐趣。</p><p>② 又读 yuè，音乐：乐器。</p>",
            "云|雲|yun2|yún|4|二|水|空中悬浮的水滴、冰晶聚集体。|<p>① 云彩：白云。</p><p>② 说：人云亦云。</p>",
    };

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String word = exchange.getRequestURI().getPath().substring(ApiPaths.endpoints[1].length());
        Map<String, String> entry = new LinkedHashMap<>();
        int count = word.codePointCount(0, word.length());
        for (int i = 0; i < word.length(); i = word.offsetByCodePoints(i, 1)) {
            String row = count > 2 ? null : find(new String(Character.toChars(word.codePointAt(i))));
            if (row == null) {
                StubServer.sendJson(exchange, 404, "{\"msg\":\"未收录\"}");
                return;
            }
            String[] f = row.split("\\|");
            String pinyin = f[2].substring(0, f[2].length() - 1);
            String initial = "";
            for (String s : INITIALS) {
                if (pinyin.startsWith(s)) {
                    initial = s;
                    break;
                }
            }
            join(entry, "hanzi", f[0], "");
            join(entry, "jianti", f[0], "");
            join(entry, "fanti", f[1], "");
            join(entry, "jiantibihuashu", f[4], " ");
            join(entry, "pinyin1", f[2], " ");
            join(entry, "pinyin2", f[3], " ");
            join(entry, "shengmu", initial, " ");
            join(entry, "yunmu", pinyin.substring(initial.length()), " ");
            join(entry, "bushou", f[5], " ");
            join(entry, "wuxingshuxing", f[6], " ");
            join(entry, "jibenjieshi", f[7], "<br>");
            join(entry, "xiangxijieshi", f[8], "");
        }
        if (entry.isEmpty()) {
            StubServer.sendJson(exchange, 404, "{\"msg\":\"未收录\"}");
            return;
        }
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<String, String> e : entry.entrySet()) {
            json.append(json.length() > 1 ? "," : "").append('"').append(e.getKey()).append("\":\"")
                    .append(e.getValue().replace("\"", "\\\"")).append('"');
        }
        StubServer.sendJson(exchange, 200, json.append('}').toString());
    }

    private static String find(String character) {
        for (String row : TABLE) {
            if (row.startsWith(character + "|")) {
                return row;
            }
        }
        return null;
    }

    private static void join(Map<String, String> entry, String key, String value, String separator) {
        String old = entry.get(key);
        entry.put(key, old == null ? value : old + separator + value);
    }
}
