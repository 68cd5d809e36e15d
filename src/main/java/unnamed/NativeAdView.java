package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 信息流广告视图
 */
public interface NativeAdView {

    /**
     * 将广告渲染到指定容器
     *
     * @param view 容器
     */
    void renderTo(ViewGroup view);

    /**
     * 返回信息流广告视图
     */
    View getView();

    /**
     * 返回广告实体
     */
    AdContent getAdInfo();

    /**
     * 设置信息流广告点击监听器
     */
    void setOnAdClickListener(AdClickListener mAdClickListener);

    /**
     * 设置信息流广告关闭监听器
     */
    void setOnCancelAdListener(AdCancelListener mCancelAdClickListener);

    /**
     * 设置信息流广告页面 touch监听器
     */
    void setOnAdTouchListener(View.OnTouchListener listener);

    /**
     * 销毁信息流广告
     */
    void destroy();

    /**
     * 获取信息流广告的标题
     */
    String getTitle();

    /**
     * 获取隐私信息标志
     */
    AdSlotConfig getPrivacyIcon();

    /**
     * 设置隐私信息标志点击事件
     */
    void setOnPrivacyIconClickListener(View.OnClickListener mPrivacyIconClick);


}
