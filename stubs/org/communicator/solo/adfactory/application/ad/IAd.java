/* Stand-in for an outside ad SDK's ad type (see README): AdRegistry only keeps it in a map. */
package org.communicator.solo.adfactory.application.ad;

public interface IAd {
}
