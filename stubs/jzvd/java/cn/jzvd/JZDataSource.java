package cn.jzvd;

import java.util.LinkedHashMap;

/**
 * Stand-in for JiaoZiVideoPlayer 7.0.x's JZDataSource: the URL (or local path) a player plays,
 * and its title.
 */
public class JZDataSource {
    public LinkedHashMap<String, Object> urlsMap = new LinkedHashMap<>();
    public String title;

    public JZDataSource(String url, String title) {
        urlsMap.put("URL_KEY_DEFAULT", url);
        this.title = title;
    }

    public Object getCurrentUrl() {
        return urlsMap.isEmpty() ? null : urlsMap.values().iterator().next();
    }
}
