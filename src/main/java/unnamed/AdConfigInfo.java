package unnamed;

/**
 * The second extra ("config_info") of the charger library's CONFIG_UPDATED broadcast; it carries no
 * field that anything reads.
 */
public class AdConfigInfo {
}
