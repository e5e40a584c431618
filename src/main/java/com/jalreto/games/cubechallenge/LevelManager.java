/*
 * Reads the packed level resource K.LEVEL_LEVEL and keeps per-profile progress files beside it.
 * onInitialize reads the header: a package count and one absolute offset per package. It must run
 * before loadPackage, which indexes packageOffsets. loadPackage reads a package's name and level
 * pointers, builds each LevelInfo from its header in the pack, then overlays saved progress from
 * the profile's data directory. Every read opens a new stream and skips forward from the start of
 * the resource.
 */
package com.jalreto.games.cubechallenge;

import com.jalreto.game.engine.GamePak;
import com.jalreto.game.engine.InputStreamEx;
import com.jalreto.game.engine.OutputStreamEx;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class LevelManager {
	private static int numPackage;
	private static int[] packageOffsets;

	public static final void onInitialize() {
		InputStreamEx reader;
		try {
			reader = open();

			numPackage = reader.readByte();
			packageOffsets = new int[numPackage];
			for (int i = 0; i < numPackage; i++) {
				packageOffsets[i] = reader.readInt();
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static final int getNumPackage() {
		return numPackage;
	}

	protected static final void saveInfo(Profile profile, LevelInfo level) {
		String path = profile.dataDir.getAbsolutePath().concat("/").concat(level.fileName);
		File file = new File(path);
		FileOutputStream stream;
		try {
			stream = new FileOutputStream(file);
			OutputStreamEx writer = new OutputStreamEx(stream);
			// Field order and widths here must match loadInfo exactly, since the file has no tags
			// or version.
			writer.writeBoolean(level.isLocked);
			writer.writeByte(level.getMedal());
			writer.writeByte(level.price);
			writer.writeLong(level.bestTime);
			writer.writeInt(level.countPlay);
			writer.writeInt(level.countWin);
			writer.writeInt(level.countLoose);
			writer.writeInt(level.countAbord);
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * When no progress file exists yet, the level keeps the values loadLevel read from the pack.
	 */
	private static final void loadInfo(Profile profile, LevelInfo level) {
		String path = profile.dataDir.getAbsolutePath().concat("/").concat(level.fileName);
		File file = new File(path);
		if (file.exists()) {
			try (InputStreamEx reader = new InputStreamEx(new FileInputStream(file))) {
				level.isLocked = reader.readBoolean();
				level.setMedal(reader.readByte());
				level.price = reader.readByte();
				level.bestTime = reader.readLong();
				level.countPlay = reader.readInt();
				level.countWin = reader.readInt();
				level.countLoose = reader.readInt();
				level.countAbord = reader.readInt();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static final LevelInfo loadLevel(int offset) {
		LevelInfo level = null;
		try {
			InputStreamEx reader = open();
			level = new LevelInfo();

			reader.skip(offset);

			level.offset = offset;

			// Header layout: flags byte, usedBloc byte, proxCount byte, three short medal times,
			// an int loose time, then the name. Times are stored divided by ten, so a stored gold
			// time of 1234 becomes 12340.
			int val = reader.readByte();
			level.usedBloc = reader.readByte();
			level.proxCount = reader.readByte();

			level.goldTime = reader.readShort() * 10;
			level.silverTime = reader.readShort() * 10;
			level.copperTime = reader.readShort() * 10;

			level.looseTime = reader.readInt() * 10;

			level.levelName = reader.readLString();

			// Only bit 0 of the flags byte is used, as the pack's default lock state.
			level.isLocked = ((val & 1) == 1);
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
			level = null;
		}
		return level;

	}

	public static final PackageInfo loadPackage(Profile profile, int packageIndex) {
		try {
			InputStreamEx reader = open();
			PackageInfo gp = new PackageInfo();
			int offset = packageOffsets[packageIndex];
			reader.skip(offset);

			gp.index = packageIndex;
			gp.offset = offset;
			gp.name = reader.readLString();
			gp.numLevel = reader.readByte();
			gp.levels = new LevelInfo[gp.numLevel];
			final int n = gp.numLevel;

			for (int i = 0; i < n; i++) {
				// Level pointers are relative to the package offset
				int ptr = reader.readInt() + offset;
				// For example, a package at offset 500 with a pointer of 40 puts that level's
				// header at 540.
				LevelInfo g = loadLevel(ptr);
				// Package 2, level 7 gets key 207 and progress file name "2.7".
				g.key = packageIndex * 100 + i;
				g.fileName = String.valueOf(packageIndex).concat(".").concat(String.valueOf(i));
				g.index = i;
				g.parent = gp;
				// Runs after loadLevel so saved values, including isLocked, replace the pack
				// defaults.
				loadInfo(profile, g);
				gp.levels[i] = g;
			}

			reader.close();

			return gp;
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null is returned when reading the pack throws an IOException.
		return null;
	}

	public static final InputStreamEx open() throws IOException {
		return new InputStreamEx(GamePak.getStreamEx(K.LEVEL_LEVEL));
	}

	public static final int expNeeded(Profile profile, int blocType) {
		// Block types 1 to 6 have fixed thresholds; any other type, such as 0, 7 or 8, needs 0 and
		// never blocks play.
		int result = 0;
		switch (blocType) {
		case 1:
			result = 1000;
			break;
		case 2:
			result = 3000;
			break;
		case 3:
			result = 2000;
			break;
		case 4:
			result = 4000;
			break;
		case 5:
			result = 5000;
			break;
		case 6:
			result = 6000;
			break;
		}
		return result;
	}
}
