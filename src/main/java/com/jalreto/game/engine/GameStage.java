package com.jalreto.game.engine;

/**
 * One screen of the game. Game calls onAction then onRender once a frame on the current stage.
 */
public abstract class GameStage {

	public void onInitialize() {
	}

	public void onTerminate() {
	}

	/**
	 * Runs on every setStage to this stage and again after a resume. onInitialize runs only once.
	 */
	public void onEnter() {
	}

	public void onLeave() {
	}

	public abstract void onAction();

	public abstract void onRender();

	/**
	 * Whether a resumed activity enters this stage again.
	 */
	public boolean enterOnResume() {
		return true;
	}

	/**
	 * By default the back key reaches the stage as Keyboard.isUp(0) in the next frame.
	 */
	public void onBackButton() {
		Keyboard.released = 0;
	}
}
