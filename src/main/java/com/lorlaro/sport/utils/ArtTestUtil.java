/*
 * Parses question text that embeds media tags, and regroups questions by type. analysisContent
 * splits text into ordered text, image and video pieces. getPaintOptionImage pulls out only the
 * image addresses. generateIntegrate merges a map of question lists into groups keyed by a type
 * worked out from the subject.
 */
package com.lorlaro.sport.utils;

import com.lorlaro.sport.common.constants.PracticeType;
import com.lorlaro.sport.modules.health.bean.DescriptionBean;
import com.lorlaro.sport.modules.practice.beans.ArtPracticeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 题目内容的解析
 */
public class ArtTestUtil {

    private static final String URL = "(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?";
    /**
     * The back-reference makes the closing tag match the opening one, so an img opened and closed
     * as video is not a match; group 2 holds the whole address.
     */
    private static final Pattern TAG = Pattern.compile("<(img|video)>(" + URL + ")</\\1>");
    private static final Pattern IMAGE = Pattern.compile("<img>(" + URL + ")</img>");

    /**
     * 把题干拆成文字、图片、视频几段：图片写作 &lt;img&gt;地址&lt;/img&gt;，视频写作 &lt;video&gt;地址&lt;/video&gt;
     */
    public static ArrayList<DescriptionBean> analysisContent(String content) {
        ArrayList<DescriptionBean> list = new ArrayList<>();
        if (content == null) {
            return list;
        }
        Matcher matcher = TAG.matcher(content);
        int i = 0;
        while (matcher.find()) {
            // This is the text between the previous tag's end and this tag's start; an empty piece
            // between adjacent tags is skipped. For text a, an image tag, then text b, the list is
            // text a, the image address, then text b.
            String text = content.substring(i, matcher.start());
            if (!StringUtils.isEmpty(text)) {
                list.add(new DescriptionBean(DescriptionBean.TV, text));
            }
            list.add(new DescriptionBean("img".equals(matcher.group(1)) ? DescriptionBean.IV : DescriptionBean.VD, matcher.group(2)));
            i = matcher.end();
        }
        // Whatever follows the last tag, or the whole string when no tag matched.
        String rest = content.substring(i);
        if (!StringUtils.isEmpty(rest)) {
            list.add(new DescriptionBean(DescriptionBean.TV, rest));
        }
        return list;
    }

    /**
     * 题干里全部图片的地址
     */
    public static ArrayList<String> getPaintOptionImage(String content) {
        ArrayList<String> urls = new ArrayList<>();
        if (content != null) {
            Matcher matcher = IMAGE.matcher(content);
            while (matcher.find()) {
                urls.add(matcher.group(1));
            }
        }
        return urls;
    }

    /**
     * 按题型合并分组（美术题用美术的题型，其余用音乐的），题型不大于 0 的组不要
     */
    public static TreeMap<Integer, ArrayList<ArtPracticeBean>> generateIntegrate(Integer subject, LinkedHashMap<Integer, ArrayList<ArtPracticeBean>> questionMap) {
        TreeMap<Integer, ArrayList<ArtPracticeBean>> result = new TreeMap<>();
        if (questionMap == null) {
            return result;
        }
        for (Map.Entry<Integer, ArrayList<ArtPracticeBean>> e : questionMap.entrySet()) {
            // A null subject falls through to the music mapping.
            int type = subject != null && subject == PracticeType.TYPE_PAINTING
                    ? StringUtils.getPaintArrayType(e.getKey()) : StringUtils.getMusicArrayType(e.getKey());
            if (type <= 0 || e.getValue() == null) {
                continue;
            }
            // Source keys that map to the same type are joined in the map's iteration order; the
            // TreeMap then orders groups by ascending type.
            ArrayList<ArtPracticeBean> list = result.get(type);
            if (list == null) {
                result.put(type, list = new ArrayList<>());
            }
            list.addAll(e.getValue());
        }
        return result;
    }
}
