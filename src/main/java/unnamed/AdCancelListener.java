package unnamed;

/** The user closed an ad. */
public interface AdCancelListener {
    void onCancelAd();
}
