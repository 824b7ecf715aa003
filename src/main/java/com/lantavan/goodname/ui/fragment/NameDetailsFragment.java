/*
 * Shows one tab of a Chinese name's details inside a scrolling page. The fragment reads a
 * serialized CNNameDetails, a tab index and a header height from its arguments, then fills the
 * content LinearLayout with one titled section built in code. Tab 0 lists per-character data from
 * the names list, tab 1 lists the scoring fields, and tab 2 shows radical advice chosen by the
 * zodiac sign string. Each builder empties the container first, so running setupContent again
 * replaces the section instead of appending. After building, scroll changes are forwarded to the
 * host activity.
 */
package com.lantavan.goodname.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.CNNameDetails;
import com.lantavan.goodname.bean.NameInfo;
import com.lantavan.goodname.bean.ScoreInfo;
import com.lantavan.goodname.ui.activity.ChNameDetailsActivity;
import com.lantavan.goodname.widget.MyScrollView;

import java.util.List;

import unnamed.AppConfig;
import unnamed.DensityUtils;

public class NameDetailsFragment extends BaseFragment {
    /**
     * Section headings looked up by index in createSectionView; addNamesInfo passes 0,
     * addScoreView passes 2, and the zodiac section passes -1 and supplies its own title instead.
     */
    private String[] sectionTitles = {"单字解释结构体", "名字总评", "五行分析", "用神分析"};
    private Context context;
    @BindView(R.id.content)
    LinearLayout content;
    /**
     * Tab to render, from the "index" argument; any value other than 0, 1 or 2 builds no section
     * and leaves the container as inflated.
     */
    private int tabIndex;
    @BindView(R.id.head)
    LinearLayout mHead;
    @BindView(R.id.scroll_view)
    MyScrollView mScrollView;
    private CNNameDetails nameDetails;
    /**
     * Value of the "height" argument, assigned as the head view's layout height, which Android
     * reads in pixels; it is 0 when the argument is absent, which collapses the head.
     */
    private int headHeight;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.name_details_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before setupContent, which reads mHead, content and mScrollView.
        ButterKnife.bind(this, view);
        context = getContext();

        Bundle bundle = getArguments();
        // Without arguments nothing is built and the listener is never attached.
        if (bundle != null) {
            nameDetails = (CNNameDetails) bundle.getSerializable("arguments");
            tabIndex = bundle.getInt("index", 0);
            headHeight = bundle.getInt("height", 0);

            // Every tab, including tabs 0 and 2, is built only when the scoring object is present,
            // not just the score tab.
            if (nameDetails != null && nameDetails.getWuxingxiang() != null)
                setupContent();
        }
    }

    private void setupContent() {
        ViewGroup.LayoutParams headParam = mHead.getLayoutParams();
        headParam.height = headHeight;
        mHead.setLayoutParams(headParam);

        switch (tabIndex) {
            case 0:
                addNamesInfo();
                break;
            case 1:
                addScoreView();
                break;
            case 2:
                addShuxiangView();
                break;
        }

        // Requires the host activity to be a ChNameDetailsActivity; any other host makes this cast
        // throw ClassCastException. The listener is attached on every tab, even when the switch
        // built nothing.
        mScrollView.setOnScrollChangedListener((ChNameDetailsActivity) getActivity());
    }

    private void addNamesInfo() {
        content.removeAllViews();
        StringBuilder builder = new StringBuilder();
        List<NameInfo> infos = nameDetails.getNames_info();
        if (infos != null) {
            for (NameInfo info : infos) {
                // Stops at the first null entry, so any entries after it are skipped even if they
                // are non-null.
                if (info == null)
                    break;
                // Each character adds fourteen label lines, each ending in a newline, so the
                // finished body has one trailing newline, which is trimmed below.
                builder.append("汉字：").append(info.get汉字()).append("\n");
                builder.append("简体：").append(info.get简体()).append("\n");
                builder.append("繁体：").append(info.get繁体()).append("\n");
                builder.append("简体笔画数：").append(info.get简体笔画数()).append("\n");
                builder.append("康熙笔画数：").append(info.get康熙笔画数()).append("\n");
                builder.append("拼音1：").append(info.get拼音1()).append("\n");
                builder.append("拼音2：").append(info.get拼音2()).append("\n");
                builder.append("声母：").append(info.get声母()).append("\n");
                builder.append("韵母：").append(info.get韵母()).append("\n");
                builder.append("部首：").append(info.get部首()).append("\n");
                builder.append("五行属性：").append(info.get五行属性()).append("\n");
                builder.append("五笔：").append(info.get五笔()).append("\n");
                builder.append("基本解释：").append(info.get基本解释()).append("\n");
                builder.append("详细解释：").append(info.get详细解释()).append("\n");
            }

            //去掉最后一个换行
            if (builder.length() > 0)
                builder.delete(builder.length() - "\n".length(), builder.length());

            // The section is added even when the list is empty, showing the heading over an empty
            // body.
            View contentView = createSectionView(0, builder.toString(), "");
            content.addView(contentView);

            // A 10 dp blank view after the section adds space below it; only this tab adds it.
            View spaceLine = new View(context);
            ViewGroup.LayoutParams spaceParam = new
                    ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dpToPx(10));
            spaceLine.setLayoutParams(spaceParam);
            content.addView(spaceLine);
        }
    }

    private void addScoreView() {
        content.removeAllViews();
        StringBuilder builder = new StringBuilder();
        ScoreInfo scoreInfo = nameDetails.getWuxingxiang();
        if (scoreInfo != null) {
            builder.append("吉凶：").append(scoreInfo.get吉凶()).append("\n");
            builder.append("解释一：").append(scoreInfo.get解释一()).append("\n");
            builder.append("解释二：").append(scoreInfo.get解释二()).append("\n");
            builder.append("解释三：").append(scoreInfo.get解释三()).append("\n");
            builder.append("基业：").append(scoreInfo.get基业()).append("\n");
            builder.append("家庭：").append(scoreInfo.get家庭()).append("\n");
            builder.append("含义：").append(scoreInfo.get含义()).append("\n");
            builder.append("健康：").append(scoreInfo.get健康()).append("\n");
            // The last field gets no newline, so no trimming is needed here.
            builder.append("数理暗示：").append(scoreInfo.get数理暗示());

            // Index 2 selects the third entry of sectionTitles as the heading.
            View contentView = createSectionView(2, builder.toString(), "");
            content.addView(contentView);
        }
    }

    private void addShuxiangView() {
        String line1;
        String line2;
        String shuxiang = nameDetails.getShuxiang();
        // Signs are matched by exact string equality; an unmatched sign falls through to the empty
        // lines below, so the body becomes just a single newline.
        if (shuxiang.equals("鼠")) {
            line1 = "（1）起名宜有：宀、米、豆、鱼、艹、金、玉、人、木、月、田、钅、亻等部首为吉。";
            line2 = "（2）起名忌有：山、刀、力、弓、土、穴、心、石、皮、氵、马、酉、才、火、车、水等部首。";
        } else if (shuxiang.equals("牛")) {
            line1 = "（1）起名宜有：水、艹、豆、米、金、玉、宀、人、木、氵、钅、亻等部首为吉。";
            line2 = "（2）起名忌有：月、火、田、车、马、石、血、纟、刀、几等部首。";
        } else if (shuxiang.equals("虎")) {
            line1 = "（1）起名宜有：山、玉、金、木、示、水、月、犭、马、氵、钅等部首为吉。";
            line2 = "（2）起名忌有：日、火、田、口、几、纟、石、刀、血、弓、父、足等部首。";
        } else if (shuxiang.equals("龙")) {
            line1 = "（1）起名宜有：水、金、玉、白、赤、月、鱼、酉、人、氵、钅、亻等部首为吉。";
            line2 = "（2）起名忌有：土、田、木、禾、示、心、日、石、艹、力、刀、纟、犭、火等部首。";
        } else if (shuxiang.equals("兔")) {
            line1 = "（1）起名宜有：月、艹、山、田、人、禾、木、宀、金、白、玉、豆、钅、亻等部首为吉。";
            line2 = "（2）起名忌有：马、车、石、刀、力、皮、水、川、氵等部首。";
        } else if (shuxiang.equals("蛇")) {
            line1 = "（1）起名宜有：艹、虫、豆、鱼、酉、木、田、山、金、玉、月、土、钅、禾、宀、马、羊、牛、羽、忄、心、辶、廴、几等部首为吉。";
            line2 = "（2）起名忌有：小、石、刀、血、弓、火、人、犭、父、纟等部首。";
        } else if (shuxiang.equals("马")) {
            line1 = "（1）起名宜有：艹、金、玉、木、禾、虫、米、人、月、土、才、钅、亻等部首为吉。";
            line2 = "（2）起名忌有：田、日、火、水、车、石、力、刀、酉、马等部首。";
        } else if (shuxiang.equals("羊")) {
            line1 = "（1）起名宜有：金、白、玉、月、田、豆、米、马、禾、木、人、艹、鱼、亻等部首为吉。";
            line2 = "（2）起名忌有：小、犭、纟、车、山、水、日、火、氵等部首。";
        } else if (shuxiang.equals("猴")) {
            line1 = "（1）起名宜有：木、禾、金、玉、豆、米、田、山、月、水、人、氵、亻等部首为吉。";
            line2 = "（2）起名忌有：火、石、口、冖、纟、刀、力、皮、犭等部首。";
        } else if (shuxiang.equals("鸡")) {
            line1 = "（1）起名宜有：米、豆、虫、木、禾、玉、月、宀、山、艹、金、钅等部首为吉。";
            line2 = "（2）起名忌有：石、犭、刀、力、日、酉、血、弓、才、乡、车、马等部首。";
        } else if (shuxiang.equals("狗")) {
            line1 = "（1）起名宜有：鱼、豆、米、宀、马、金、玉、艹、田、木、月、禾、水、人、氵、钅、亻等部首为吉。";
            line2 = "（2）起名忌有：火、石、纟、山、才、日、酉、车、刀、父、言等部首。";
        } else if (shuxiang.equals("猪")) {
            line1 = "（1）起名宜有：豆、米、鱼、水、金、玉、月、木、人、山、土、艹、氵、亻等部首为吉。";
            line2 = "（2）起名忌有：纟、石、刀、力、血、弓、几、皮、父等部首。";
        } else {
            line1 = "";
            line2 = "";
        }

        // The heading puts the sign in quotation marks; an unmatched sign still appears here even
        // though its advice lines are empty.
        String title = "属相为" + "“" + shuxiang + "”" + "的人";

        content.removeAllViews();
        // Index -1 makes createSectionView use this title instead of a sectionTitles entry.
        content.addView(createSectionView(-1, line1 + "\n" + line2, title));
    }

    /**
     * Builds a white vertical block with 20 dp side padding: a heading TextView, a 2 dp divider,
     * then a body TextView. A negative index selects the title argument; otherwise the index must
     * be 0 to 3, or the sectionTitles lookup throws.
     */
    private View createSectionView(int index, @NonNull String body, String title) {
        // 分隔线
        ViewGroup.LayoutParams divParam =
                new ViewGroup.LayoutParams(
                        AppConfig.matchParent,
                        DensityUtils.dpToPx(2));
        ImageView divider = new ImageView(context);
        // From API 21 the divider resource is set directly; older releases load it through
        // VectorDrawableCompat with the context's theme.
        if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT)
            divider.setImageResource(R.drawable.divider);
        else
            divider.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.divider,
                    context.getTheme()));
        // FIT_XY stretches the divider image to fill the full width and the 2 dp height.
        divider.setScaleType(ImageView.ScaleType.FIT_XY);
        divider.setLayoutParams(divParam);

        // 标题与内容的容器View
        ViewGroup.LayoutParams parentParam =
                new ViewGroup.LayoutParams(
                        AppConfig.matchParent,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout sectionView = new LinearLayout(context);
        sectionView.setLayoutParams(parentParam);
        sectionView.setOrientation(LinearLayout.VERTICAL);
        sectionView.setBackgroundColor(Color.WHITE);
        sectionView.setPadding(DensityUtils.dpToPx(20), 0, DensityUtils.dpToPx(20), 0);

        TextView textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTextColor(context.getResources().getColor(R.color.title));
        // The same LayoutParams object is reused for the body TextView below, so any change to it
        // affects both views.
        ViewGroup.LayoutParams textParam
                = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.setLayoutParams(textParam);
        if (index < 0)
            textView.setText(title);
        else
            textView.setText(sectionTitles[index]);
        textView.setPadding(0, DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(10));
        textView.setLineSpacing(5, 0);
        sectionView.addView(textView);
        // The order of the addView calls sets the visual order: heading, divider, then body.
        sectionView.addView(divider);

        TextView contentView = new TextView(context);
        contentView.setTextSize(14);
        contentView.setTextColor(context.getResources().getColor(R.color.black_6));
        contentView.setPadding(0, DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(10));
        contentView.setLayoutParams(textParam);
        contentView.setText(body);
        sectionView.addView(contentView);

        return sectionView;
    }
}
