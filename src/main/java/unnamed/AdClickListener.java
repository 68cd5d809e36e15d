package unnamed;

/** A click on an ad. */
public interface AdClickListener {
    void onAdClicked();
}
