package com.zentaza.collage;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
