package com.jalreto.game.engine;

import com.jalreto.games.cubechallenge.K;

/**
 * A sound of the pack, loaded into the game's SoundPool.
 */
public final class Sound {
	private final int id;

	Sound(int packId) {
		// The offset is the asset's start in its file plus the entry's place in the pack.
		id = Game.soundPool.load(GamePak.fd.getFileDescriptor(), GamePak.fd.getStartOffset() + K.OFFSETS[packId],
				K.SIZES[packId], 1);
	}

	public void play() {
		Game.soundPool.play(id, 1f, 1f, 0, 0, 1f);
	}
}
