/*
 * Plain data holder for one level package: index, name, level count, LevelInfo array and an
 * offset.
 */
package com.jalreto.games.cubechallenge;

public final class PackageInfo {
	public int index;
	public String name;
	public int numLevel;
	public LevelInfo[] levels;
	public int offset;
}
