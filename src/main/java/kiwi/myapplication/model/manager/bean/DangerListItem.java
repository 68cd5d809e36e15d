package kiwi.myapplication.model.manager.bean;

import android.graphics.drawable.Drawable;

/** One row of the scan result (DangerListBuilder); the id picks its kind. */
public class DangerListItem {
    private final String id;
    private final String title;
    private final String subTitle;
    private final String content;
    private final String num;
    private final Drawable drawable;
    private final Drawable itemBg;

    public DangerListItem(String id, String title, String subTitle, String content, String num,
                          Drawable drawable, Drawable itemBg) {
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.content = content;
        this.num = num;
        this.drawable = drawable;
        this.itemBg = itemBg;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getContent() {
        return content;
    }

    public String getNum() {
        return num;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public Drawable getItemBg() {
        return itemBg;
    }
}
