/*
 * Holds one level's data from the level pack together with the current profile's progress on it.
 * Progress is written through LevelManager.saveInfo for ProfileManager.profil. Medals are packed
 * into three bits. canPlay and getLock both test each block type flagged in usedBloc against the
 * experience LevelManager.expNeeded asks for.
 */
package com.jalreto.games.cubechallenge;

import com.jalreto.game.engine.Game;

public class LevelInfo {
	public int key;
	public String levelName;
	public int offset;
	public int index;
	public int usedBloc;
	public int proxCount;
	public long goldTime;
	public long silverTime;
	public long copperTime;
	public long looseTime;
	public long bestTime;
	public boolean hasGold;
	public boolean hasSilver;
	public boolean hasCopper;
	public String fileName;
	public int countPlay;
	public int countWin;
	public int countLoose;
	public int countAbord;
	public int blocCount;
	public boolean isJustDone;
	public byte price;
	public boolean isLocked;
	public PackageInfo parent;

	public void save() {
		LevelManager.saveInfo(ProfileManager.profil, this);
	}

	// Medal bit flags: 1 = gold, 2 = silver, 4 = copper
	public void setMedal(int medal) {
		// For example, medal 5 (binary 101) sets gold and copper and clears silver.
		this.hasGold = (medal & 1) == 1;
		this.hasSilver = (medal & 2) == 2;
		this.hasCopper = (medal & 4) == 4;
	}

	public int getMedal() {
		return ((this.hasGold ? 1 : 0) | (this.hasSilver ? 2 : 0) | (this.hasCopper ? 4 : 0));
	}

	public static final int LVL_CANPLAY = 0;
	public static final int LVL_LOCKED = 1;
	public static final int LVL_NEEXP = 2;

	public int canPlay() {
		Profile p = ProfileManager.profil;
		if (p.noLock == true) {
			return LVL_CANPLAY;
		}
		if (this.isLocked == false) {

			// Scans bits 8 down to 0; for example, usedBloc 6 sets bits 2 and 1, which need 3000
			// and 1000, so a profile with 1500 exp gets LVL_NEEXP from bit 2.
			for (int nb = 8; nb >= 0; nb--) {
				if (((this.usedBloc) & (1 << nb)) != 0) {
					if (LevelManager.expNeeded(p, nb) > p.exp) {
						return LVL_NEEXP;
					}
				}
			}

			return LVL_CANPLAY;
		}
		return LVL_LOCKED;
	}

	public String getLock() {
		Profile p = ProfileManager.profil;
		for (int nb = 8; nb >= 0; nb--) {
			if (((this.usedBloc) & (1 << nb)) != 0) {
				long exp = LevelManager.expNeeded(p, nb);
				if (exp > p.exp) {
					return String.valueOf(exp).concat(Game.getResString(R.string.res_exp));
				}
			}
		}
		// An empty string means no flagged block type needs more experience than the profile has.
		return "";
	}
}
