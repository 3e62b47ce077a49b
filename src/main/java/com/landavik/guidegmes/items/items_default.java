package com.landavik.guidegmes.items;

/**
 * Element type of the splash screen's list; the config fetch stores its values in shared
 * preferences instead, so an entry carries no fields.
 */
public class items_default {
}
