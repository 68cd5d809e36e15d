/* Stand-in for the MoPub SDK (see README): the members the app calls. */
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL
}
