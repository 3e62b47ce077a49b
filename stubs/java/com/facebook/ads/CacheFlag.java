// Stand-in for the Audience Network SDK, which no registry here serves: no network; loads answer on the
// main looper (loaded for a non-empty placement id, an error for an empty one) and ads are plain views.
package com.facebook.ads;

import java.util.EnumSet;

public enum CacheFlag {
    ;
    public static final EnumSet<CacheFlag> ALL = EnumSet.allOf(CacheFlag.class);
}
