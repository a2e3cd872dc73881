// Stand-in for Fetch2's NetworkType (Fetch2 is not served): the networks a download may run on.
package com.tonyodev.fetch2;

public enum NetworkType {
    ALL, WIFI_ONLY
}
