package kiwi.myapplication.model.ConfigModle.data;

/** The "update" entry of the remote config: the newest version and where to get it. */
public class UpgradeDTO {
    public int version_code;
    public String version_name;
    public String download_url;
    public String gp_link;
    public String activity_title;
    public String activity_message;
    public Text title;
    public Text message;

    /** A text of the reply. */
    public static class Text {
        public String text;

        public String getText() {
            return text;
        }
    }
}
