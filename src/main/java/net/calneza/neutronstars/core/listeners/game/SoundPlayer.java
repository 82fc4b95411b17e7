/*
 * Plays a sound by its Sound enum name at the player, volume and pitch 5; an unknown name makes
 * Sound.valueOf throw.
 */
package net.calneza.neutronstars.core.listeners.game;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class SoundPlayer {
	public SoundPlayer(Player player, String sound)
	{
		player.playSound(player.getLocation(), Sound.valueOf(sound), 5.0F, 5.0F);
	}
}
