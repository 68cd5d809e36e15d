/*
 * Plain data holder for one ad slot; toString gives only the title, which is null when the
 * no-argument constructor is used.
 */
package unnamed;

/*
广告槽位
 */

public class AdSlot {

    public String title;

    public String url;

    public String extra;

    public AdSlot() {
    }

    /**
     * title 广告名
     * @param url
     * @param title
     */
    public AdSlot(String url, String title) {
        this.title = title;
        this.url = url;
    }

    @Override
    public String toString() {
        return title;
    }
}
