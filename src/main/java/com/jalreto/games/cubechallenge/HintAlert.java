package com.jalreto.games.cubechallenge;

/**
 * The level's hint, shown by LoopGame when play starts.
 */
public class HintAlert extends Alert {
}
