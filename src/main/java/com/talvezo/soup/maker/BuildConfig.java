package com.talvezo.soup.maker;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
