package stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ApiPaths;

/**
 * Stand-in for two calls of ChNameDetailsActivity: the secure host's name analysis
 * (ApiPaths.endpoints[3], params lastname and firstname) and the third host's purchase check
 * (ApiPaths.endpoints[11] + phone/channel/imei).
 * <p>
 * The analysis is computed from the request by 五格剖象: the Kangxi strokes of the characters (from
 * the small table below) give 天格, 人格, 地格, 外格 and 总格; the last digit of 天格, 人格 and 地格 gives
 * their element, hence 三才; each grid number (taken back into 1..81) picks its 吉凶 and texts; the
 * characters' elements give 五行象; the grids' and 三才's 吉凶 give the score. A name with a
 * character the table lacks, or that is not one to four Chinese characters a part, gets code 0
 * and a msg.
 * <p>
 * The purchase check answers {"auth":0} unless a test called markPaid for that phone.
 */
final class NameAnalysis {
    private static final String ELEMENTS = "木火土金水";
    /** 吉凶 of the numbers 1 to 81 (81 数理): 吉, 半 (半吉) or 凶. */
    private static final String LUCK = "吉凶吉凶吉吉吉吉凶凶吉凶吉凶吉吉吉吉凶凶吉凶吉吉吉凶半凶吉半吉吉吉凶吉半吉半吉半"
            + "吉半半凶吉凶吉吉半半半吉半凶半凶吉半凶凶吉凶吉凶吉凶吉吉凶凶半凶半凶半凶半半凶凶吉";
    private static final String[] INITIALS = {"zh", "ch", "sh", "b", "p", "m", "f", "d", "t", "n",
            "l", "g", "k", "h", "j", "q", "x", "r", "z", "c", "s", "y", "w"};
    private static final String TONED = "āáǎàēéěèīíǐìōóǒòūúǔùǖǘǚǜ";
    /** 简体 and 繁体, 简体笔画数, 康熙笔画数, 拼音, 部首, 五行, 五笔, 基本解释. */
    private static final String[] CHARACTERS = {
            "王王|4|4|wáng|王|土|gggg|君主，帝王；大，首领；姓。",
            "李李|7|7|lǐ|木|火|sbf|李树，落叶乔木，果实可食；姓。",
            "张張|7|11|zhāng|弓|火|xtay|展开，张开；量词；姓。",
            "刘劉|6|15|liú|刂|火|yjh|古代兵器名；杀戮；姓。",
            "陈陳|7|16|chén|阝|火|baiy|陈列，陈述；旧的；姓。",
            "杨楊|7|13|yáng|木|木|snrt|杨树，落叶乔木；姓。",
            "黄黃|11|12|huáng|黄|土|amwu|黄色；指黄河；姓。",
            "赵趙|9|14|zhào|走|火|fhqi|周代诸侯国名；姓。",
            "吴吳|7|7|wú|口|木|kgdu|周代诸侯国名；姓。",
            "周周|8|8|zhōu|口|金|mfkd|周到，完备；环绕；朝代名；姓。",
            "徐徐|10|10|xú|彳|金|twty|缓慢，从容；姓。",
            "孙孫|6|10|sūn|子|金|biy|儿子的子女；姓。",
            "马馬|3|10|mǎ|马|水|cnng|家畜名，善奔跑；姓。",
            "朱朱|6|6|zhū|木|木|rii|大红色；姓。",
            "胡胡|9|11|hú|月|土|deg|古代对北方民族的称呼；姓。",
            "郭郭|10|15|guō|阝|木|ybbh|外城；姓。",
            "何何|7|7|hé|亻|水|wskg|疑问代词，什么；姓。",
            "高高|10|10|gāo|高|木|ymkf|由下到上距离大；等级在上；姓。",
            "林林|8|8|lín|木|木|ssy|成片的树木；聚集在一起的人或事物；姓。",
            "罗羅|8|20|luó|罒|火|lqu|捕鸟的网；张网捕鸟；姓。",
            "郑鄭|8|19|zhèng|阝|火|udbh|郑重；周代诸侯国名；姓。",
            "梁梁|11|11|liáng|木|火|ivws|桥梁；屋梁；姓。",
            "谢謝|12|17|xiè|讠|金|ytmf|表示感谢；凋落；姓。",
            "宋宋|7|7|sòng|宀|金|psu|朝代名；姓。",
            "唐唐|10|10|táng|广|火|yvhk|朝代名；夸大；姓。",
            "许許|6|11|xǔ|讠|木|ytfh|允许，应许；或许；姓。",
            "韩韓|12|17|hán|韦|水|fjfh|周代诸侯国名；姓。",
            "田田|5|5|tián|田|火|llll|种植作物的土地；姓。",
            "董董|12|15|dǒng|艹|木|atgf|监督管理；姓。",
            "叶葉|5|15|yè|口|木|kfh|植物的营养器官，多为片状；姓。",
            "程程|12|12|chéng|禾|火|tkgg|规矩，法式；路途；姓。",
            "苏蘇|7|22|sū|艹|木|alwu|植物名，紫苏；苏醒；姓。",
            "任任|6|6|rèn|亻|金|wtfg|信任；担任；姓。",
            "钟鍾|9|17|zhōng|钅|金|qkhh|酒器；集中；姓。",
            "姜姜|9|9|jiāng|女|木|ugvf|姓。",
            "陆陸|7|16|lù|阝|火|bfmh|陆地；姓。",
            "金金|8|8|jīn|金|金|qqqq|金属；钱；姓。",
            "石石|5|5|shí|石|金|dgtg|岩石；姓。",
            "方方|4|4|fāng|方|水|yygn|四边形；方向；方法；姓。",
            "白白|5|5|bái|白|水|rrrr|白色；明亮；姓。",
            "江江|6|7|jiāng|氵|水|iag|大河；长江；姓。",
            "欧歐|8|15|ōu|欠|土|aqqw|姓；欧洲的简称。",
            "阳陽|6|17|yáng|阝|土|bjg|太阳；明亮；山的南面。",
            "司司|5|5|sī|口|金|ngkd|主管；官署；姓。",
            "上上|3|3|shàng|一|金|hhgg|位置在高处；上等。",
            "官官|8|8|guān|宀|木|pnhn|官吏；公家的。",
            "诸諸|10|16|zhū|讠|金|yftj|众，各；姓。",
            "葛葛|12|15|gé|艹|木|ajqn|多年生草本植物；姓。",
            "东東|5|8|dōng|一|木|aii|东方；主人；姓。",
            "小小|3|3|xiǎo|小|金|ihty|面积、数量等不大；年纪幼。",
            "明明|8|8|míng|日|火|jeg|亮，光明；明白；聪明。",
            "娜娜|9|10|nà|女|火|vvfb|柔美的样子，婀娜。",
            "伟偉|6|11|wěi|亻|土|wfnh|高大；卓越。",
            "芳芳|7|10|fāng|艹|木|ayb|花草的香气；美好的。",
            "丽麗|7|19|lì|一|火|gmyy|美丽，好看。",
            "强強|12|11|qiáng|弓|木|xkjy|健壮，有力；坚强。",
            "磊磊|15|15|lěi|石|土|dddf|石头众多；心地光明。",
            "军軍|6|9|jūn|冖|木|plj|军队；武装力量。",
            "洋洋|9|10|yáng|氵|水|iudh|海洋；盛大，众多。",
            "勇勇|9|9|yǒng|力|土|celb|有胆量，勇敢。",
            "杰傑|8|12|jié|木|木|sou|才能出众的人；杰出。",
            "涛濤|10|18|tāo|氵|水|idtf|大波浪。",
            "超超|12|12|chāo|走|金|fhvk|越过；高出；超出寻常。",
            "霞霞|17|17|xiá|雨|水|fnhc|日出日落时天空的彩云。",
            "平平|5|5|píng|干|水|guhk|平坦；安定；公平。",
            "刚剛|6|10|gāng|刂|金|mqjh|坚硬；刚强。",
            "文文|4|4|wén|文|水|yygy|文字；文章；文雅。",
            "华華|6|14|huá|十|水|wxfj|光彩，光辉；繁盛；中华。",
            "慧慧|15|15|huì|心|水|dhdn|聪明，有才智。",
            "静靜|14|16|jìng|青|金|geqh|安定，没有声响。",
            "婷婷|12|12|tíng|女|火|vyps|美好的样子。",
            "敏敏|11|11|mǐn|攵|水|txgt|反应快；聪明。",
            "晨晨|11|11|chén|日|金|jdfe|清早。",
            "宇宇|6|6|yǔ|宀|土|pgfj|房屋；天地四方，宇宙。",
            "浩浩|10|11|hào|氵|水|itfk|水势盛大；广大，众多。",
            "轩軒|7|10|xuān|车|土|lfh|古代有围棚的车；高。",
            "子子|3|3|zǐ|子|水|bbbb|儿女；对人的尊称。",
            "涵涵|11|12|hán|氵|水|ibib|包容，包含；涵养。",
            "欣欣|8|8|xīn|欠|木|rqwy|喜悦，快乐。",
            "怡怡|8|9|yí|忄|土|nckg|和悦，愉快。",
            "梓梓|11|11|zǐ|木|木|suh|梓树；故乡。",
            "萱萱|12|15|xuān|艹|木|apgg|萱草，古人以为可以忘忧。",
            "一一|1|1|yī|一|土|ggll|最小的正整数；全，满；专一。",
            "诺諾|10|15|nuò|讠|火|yadk|应答之声；允许，诺言。",
            "雨雨|8|8|yǔ|雨|水|fghy|从云层中降落的水滴。",
            "思思|9|9|sī|心|金|lnu|想，考虑；思念。",
            "嘉嘉|14|14|jiā|口|木|fkuk|美好；夸奖。",
            "博博|12|12|bó|十|水|fgef|大，广；通晓。",
            "俊俊|9|9|jùn|亻|火|wcwt|容貌美好；才智出众。",
            "佳佳|8|8|jiā|亻|木|wffg|美好的。",
            "琪琪|12|13|qí|王|木|gadw|美玉。",
            "然然|12|12|rán|灬|金|qdou|对，是；如此。",
            "天天|4|4|tiān|大|火|gdi|天空；自然的。",
            "乐樂|5|15|lè|丿|火|qii|快乐，喜悦。",
            "安安|6|6|ān|宀|土|pvf|平安，安定。",
            "宁寧|5|14|níng|宀|火|psj|安宁，平静。",
            "心心|4|4|xīn|心|金|nyny|心脏；思想，感情。",
            "月月|4|4|yuè|月|木|eeee|月亮；月份。",
            "清清|11|12|qīng|氵|水|igeg|纯净透明；清白；安静。",
            "晓曉|10|16|xiǎo|日|火|jatq|天明；知道，懂得。",
            "雪雪|11|11|xuě|雨|水|fvf|空中降落的白色结晶。",
            "英英|8|11|yīng|艹|木|amdu|花；才能出众的人。",
            "红紅|6|9|hóng|纟|水|xag|红色；象征喜庆。",
            "玉玉|5|5|yù|玉|木|gyi|温润而有光泽的美石。",
            "建建|8|8|jiàn|廴|木|vfhp|建立，设立。",
            "国國|8|11|guó|囗|木|lgyi|国家。",
            "志志|7|7|zhì|心|火|fnu|志向，意志。",
            "海海|10|11|hǎi|氵|水|itxu|大洋靠近陆地的部分；比喻数量多。",
            "鑫鑫|24|24|xīn|金|金|qqqf|财富兴盛。",
            "鹏鵬|13|19|péng|鸟|水|eeqg|传说中最大的鸟。",
            "雅雅|12|12|yǎ|隹|木|ahty|正规的；高尚，不粗俗。",
            "琳琳|12|13|lín|王|木|gssy|美玉。",
            "瑶瑤|14|15|yáo|王|火|germ|美玉；美好。",
            "泽澤|8|17|zé|氵|水|icfh|水聚集的地方；恩惠。",
    };
    /** 姓, 姓氏起源, 聚集地, 历史名人. */
    private static final String[] SURNAMES = {
            "王|源出多支：一出姬姓，周灵王太子晋之后，因出身王族而称王氏；一出子姓，商代王子比干之后。|太原、琅琊|王羲之、王维、王安石、王守仁",
            "李|出自嬴姓，皋陶任大理（掌刑狱之官），子孙以官为氏称理氏，后改为李氏。|陇西、赵郡|李白、李世民、李清照、李时珍",
            "张|出自姬姓，相传黄帝之孙挥发明弓箭，被封为弓正，赐姓张。|清河、南阳|张良、张衡、张仲景、张骞",
            "刘|出自祁姓，帝尧后裔刘累之后；汉代为国姓，人口繁盛。|彭城、中山|刘邦、刘备、刘禹锡、刘勰",
            "陈|出自妫姓，舜的后裔胡公满受封于陈国，子孙以国为氏。|颍川|陈胜、陈寿、陈子昂",
            "杨|出自姬姓，周宣王之子尚父受封于杨，后人以国为氏。|弘农|杨坚、杨万里、杨业",
            "黄|出自嬴姓，伯益之后受封于黄国，黄国为楚所灭，子孙以国为氏。|江夏|黄庭坚、黄宗羲、黄道婆",
            "赵|出自嬴姓，造父善御，周穆王封其于赵城，后人以邑为氏。|天水|赵匡胤、赵孟頫、赵云",
            "吴|出自姬姓，周太王之子泰伯奔荆蛮，建立吴国，子孙以国为氏。|延陵、渤海|吴道子、吴承恩、吴敬梓",
            "周|出自姬姓，周平王少子烈封于汝川，人称周家，后以周为氏。|汝南|周瑜、周敦颐、周邦彦",
            "林|出自子姓，比干之子坚生于长林之中，周武王赐姓林。|西河、济南|林逋、林则徐",
            "欧阳|出自姒姓，越王无疆之子蹄受封于欧余山之阳，子孙以欧阳为氏。|渤海|欧阳询、欧阳修",
            "司马|以官职为氏，西周程伯休父任司马，其后人以官名为氏。|河内|司马迁、司马相如、司马光",
            "诸葛|出自葛姓，葛氏由诸县迁居阳都，当地已有葛姓，人称诸葛，遂为复姓。|琅琊|诸葛亮、诸葛瑾",
    };
    /** By element: 含义 and the 性格 it lends to 人格. */
    private static final String[] ELEMENT_TEXT = {
            "木主仁，生发向上，温和正直。", "火主礼，热情积极，光明进取。", "土主信，厚重稳健，诚实守信。",
            "金主义，刚毅果断，重情重义。", "水主智，聪慧灵活，善于变通。"};
    private static final String[] TRAITS = {
            "性格温和正直，富有同情心。", "性格热情开朗，积极进取，略显急躁。", "性格稳重踏实，诚实守信。",
            "性格刚毅果断，重义气。", "性格聪慧灵活，善于变通。"};
    /** By 吉凶 class (吉, 半吉, 凶): 解释二, 基业, 家庭, 健康, 数理暗示. */
    private static final String[][] CLASS_TEXT = {
            {"数理吉祥，诸事顺遂，易得助力而成功。", "根基稳固，事业可成。", "家庭和睦，亲人相助。",
                    "身体康健，精力充沛。", "暗示意志坚定，得人相助，有发展之象。"},
            {"数理吉凶参半，须努力进取方能有成。", "基业平平，守成为宜。", "家庭尚和，偶有分歧。",
                    "体质中等，注意调养。", "暗示成败参半，宜把握时机。"},
            {"数理欠佳，多有波折，宜谨慎行事、稳中求进。", "基业易动摇，宜多积累。", "家缘较薄，宜多沟通体谅。",
                    "宜防劳累，注意作息。", "暗示多有阻滞，需防意外与挫折。"}};
    /** 解释三 of 天格, 人格, 地格. */
    private static final String[] GRID_ROLE = {
            "天格是先祖留下的数，对人生影响较小，主要与人格配合看成功运。",
            "人格又称主运，是姓名的中心，影响一生的命运与性格。",
            "地格又称前运，主管青少年时期的运势与基础。"};
    /** By 三才 points 0 to 4 (each of 天-人 and 人-地: 相生 2, 比和 1, 相克 0). */
    private static final String[] SANCAI_LUCK = {"大凶", "凶", "半吉", "吉", "大吉"};
    private static final String[] SANCAI_SUMMARY = {
            "三才相克，运势多有起伏，宜谨慎行事、修身养性。",
            "三才配置欠佳，易遇阻碍，须加倍努力方能有成。",
            "三才吉凶参半，成功与基础难以兼顾，宜稳扎稳打。",
            "三才配置良好，虽有小处不足，整体顺畅，努力可成。",
            "三才相生，天地人气相通，成功顺利，基础稳固，可望名利双收。"};
    /** By the points of one pair (相克 0, 比和 1, 相生 2). */
    private static final String[] SUCCESS = {"天格与人格相克，成功运受阻，须经磨炼方有所成。",
            "天格与人格比和，成功运平稳，凭自身努力可成。", "天格与人格相生，成功运顺畅，易得长辈提携。"};
    private static final String[] CAREER = {"事业多有波折，宜坚持。", "事业平稳推进。", "事业发展顺利，易有建树。"};
    private static final String[] BASE = {"人格与地格相克，基础不稳，易生变动。", "人格与地格比和，基础尚稳。",
            "人格与地格相生，基础稳固，境遇安定。"};
    private static final String[] FAMILY = {"家庭易生分歧，宜互相体谅。", "家庭平顺。", "家庭和睦，得家人助力。"};
    private static final String[] SOCIAL = {"人格与外格相克，人际关系需多经营。", "人格与外格比和，人际关系平和。",
            "人格与外格相生，人缘佳，易得朋友帮助。"};

    private final Map<Character, String[]> characters = new HashMap<>();
    private final Map<String, String[]> surnames = new HashMap<>();
    private final Set<String> paidPhones = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    NameAnalysis() {
        for (String row : CHARACTERS) {
            characters.put(row.charAt(0), row.split("\\|"));
        }
        for (String row : SURNAMES) {
            String[] fields = row.split("\\|");
            surnames.put(fields[0], fields);
        }
    }

    void markPaid(String phone) {
        paidPhones.add(phone);
    }

    /** {"auth":1} for a phone marked paid, else {"auth":0}. */
    void auth(HttpExchange exchange) throws IOException {
        String rest = exchange.getRequestURI().getPath().substring(ApiPaths.endpoints[11].length());
        JSONObject reply = new JSONObject();
        reply.put("auth", paidPhones.contains(rest.split("/")[0]) ? 1 : 0);
        StubServer.sendJson(exchange, 200, reply.toJSONString());
    }

    /** {"code":1,"data":{...}} with the analysis, or {"code":0,"msg":...}. */
    void analysis(HttpExchange exchange) throws IOException {
        Map<String, String> params = StubServer.params(exchange);
        String lastname = params.get("lastname");
        String firstname = params.get("firstname");
        JSONObject reply = new JSONObject(true);
        String error = check(lastname, firstname);
        if (error != null) {
            reply.put("code", 0);
            reply.put("msg", error);
        } else {
            reply.put("code", 1);
            reply.put("data", analyse(lastname, firstname));
        }
        StubServer.sendJson(exchange, 200, reply.toJSONString());
    }

    private String check(String lastname, String firstname) {
        if (lastname == null || firstname == null || !lastname.matches("[\\u4E00-\\u9FA5]{1,4}")
                || !firstname.matches("[\\u4E00-\\u9FA5]{1,4}")) {
            return "姓和名须各为一到四个汉字";
        }
        for (char c : (lastname + firstname).toCharArray()) {
            if (!characters.containsKey(c)) {
                return "字库暂未收录“" + c + "”字";
            }
        }
        return null;
    }

    private JSONObject analyse(String lastname, String firstname) {
        int[] last = strokes(lastname);
        int[] first = strokes(firstname);
        int tian = sum(last) + (last.length == 1 ? 1 : 0);
        int di = sum(first) + (first.length == 1 ? 1 : 0);
        int ren = last[last.length - 1] + first[0];
        int zong = sum(last) + sum(first);
        int wai = tian + di - ren;
        String sancai = "" + ELEMENTS.charAt(element(tian)) + ELEMENTS.charAt(element(ren))
                + ELEMENTS.charAt(element(di));
        int upper = points(element(tian), element(ren));
        int lower = points(element(ren), element(di));

        JSONObject data = new JSONObject(true);
        data.put("names", lastname + firstname);
        data.put("name_score", score(tian, ren, di, wai, zong, upper + lower));
        data.put("tiange", tian);
        data.put("renge", ren);
        data.put("dige", di);
        data.put("waige", wai);
        data.put("zongge", zong);
        data.put("sancai", sancai);
        data.put("tiange_info", gridInfo("天格", 0, tian));
        data.put("renge_info", gridInfo("人格", 1, ren));
        data.put("dige_info", gridInfo("地格", 2, di));
        data.put("sancai_info", sancaiInfo(sancai, tian, ren, di, wai, upper, lower));
        data.put("wuxingxiang", wuxing(lastname + firstname, element(ren)));
        JSONArray names = new JSONArray();
        for (char c : (lastname + firstname).toCharArray()) {
            names.add(nameInfo(characters.get(c)));
        }
        data.put("names_info", names);
        String[] surname = surnames.get(lastname);
        if (surname != null) {
            JSONObject info = new JSONObject(true);
            info.put("姓", surname[0]);
            info.put("姓氏起源", surname[1]);
            info.put("聚集地", surname[2]);
            info.put("历史名人", surname[3]);
            data.put("lastname_info", info);
        }
        return data;
    }

    /**
     * Out of 100: 天格 5, 人格 25, 地格 20, 外格 10, 总格 20 and 三才 20, each earned in full when
     * 吉, 0.7 when 半吉, 0.4 when 凶; 三才 earns 0.4 + 0.15 a point. One decimal.
     */
    private static float score(int tian, int ren, int di, int wai, int zong, int sancaiPoints) {
        double score = 5 * weight(tian) + 25 * weight(ren) + 20 * weight(di) + 10 * weight(wai)
                + 20 * weight(zong) + 20 * (0.4 + 0.15 * sancaiPoints);
        return Math.round(score * 10) / 10f;
    }

    private static double weight(int number) {
        return new double[]{1, 0.7, 0.4}[luckClass(number)];
    }

    private JSONObject gridInfo(String grid, int role, int number) {
        int cls = luckClass(number);
        int element = element(number);
        JSONObject info = new JSONObject(true);
        info.put("吉凶", luck(number));
        info.put("解释一", grid + number + "，数理属" + ELEMENTS.charAt(element) + "，为" + luck(number) + "之数。");
        info.put("解释二", CLASS_TEXT[cls][0]);
        info.put("解释三", GRID_ROLE[role]);
        info.put("基业", CLASS_TEXT[cls][1]);
        info.put("家庭", CLASS_TEXT[cls][2]);
        info.put("健康", CLASS_TEXT[cls][3]);
        info.put("含义", number + "数属" + ELEMENTS.charAt(element) + "。" + ELEMENT_TEXT[element]);
        info.put("数理暗示", number + "数" + luck(number) + "：" + CLASS_TEXT[cls][4]);
        return info;
    }

    private JSONObject sancaiInfo(String sancai, int tian, int ren, int di, int wai, int upper, int lower) {
        int points = upper + lower;
        int cls = points >= 3 ? 0 : points == 2 ? 1 : 2;
        JSONObject info = new JSONObject(true);
        info.put("三才", sancai);
        info.put("吉凶", SANCAI_LUCK[points]);
        info.put("解释一", "天格" + tian + "属" + sancai.charAt(0) + "，人格" + ren + "属" + sancai.charAt(1)
                + "，地格" + di + "属" + sancai.charAt(2) + "，三才配置为" + sancai + "。");
        info.put("解释二", "天格与人格" + relation(element(tian), element(ren)) + "，人格与地格"
                + relation(element(ren), element(di)) + "。");
        info.put("解释三", SANCAI_SUMMARY[points]);
        info.put("总论", SANCAI_SUMMARY[points] + "<br />" + SUCCESS[upper] + BASE[lower]);
        info.put("事业", CAREER[upper]);
        info.put("家庭", FAMILY[lower]);
        info.put("健康", CLASS_TEXT[cls][3]);
        info.put("基业", BASE[lower]);
        info.put("含义", "人格属" + sancai.charAt(1) + "。" + ELEMENT_TEXT[element(ren)]);
        info.put("数理暗示", "天" + tian + "人" + ren + "地" + di + "，三才" + sancai + SANCAI_LUCK[points] + "。");
        info.put("对基础运的影响", BASE[lower]);
        info.put("对成功运的影响", SUCCESS[upper]);
        info.put("对人际关系的影响", SOCIAL[points(element(ren), element(wai))]);
        info.put("对性格的影响", TRAITS[element(ren)]);
        return info;
    }

    /** 五行象: the elements of the name's characters, their balance and how they follow each other. */
    private JSONObject wuxing(String name, int renElement) {
        int[] counts = new int[5];
        int clashes = 0;
        int previous = -1;
        StringBuilder chars = new StringBuilder("姓名用字五行：");
        for (char c : name.toCharArray()) {
            String element = characters.get(c)[5];
            int e = ELEMENTS.indexOf(element);
            counts[e]++;
            if (previous >= 0 && points(previous, e) == 0) {
                clashes++;
            }
            previous = e;
            chars.append(c).append('(').append(element).append(')');
        }
        StringBuilder tally = new StringBuilder();
        StringBuilder missing = new StringBuilder();
        int most = 0;
        for (int e : new int[]{3, 0, 4, 1, 2}) {
            tally.append(ELEMENTS.charAt(e)).append(counts[e]).append(e == 2 ? "。" : "，");
            if (counts[e] == 0) {
                missing.append(missing.length() == 0 ? "" : "、").append(ELEMENTS.charAt(e));
            }
            if (counts[e] > counts[most]) {
                most = e;
            }
        }
        int last = ELEMENTS.indexOf(characters.get(name.charAt(name.length() - 1))[5]);
        int cls = Math.min(clashes, 2);
        JSONObject info = new JSONObject(true);
        info.put("吉凶", new String[]{"吉", "半吉", "凶"}[cls]);
        info.put("解释一", chars.append("。").toString());
        info.put("解释二", tally.toString());
        info.put("解释三", missing.length() == 0 ? "五行俱全。" : "五行缺" + missing + "。");
        info.put("基业", CLASS_TEXT[cls][1]);
        info.put("家庭", CLASS_TEXT[cls][2]);
        info.put("健康", CLASS_TEXT[cls][3]);
        info.put("含义", "用字以" + ELEMENTS.charAt(most) + "为主。" + ELEMENT_TEXT[most]);
        info.put("数理暗示", "名末字属" + ELEMENTS.charAt(last) + "，与人格" + relation(last, renElement)
                + "；用字相邻相克" + clashes + "处。" + CLASS_TEXT[cls][4]);
        return info;
    }

    private static JSONObject nameInfo(String[] row) {
        String pinyin = row[3];
        StringBuilder plain = new StringBuilder();
        int tone = 5;
        for (char c : pinyin.toCharArray()) {
            int i = TONED.indexOf(c);
            if (i < 0) {
                plain.append(c);
            } else {
                plain.append(i < 20 ? "aeiou".charAt(i / 4) : 'ü');
                tone = i % 4 + 1;
            }
        }
        String initial = "";
        for (String candidate : INITIALS) {
            if (plain.indexOf(candidate) == 0) {
                initial = candidate;
                break;
            }
        }
        char c = row[0].charAt(0);
        JSONObject info = new JSONObject(true);
        info.put("汉字", String.valueOf(c));
        info.put("简体", String.valueOf(c));
        info.put("繁体", row[0].substring(1));
        info.put("简体笔画数", row[1]);
        info.put("康熙笔画数", row[2]);
        info.put("拼音1", pinyin);
        info.put("拼音2", plain.toString() + tone);
        info.put("声母", initial);
        info.put("韵母", plain.substring(initial.length()));
        info.put("部首", row[4]);
        info.put("五行属性", row[5]);
        info.put("五笔", row[6]);
        info.put("基本解释", row[7]);
        info.put("详细解释", c + "，" + row[4] + "部，简体" + row[1] + "画，康熙" + row[2] + "画，五行属" + row[5]
                + "。<br />" + row[7]);
        info.put("code", String.format("%04X", (int) c));
        return info;
    }

    private int[] strokes(String part) {
        int[] strokes = new int[part.length()];
        for (int i = 0; i < strokes.length; i++) {
            strokes[i] = Integer.parseInt(characters.get(part.charAt(i))[2]);
        }
        return strokes;
    }

    private static int sum(int[] values) {
        int sum = 0;
        for (int value : values) {
            sum += value;
        }
        return sum;
    }

    /** The element of a grid number by its last digit: 1, 2 木; 3, 4 火; 5, 6 土; 7, 8 金; 9, 0 水. */
    private static int element(int number) {
        return (number % 10 + 9) % 10 / 2;
    }

    /** 81 数理 repeat past 81: 82 reads as 2. */
    private static String luck(int number) {
        char c = LUCK.charAt((number - 1) % 80);
        return c == '半' ? "半吉" : String.valueOf(c);
    }

    private static int luckClass(int number) {
        return "吉半凶".indexOf(LUCK.charAt((number - 1) % 80));
    }

    /** 相生 either way 2, 比和 1, 相克 0. */
    private static int points(int a, int b) {
        return a == b ? 1 : (a + 1) % 5 == b || (b + 1) % 5 == a ? 2 : 0;
    }

    private static String relation(int a, int b) {
        if (a == b) {
            return "同属" + ELEMENTS.charAt(a) + "，比和";
        }
        char x = ELEMENTS.charAt(a);
        char y = ELEMENTS.charAt(b);
        if ((a + 1) % 5 == b) {
            return "相生（" + x + "生" + y + "）";
        }
        if ((b + 1) % 5 == a) {
            return "相生（" + y + "生" + x + "）";
        }
        return (a + 2) % 5 == b ? "相克（" + x + "克" + y + "）" : "相克（" + y + "克" + x + "）";
    }
}
