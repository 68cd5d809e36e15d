/* Stand-in for the MoPub SDK (see README): the members the app calls. */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
