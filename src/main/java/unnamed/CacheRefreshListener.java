package unnamed;

class CacheRefreshListener implements NextLoadTimeListener {
    final AdConfigManager manager;

    CacheRefreshListener(AdConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNextLoadTime(float time, int code) {
        AdLog.logInfo(AdLog.logicTag, "logic -->      下次加载时间为：" + time + ";code=" + code);
        AdLog.logInfo(AdLog.loadTag, "下次加载时间为：" + time + ";  code=" + code);
        if (code == 0) {
            AdLog.logInfo(AdLog.logicTag, "logic -->      开始刷新缓存");
            AdConfigManager.getInstance().refreshCache();
        } else if(AdConfig.getInstance(manager.appContext).getConfigData()!=null) { //有广告数据，才刷新
            AdConfigManager.getInstance().refreshCache();
        }
        manager.scheduleConfigLoad((long) time);
    }
}
