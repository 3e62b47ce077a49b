// Stand-in for the networking library's request priority (see AndroidNetworking); only HIGH is used.
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
