package kiwi.myapplication.model.manager.junk.type;

/**
 * The kinds of junk, in the order of the junk screen's rows; CLEAN_JUNK is the clean run.
 */
public enum JunkType {
    AD_CACHE, OBSOLETE_APK, TMP_LOG, APP_CACHE, RAM_JUNK, CLEAN_JUNK
}
