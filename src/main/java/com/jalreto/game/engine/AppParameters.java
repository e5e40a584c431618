/*
 * Holds three link strings that the activity fills in before it creates the game.
 */
package com.jalreto.game.engine;

public class AppParameters {
	public String GOO_GL_LINK;
	public String MORE_GAMES_LINK;
	public String FACEBOOK_LINK;
}
