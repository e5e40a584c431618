package com.jalreto.games.cubechallenge;

import static org.junit.Assert.*;

import org.junit.Test;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;

public class HighScoreTest extends GameTest {

	@Test
	public void okOrBackLeadsToStageStart() throws Exception {
		launch();
		Profile p = ProfileManager.profil = ProfileManager.profil1;
		p.onEnter();
		p.level = p.pack.levels[0];
		high();
		assertTrue(field(Label.class, field(LoopStageHigh.class, null, "title"), "text").toString().contains("Level 1-1"));
		steps("tap 160 380; wait 300");
		assertTrue(stage() instanceof LoopStageStart);
		high();
		steps("back; wait 300");
		assertTrue(stage() instanceof LoopStageStart);
	}

	private void high() throws Exception {
		Game.setStage(6);
		idle(300);
		assertTrue(stage() instanceof LoopStageHigh);
	}
}
