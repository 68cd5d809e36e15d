package kiwi.myapplication.model.ConfigModle.data;

/** The remote config reply (and assets/app_config.json); Gson fills the fields by their names. */
public class PojoConfig {
    public long version;
    public boolean notification_double_show;
    public boolean result_double_show;
    public boolean locker_double_show;
    public boolean clean_double_show;
    public boolean show_exit_ad_activity;
    public boolean hide_app_icon;
    public long show_splash_time;
    public long show_splash_interval;
    public long report_sdk_switch_interval;
    public String white_app_list;
    public PojoPush push;
    public UpgradeDTO update;
}
