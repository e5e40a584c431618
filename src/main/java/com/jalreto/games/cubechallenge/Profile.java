/*
 * Keeps one player profile slot in memory and persists it to info.bin inside a per-slot directory
 * under the app's files dir. The constructor reads that file if it exists; otherwise it only sets
 * defaults in memory, and nothing is written until save or create. rawSave and rawLoad use the
 * same field order, with the noLock flag present only for version 2. onEnter loads the profile's
 * package through LevelManager, and onLeave saves.
 */
package com.jalreto.games.cubechallenge;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.InputStreamEx;
import com.jalreto.game.engine.OutputStreamEx;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class Profile {

	private static final byte VERSION = 2;

	private byte version;
	public String nickname;
	private boolean empty;
	public long dateCreated;
	public long dateUpdate;

	public int packindex;
	public PackageInfo pack;
	public LevelInfo level;
	public File dataDir;
	public File dataFile;
	
	public long exp;
	private long _lxp;
	private String _exp;
	public boolean noLock;
	public long addxp;
	
	public Profile(int index) {
		String path = Game.getContext().getFilesDir().getAbsolutePath()
				.concat("/profile").concat(String.valueOf(index));

		dataDir = new File(path);
		if (!dataDir.exists()) {
			dataDir.mkdir();
		}

		// For index 1 this gives the path <filesDir>/profile1/info.bin.
		dataFile = new File(dataDir.getAbsolutePath().concat("/info.bin"));
		if (dataFile.exists()) {
			rawLoad();
		} else {
			rawCreate();
		}
	}

	private void rawCreate() {
		dateCreated = System.currentTimeMillis();
		dateUpdate = System.currentTimeMillis();
		version = VERSION;
		noLock = false;
		empty = true;
		nickname = "";
		packindex = 0;
		dateCreated = 0;
		dateUpdate = 0;
		exp = 0;
	}

	private void rawLoad() {
		try {
			FileInputStream fs = new FileInputStream(dataFile);
			InputStreamEx is = new InputStreamEx(fs);
			// The read order must mirror rawSave exactly. On an IOException the fields read before
			// the failure keep their new values and the rest keep their old ones.
			version = is.readByte();
			nickname = is.readLString();
			dateCreated = is.readLong();
			dateUpdate = is.readLong();
			empty = is.readBoolean();
			packindex = is.readShort();
			exp = is.readLong();
			
			// A version-1 file has no noLock byte, so the flag defaults to false. The loaded
			// version is kept, so saving such a profile again also omits the byte.
			if (version == 2) {
				noLock = is.readBoolean();
			} else {
				noLock = false;
			}
			
			fs.close();
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void rawSave() {
		try {
			FileOutputStream fs = new FileOutputStream(dataFile);
			OutputStreamEx os = new OutputStreamEx(fs);
			os.writeByte(version);
			os.writeLString(nickname);
			os.writeLong(dateCreated);
			os.writeLong(dateUpdate);
			os.writeBoolean(empty);
			// packindex is an int but is stored through writeShort and read back with readShort.
			os.writeShort(packindex);
			os.writeLong(exp);
			if (version == 2) {
				os.writeBoolean(noLock);
			}
			fs.close();
			os.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void save() {
		rawSave();
	}

	/**
	 * Resets every field and marks the slot as used. Two specific nickname strings also set addxp
	 * or noLock. The result is written to disk at once, unlike the constructor's default path.
	 */
	public void create(String $name) {
		rawCreate();
		empty = false;
		nickname = $name;
		if ("Cube Studio".equals(nickname)) {
			addxp = 10000;
		}
		else if ("J.Doe       ".equals(nickname)) {
			noLock = true;
		} 
		rawSave();
	}
	
	/**
	 * Deletes every file in the slot directory and resets the fields in memory. Nothing is
	 * rewritten until the next save or create.
	 */
	public void clear() {
		if (dataDir != null) {
			File[] fl = dataDir.listFiles();
			int n = fl.length;
			for (int i = 0; i < n; i++) {
				fl[i].delete();
			}
		}
		rawCreate();
	}
	
	public void onEnter() {
		pack = LevelManager.loadPackage(this, packindex);
	}

	public void onLeave() {
		save();
	}

	public boolean isEmpty() {
		return empty;
	}

	public String getNick() {
		return empty ? Game.getResString(R.string.res_empty) : nickname;
	}
	
	/**
	 * The formatted string is rebuilt only when exp has changed since the last call or no string
	 * is cached yet. For example, exp 150 gives "150" followed by the res_exp text.
	 */
	public String getExp() {
		if ( _lxp != exp || _exp == null ) {
			_exp = String.valueOf(exp).concat(Game.getResString(R.string.res_exp));	
			_lxp = exp;
		}	
		return _exp;
	}
	
}
