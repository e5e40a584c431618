/*
 * Creates the three profile slots from indices 0, 1 and 2; profil, the active profile read by
 * LoopStageStart, is not assigned here.
 */
package com.jalreto.games.cubechallenge;

public final class ProfileManager {

	public static Profile profil;
	public static Profile profil1;
	public static Profile profil2;
	public static Profile profil3;
	
	public static final void onInitialize() {
		profil1 = new Profile(0);
		profil2 = new Profile(1);
		profil3 = new Profile(2);
	}
}
