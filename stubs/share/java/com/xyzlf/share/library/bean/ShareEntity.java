package com.xyzlf.share.library.bean;

/**
 * Stand-in for the xyzlf share library's ShareEntity (not served): what is shared.
 */
public class ShareEntity {
    private final String title;
    private final String content;
    private String url;
    private String imgUrl;

    public ShareEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public ShareEntity(String title, String content, String url, String imgUrl) {
        this(title, content);
        this.url = url;
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
