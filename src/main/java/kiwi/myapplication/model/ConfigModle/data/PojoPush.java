package kiwi.myapplication.model.ConfigModle.data;

/** The push limits of the remote config. */
public class PojoPush {
    public long push_max_times;
    public long push_new_user_day;
    public long push_new_user_day_max_times;
    public long push_old_user_day_max_times;
    public Notice app_exit_toast;
    public Notice new_install_app_notice;
    public Notice privacy_clean_notice;
    public Notice memory_clean_notice;
    public Notice ram_accelerate_percent;
    public Notice cpu_cooler;
    public Notice battery_saver;
    public Notice junk_clean;
    public Notice scan;

    /** The limits of one kind of notice. */
    public static class Notice {
        public long priority;
        public long push_day_max_times;
        public long threshold;
    }
}
