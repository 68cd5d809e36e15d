/* Stand-in for an outside ad SDK's ad type (see README): AdManager4 only keeps it in a map. */
package org.communicator.solo.adfactory.application.ad;

public interface IAd {
}
