package com.jalreto.games.cubechallenge;

/**
 * Index table for the packed resource file: each constant below is a position into OFFSETS and
 * SIZES, so all three must list entries in the same order.
 */
public final class K {
	/**
	 * Byte offset of each resource inside the pack. Every entry equals the previous offset plus
	 * the previous size, e.g. GFX_BOX starts at 44881 + 1192 = 46073.
	 */
	public static final int[] OFFSETS = {
		0, // GFX_BACKGROUND
		44881, // GFX_BOXU
		46073, // GFX_BOX
		47560, // GFX_BPLOT
		48578, // GFX_BTNARROWLEFT
		50690, // GFX_BTNARROWRIGHT
		52801, // GFX_BTNARROW
		53360, // GFX_BTNDEL
		53868, // GFX_BTNKEYBLITE
		55726, // GFX_BTNKEYB
		56606, // GFX_BUBBLE
		58158, // GFX_BUTTON9
		60028, // GFX_BUTTONDW9
		62308, // GFX_CARREAU
		63098, // GFX_CHAR
		77440, // GFX_CHAR2
		88215, // GFX_CIRCLE
		88621, // GFX_ETOILE
		88986, // GFX_ICDELETE
		90305, // GFX_LOGO
		117171, // GFX_MCOPPER
		120215, // GFX_MGOLD
		123229, // GFX_MSILVER
		125608, // GFX_MSKULL
		127130, // GFX_POINTER1
		127945, // GFX_POINTER2
		128899, // GFX_PROXY
		133657, // GFX_SELECTOR1
		138001, // GFX_SELECTOR2
		142146, // GFX_SELECTOR3
		146119, // GFX_SLBADGE
		147521, // GFX_SOUND
		153054, // GFX_SOUNDBAR
		153240, // GFX_SPBEST
		156002, // GFX_SPDONE
		158032, // GFX_SPGO
		160212, // GFX_SPLOCK
		161681, // GFX_SPOVER
		165068, // GFX_SPREADY
		167162, // GFX_SPRECORD
		174734, // GFX_UNKNOWN
		177004, // GFX_BLOCS20_BOMB
		177993, // GFX_BLOCS20_BOMBH
		179007, // GFX_BLOCS20_BOMBV
		180001, // GFX_BLOCS20_FACTORY
		180988, // GFX_BLOCS20_NORMAL
		181733, // GFX_BLOCS20_SELECTED
		181904, // GFX_BLOCS20_WALL
		182557, // GFX_BLOCS20_WEAK
		183373, // GFX_BLOCS32_BOMB
		185498, // GFX_BLOCS32_BOMBH
		187608, // GFX_BLOCS32_BOMBV
		189687, // GFX_BLOCS32_FACTORY
		191665, // GFX_BLOCS32_NORMAL
		193247, // GFX_BLOCS32_SELECTED
		193444, // GFX_BLOCS32_WALL
		194388, // GFX_BLOCS32_WEAK
		195723, // GFX_BLOCS40_BOMB
		197469, // GFX_BLOCS40_BOMBH
		199067, // GFX_BLOCS40_BOMBV
		200703, // GFX_BLOCS40_FACTORY
		201865, // GFX_BLOCS40_NORMAL
		202821, // GFX_BLOCS40_SELECTED
		202948, // GFX_BLOCS40_WALL
		204144, // GFX_BLOCS40_WEAK
		205724, // GFX_IC_FACEBOOK
		206596, // GFX_IC_OPTIONS
		208348, // GFX_IC_SHARE
		209807, // LEVEL_LEVEL
		259446, // LOG_CHANGELOG
		261506, // SFX_SNDBIP1
		268360, // SFX_SNDBIP2
		275964, // SFX_SNDCLICK
		280918, // SFX_SNDDONE
		310890, // SFX_SNDEXPLODE
		320093, // SFX_SNDOFF
		327131, // SFX_SNDON
		334649, // SFX_SNDSELECT
		343563, // SFX_SNDSOUND
		348305, // SFX_SNDWAVE
	};
	/**
	 * Length in bytes of each resource, parallel to OFFSETS. Changing one size means shifting
	 * every later offset by the same amount.
	 */
	public static final int[] SIZES = {
		44881, // GFX_BACKGROUND
		1192, // GFX_BOXU
		1487, // GFX_BOX
		1018, // GFX_BPLOT
		2112, // GFX_BTNARROWLEFT
		2111, // GFX_BTNARROWRIGHT
		559, // GFX_BTNARROW
		508, // GFX_BTNDEL
		1858, // GFX_BTNKEYBLITE
		880, // GFX_BTNKEYB
		1552, // GFX_BUBBLE
		1870, // GFX_BUTTON9
		2280, // GFX_BUTTONDW9
		790, // GFX_CARREAU
		14342, // GFX_CHAR
		10775, // GFX_CHAR2
		406, // GFX_CIRCLE
		365, // GFX_ETOILE
		1319, // GFX_ICDELETE
		26866, // GFX_LOGO
		3044, // GFX_MCOPPER
		3014, // GFX_MGOLD
		2379, // GFX_MSILVER
		1522, // GFX_MSKULL
		815, // GFX_POINTER1
		954, // GFX_POINTER2
		4758, // GFX_PROXY
		4344, // GFX_SELECTOR1
		4145, // GFX_SELECTOR2
		3973, // GFX_SELECTOR3
		1402, // GFX_SLBADGE
		5533, // GFX_SOUND
		186, // GFX_SOUNDBAR
		2762, // GFX_SPBEST
		2030, // GFX_SPDONE
		2180, // GFX_SPGO
		1469, // GFX_SPLOCK
		3387, // GFX_SPOVER
		2094, // GFX_SPREADY
		7572, // GFX_SPRECORD
		2270, // GFX_UNKNOWN
		989, // GFX_BLOCS20_BOMB
		1014, // GFX_BLOCS20_BOMBH
		994, // GFX_BLOCS20_BOMBV
		987, // GFX_BLOCS20_FACTORY
		745, // GFX_BLOCS20_NORMAL
		171, // GFX_BLOCS20_SELECTED
		653, // GFX_BLOCS20_WALL
		816, // GFX_BLOCS20_WEAK
		2125, // GFX_BLOCS32_BOMB
		2110, // GFX_BLOCS32_BOMBH
		2079, // GFX_BLOCS32_BOMBV
		1978, // GFX_BLOCS32_FACTORY
		1582, // GFX_BLOCS32_NORMAL
		197, // GFX_BLOCS32_SELECTED
		944, // GFX_BLOCS32_WALL
		1335, // GFX_BLOCS32_WEAK
		1746, // GFX_BLOCS40_BOMB
		1598, // GFX_BLOCS40_BOMBH
		1636, // GFX_BLOCS40_BOMBV
		1162, // GFX_BLOCS40_FACTORY
		956, // GFX_BLOCS40_NORMAL
		127, // GFX_BLOCS40_SELECTED
		1196, // GFX_BLOCS40_WALL
		1580, // GFX_BLOCS40_WEAK
		872, // GFX_IC_FACEBOOK
		1752, // GFX_IC_OPTIONS
		1459, // GFX_IC_SHARE
		49639, // LEVEL_LEVEL
		2060, // LOG_CHANGELOG
		6854, // SFX_SNDBIP1
		7604, // SFX_SNDBIP2
		4954, // SFX_SNDCLICK
		29972, // SFX_SNDDONE
		9203, // SFX_SNDEXPLODE
		7038, // SFX_SNDOFF
		7518, // SFX_SNDON
		8914, // SFX_SNDSELECT
		4742, // SFX_SNDSOUND
		9539, // SFX_SNDWAVE
	};

	// Images / Sprites
	public static final byte GFX_BACKGROUND = 0;
		/**
		 * These ids are listed out of numeric order; the value, not the line position, picks the
		 * table slot. Values 41 to 48 sit after GFX_UNKNOWN (40) in the tables.
		 */
		public static final byte GFX_BLOCS20_BOMB  = 41;
		public static final byte GFX_BLOCS20_BOMBH  = 42;
		public static final byte GFX_BLOCS20_BOMBV  = 43;
		public static final byte GFX_BLOCS20_FACTORY  = 44;
		public static final byte GFX_BLOCS20_NORMAL  = 45;
		public static final byte GFX_BLOCS20_SELECTED  = 46;
		public static final byte GFX_BLOCS20_WALL  = 47;
		public static final byte GFX_BLOCS20_WEAK  = 48;
		public static final byte GFX_BLOCS32_BOMB  = 49;
		public static final byte GFX_BLOCS32_BOMBH  = 50;
		public static final byte GFX_BLOCS32_BOMBV  = 51;
		public static final byte GFX_BLOCS32_FACTORY  = 52;
		public static final byte GFX_BLOCS32_NORMAL  = 53;
		public static final byte GFX_BLOCS32_SELECTED  = 54;
		public static final byte GFX_BLOCS32_WALL  = 55;
		public static final byte GFX_BLOCS32_WEAK  = 56;
		public static final byte GFX_BLOCS40_BOMB  = 57;
		public static final byte GFX_BLOCS40_BOMBH  = 58;
		public static final byte GFX_BLOCS40_BOMBV  = 59;
		public static final byte GFX_BLOCS40_FACTORY  = 60;
		public static final byte GFX_BLOCS40_NORMAL  = 61;
		public static final byte GFX_BLOCS40_SELECTED  = 62;
		public static final byte GFX_BLOCS40_WALL  = 63;
		public static final byte GFX_BLOCS40_WEAK  = 64;
		/**
		 * GFX_BOXU is 1 and GFX_BOX is 2, matching the table order rather than this declaration
		 * order.
		 */
		public static final byte GFX_BOX  = 2;
		public static final byte GFX_BOXU  = 1;
		public static final byte GFX_BPLOT  = 3;
		public static final byte GFX_BTNARROW  = 6;
		public static final byte GFX_BTNARROWLEFT  = 4;
		public static final byte GFX_BTNARROWRIGHT  = 5;
		public static final byte GFX_BTNDEL  = 7;
		public static final byte GFX_BTNKEYB  = 9;
		public static final byte GFX_BTNKEYBLITE  = 8;
		public static final byte GFX_BUBBLE  = 10;
		public static final byte GFX_BUTTON9  = 11;
		public static final byte GFX_BUTTONDW9  = 12;
		public static final byte GFX_CARREAU  = 13;
		public static final byte GFX_CHAR  = 14;
		public static final byte GFX_CHAR2  = 15;
		public static final byte GFX_CIRCLE  = 16;
		public static final byte GFX_ETOILE  = 17;
		public static final byte GFX_ICDELETE  = 18;
		/**
		 * The icon ids 65 to 67 follow the 40-pixel block set and come before LEVEL_LEVEL at 68.
		 */
		public static final byte GFX_IC_FACEBOOK  = 65;
		public static final byte GFX_IC_OPTIONS  = 66;
		public static final byte GFX_IC_SHARE  = 67;
		public static final byte GFX_LOGO  = 19;
		public static final byte GFX_MCOPPER  = 20;
		public static final byte GFX_MGOLD  = 21;
		public static final byte GFX_MSILVER  = 22;
		public static final byte GFX_MSKULL  = 23;
		public static final byte GFX_POINTER1  = 24;
		public static final byte GFX_POINTER2  = 25;
		public static final byte GFX_PROXY  = 26;
		public static final byte GFX_SELECTOR1  = 27;
		public static final byte GFX_SELECTOR2  = 28;
		public static final byte GFX_SELECTOR3  = 29;
		public static final byte GFX_SLBADGE  = 30;
		public static final byte GFX_SOUND  = 31;
		public static final byte GFX_SOUNDBAR  = 32;
		public static final byte GFX_SPBEST  = 33;
		public static final byte GFX_SPDONE  = 34;
		public static final byte GFX_SPGO  = 35;
		public static final byte GFX_SPLOCK  = 36;
		public static final byte GFX_SPOVER  = 37;
		public static final byte GFX_SPREADY  = 38;
		public static final byte GFX_SPRECORD  = 39;
		public static final byte GFX_UNKNOWN  = 40;

	// Levels
	public static final byte LEVEL_LEVEL = 68;

	// Logs
	public static final byte LOG_CHANGELOG = 69;

	// Sounds
	public static final byte SFX_SNDBIP1 = 70;
	/**
	 * Sound ids run 70 to 79, the last ten slots, so the highest valid index is 79 for tables of
	 * 80 entries.
	 */
	public static final byte SFX_SNDBIP2 = 71;
	public static final byte SFX_SNDCLICK = 72;
	public static final byte SFX_SNDDONE = 73;
	public static final byte SFX_SNDEXPLODE = 74;
	public static final byte SFX_SNDOFF = 75;
	public static final byte SFX_SNDON = 76;
	public static final byte SFX_SNDSELECT = 77;
	public static final byte SFX_SNDSOUND = 78;
	public static final byte SFX_SNDWAVE = 79;

}
