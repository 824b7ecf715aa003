package stub;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's article server (the naming, fortune and parenting articles). GET
 * <endpoint>/<id> answers the article of that id as {"title":…,"body":…}, the body in HTML: a
 * dozen articles are written out below, the other ids of the two series (1001-1073 fortune,
 * 2001-2072 parenting) get a short article made from their series and number. Any other id
 * answers 404.
 */
final class Articles implements HttpHandler {
    private final Map<Integer, String[]> articles = new HashMap<>();

    Articles() {
        add(1001, "宝宝起名的基本原则", "<p>名字要<b>好读、好写、好记</b>。</p><p>先念几遍，再看字义与姓氏是否相配。</p>");
        add(1002, "起名如何避开生僻字", "<p>生僻字难认难写，办证时也可能打不出来。</p><p>选字可先查<b>常用字表</b>。</p>");
        add(1003, "名字的音韵搭配技巧", "<p>平仄相间，读来才有起伏。</p><p>姓与名的声母最好不要相同。</p>");
        add(1004, "叠字名的优点与不足", "<p>叠字名亲切可爱，<i>朗朗上口</i>。</p><p>但重名较多，长大后也可能显得稚气。</p>");
        add(1046, "十二生肖的由来", "<p>十二生肖与十二地支相配，用来纪年。</p><p>子鼠、丑牛、寅虎、卯兔……</p>");
        add(1054, "什么是五行", "<p>五行指<b>金、木、水、火、土</b>。</p><p>五者相生相克，循环往复。</p>");
        add(1062, "十二星座的日期划分", "<p>白羊座从3月21日开始。</p><p>双鱼座到3月20日结束。</p>");
        add(1068, "满月酒的习俗", "<p>孩子满一个月时宴请亲友。</p><p>各地还有剃胎发、送红蛋的风俗。</p>");
        add(2001, "孕早期需要注意什么", "<p>孕早期要<b>补充叶酸</b>，避免劳累。</p><p>用药前先问医生。</p>");
        add(2009, "新生儿脐带护理", "<p>脐带残端要<b>保持干燥</b>。</p><p>每天用碘伏消毒一到两次，一般一两周脱落。</p>");
        add(2010, "新生儿洗澡的步骤", "<p>水温38到40度，先洗脸再洗身体。</p><p>洗完立即擦干保暖。</p>");
        add(2061, "宝宝添加辅食的时间", "<p>一般在<b>六个月</b>左右开始添加辅食。</p><p>从强化铁的米粉开始，一次只加一种新食物。</p>");
    }

    private void add(int id, String title, String body) {
        articles.put(id, new String[]{title, body});
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String rest = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
        String[] article = rest.matches("/\\d{1,9}") ? article(Integer.parseInt(rest.substring(1))) : null;
        if (article == null) {
            StubServer.sendJson(exchange, 404, "{\"msg\":\"文章不存在\"}");
            return;
        }
        JSONObject json = new JSONObject();
        json.put("title", article[0]);
        json.put("body", article[1]);
        StubServer.sendJson(exchange, 200, json.toJSONString());
    }

    private String[] article(int id) {
        String[] article = articles.get(id);
        if (article != null) {
            return article;
        }
        String series;
        int number;
        if (id > 1000 && id <= 1073) {
            series = "命理知识";
            number = id - 1000;
        } else if (id > 2000 && id <= 2072) {
            series = "育儿知识";
            number = id - 2000;
        } else {
            return null;
        }
        return new String[]{series + "第" + number + "篇",
                "<p>这是" + series + "的第" + number + "篇文章。</p><p>编号 " + id + "。</p>"};
    }
}
