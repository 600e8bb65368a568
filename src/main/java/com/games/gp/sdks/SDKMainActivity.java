package com.games.gp.sdks;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's main activity base: the Unity player activity the game runs in.
 */
public class SDKMainActivity extends UnityPlayerActivity {
}
