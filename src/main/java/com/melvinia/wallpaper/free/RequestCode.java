/*
 * Five request kinds for activity results, numbered 0 to 4 by their ordinal.
 */
package com.melvinia.wallpaper.free;

public enum RequestCode {
    REQUEST_SET_LIVE_WALLPAPER,
    CONFIG_PARAMETERS,
    CHOOSE_LOCAL_PHOTO,
    TAKE_PHOTO,
    CROP_IMAGE,
}
