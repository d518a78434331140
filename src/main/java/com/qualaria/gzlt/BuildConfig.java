package com.qualaria.gzlt;

/**
 * 自动生成的配置类。
 */
public final class BuildConfig {
	public final static boolean DEBUG = false;
}
